/*
 * Connects the item_carousal_item layout to typed view fields. inflate builds the view tree from
 * that layout and passes its root to bind. bind looks up each required child by id and fills a new
 * instance through the private constructor. bind also accepts a root inflated elsewhere, as long
 * as it is a RelativeLayout that contains every listed child id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.renmetix.app.entertainment.R;

public final class ItemCarousalItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root into this field rather than searching for it by
   * id.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ConstraintLayout vImageLayout;

  @NonNull
  public final ShapeableImageView vNewsImageView;

  @NonNull
  public final TextView vNewsTextViewDate;

  @NonNull
  public final TextView vNewsTextViewTitle;

  @NonNull
  public final ImageView vNewsVideoHint;

  /**
   * Only bind calls this, and only after every lookup returned a non-null view, so no field is
   * ever null.
   */
  private ItemCarousalItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull ConstraintLayout vImageLayout,
      @NonNull ShapeableImageView vNewsImageView, @NonNull TextView vNewsTextViewDate,
      @NonNull TextView vNewsTextViewTitle, @NonNull ImageView vNewsVideoHint) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.vImageLayout = vImageLayout;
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
  public static ItemCarousalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always asked not to attach, and the root is added to parent here only when
   * attachToRoot is true, so a true flag needs a non-null parent. Passing parent with false still
   * lets the inflater build the root's layout params from it.
   */
  @NonNull
  public static ItemCarousalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.item_carousal_item, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarousalItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException, before any child
      // lookup runs.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      // Lookups run in field order and the first null one is reported. With both vImageLayout and
      // vNewsTextViewTitle absent, the message names only vImageLayout.
      id = R.id.vImageLayout;
      ConstraintLayout vImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (vImageLayout == null) {
        break missingId;
      }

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

      return new ItemCarousalItemBinding((RelativeLayout) rootView, itemLayout, vImageLayout,
          vNewsImageView, vNewsTextViewDate, vNewsTextViewTitle, vNewsVideoHint);
    }
    // getResourceName expands the saved id into its full package:type/entry name. For example, a
    // missing title gives a message ending in ":id/vNewsTextViewTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
