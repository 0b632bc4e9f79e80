/*
 * Holds typed references into the dialog_cover_ad layout: a RelativeLayout root containing a
 * FrameLayout, a ProgressBar and a TextView. Both inflate overloads end in bind, so a binding
 * object exists only when all three children were found. Callers then read the public final
 * fields, which never change after construction.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;

public final class DialogCoverAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout vAdLayout;

  @NonNull
  public final ProgressBar vProgress;

  @NonNull
  public final TextView vTvClose;

  private DialogCoverAdBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout vAdLayout,
      @NonNull ProgressBar vProgress, @NonNull TextView vTvClose) {
    this.rootView = rootView;
    this.vAdLayout = vAdLayout;
    this.vProgress = vProgress;
    this.vTvClose = vTvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoverAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoverAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cover_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoverAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first
    // missing child. For example, if vAdLayout and vProgress exist but vTvClose does not, the
    // message names the resource of vTvClose.
    missingId: {
      id = R.id.vAdLayout;
      FrameLayout vAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (vAdLayout == null) {
        break missingId;
      }

      id = R.id.vProgress;
      ProgressBar vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      id = R.id.vTvClose;
      TextView vTvClose = ViewBindings.findChildViewById(rootView, id);
      if (vTvClose == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new DialogCoverAdBinding((RelativeLayout) rootView, vAdLayout, vProgress, vTvClose);
    }
    // This line is reached only through a break. The resource name lets the NullPointerException
    // show which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
