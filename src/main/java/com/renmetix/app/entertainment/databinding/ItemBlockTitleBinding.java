/*
 * Binds the item_block_title layout: a block title TextView and a see-more TextView under a
 * ConstraintLayout root. The inflate methods create the view tree and pass it to bind. bind looks
 * up both ids below the root and throws NullPointerException with the first missing one's resource
 * name.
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

public final class ItemBlockTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vBlockTitle;

  @NonNull
  public final TextView vSeeMore;

  private ItemBlockTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vBlockTitle, @NonNull TextView vSeeMore) {
    this.rootView = rootView;
    this.vBlockTitle = vBlockTitle;
    this.vSeeMore = vSeeMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the parent only provides layout params; attaching by hand below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_block_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // vBlockTitle is checked first, so when both are absent, only it appears in the exception.
      id = R.id.vBlockTitle;
      TextView vBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (vBlockTitle == null) {
        break missingId;
      }

      id = R.id.vSeeMore;
      TextView vSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (vSeeMore == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the root must be a ConstraintLayout for this cast.
      return new ItemBlockTitleBinding((ConstraintLayout) rootView, vBlockTitle, vSeeMore);
    }
    // Reached through a break, with id naming the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
