/*
 * Gives typed access to the item_picture_collect_list layout, whose root is itself the
 * RecyclerView, so rootView and vPictureList are the same object. inflate creates it and defers to
 * bind, which wraps the root without searching children.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renmetix.app.entertainment.R;

public final class ItemPictureCollectListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView vPictureList;

  private ItemPictureCollectListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView vPictureList) {
    this.rootView = rootView;
    this.vPictureList = vPictureList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_picture_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureCollectListBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with message rootView here. A root that is not a
    // RecyclerView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView vPictureList = (RecyclerView) rootView;

    return new ItemPictureCollectListBinding((RecyclerView) rootView, vPictureList);
  }
}
