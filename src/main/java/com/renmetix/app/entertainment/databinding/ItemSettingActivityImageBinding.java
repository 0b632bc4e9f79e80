/*
 * Wraps the item_setting_activity_image layout, whose root is itself a single ShapeableImageView,
 * so no child lookup is needed. The inflate overloads create the view and hand it to bind. bind
 * exposes that same view both as the root and as vActivityImage.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.renmetix.app.entertainment.R;

public final class ItemSettingActivityImageBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView vActivityImage;

  private ItemSettingActivityImageBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView vActivityImage) {
    this.rootView = rootView;
    this.vActivityImage = vActivityImage;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here; parent only supplies layout params. If attachToParent is
    // true and parent is null, the addView call fails.
    View root = inflater.inflate(R.layout.item_setting_activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingActivityImageBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException with the message "rootView" before the
    // cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the image view. A root of any other class makes this cast throw
    // ClassCastException.
    ShapeableImageView vActivityImage = (ShapeableImageView) rootView;

    return new ItemSettingActivityImageBinding((ShapeableImageView) rootView, vActivityImage);
  }
}
