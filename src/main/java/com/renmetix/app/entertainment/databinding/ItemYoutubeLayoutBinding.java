/*
 * Binds the item_youtube_layout layout, which holds a progress bar and an included controller. The
 * controller is wrapped in its own ItemYoutubeControllerBinding rather than exposed as a raw view.
 * Bind finds the progress bar, then the controller root, and then calls
 * ItemYoutubeControllerBinding.bind on it, so the whole nested tree is validated in one pass. The
 * root ConstraintLayout doubles as vYoutubeControllerLayout.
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

public final class ItemYoutubeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar vProgressBar;

  /**
   * Nested binding, so callers reach the controller's buttons through this field, for example
   * vYoutubeController.vYoutubePlay.
   */
  @NonNull
  public final ItemYoutubeControllerBinding vYoutubeController;

  /**
   * The root layout of this binding, not the controller, despite the name. It is the same object
   * that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout vYoutubeControllerLayout;

  private ItemYoutubeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar vProgressBar,
      @NonNull ItemYoutubeControllerBinding vYoutubeController,
      @NonNull ConstraintLayout vYoutubeControllerLayout) {
    this.rootView = rootView;
    this.vProgressBar = vProgressBar;
    this.vYoutubeController = vYoutubeController;
    this.vYoutubeControllerLayout = vYoutubeControllerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYoutubeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so it comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYoutubeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The optional addView below does the attaching, and a non-null parent
    // must be passed when attachToParent is true.
    View root = inflater.inflate(R.layout.item_youtube_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYoutubeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // On a null lookup, the code breaks here to the throw with id naming the missing view.
    // Failures inside the nested bind are not caught here.
    missingId: {
      id = R.id.vProgressBar;
      ProgressBar vProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vProgressBar == null) {
        break missingId;
      }

      id = R.id.vYoutubeController;
      // Looked up as plain View because only its id matters. Its type is checked when the nested
      // binding casts it.
      View vYoutubeController = ViewBindings.findChildViewById(rootView, id);
      if (vYoutubeController == null) {
        break missingId;
      }
      // Can throw its own NullPointerException, naming a missing child inside the controller, such
      // as vYoutubeMute, rather than an id of this layout.
      ItemYoutubeControllerBinding binding_vYoutubeController = ItemYoutubeControllerBinding.bind(vYoutubeController);

      // Cast without lookup, so a root that is not a ConstraintLayout throws ClassCastException,
      // after the controller has been bound.
      ConstraintLayout vYoutubeControllerLayout = (ConstraintLayout) rootView;

      return new ItemYoutubeLayoutBinding((ConstraintLayout) rootView, vProgressBar,
          binding_vYoutubeController, vYoutubeControllerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only for this layout's own two ids. Errors from the nested controller binding
    // propagate from the nested bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
