/*
 * Binds the live-video item layout: a ConstraintLayout root holding one nested ConstraintLayout,
 * vLiveVideoView, which bind looks up once and keeps as a final field next to the root.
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

import com.renmetix.app.entertainment.R;

public final class ItemLiveContentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout vLiveVideoView;

  private ItemLiveContentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout vLiveVideoView) {
    this.rootView = rootView;
    this.vLiveVideoView = vLiveVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the optional addView below does that after
    // inflating, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_live_content_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveContentVideoBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so any exception thrown after this block names vLiveVideoView.
    missingId: {
      id = R.id.vLiveVideoView;
      ConstraintLayout vLiveVideoView = ViewBindings.findChildViewById(rootView, id);
      if (vLiveVideoView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, not with
      // the missing-view exception.
      return new ItemLiveContentVideoBinding((ConstraintLayout) rootView, vLiveVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
