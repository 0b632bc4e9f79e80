/*
 * Binds the activity_video_exoplayer layout to one typed field, testView, a ConstraintLayout
 * inside the root. The inflate methods end in bind, which looks up that single child and throws a
 * NullPointerException naming its id when the child is absent.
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

public final class ActivityVideoExoplayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout testView;

  private ActivityVideoExoplayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout testView) {
    this.rootView = rootView;
    this.testView = testView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoExoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoExoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root rather than the parent; attaching
    // happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_exoplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoExoplayerBinding bind(@NonNull View rootView) {
    // With only one lookup, the id is used directly instead of through a labeled block.
    ConstraintLayout testView = ViewBindings.findChildViewById(rootView, R.id.testView);
    if (testView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.testView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must itself be a ConstraintLayout for this cast to succeed; it is a separate view
    // from testView, which was found among its children.
    return new ActivityVideoExoplayerBinding((ConstraintLayout) rootView, testView);
  }
}
