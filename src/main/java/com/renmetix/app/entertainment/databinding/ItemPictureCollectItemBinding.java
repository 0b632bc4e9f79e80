/*
 * Gives typed access to the item_picture_collect_item layout: a LinearLayout root with a
 * PictureListImageView and a title TextView below it. inflate creates the tree and defers to bind.
 * bind finds the image first and the title second, and builds the binding only when both exist.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;
import com.renmetix.app.entertainment.customView.PictureListImageView;

public final class ItemPictureCollectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PictureListImageView vPictureImageView;

  @NonNull
  public final TextView vPictureTitle;

  private ItemPictureCollectItemBinding(@NonNull LinearLayout rootView,
      @NonNull PictureListImageView vPictureImageView, @NonNull TextView vPictureTitle) {
    this.rootView = rootView;
    this.vPictureImageView = vPictureImageView;
    this.vPictureTitle = vPictureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_picture_collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureCollectItemBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup breaks out with id on that view. For example, an image that is
    // present with an absent title leaves id at vPictureTitle for the message.
    missingId: {
      id = R.id.vPictureImageView;
      PictureListImageView vPictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (vPictureImageView == null) {
        break missingId;
      }

      id = R.id.vPictureTitle;
      TextView vPictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (vPictureTitle == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A non-LinearLayout root that has both
      // children therefore throws ClassCastException rather than the missing-view error.
      return new ItemPictureCollectItemBinding((LinearLayout) rootView, vPictureImageView,
          vPictureTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
