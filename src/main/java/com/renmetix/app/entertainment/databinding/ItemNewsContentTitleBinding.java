/*
 * Gives typed access to the item_news_content_title layout, whose root is the one TextView, so
 * rootView and vNewsContentTitle hold the same object. Both inflate methods end in bind, which can
 * also wrap a view inflated elsewhere.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmetix.app.entertainment.R;

public final class ItemNewsContentTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView vNewsContentTitle;

  private ItemNewsContentTitleBinding(@NonNull TextView rootView,
      @NonNull TextView vNewsContentTitle) {
    this.rootView = rootView;
    this.vNewsContentTitle = vNewsContentTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsContentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsContentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached only by the addView below,
    // so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_news_content_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsContentTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the root itself is the title. A root of any other type
    // makes this cast throw ClassCastException.
    TextView vNewsContentTitle = (TextView) rootView;

    return new ItemNewsContentTitleBinding((TextView) rootView, vNewsContentTitle);
  }
}
