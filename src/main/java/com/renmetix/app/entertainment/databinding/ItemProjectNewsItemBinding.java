/*
 * Binds the item_project_news_item layout, whose root is itself the single TextView. bind does no
 * child lookup; it checks the root for null and casts it, so the root and vProjectNewsTitle are
 * the same object.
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

public final class ItemProjectNewsItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as rootView.
   */
  @NonNull
  public final TextView vProjectNewsTitle;

  private ItemProjectNewsItemBinding(@NonNull TextView rootView,
      @NonNull TextView vProjectNewsTitle) {
    this.rootView = rootView;
    this.vProjectNewsTitle = vProjectNewsTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the TextView root, not the parent, reaches bind. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_project_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectNewsItemBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title view is the root itself, so a cast replaces a lookup. A root that is not a
    // TextView fails with ClassCastException.
    TextView vProjectNewsTitle = (TextView) rootView;

    return new ItemProjectNewsItemBinding((TextView) rootView, vProjectNewsTitle);
  }
}
