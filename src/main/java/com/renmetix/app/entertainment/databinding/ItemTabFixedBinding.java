/*
 * Holds the item_tab_fixed layout, a LinearLayout root whose single TextView child is
 * vFixedTabTitle. Each inflate overload builds the layout and defers to bind. bind resolves the
 * TextView by ID and throws, with the resource name, if it is absent.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;

public final class ItemTabFixedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vFixedTabTitle;

  private ItemTabFixedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vFixedTabTitle) {
    this.rootView = rootView;
    this.vFixedTabTitle = vFixedTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabFixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the item root as the return value. The parent, if
    // given, only shapes the layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tab_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabFixedBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.vFixedTabTitle;
      // If the view under this ID is not a TextView, the assignment throws ClassCastException
      // instead of returning null.
      TextView vFixedTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (vFixedTabTitle == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout fails this cast with ClassCastException.
      return new ItemTabFixedBinding((LinearLayout) rootView, vFixedTabTitle);
    }
    // With only one lookup, id here is always the ID of vFixedTabTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
