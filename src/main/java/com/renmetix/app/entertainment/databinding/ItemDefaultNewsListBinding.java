/*
 * Connects the item_default_news_list layout to typed fields for one list row: a divider view, a
 * PictureListImageView, date and title text, and a video hint image. inflate creates the tree from
 * the layout and hands the root to bind. bind casts the root, then resolves the five children by
 * id in a fixed order. It stops at the first missing one and reports it as a NullPointerException.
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

import com.renmetix.app.entertainment.R;
import com.renmetix.app.entertainment.customView.PictureListImageView;

public final class ItemDefaultNewsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView, because bind takes it from the root by cast
   * rather than by lookup.
   */
  @NonNull
  public final RelativeLayout defaultLayout;

  /**
   * Typed as a plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final PictureListImageView vDefaultNewsImageView;

  @NonNull
  public final TextView vDefaultNewsTextViewDate;

  @NonNull
  public final TextView vDefaultNewsTextViewTitle;

  @NonNull
  public final ImageView vDefaultNewsVideoHint;

  private ItemDefaultNewsListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout defaultLayout, @NonNull View line,
      @NonNull PictureListImageView vDefaultNewsImageView,
      @NonNull TextView vDefaultNewsTextViewDate, @NonNull TextView vDefaultNewsTextViewTitle,
      @NonNull ImageView vDefaultNewsVideoHint) {
    this.rootView = rootView;
    this.defaultLayout = defaultLayout;
    this.line = line;
    this.vDefaultNewsImageView = vDefaultNewsImageView;
    this.vDefaultNewsTextViewDate = vDefaultNewsTextViewDate;
    this.vDefaultNewsTextViewTitle = vDefaultNewsTextViewTitle;
    this.vDefaultNewsVideoHint = vDefaultNewsVideoHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached by the inflater itself. It joins parent only through addView when
   * attachToRoot is true, which therefore needs a non-null parent. A parent passed with false only
   * supplies layout params.
   */
  @NonNull
  public static ItemDefaultNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.item_default_news_list, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultNewsListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a RelativeLayout; no later lookup is reached
      // in that case.
      RelativeLayout defaultLayout = (RelativeLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.vDefaultNewsImageView;
      // findChildViewById is generic, so the cast to PictureListImageView happens at this
      // assignment. A view of another class under this id fails here with ClassCastException, not
      // with the missing-id message.
      PictureListImageView vDefaultNewsImageView = ViewBindings.findChildViewById(rootView, id);
      if (vDefaultNewsImageView == null) {
        break missingId;
      }

      id = R.id.vDefaultNewsTextViewDate;
      TextView vDefaultNewsTextViewDate = ViewBindings.findChildViewById(rootView, id);
      if (vDefaultNewsTextViewDate == null) {
        break missingId;
      }

      id = R.id.vDefaultNewsTextViewTitle;
      TextView vDefaultNewsTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (vDefaultNewsTextViewTitle == null) {
        break missingId;
      }

      id = R.id.vDefaultNewsVideoHint;
      ImageView vDefaultNewsVideoHint = ViewBindings.findChildViewById(rootView, id);
      if (vDefaultNewsVideoHint == null) {
        break missingId;
      }

      return new ItemDefaultNewsListBinding((RelativeLayout) rootView, defaultLayout, line,
          vDefaultNewsImageView, vDefaultNewsTextViewDate, vDefaultNewsTextViewTitle,
          vDefaultNewsVideoHint);
    }
    // Reached only through a break, with id still holding the first id that came back null. For
    // example, a missing title reports the full resource name ending in
    // ":id/vDefaultNewsTextViewTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
