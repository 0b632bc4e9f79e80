/*
 * Binds the item_setting_plan_banner layout, a ConstraintLayout root that holds one ViewPager2,
 * vPlanViewPager. The inflate overloads build the layout and pass it to bind. bind finds the pager
 * by ID and throws an error naming the ID if it is absent. Otherwise it wraps the root and the
 * pager in a holder whose fields are final.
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

public final class ItemSettingPlanBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 vPlanViewPager;

  private ItemSettingPlanBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 vPlanViewPager) {
    this.rootView = rootView;
    this.vPlanViewPager = vPlanViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingPlanBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingPlanBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the binding always gets the item root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_setting_plan_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingPlanBannerBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.vPlanViewPager;
      // This returns null instead of throwing when no child has the ID; the check below turns that
      // null into the labelled exception.
      ViewPager2 vPlanViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vPlanViewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSettingPlanBannerBinding((ConstraintLayout) rootView, vPlanViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
