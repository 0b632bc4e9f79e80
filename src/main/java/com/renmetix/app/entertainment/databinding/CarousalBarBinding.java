/*
 * Wraps the carousal_bar layout so callers reach its root RelativeLayout and its single child view
 * vCarousalValue through fields instead of repeated id lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind looks up the child and throws at once if it is absent. It
 * can also be called directly on a tree inflated elsewhere.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;

public final class CarousalBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View vCarousalValue;

  private CarousalBarBinding(@NonNull RelativeLayout rootView, @NonNull View vCarousalValue) {
    this.rootView = rootView;
    this.vCarousalValue = vCarousalValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarousalBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarousalBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params for the root, while attaching
    // is left to the explicit addView below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.carousal_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarousalBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.vCarousalValue;
      View vCarousalValue = ViewBindings.findChildViewById(rootView, id);
      if (vCarousalValue == null) {
        break missingId;
      }

      return new CarousalBarBinding((RelativeLayout) rootView, vCarousalValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
