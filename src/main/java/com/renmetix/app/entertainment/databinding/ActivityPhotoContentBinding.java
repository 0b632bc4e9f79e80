/*
 * Holds the views of activity_photo_content: a caption TextView, a progress bar, the toolbar and a
 * ViewPager2, under a ConstraintLayout root. inflate creates the layout detached, adds it to the
 * given parent only when asked, and passes the layout root to bind. bind looks the four views up
 * in a fixed order. It builds the binding only if every one is found, and otherwise throws a
 * NullPointerException naming the first id that is absent.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renmetix.app.entertainment.R;
import com.renmetix.app.entertainment.customView.CustomToolbar;

/**
 * Binds activity_photo_content: the toolbar, the photo pager, the caption and a progress bar under
 * a ConstraintLayout root.
 */
public final class ActivityPhotoContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vImageDescribe;

  @NonNull
  public final ProgressBar vProgressBar;

  @NonNull
  public final CustomToolbar vToolbar;

  @NonNull
  public final ViewPager2 vViewPager;

  private ActivityPhotoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vImageDescribe, @NonNull ProgressBar vProgressBar,
      @NonNull CustomToolbar vToolbar, @NonNull ViewPager2 vViewPager) {
    this.rootView = rootView;
    this.vImageDescribe = vImageDescribe;
    this.vProgressBar = vProgressBar;
    this.vToolbar = vToolbar;
    this.vViewPager = vViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of the parent; the parent, if any,
    // only lends layout params.
    View root = inflater.inflate(R.layout.activity_photo_content, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoContentBinding bind(@NonNull View rootView) {
    // id holds the view being searched, so the exception names the first missing one.
    int id;
    // Each lookup sets id before searching, and a null result breaks out of the block, so later
    // views are not searched. For example, with the caption present but the progress bar missing,
    // id is R.id.vProgressBar at the break and the message names it.
    missingId: {
      id = R.id.vImageDescribe;
      TextView vImageDescribe = ViewBindings.findChildViewById(rootView, id);
      if (vImageDescribe == null) {
        break missingId;
      }

      id = R.id.vProgressBar;
      ProgressBar vProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vProgressBar == null) {
        break missingId;
      }

      id = R.id.vToolbar;
      CustomToolbar vToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vToolbar == null) {
        break missingId;
      }

      // The pager is checked last. When it is missing, the three views already found are dropped
      // and no binding is built.
      id = R.id.vViewPager;
      ViewPager2 vViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vViewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityPhotoContentBinding((ConstraintLayout) rootView, vImageDescribe,
          vProgressBar, vToolbar, vViewPager);
    }
    // This is reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
