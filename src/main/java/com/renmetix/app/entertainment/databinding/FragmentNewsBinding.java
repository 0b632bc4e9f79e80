/*
 * Holds typed references to the views of the fragment_news layout so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which hand the new root to bind, or passes an already inflated root straight to bind. bind
 * resolves six children by id in a fixed order and wraps the included retry layout in its own
 * RetryLayoutBinding. It constructs the holder only once every child is found, and otherwise
 * throws NullPointerException naming the first missing id.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renmetix.app.entertainment.R;
import com.renmetix.app.entertainment.customView.CustomTabLayout;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by RetryLayoutBinding.bind from the include's root view, so this nested binding exposes
   * that layout's views, not a bare View.
   */
  @NonNull
  public final RetryLayoutBinding includeFragmentNews;

  @NonNull
  public final CustomTabLayout vFixedTabLayout;

  @NonNull
  public final CustomTabLayout vNewsTabLayout;

  @NonNull
  public final LinearLayout vNewsTabsLayout;

  @NonNull
  public final ProgressBar vProgress;

  @NonNull
  public final ViewPager2 vViewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument is
   * present.
   */
  private FragmentNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RetryLayoutBinding includeFragmentNews, @NonNull CustomTabLayout vFixedTabLayout,
      @NonNull CustomTabLayout vNewsTabLayout, @NonNull LinearLayout vNewsTabsLayout,
      @NonNull ProgressBar vProgress, @NonNull ViewPager2 vViewPager) {
    this.rootView = rootView;
    this.includeFragmentNews = includeFragmentNews;
    this.vFixedTabLayout = vFixedTabLayout;
    this.vNewsTabLayout = vNewsTabLayout;
    this.vNewsTabsLayout = vNewsTabsLayout;
    this.vProgress = vProgress;
    this.vViewPager = vViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params; attaching is
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves it holding the id
    // that failed, and the throw below reports that one.
    missingId: {
      id = R.id.include_fragment_news;
      View includeFragmentNews = ViewBindings.findChildViewById(rootView, id);
      if (includeFragmentNews == null) {
        break missingId;
      }
      // A view missing inside the included layout makes this nested bind throw before any later
      // lookup here runs.
      RetryLayoutBinding binding_includeFragmentNews = RetryLayoutBinding.bind(includeFragmentNews);

      id = R.id.vFixedTabLayout;
      CustomTabLayout vFixedTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (vFixedTabLayout == null) {
        break missingId;
      }

      id = R.id.vNewsTabLayout;
      CustomTabLayout vNewsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (vNewsTabLayout == null) {
        break missingId;
      }

      id = R.id.vNewsTabsLayout;
      LinearLayout vNewsTabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (vNewsTabsLayout == null) {
        break missingId;
      }

      id = R.id.vProgress;
      ProgressBar vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      id = R.id.vViewPager;
      ViewPager2 vViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vViewPager == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root of another type throws
      // ClassCastException here instead.
      return new FragmentNewsBinding((ConstraintLayout) rootView, binding_includeFragmentNews,
          vFixedTabLayout, vNewsTabLayout, vNewsTabsLayout, vProgress, vViewPager);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads as a
    // name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
