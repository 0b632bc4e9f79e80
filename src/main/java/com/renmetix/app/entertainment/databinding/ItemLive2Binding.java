/*
 * Connects the item_live_2 layout to a ShapeableImageView and two TextViews for status and title.
 * inflate builds the tree and hands the root to bind. bind finds each child by id and wraps them
 * with the root ConstraintLayout, or throws a NullPointerException naming the first id not found.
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

public final class ItemLive2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById is generic, so the cast to ShapeableImageView happens at bind's assignment.
   * A different view class under this id fails there with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView vLiveImageView;

  @NonNull
  public final TextView vLiveStatus;

  @NonNull
  public final TextView vLiveTitle;

  private ItemLive2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView vLiveImageView, @NonNull TextView vLiveStatus,
      @NonNull TextView vLiveTitle) {
    this.rootView = rootView;
    this.vLiveImageView = vLiveImageView;
    this.vLiveStatus = vLiveStatus;
    this.vLiveTitle = vLiveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLive2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot true needs a non-null parent, because the root is added through parent.addView
   * after inflating with attach off.
   */
  @NonNull
  public static ItemLive2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.item_live_2, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLive2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The three lookups run in field order and the first null ends the block, so later ids are
      // not checked.
      id = R.id.vLiveImageView;
      ShapeableImageView vLiveImageView = ViewBindings.findChildViewById(rootView, id);
      if (vLiveImageView == null) {
        break missingId;
      }

      id = R.id.vLiveStatus;
      TextView vLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (vLiveStatus == null) {
        break missingId;
      }

      id = R.id.vLiveTitle;
      TextView vLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (vLiveTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A wrong root type is therefore seen
      // only when every child is present.
      return new ItemLive2Binding((ConstraintLayout) rootView, vLiveImageView, vLiveStatus,
          vLiveTitle);
    }
    // For example, a missing status view gives a message ending in ":id/vLiveStatus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
