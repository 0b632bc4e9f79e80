/*
 * Binds the item_video_player_episode layout, giving typed access to a preview image, title and
 * date. The inflate overloads create the view tree, optionally attach it, and delegate to bind.
 * Bind checks three child ids in order and reuses the root ConstraintLayout as vNextPlayLayout. A
 * missing child stops binding with an exception naming its id, so every returned binding holds
 * only non-null views.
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

public final class ItemVideoPlayerEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vNextPlayDate;

  /**
   * The root layout itself, assigned by casting in bind, so it is the same reference that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout vNextPlayLayout;

  @NonNull
  public final TextView vNextPlayTitle;

  /**
   * The Material Components ShapeableImageView type, so the view with this id in the layout must
   * be that class or a subclass.
   */
  @NonNull
  public final ShapeableImageView vPreviewImage;

  private ItemVideoPlayerEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vNextPlayDate, @NonNull ConstraintLayout vNextPlayLayout,
      @NonNull TextView vNextPlayTitle, @NonNull ShapeableImageView vPreviewImage) {
    this.rootView = rootView;
    this.vNextPlayDate = vNextPlayDate;
    this.vNextPlayLayout = vNextPlayLayout;
    this.vNextPlayTitle = vNextPlayTitle;
    this.vPreviewImage = vPreviewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPlayerEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPlayerEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a given parent still provides layout
    // params. Attaching is the job of the branch below.
    View root = inflater.inflate(R.layout.item_video_player_episode, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView is called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPlayerEpisodeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Labelled block: a failed lookup jumps past it to the error path with id set to the failing
    // id. If every lookup succeeds, the method returns from inside the block.
    missingId: {
      id = R.id.vNextPlayDate;
      TextView vNextPlayDate = ViewBindings.findChildViewById(rootView, id);
      if (vNextPlayDate == null) {
        break missingId;
      }

      // No id is assigned for this step, so a ClassCastException from a non-ConstraintLayout root
      // is thrown directly rather than going through the missing-id path.
      ConstraintLayout vNextPlayLayout = (ConstraintLayout) rootView;

      id = R.id.vNextPlayTitle;
      TextView vNextPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (vNextPlayTitle == null) {
        break missingId;
      }

      id = R.id.vPreviewImage;
      ShapeableImageView vPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (vPreviewImage == null) {
        break missingId;
      }

      return new ItemVideoPlayerEpisodeBinding((ConstraintLayout) rootView, vNextPlayDate,
          vNextPlayLayout, vNextPlayTitle, vPreviewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the missing view through its resource name, and never returns a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
