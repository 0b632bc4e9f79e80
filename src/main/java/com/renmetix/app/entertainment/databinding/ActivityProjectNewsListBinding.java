/*
 * Binds the activity_project_news_list layout to typed fields for its content frame, toolbar and
 * watermark image. Both inflate methods end in bind, and bind can also be called on a root view
 * that was inflated elsewhere. bind looks up the children in a fixed order and builds the holder
 * only when all three are found; otherwise it throws, naming the first id it could not find.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;
import com.renmetix.app.entertainment.customView.CustomToolbar;

public final class ActivityProjectNewsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout vContentLayout;

  @NonNull
  public final CustomToolbar vToolbar;

  @NonNull
  public final AppCompatImageView vWaterMark;

  private ActivityProjectNewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout vContentLayout, @NonNull CustomToolbar vToolbar,
      @NonNull AppCompatImageView vWaterMark) {
    this.rootView = rootView;
    this.vContentLayout = vContentLayout;
    this.vToolbar = vToolbar;
    this.vWaterMark = vWaterMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it would return the
    // parent instead of the layout's own root, and bind needs that root; the view is added to the
    // parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_project_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectNewsListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out with id still holding that lookup, so if vToolbar is absent the
    // message names R.id.vToolbar, even though vContentLayout was already found.
    missingId: {
      id = R.id.vContentLayout;
      FrameLayout vContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (vContentLayout == null) {
        break missingId;
      }

      id = R.id.vToolbar;
      CustomToolbar vToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vToolbar == null) {
        break missingId;
      }

      id = R.id.vWaterMark;
      AppCompatImageView vWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (vWaterMark == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityProjectNewsListBinding((ConstraintLayout) rootView, vContentLayout,
          vToolbar, vWaterMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
