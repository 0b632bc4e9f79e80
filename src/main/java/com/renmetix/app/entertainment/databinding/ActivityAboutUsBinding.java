package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;
import com.renmetix.app.entertainment.customView.CustomToolbar;

/**
 * Binds activity_about_us: the toolbar under a ConstraintLayout root.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar vSettingToolbar;

  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar vSettingToolbar) {
    this.rootView = rootView;
    this.vSettingToolbar = vSettingToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    CustomToolbar vSettingToolbar = ViewBindings.findChildViewById(rootView, R.id.vSettingToolbar);
    if (vSettingToolbar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.vSettingToolbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ActivityAboutUsBinding((ConstraintLayout) rootView, vSettingToolbar);
  }
}
