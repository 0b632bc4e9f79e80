/*
 * Binds the item_setting_viewpager_image layout, a ConstraintLayout root with a ShapeableImageView
 * and a TextView, both found by ID. inflate builds the layout and hands the root to bind. bind
 * resolves vPlanImage and then vPlanTitle, and returns the holder only when both exist. Otherwise
 * it throws an error naming the first missing ID. vPlanLayout is the root itself, not a separate
 * child.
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

public final class ItemSettingViewpagerImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView vPlanImage;

  @NonNull
  public final ConstraintLayout vPlanLayout;

  @NonNull
  public final TextView vPlanTitle;

  private ItemSettingViewpagerImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView vPlanImage, @NonNull ConstraintLayout vPlanLayout,
      @NonNull TextView vPlanTitle) {
    this.rootView = rootView;
    this.vPlanImage = vPlanImage;
    this.vPlanLayout = vPlanLayout;
    this.vPlanTitle = vPlanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingViewpagerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingViewpagerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params here. Any attaching is done by the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_viewpager_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingViewpagerImageBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Order matters for the error message. If vPlanImage is missing, vPlanTitle is never looked
    // up, so only the image ID is reported.
    missingId: {
      id = R.id.vPlanImage;
      ShapeableImageView vPlanImage = ViewBindings.findChildViewById(rootView, id);
      if (vPlanImage == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the layout's root is not a
      // ConstraintLayout. After that, vPlanLayout and rootView are the same object.
      ConstraintLayout vPlanLayout = (ConstraintLayout) rootView;

      id = R.id.vPlanTitle;
      TextView vPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (vPlanTitle == null) {
        break missingId;
      }

      // Both the rootView argument and vPlanLayout point to the root, so a caller may use either.
      return new ItemSettingViewpagerImageBinding((ConstraintLayout) rootView, vPlanImage,
          vPlanLayout, vPlanTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
