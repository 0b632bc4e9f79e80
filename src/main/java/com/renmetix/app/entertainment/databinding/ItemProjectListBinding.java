/*
 * Gives typed access to the item_project_list layout: a ProportionImageView and a title TextView
 * in a ConstraintLayout root. inflate builds the tree and hands it to bind. bind resolves both
 * children in order and either returns the binding or throws, naming the first missing ID.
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

import com.renmetix.app.entertainment.R;
import com.renmetix.app.entertainment.customView.ProportionImageView;

public final class ItemProjectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProportionImageView vProjectImage;

  @NonNull
  public final TextView vProjectTitle;

  private ItemProjectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProportionImageView vProjectImage, @NonNull TextView vProjectTitle) {
    this.rootView = rootView;
    this.vProjectImage = vProjectImage;
    this.vProjectTitle = vProjectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root. Attaching afterwards with
    // addView requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_project_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the missing view. If the image is
      // found but the title is not, the message ends with the resource name of vProjectTitle.
      id = R.id.vProjectImage;
      ProportionImageView vProjectImage = ViewBindings.findChildViewById(rootView, R.id.vProjectImage);
      if (vProjectImage == null) {
        break missingId;
      }

      id = R.id.vProjectTitle;
      TextView vProjectTitle = ViewBindings.findChildViewById(rootView, R.id.vProjectTitle);
      if (vProjectTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views; the root must be a
      // ConstraintLayout or the cast throws.
      return new ItemProjectListBinding((ConstraintLayout) rootView, vProjectImage, vProjectTitle);
    }
    // The numeric ID is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
