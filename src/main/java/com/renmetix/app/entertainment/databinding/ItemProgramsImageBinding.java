/*
 * Gives typed access to the item_programs_image layout: an icon ImageView, a ShapeableImageView
 * and a title TextView inside a ConstraintLayout root. inflate builds the tree and hands it to
 * bind. bind checks the three children in order and either returns the binding or throws, naming
 * the first missing ID.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.renmetix.app.entertainment.R;

public final class ItemProgramsImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView vProgramsIcon;

  @NonNull
  public final ShapeableImageView vProgramsImage;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind takes both from the root.
   */
  @NonNull
  public final ConstraintLayout vProgramsImageLayout;

  @NonNull
  public final TextView vProgramsTitle;

  private ItemProgramsImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView vProgramsIcon, @NonNull ShapeableImageView vProgramsImage,
      @NonNull ConstraintLayout vProgramsImageLayout, @NonNull TextView vProgramsTitle) {
    this.rootView = rootView;
    this.vProgramsIcon = vProgramsIcon;
    this.vProgramsImage = vProgramsImage;
    this.vProgramsImageLayout = vProgramsImageLayout;
    this.vProgramsTitle = vProgramsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root, which bind needs. Attachment is done
    // afterwards with addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_programs_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramsImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first records its ID, so the break for a missing view leaves the right ID for
      // the message built after the block.
      id = R.id.vProgramsIcon;
      ImageView vProgramsIcon = ViewBindings.findChildViewById(rootView, R.id.vProgramsIcon);
      if (vProgramsIcon == null) {
        break missingId;
      }

      id = R.id.vProgramsImage;
      ShapeableImageView vProgramsImage = ViewBindings.findChildViewById(rootView, R.id.vProgramsImage);
      if (vProgramsImage == null) {
        break missingId;
      }

      // This field is the root itself, taken by cast between two lookups. No id is recorded for it
      // because it cannot be missing.
      ConstraintLayout vProgramsImageLayout = (ConstraintLayout) rootView;

      id = R.id.vProgramsTitle;
      TextView vProgramsTitle = ViewBindings.findChildViewById(rootView, R.id.vProgramsTitle);
      if (vProgramsTitle == null) {
        break missingId;
      }

      return new ItemProgramsImageBinding((ConstraintLayout) rootView, vProgramsIcon, vProgramsImage,
          vProgramsImageLayout, vProgramsTitle);
    }
    // The first missing ID is reported by its resource name; for a missing title, that is the name
    // of vProgramsTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
