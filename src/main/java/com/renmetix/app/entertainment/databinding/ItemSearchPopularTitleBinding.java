/*
 * Holds typed references to the views of the item_search_popular_title layout, which has a
 * RelativeLayout root and two TextViews, vDeleteIcon and vTitle. Both inflate overloads create the
 * layout and pass its root to bind. bind looks up both children by ID and builds the holder, so
 * callers reach the views through fields instead of repeated lookups.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;

public final class ItemSearchPopularTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView vDeleteIcon;

  @NonNull
  public final TextView vTitle;

  private ItemSearchPopularTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView vDeleteIcon, @NonNull TextView vTitle) {
    this.rootView = rootView;
    this.vDeleteIcon = vDeleteIcon;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPopularTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPopularTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params that suit it. Attaching is
    // done separately below, so the returned root is always the item itself. When attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_search_popular_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPopularTitleBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Lookups run in field order, vDeleteIcon then vTitle. id holds the ID being tried, so the
    // error names the first one that was not found.
    missingId: {
      id = R.id.vDeleteIcon;
      TextView vDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (vDeleteIcon == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TextView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other class throws ClassCastException here.
      return new ItemSearchPopularTitleBinding((RelativeLayout) rootView, vDeleteIcon, vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
