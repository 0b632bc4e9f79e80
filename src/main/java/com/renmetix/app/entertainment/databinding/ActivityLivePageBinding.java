package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;
import com.renmetix.app.entertainment.customView.CustomToolbar;

/**
 * Binds activity_live_page: the toolbar and the live content list under a ConstraintLayout root.
 */
public final class ActivityLivePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView vVideoListLayout;

  @NonNull
  public final CustomToolbar vVideoListToolbar;

  private ActivityLivePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView vVideoListLayout, @NonNull CustomToolbar vVideoListToolbar) {
    this.rootView = rootView;
    this.vVideoListLayout = vVideoListLayout;
    this.vVideoListToolbar = vVideoListToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_page, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePageBinding bind(@NonNull View rootView) {
    // id holds the view being searched, so the exception names the first missing one.
    int id;
    missingId: {
      id = R.id.vVideoListLayout;
      RecyclerView vVideoListLayout = ViewBindings.findChildViewById(rootView, id);
      if (vVideoListLayout == null) {
        break missingId;
      }

      id = R.id.vVideoListToolbar;
      CustomToolbar vVideoListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vVideoListToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityLivePageBinding((ConstraintLayout) rootView, vVideoListLayout,
          vVideoListToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
