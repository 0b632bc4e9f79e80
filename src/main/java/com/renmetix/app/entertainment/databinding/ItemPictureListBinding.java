/*
 * Gives typed access to the item_picture_list layout: a RelativeLayout root holding a date
 * TextView, a PictureListImageView and a title TextView. inflate builds the tree and passes it to
 * bind. bind resolves the children by ID in a fixed order and either returns the populated binding
 * or throws, naming the first ID it could not find.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;
import com.renmetix.app.entertainment.customView.PictureListImageView;

public final class ItemPictureListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView, because bind takes both from the root view.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView vPictureDate;

  @NonNull
  public final PictureListImageView vPictureImage;

  @NonNull
  public final TextView vPictureTitle;

  private ItemPictureListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull TextView vPictureDate,
      @NonNull PictureListImageView vPictureImage, @NonNull TextView vPictureTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.vPictureDate = vPictureDate;
    this.vPictureImage = vPictureImage;
    this.vPictureTitle = vPictureTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root, not parent, reaches bind. addView is then called on
    // parent, which must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_picture_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The item layout is the root itself, so it comes from a cast rather than a child lookup. A
      // root of any other type fails here with ClassCastException.
      RelativeLayout itemLayout = (RelativeLayout) rootView;
      // id is set before each lookup so that a break leaves it holding the ID of the view that was
      // not found. For example, if the date is found but the image is not, the message ends with
      // the resource name of vPictureImage.
      id = R.id.vPictureDate;
      TextView vPictureDate = ViewBindings.findChildViewById(rootView, R.id.vPictureDate);
      if (vPictureDate == null) {
        break missingId;
      }

      id = R.id.vPictureImage;
      PictureListImageView vPictureImage = ViewBindings.findChildViewById(rootView, R.id.vPictureImage);
      if (vPictureImage == null) {
        break missingId;
      }

      id = R.id.vPictureTitle;
      TextView vPictureTitle = ViewBindings.findChildViewById(rootView, R.id.vPictureTitle);
      if (vPictureTitle == null) {
        break missingId;
      }

      return new ItemPictureListBinding((RelativeLayout) rootView, itemLayout, vPictureDate,
          vPictureImage, vPictureTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
