/*
 * Gives typed access to the item_news_image layout, whose root is a single ProportionImageView, so
 * rootView and vNewsContentImage are the same object. Both inflate methods route into bind, which
 * wraps the root without any child lookup.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmetix.app.entertainment.R;
import com.renmetix.app.entertainment.customView.ProportionImageView;

public final class ItemNewsImageBinding implements ViewBinding {
  @NonNull
  private final ProportionImageView rootView;

  @NonNull
  public final ProportionImageView vNewsContentImage;

  private ItemNewsImageBinding(@NonNull ProportionImageView rootView,
      @NonNull ProportionImageView vNewsContentImage) {
    this.rootView = rootView;
    this.vNewsContentImage = vNewsContentImage;
  }

  @Override
  @NonNull
  public ProportionImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_news_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ProportionImageView makes this cast throw ClassCastException. Nothing
    // in the view tree is searched.
    ProportionImageView vNewsContentImage = (ProportionImageView) rootView;

    return new ItemNewsImageBinding((ProportionImageView) rootView, vNewsContentImage);
  }
}
