/*
 * Binds the exo_player_control_view layout, whose ConstraintLayout root holds a ProgressBar and an
 * included controller layout. bind finds the included view and wraps it with
 * ItemExoplayerControllerBinding.bind, so the nested binding's own lookups run before the
 * ProgressBar search. vExoPlayerLayout is the root itself, so it and getRoot() return the same
 * object.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;

public final class ExoPlayerControlViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included controller view. Callers reach the controller's views through
   * this field, not through direct child fields.
   */
  @NonNull
  public final ItemExoplayerControllerBinding vExoPlayerController;

  @NonNull
  public final ConstraintLayout vExoPlayerLayout;

  @NonNull
  public final ProgressBar vProgressBar;

  private ExoPlayerControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemExoplayerControllerBinding vExoPlayerController,
      @NonNull ConstraintLayout vExoPlayerLayout, @NonNull ProgressBar vProgressBar) {
    this.rootView = rootView;
    this.vExoPlayerController = vExoPlayerController;
    this.vExoPlayerLayout = vExoPlayerLayout;
    this.vProgressBar = vProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exo_player_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlayerControlViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.vExoPlayerController;
      View vExoPlayerController = ViewBindings.findChildViewById(rootView, id);
      if (vExoPlayerController == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method uncaught, before vProgressBar is
      // looked up.
      ItemExoplayerControllerBinding binding_vExoPlayerController = ItemExoplayerControllerBinding.bind(vExoPlayerController);

      // No lookup is needed because this field is the layout's root. No id is assigned for it, and
      // it can never be reported as missing.
      ConstraintLayout vExoPlayerLayout = (ConstraintLayout) rootView;

      id = R.id.vProgressBar;
      ProgressBar vProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vProgressBar == null) {
        break missingId;
      }

      return new ExoPlayerControlViewBinding((ConstraintLayout) rootView,
          binding_vExoPlayerController, vExoPlayerLayout, vProgressBar);
    }
    // Here id is either R.id.vExoPlayerController or R.id.vProgressBar, the only two ids this
    // method searches for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
