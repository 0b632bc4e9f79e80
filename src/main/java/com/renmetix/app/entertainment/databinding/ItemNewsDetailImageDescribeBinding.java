/*
 * Gives typed access to the item_news_detail_image_describe layout: a ConstraintLayout root with
 * two plain View dividers, a caption TextView and a CardView. inflate creates the tree and hands
 * it to bind. bind resolves the four children in a fixed order and builds the binding only when
 * all are found. The first absent child ends the search with a NullPointerException naming it.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;

public final class ItemNewsDetailImageDescribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView newsDetailImageFigcaption;

  @NonNull
  public final CardView view4;

  private ItemNewsDetailImageDescribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider2, @NonNull View divider3,
      @NonNull TextView newsDetailImageFigcaption, @NonNull CardView view4) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.newsDetailImageFigcaption = newsDetailImageFigcaption;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDetailImageDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDetailImageDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is attached only by the addView below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_news_detail_image_describe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDetailImageDescribeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order divider2, divider3, caption, view4. On the first null the break
    // skips the rest and leaves id on that view. For example, if both dividers exist but the
    // caption does not, id is news_detail_image_figcaption when control reaches the throw.
    missingId: {
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.news_detail_image_figcaption;
      TextView newsDetailImageFigcaption = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailImageFigcaption == null) {
        break missingId;
      }

      id = R.id.view4;
      CardView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A wrong root type with all children
      // present therefore throws ClassCastException here instead of the missing-view error.
      return new ItemNewsDetailImageDescribeBinding((ConstraintLayout) rootView, divider2, divider3,
          newsDetailImageFigcaption, view4);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
