/*
 * Gives typed access to the item_news_hyper_link layout, whose root is the TextView itself, so
 * rootView and vHyperText hold the same object. inflate creates it and defers to bind, which can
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

public final class ItemNewsHyperLinkBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView vHyperText;

  private ItemNewsHyperLinkBinding(@NonNull TextView rootView, @NonNull TextView vHyperText) {
    this.rootView = rootView;
    this.vHyperText = vHyperText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsHyperLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsHyperLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_news_hyper_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsHyperLinkBinding bind(@NonNull View rootView) {
    // A null root ends here with a NullPointerException whose message is rootView. A root of
    // another type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView vHyperText = (TextView) rootView;

    return new ItemNewsHyperLinkBinding((TextView) rootView, vHyperText);
  }
}
