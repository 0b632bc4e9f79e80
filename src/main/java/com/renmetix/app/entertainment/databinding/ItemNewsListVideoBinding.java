/*
 * Gives typed access to the item_news_list_video layout: a RelativeLayout root exposed as both
 * rootView and itemLayout, with date and title texts, a title RelativeLayout and a video
 * ConstraintLayout found below it. inflate creates the tree and defers to bind. bind casts the
 * root, resolves the four children in order and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;

public final class ItemNewsListVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView vNewsTextViewDate;

  @NonNull
  public final TextView vNewsTextViewTitle;

  @NonNull
  public final RelativeLayout vTitleLayout;

  @NonNull
  public final ConstraintLayout vVideoLayout;

  private ItemNewsListVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull TextView vNewsTextViewDate,
      @NonNull TextView vNewsTextViewTitle, @NonNull RelativeLayout vTitleLayout,
      @NonNull ConstraintLayout vVideoLayout) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.vNewsTextViewDate = vNewsTextViewDate;
    this.vNewsTextViewTitle = vNewsTextViewTitle;
    this.vTitleLayout = vTitleLayout;
    this.vVideoLayout = vVideoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_news_list_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListVideoBinding bind(@NonNull View rootView) {
    // itemLayout is the root itself, so it is cast before the lookups. A root of another type
    // throws ClassCastException before any child is searched.
    RelativeLayout itemLayout = (RelativeLayout) rootView;
    int id;
    // Lookups run in the order date, title, title layout, video layout. For example, with the
    // title layout absent, the date and title succeed, id becomes vTitleLayout, and the break
    // skips the video lookup and jumps to the throw.
    missingId: {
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

      id = R.id.vTitleLayout;
      RelativeLayout vTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLayout == null) {
        break missingId;
      }

      id = R.id.vVideoLayout;
      ConstraintLayout vVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (vVideoLayout == null) {
        break missingId;
      }

      return new ItemNewsListVideoBinding((RelativeLayout) rootView, itemLayout, vNewsTextViewDate,
          vNewsTextViewTitle, vTitleLayout, vVideoLayout);
    }
    // getResourceName expands the failing id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
