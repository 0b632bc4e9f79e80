/*
 * Binds a one-view layout whose root is a TextView, exposed as vContentText; bind only rejects
 * null and casts the root, so both fields share one instance.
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

public final class ItemNewsContentTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView vContentText;

  private ItemNewsContentTextBinding(@NonNull TextView rootView, @NonNull TextView vContentText) {
    this.rootView = rootView;
    this.vContentText = vContentText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached afterwards only when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_news_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsContentTextBinding bind(@NonNull View rootView) {
    // This explicit null check is the only missing-view failure, because no child is looked up by
    // id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so a root view of any other class fails here with
    // ClassCastException.
    TextView vContentText = (TextView) rootView;

    return new ItemNewsContentTextBinding((TextView) rootView, vContentText);
  }
}
