/*
 * Binds the activity_video_player_page layout to typed fields for the player area, the list
 * RecyclerView, the toolbar and two ConstraintLayouts. Both inflate overloads end in bind, which
 * can also bind a root inflated elsewhere. bind uses the root itself as vPlayerLayout and finds
 * the other four views among its children in a fixed order. If any lookup fails, it throws a
 * NullPointerException that names the first missing id.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;
import com.renmetix.app.entertainment.customView.CustomToolbar;

public final class ActivityVideoPlayerPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout vPlayerLayout;

  @NonNull
  public final RecyclerView vPlayerListLayout;

  @NonNull
  public final CustomToolbar vPlayerToolbar;

  @NonNull
  public final ConstraintLayout vPlayerView;

  @NonNull
  public final ConstraintLayout vPlayerViewLayout;

  private ActivityVideoPlayerPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout vPlayerLayout, @NonNull RecyclerView vPlayerListLayout,
      @NonNull CustomToolbar vPlayerToolbar, @NonNull ConstraintLayout vPlayerView,
      @NonNull ConstraintLayout vPlayerViewLayout) {
    this.rootView = rootView;
    this.vPlayerLayout = vPlayerLayout;
    this.vPlayerListLayout = vPlayerListLayout;
    this.vPlayerToolbar = vPlayerToolbar;
    this.vPlayerView = vPlayerView;
    this.vPlayerViewLayout = vPlayerViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root instead of the parent; the
    // root is added afterwards when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_player_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerPageBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by resource name.
    int id;
    missingId: {
      // vPlayerLayout is not looked up: the root itself fills that role, so the field and
      // getRoot() return the same object. Searching the children would not find the root, so it is
      // taken directly.
      RelativeLayout vPlayerLayout = (RelativeLayout) rootView;

      // id is set before each lookup so that a break leaves the failing one; if only vPlayerView
      // is missing, the message names R.id.vPlayerView.
      id = R.id.vPlayerListLayout;
      RecyclerView vPlayerListLayout = ViewBindings.findChildViewById(rootView, id);
      if (vPlayerListLayout == null) {
        break missingId;
      }

      id = R.id.vPlayerToolbar;
      CustomToolbar vPlayerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vPlayerToolbar == null) {
        break missingId;
      }

      id = R.id.vPlayerView;
      ConstraintLayout vPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (vPlayerView == null) {
        break missingId;
      }

      id = R.id.vPlayerViewLayout;
      ConstraintLayout vPlayerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (vPlayerViewLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as vPlayerLayout.
      return new ActivityVideoPlayerPageBinding((RelativeLayout) rootView, vPlayerLayout,
          vPlayerListLayout, vPlayerToolbar, vPlayerView, vPlayerViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
