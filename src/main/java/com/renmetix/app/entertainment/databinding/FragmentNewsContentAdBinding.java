/*
 * Binds the fragment_news_content_ad layout, exposing an ad FrameLayout and a CustomToolbar under
 * a ConstraintLayout root. The inflate methods create the view tree and delegate to bind, which
 * looks up both children below the root and throws NullPointerException naming the first one
 * absent.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;
import com.renmetix.app.entertainment.customView.CustomToolbar;

public final class FragmentNewsContentAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout vAdLayout;

  @NonNull
  public final CustomToolbar vToolbar;

  private FragmentNewsContentAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout vAdLayout, @NonNull CustomToolbar vToolbar) {
    this.rootView = rootView;
    this.vAdLayout = vAdLayout;
    this.vToolbar = vToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsContentAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsContentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so bind sees the same
    // root whether or not it was attached.
    View root = inflater.inflate(R.layout.fragment_news_content_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsContentAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order, so if both views are missing, only vAdLayout is named in
      // the exception.
      id = R.id.vAdLayout;
      FrameLayout vAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (vAdLayout == null) {
        break missingId;
      }

      id = R.id.vToolbar;
      CustomToolbar vToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vToolbar == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentNewsContentAdBinding((ConstraintLayout) rootView, vAdLayout, vToolbar);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
