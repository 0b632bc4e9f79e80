/*
 * Binds the fragment_base layout. Its RelativeLayout root holds an included retry layout, two
 * arrow images, a banner area with tabs and a pager, a custom recycler list, a nested scroll host,
 * a progress bar and a swipe-refresh container. Both inflate overloads create the tree and pass it
 * to bind, which checks eleven descendants in declaration order and only then constructs the
 * binding. The included view is wrapped in RetryLayoutBinding, so callers reach its children
 * through includeFragmentBase. A missing descendant stops the search and raises
 * NullPointerException naming that id.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.app.entertainment.R;
import com.renmetix.app.entertainment.customView.BannerViewPager;
import com.renmetix.app.entertainment.customView.CustomRecyclerView;
import com.renmetix.app.entertainment.customView.NestedScrollableHost;

public final class FragmentBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wrapper for the included layout found under R.id.include_fragment_base. It is the only field
   * that holds a binding rather than a view.
   */
  @NonNull
  public final RetryLayoutBinding includeFragmentBase;

  @NonNull
  public final ImageView left;

  @NonNull
  public final ImageView right;

  @NonNull
  public final ConstraintLayout vArrowHint;

  @NonNull
  public final ConstraintLayout vBannerLayout;

  @NonNull
  public final TabLayout vBannerTabLayout;

  @NonNull
  public final BannerViewPager vBannerViewPager;

  @NonNull
  public final CustomRecyclerView vBaseRecyclerView;

  @NonNull
  public final NestedScrollableHost vNestedScroll;

  @NonNull
  public final ProgressBar vProgress;

  @NonNull
  public final SwipeRefreshLayout vSwipeRefreshLayout;

  private FragmentBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull RetryLayoutBinding includeFragmentBase, @NonNull ImageView left,
      @NonNull ImageView right, @NonNull ConstraintLayout vArrowHint,
      @NonNull ConstraintLayout vBannerLayout, @NonNull TabLayout vBannerTabLayout,
      @NonNull BannerViewPager vBannerViewPager, @NonNull CustomRecyclerView vBaseRecyclerView,
      @NonNull NestedScrollableHost vNestedScroll, @NonNull ProgressBar vProgress,
      @NonNull SwipeRefreshLayout vSwipeRefreshLayout) {
    this.rootView = rootView;
    this.includeFragmentBase = includeFragmentBase;
    this.left = left;
    this.right = right;
    this.vArrowHint = vArrowHint;
    this.vBannerLayout = vBannerLayout;
    this.vBannerTabLayout = vBannerTabLayout;
    this.vBannerViewPager = vBannerViewPager;
    this.vBaseRecyclerView = vBaseRecyclerView;
    this.vNestedScroll = vNestedScroll;
    this.vProgress = vProgress;
    this.vSwipeRefreshLayout = vSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root without attaching it. The attachToParent branch
    // adds the root itself and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the field order. For example, with vBannerViewPager and vProgress both
    // absent, six searches succeed, the seventh breaks out, and only vBannerViewPager is reported.
    missingId: {
      // The include's id is searched first. If it is missing, no other lookup runs and the message
      // names include_fragment_base.
      id = R.id.include_fragment_base;
      View includeFragmentBase = ViewBindings.findChildViewById(rootView, id);
      if (includeFragmentBase == null) {
        break missingId;
      }
      // RetryLayoutBinding.bind runs its own lookups on the included subtree here, so any failure
      // there appears before left is checked.
      RetryLayoutBinding binding_includeFragmentBase = RetryLayoutBinding.bind(includeFragmentBase);

      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.vArrowHint;
      ConstraintLayout vArrowHint = ViewBindings.findChildViewById(rootView, id);
      if (vArrowHint == null) {
        break missingId;
      }

      id = R.id.vBannerLayout;
      ConstraintLayout vBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (vBannerLayout == null) {
        break missingId;
      }

      id = R.id.vBannerTabLayout;
      TabLayout vBannerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (vBannerTabLayout == null) {
        break missingId;
      }

      id = R.id.vBannerViewPager;
      // BannerViewPager, CustomRecyclerView and NestedScrollableHost are fetched through the same
      // generic lookup. The declared type decides the cast, so a view of another class under the
      // id raises ClassCastException.
      BannerViewPager vBannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vBannerViewPager == null) {
        break missingId;
      }

      id = R.id.vBaseRecyclerView;
      CustomRecyclerView vBaseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vBaseRecyclerView == null) {
        break missingId;
      }

      id = R.id.vNestedScroll;
      NestedScrollableHost vNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (vNestedScroll == null) {
        break missingId;
      }

      id = R.id.vProgress;
      ProgressBar vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      id = R.id.vSwipeRefreshLayout;
      SwipeRefreshLayout vSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (vSwipeRefreshLayout == null) {
        break missingId;
      }

      // The root cast requires fragment_base, or any view passed to bind, to have a RelativeLayout
      // at its top.
      return new FragmentBaseBinding((RelativeLayout) rootView, binding_includeFragmentBase, left,
          right, vArrowHint, vBannerLayout, vBannerTabLayout, vBannerViewPager, vBaseRecyclerView,
          vNestedScroll, vProgress, vSwipeRefreshLayout);
    }
    // id still holds the identifier that failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
