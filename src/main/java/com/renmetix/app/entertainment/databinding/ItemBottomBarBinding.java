/*
 * Binds the item_bottom_bar layout, pairing an icon image view and a title TextView under a
 * LinearLayout root. The inflate methods create the view tree and delegate to bind. bind resolves
 * both ids below the root and throws NullPointerException naming the first one it cannot find.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;

public final class ItemBottomBarBinding implements ViewBinding {
  /**
   * getRoot and the cast in bind both use LinearLayout, so the layout's root element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView vBottomBarIcon;

  @NonNull
  public final TextView vBottomBarTitle;

  private ItemBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView vBottomBarIcon, @NonNull TextView vBottomBarTitle) {
    this.rootView = rootView;
    this.vBottomBarIcon = vBottomBarIcon;
    this.vBottomBarTitle = vBottomBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the root when requested
    // and fails on a null parent.
    View root = inflater.inflate(R.layout.item_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the title, so a layout missing both reports vBottomBarIcon.
      id = R.id.vBottomBarIcon;
      AppCompatImageView vBottomBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBarIcon == null) {
        break missingId;
      }

      id = R.id.vBottomBarTitle;
      TextView vBottomBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBarTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // passed.
      return new ItemBottomBarBinding((LinearLayout) rootView, vBottomBarIcon, vBottomBarTitle);
    }
    // getResourceName gives the failing id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
