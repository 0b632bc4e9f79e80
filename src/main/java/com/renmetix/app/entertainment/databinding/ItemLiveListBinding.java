/*
 * Binds the live-list item layout and exposes its ShapeableImageView, its title TextView and the
 * ConstraintLayout root. vLiveListLayout is not looked up but taken from the root itself, so it
 * and rootView point to the same object. Only the image and the title need a child lookup.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.renmetix.app.entertainment.R;

public final class ItemLiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView vLiveImg;

  @NonNull
  public final ConstraintLayout vLiveListLayout;

  @NonNull
  public final TextView vLiveTitle;

  private ItemLiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView vLiveImg, @NonNull ConstraintLayout vLiveListLayout,
      @NonNull TextView vLiveTitle) {
    this.rootView = rootView;
    this.vLiveImg = vLiveImg;
    this.vLiveListLayout = vLiveListLayout;
    this.vLiveTitle = vLiveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached and attaching is a separate step, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image is searched first and the title second; at a break, id holds whichever of the two
    // was being searched.
    missingId: {
      id = R.id.vLiveImg;
      ShapeableImageView vLiveImg = ViewBindings.findChildViewById(rootView, id);
      if (vLiveImg == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root is reused, so a root that is not a
      // ConstraintLayout fails at this line with ClassCastException before the title is searched.
      ConstraintLayout vLiveListLayout = (ConstraintLayout) rootView;

      id = R.id.vLiveTitle;
      TextView vLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (vLiveTitle == null) {
        break missingId;
      }

      return new ItemLiveListBinding((ConstraintLayout) rootView, vLiveImg, vLiveListLayout,
          vLiveTitle);
    }
    // Example: a layout without vLiveTitle passes the image lookup, breaks at the title, and the
    // message carries the resource name of R.id.vLiveTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
