package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;

/**
 * Binds activity_home_page: the included title toolbar, the fragment container vContent, the
 * bottom bar list and the watermark image under a ConstraintLayout root.
 */
public final class ActivityHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarLayoutWithTitleBinding includeToolbar;

  @NonNull
  public final RecyclerView vBottomBar;

  @NonNull
  public final FrameLayout vContent;

  @NonNull
  public final AppCompatImageView vWaterMark;

  private ActivityHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarLayoutWithTitleBinding includeToolbar, @NonNull RecyclerView vBottomBar,
      @NonNull FrameLayout vContent, @NonNull AppCompatImageView vWaterMark) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.vBottomBar = vBottomBar;
    this.vContent = vContent;
    this.vWaterMark = vWaterMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_page, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomePageBinding bind(@NonNull View rootView) {
    // id holds the view being searched, so the exception names the first missing one.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarLayoutWithTitleBinding binding_includeToolbar = ToolbarLayoutWithTitleBinding.bind(includeToolbar);

      id = R.id.vBottomBar;
      RecyclerView vBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBar == null) {
        break missingId;
      }

      id = R.id.vContent;
      FrameLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.vWaterMark;
      AppCompatImageView vWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (vWaterMark == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityHomePageBinding((ConstraintLayout) rootView, binding_includeToolbar,
          vBottomBar, vContent, vWaterMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
