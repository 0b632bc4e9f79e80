/*
 * Binds the live_list_fragment layout, exposing a TabLayout and a ViewPager2 so that a caller can
 * pair the tabs with the pager's pages. The inflate overloads build the tree and pass it to bind.
 * Bind requires both children and throws with the name of the first one missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.app.entertainment.R;

public final class LiveListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout vLiveTab;

  @NonNull
  public final ViewPager2 vLiveViewPager;

  private LiveListFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout vLiveTab,
      @NonNull ViewPager2 vLiveViewPager) {
    this.rootView = rootView;
    this.vLiveTab = vLiveTab;
    this.vLiveViewPager = vLiveViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. A non-null parent only supplies layout params unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.live_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // The tab lookup runs first, so when both views are missing the message names vLiveTab.
    missingId: {
      id = R.id.vLiveTab;
      TabLayout vLiveTab = ViewBindings.findChildViewById(rootView, id);
      if (vLiveTab == null) {
        break missingId;
      }

      id = R.id.vLiveViewPager;
      ViewPager2 vLiveViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vLiveViewPager == null) {
        break missingId;
      }

      // The root cast happens after both lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-id error.
      return new LiveListFragmentBinding((ConstraintLayout) rootView, vLiveTab, vLiveViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view by its resource name, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
