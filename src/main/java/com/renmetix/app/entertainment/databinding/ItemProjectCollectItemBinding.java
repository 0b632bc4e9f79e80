/*
 * Gives typed access to the item_project_collect_item layout: a ShapeableImageView, a RecyclerView
 * and a title TextView inside a ConstraintLayout root. Both inflate overloads build the tree and
 * pass it to bind. bind looks up the three children in order and either returns the binding or
 * throws, naming the first missing ID.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.renmetix.app.entertainment.R;

public final class ItemProjectCollectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView vProjectImage;

  /**
   * Although named for a view pager, this field is typed and looked up as a RecyclerView, so it
   * carries only RecyclerView methods.
   */
  @NonNull
  public final RecyclerView vProjectNewsViewPager;

  @NonNull
  public final TextView vProjectTitle;

  private ItemProjectCollectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView vProjectImage,
      @NonNull RecyclerView vProjectNewsViewPager, @NonNull TextView vProjectTitle) {
    this.rootView = rootView;
    this.vProjectImage = vProjectImage;
    this.vProjectNewsViewPager = vProjectNewsViewPager;
    this.vProjectTitle = vProjectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so inflate returns the
    // item root for bind. addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_project_collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectCollectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Recording id before the lookup means a break reports this view; the same pattern repeats
      // for each child, so the message always names the first one missing.
      id = R.id.vProjectImage;
      ShapeableImageView vProjectImage = ViewBindings.findChildViewById(rootView, R.id.vProjectImage);
      if (vProjectImage == null) {
        break missingId;
      }

      id = R.id.vProjectNewsViewPager;
      RecyclerView vProjectNewsViewPager = ViewBindings.findChildViewById(rootView, R.id.vProjectNewsViewPager);
      if (vProjectNewsViewPager == null) {
        break missingId;
      }

      id = R.id.vProjectTitle;
      TextView vProjectTitle = ViewBindings.findChildViewById(rootView, R.id.vProjectTitle);
      if (vProjectTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout fails with ClassCastException if the root has another
      // type.
      return new ItemProjectCollectItemBinding((ConstraintLayout) rootView, vProjectImage,
          vProjectNewsViewPager, vProjectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
