/*
 * Connects the item_live_1 layout to typed fields: the root ConstraintLayout, an inner
 * ConstraintLayout, a title TextView and an ImageView. inflate builds the tree from the layout and
 * hands the root to bind. bind takes itemLayout from the root and finds the other three views by
 * id. It throws a NullPointerException naming the first one missing.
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

import com.renmetix.app.entertainment.R;

public final class ItemLive1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind casts the root into this field.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ConstraintLayout vLiveLayout;

  @NonNull
  public final TextView vLiveTitle;

  @NonNull
  public final ImageView vLiveViewImg;

  private ItemLive1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull ConstraintLayout vLiveLayout,
      @NonNull TextView vLiveTitle, @NonNull ImageView vLiveViewImg) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.vLiveLayout = vLiveLayout;
    this.vLiveTitle = vLiveTitle;
    this.vLiveViewImg = vLiveViewImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLive1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached only through parent.addView when attachToRoot is true, so that case needs
   * a non-null parent. Inflating with parent but attach off lets the inflater derive layout params
   * from it.
   */
  @NonNull
  public static ItemLive1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.item_live_1, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLive1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException first.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // Checked in order vLiveLayout, vLiveTitle, vLiveViewImg, and only the first null one is
      // reported. Views after it are not checked.
      id = R.id.vLiveLayout;
      ConstraintLayout vLiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (vLiveLayout == null) {
        break missingId;
      }

      id = R.id.vLiveTitle;
      TextView vLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (vLiveTitle == null) {
        break missingId;
      }

      id = R.id.vLiveViewImg;
      ImageView vLiveViewImg = ViewBindings.findChildViewById(rootView, id);
      if (vLiveViewImg == null) {
        break missingId;
      }

      return new ItemLive1Binding((ConstraintLayout) rootView, itemLayout, vLiveLayout, vLiveTitle,
          vLiveViewImg);
    }
    // Converts the failing id into its resource name. For example, a missing image gives a message
    // ending in ":id/vLiveViewImg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
