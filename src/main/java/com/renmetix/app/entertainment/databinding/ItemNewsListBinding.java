/*
 * Gives typed access to the item_news_list layout: a RelativeLayout root exposed twice, as
 * rootView and itemLayout, plus an image, date and title texts and a video hint icon found below
 * it. inflate builds the tree and passes it to bind. bind casts the root first, then resolves the
 * four children in order and throws a NullPointerException naming the first one that is absent.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.renmetix.app.entertainment.R;

public final class ItemNewsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ShapeableImageView vNewsImageView;

  @NonNull
  public final TextView vNewsTextViewDate;

  @NonNull
  public final TextView vNewsTextViewTitle;

  @NonNull
  public final ImageView vNewsVideoHint;

  private ItemNewsListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull ShapeableImageView vNewsImageView,
      @NonNull TextView vNewsTextViewDate, @NonNull TextView vNewsTextViewTitle,
      @NonNull ImageView vNewsVideoHint) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.vNewsImageView = vNewsImageView;
    this.vNewsTextViewDate = vNewsTextViewDate;
    this.vNewsTextViewTitle = vNewsTextViewTitle;
    this.vNewsVideoHint = vNewsVideoHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListBinding bind(@NonNull View rootView) {
    // itemLayout is the root itself, not a child, so it is cast up front. A root of another type
    // throws ClassCastException before any child lookup.
    RelativeLayout itemLayout = (RelativeLayout) rootView;
    int id;
    // The lookup order is image, date, title, hint. For example, if only vNewsVideoHint is
    // missing, the first three lookups pass, id becomes vNewsVideoHint, and the break sends
    // control to the throw with that name.
    missingId: {
      id = R.id.vNewsImageView;
      ShapeableImageView vNewsImageView = ViewBindings.findChildViewById(rootView, id);
      if (vNewsImageView == null) {
        break missingId;
      }

      id = R.id.vNewsTextViewDate;
      TextView vNewsTextViewDate = ViewBindings.findChildViewById(rootView, id);
      if (vNewsTextViewDate == null) {
        break missingId;
      }

      id = R.id.vNewsTextViewTitle;
      TextView vNewsTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (vNewsTextViewTitle == null) {
        break missingId;
      }

      id = R.id.vNewsVideoHint;
      ImageView vNewsVideoHint = ViewBindings.findChildViewById(rootView, id);
      if (vNewsVideoHint == null) {
        break missingId;
      }

      return new ItemNewsListBinding((RelativeLayout) rootView, itemLayout, vNewsImageView,
          vNewsTextViewDate, vNewsTextViewTitle, vNewsVideoHint);
    }
    // id holds whichever lookup failed, and getResourceName expands it to the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
