/*
 * Inflates or wraps the item_video_list layout and hands callers typed references to its children,
 * so nothing outside has to search by id. Both inflate overloads end in bind, which looks up each
 * required child in a fixed order and throws on the first one that is absent. The root itself also
 * serves as vVideoListLayout, so no separate lookup exists for it. Every field is final, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;

public final class ItemVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout vTitleLayout;

  @NonNull
  public final TextView vVideoDate;

  @NonNull
  public final ImageView vVideoHint;

  @NonNull
  public final AppCompatImageView vVideoImg;

  /**
   * Same object as the root view, because bind casts rootView instead of searching for a child.
   * This field and getRoot() therefore return identical references.
   */
  @NonNull
  public final ConstraintLayout vVideoListLayout;

  @NonNull
  public final ConstraintLayout vVideoPlayBtn;

  @NonNull
  public final ConstraintLayout vVideoPlayer;

  @NonNull
  public final TextView vVideoTitle;

  private ItemVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout vTitleLayout, @NonNull TextView vVideoDate,
      @NonNull ImageView vVideoHint, @NonNull AppCompatImageView vVideoImg,
      @NonNull ConstraintLayout vVideoListLayout, @NonNull ConstraintLayout vVideoPlayBtn,
      @NonNull ConstraintLayout vVideoPlayer, @NonNull TextView vVideoTitle) {
    this.rootView = rootView;
    this.vTitleLayout = vTitleLayout;
    this.vVideoDate = vVideoDate;
    this.vVideoHint = vVideoHint;
    this.vVideoImg = vVideoImg;
    this.vVideoListLayout = vVideoListLayout;
    this.vVideoPlayBtn = vVideoPlayBtn;
    this.vVideoPlayer = vVideoPlayer;
    this.vVideoTitle = vVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that attaching happens explicitly below. A non-null parent still
    // supplies the layout params for the inflated root.
    View root = inflater.inflate(R.layout.item_video_list, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. A null parent at this point throws
      // NullPointerException, so any caller that asks to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Labelled block: a failed lookup breaks out to the throw below with id still holding the id
    // that failed. A full pass returns from inside the block.
    missingId: {
      id = R.id.vTitleLayout;
      ConstraintLayout vTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLayout == null) {
        break missingId;
      }

      id = R.id.vVideoDate;
      TextView vVideoDate = ViewBindings.findChildViewById(rootView, id);
      if (vVideoDate == null) {
        break missingId;
      }

      id = R.id.vVideoHint;
      ImageView vVideoHint = ViewBindings.findChildViewById(rootView, id);
      if (vVideoHint == null) {
        break missingId;
      }

      id = R.id.vVideoImg;
      AppCompatImageView vVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (vVideoImg == null) {
        break missingId;
      }

      // Performs no lookup, so id still holds R.id.vVideoImg here. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout, before vVideoPlayBtn is
      // searched.
      ConstraintLayout vVideoListLayout = (ConstraintLayout) rootView;

      id = R.id.vVideoPlayBtn;
      ConstraintLayout vVideoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (vVideoPlayBtn == null) {
        break missingId;
      }

      id = R.id.vVideoPlayer;
      ConstraintLayout vVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vVideoPlayer == null) {
        break missingId;
      }

      id = R.id.vVideoTitle;
      TextView vVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (vVideoTitle == null) {
        break missingId;
      }

      return new ItemVideoListBinding((ConstraintLayout) rootView, vTitleLayout, vVideoDate,
          vVideoHint, vVideoImg, vVideoListLayout, vVideoPlayBtn, vVideoPlayer, vVideoTitle);
    }
    // Turns the numeric id into its full resource name in the form package:id/name. For example, a
    // missing title gives a name ending in id/vVideoTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers of bind and inflate never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
