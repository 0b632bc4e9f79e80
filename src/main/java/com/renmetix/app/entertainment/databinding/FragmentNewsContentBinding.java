/*
 * Binds the fragment_news_content layout, giving typed access to its app bar, collapsing toolbar
 * and video header views, coordinator layout, content list, progress bar, toolbar, video controls,
 * title and watermark. The inflate methods build the view tree and pass its root to bind. bind
 * resolves thirteen children by id and wraps the one with id include in a RetryLayoutBinding.
 * Every lookup must succeed before the private constructor runs, so a caller gets either a binding
 * with all fields set or a NullPointerException naming the first missing id.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renmetix.app.entertainment.R;
import com.renmetix.app.entertainment.customView.CustomRecyclerView;
import com.renmetix.app.entertainment.customView.CustomToolbar;

public final class FragmentNewsContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the retry layout included under the id include; its views are reached
   * through this object rather than directly on this class.
   */
  @NonNull
  public final RetryLayoutBinding include;

  @NonNull
  public final AppBarLayout vAppBar;

  /**
   * Declared as the AppCompat Toolbar, unlike vToolbar, which is a CustomToolbar; the generic
   * lookup result is cast on assignment, so a view of another class fails with ClassCastException
   * in bind.
   */
  @NonNull
  public final Toolbar vCollapsingToolBar;

  @NonNull
  public final CollapsingToolbarLayout vCollapsingVideoLayout;

  @NonNull
  public final CoordinatorLayout vCoordinatorLayout;

  @NonNull
  public final CustomRecyclerView vNewsContentList;

  @NonNull
  public final ProgressBar vProgress;

  @NonNull
  public final CustomToolbar vToolbar;

  @NonNull
  public final ImageButton vVideoControl;

  /**
   * A ConstraintLayout child found by id, distinct from the private root, which is also a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout vVideoLayout;

  @NonNull
  public final ImageButton vVideoMute;

  @NonNull
  public final TextView vVideoTitle;

  @NonNull
  public final AppCompatImageView vWaterMark;

  private FragmentNewsContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RetryLayoutBinding include, @NonNull AppBarLayout vAppBar,
      @NonNull Toolbar vCollapsingToolBar,
      @NonNull CollapsingToolbarLayout vCollapsingVideoLayout,
      @NonNull CoordinatorLayout vCoordinatorLayout,
      @NonNull CustomRecyclerView vNewsContentList, @NonNull ProgressBar vProgress,
      @NonNull CustomToolbar vToolbar, @NonNull ImageButton vVideoControl,
      @NonNull ConstraintLayout vVideoLayout, @NonNull ImageButton vVideoMute,
      @NonNull TextView vVideoTitle, @NonNull AppCompatImageView vWaterMark) {
    this.rootView = rootView;
    this.include = include;
    this.vAppBar = vAppBar;
    this.vCollapsingToolBar = vCollapsingToolBar;
    this.vCollapsingVideoLayout = vCollapsingVideoLayout;
    this.vCoordinatorLayout = vCoordinatorLayout;
    this.vNewsContentList = vNewsContentList;
    this.vProgress = vProgress;
    this.vToolbar = vToolbar;
    this.vVideoControl = vVideoControl;
    this.vVideoLayout = vVideoLayout;
    this.vVideoMute = vVideoMute;
    this.vVideoTitle = vVideoTitle;
    this.vWaterMark = vWaterMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the parent only shapes layout params; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_news_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this block leaves the failing
    // id for the error message.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // If the included layout lacks one of its own views, RetryLayoutBinding.bind throws here,
      // before vAppBar is looked up.
      RetryLayoutBinding binding_include = RetryLayoutBinding.bind(include);

      id = R.id.vAppBar;
      AppBarLayout vAppBar = ViewBindings.findChildViewById(rootView, id);
      if (vAppBar == null) {
        break missingId;
      }

      id = R.id.vCollapsingToolBar;
      Toolbar vCollapsingToolBar = ViewBindings.findChildViewById(rootView, id);
      if (vCollapsingToolBar == null) {
        break missingId;
      }

      id = R.id.vCollapsingVideoLayout;
      CollapsingToolbarLayout vCollapsingVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (vCollapsingVideoLayout == null) {
        break missingId;
      }

      id = R.id.vCoordinatorLayout;
      CoordinatorLayout vCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (vCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.vNewsContentList;
      CustomRecyclerView vNewsContentList = ViewBindings.findChildViewById(rootView, id);
      if (vNewsContentList == null) {
        break missingId;
      }

      id = R.id.vProgress;
      ProgressBar vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      id = R.id.vToolbar;
      CustomToolbar vToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vToolbar == null) {
        break missingId;
      }

      id = R.id.vVideoControl;
      ImageButton vVideoControl = ViewBindings.findChildViewById(rootView, id);
      if (vVideoControl == null) {
        break missingId;
      }

      id = R.id.vVideoLayout;
      ConstraintLayout vVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (vVideoLayout == null) {
        break missingId;
      }

      id = R.id.vVideoMute;
      ImageButton vVideoMute = ViewBindings.findChildViewById(rootView, id);
      if (vVideoMute == null) {
        break missingId;
      }

      id = R.id.vVideoTitle;
      TextView vVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (vVideoTitle == null) {
        break missingId;
      }

      id = R.id.vWaterMark;
      AppCompatImageView vWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (vWaterMark == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root cast then requires a
      // ConstraintLayout at the top of the layout.
      return new FragmentNewsContentBinding((ConstraintLayout) rootView, binding_include, vAppBar,
          vCollapsingToolBar, vCollapsingVideoLayout, vCoordinatorLayout, vNewsContentList,
          vProgress, vToolbar, vVideoControl, vVideoLayout, vVideoMute, vVideoTitle, vWaterMark);
    }
    // The id is turned into its resource name so the exception identifies the view by name rather
    // than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
