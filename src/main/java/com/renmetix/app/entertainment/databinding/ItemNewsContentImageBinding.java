/*
 * Binds a layout whose root view is itself a FullImageView, so bind does no child lookup, and
 * rootView and vContentImage refer to the same view.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmetix.app.entertainment.R;
import com.renmetix.app.entertainment.customView.FullImageView;

public final class ItemNewsContentImageBinding implements ViewBinding {
  @NonNull
  private final FullImageView rootView;

  @NonNull
  public final FullImageView vContentImage;

  private ItemNewsContentImageBinding(@NonNull FullImageView rootView,
      @NonNull FullImageView vContentImage) {
    this.rootView = rootView;
    this.vContentImage = vContentImage;
  }

  @Override
  @NonNull
  public FullImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then attached on request, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_news_content_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsContentImageBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this check is the only missing-view error; its message
    // names the parameter rootView rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is cast, so a view that is not a FullImageView fails here with
    // ClassCastException.
    FullImageView vContentImage = (FullImageView) rootView;

    return new ItemNewsContentImageBinding((FullImageView) rootView, vContentImage);
  }
}
