/*
 * Binds the item_carousal layout: a LinearLayout tab strip, a CarouseViewPager and a
 * NestedScrollableHost under a ConstraintLayout root. The inflate methods inflate the layout and
 * pass its root to bind. bind resolves the three children in order and builds the holder only when
 * all are present; otherwise it throws NullPointerException naming the first missing id.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;
import com.renmetix.app.entertainment.customView.CarouseViewPager;
import com.renmetix.app.entertainment.customView.NestedScrollableHost;

public final class ItemCarousalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout vCarousalTabLayout;

  /**
   * Declared as the project's CarouseViewPager, so the view with this id must be that class or the
   * cast on assignment in bind throws.
   */
  @NonNull
  public final CarouseViewPager vCarousalViewPager;

  /**
   * Declared as NestedScrollableHost; like vCarousalViewPager, the lookup's generic result is cast
   * on assignment.
   */
  @NonNull
  public final NestedScrollableHost vScrollView;

  private ItemCarousalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout vCarousalTabLayout, @NonNull CarouseViewPager vCarousalViewPager,
      @NonNull NestedScrollableHost vScrollView) {
    this.rootView = rootView;
    this.vCarousalTabLayout = vCarousalTabLayout;
    this.vCarousalViewPager = vCarousalViewPager;
    this.vScrollView = vScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarousalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarousalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the parent only shapes layout params; the manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_carousal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarousalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order runs tab layout, view pager, scroll host, and the first null in that order is
      // the one reported.
      id = R.id.vCarousalTabLayout;
      LinearLayout vCarousalTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (vCarousalTabLayout == null) {
        break missingId;
      }

      id = R.id.vCarousalViewPager;
      CarouseViewPager vCarousalViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vCarousalViewPager == null) {
        break missingId;
      }

      id = R.id.vScrollView;
      NestedScrollableHost vScrollView = ViewBindings.findChildViewById(rootView, id);
      if (vScrollView == null) {
        break missingId;
      }

      // Constructed only when all three lookups succeed; the root cast requires a
      // ConstraintLayout.
      return new ItemCarousalBinding((ConstraintLayout) rootView, vCarousalTabLayout,
          vCarousalViewPager, vScrollView);
    }
    // id still holds the failing lookup because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
