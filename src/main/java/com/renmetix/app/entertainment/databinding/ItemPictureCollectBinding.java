/*
 * Gives typed access to the item_picture_collect layout: a ConstraintLayout root holding an
 * included block-title layout and a CarouseViewPager. bind finds the include's root view, wraps it
 * in its own ItemBlockTitleBinding, then finds the pager. A view missing by id ends in a
 * NullPointerException naming it.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;
import com.renmetix.app.entertainment.customView.CarouseViewPager;

public final class ItemPictureCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemBlockTitleBinding include;

  @NonNull
  public final CarouseViewPager vPictureViewPager;

  private ItemPictureCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemBlockTitleBinding include, @NonNull CarouseViewPager vPictureViewPager) {
    this.rootView = rootView;
    this.include = include;
    this.vPictureViewPager = vPictureViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_picture_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      // The included layout's root is found under R.id.include and becomes the view handed to
      // ItemBlockTitleBinding.bind.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built before the pager lookup, so whatever
      // ItemBlockTitleBinding.bind checks runs first. Any exception it raises comes from this call
      // rather than from the throw below.
      ItemBlockTitleBinding binding_include = ItemBlockTitleBinding.bind(include);

      id = R.id.vPictureViewPager;
      CarouseViewPager vPictureViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vPictureViewPager == null) {
        break missingId;
      }

      return new ItemPictureCollectBinding((ConstraintLayout) rootView, binding_include,
          vPictureViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
