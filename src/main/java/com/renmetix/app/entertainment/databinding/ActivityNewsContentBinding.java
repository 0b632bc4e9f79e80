/*
 * Holds the single required view of activity_news_content, a ViewPager2, next to its
 * ConstraintLayout root. inflate builds the layout detached, adds it to the parent itself when
 * asked, and passes the layout root to bind. bind finds the pager by id or throws, naming that id.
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

import com.renmetix.app.entertainment.R;

/**
 * Binds activity_news_content: the article pager under a ConstraintLayout root.
 */
public final class ActivityNewsContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 vNewsContentViewPager;

  private ActivityNewsContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 vNewsContentViewPager) {
    this.rootView = rootView;
    this.vNewsContentViewPager = vNewsContentViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root instead of the parent, while a given
    // parent still lends its layout params.
    View root = inflater.inflate(R.layout.activity_news_content, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsContentBinding bind(@NonNull View rootView) {
    // findChildViewById searches beneath the root, so the pager has to be a descendant of the root
    // and not the root itself.
    ViewPager2 vNewsContentViewPager = ViewBindings.findChildViewById(rootView, R.id.vNewsContentViewPager);
    if (vNewsContentViewPager == null) {
      // With only one view there is no labelled block, and the id is named directly for the
      // message.
      String missingId = rootView.getResources().getResourceName(R.id.vNewsContentViewPager);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ActivityNewsContentBinding((ConstraintLayout) rootView, vNewsContentViewPager);
  }
}
