/*
 * Wraps the item_tab layout, a LinearLayout root with one TextView, vTabTitle. inflate creates the
 * layout and passes it to bind. bind finds the TextView by ID and throws a NullPointerException
 * naming the ID when it is absent.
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

public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vTabTitle;

  /**
   * The constructor is private; callers go through inflate or bind, which supply a title view that
   * has already been checked for null.
   */
  private ItemTabBinding(@NonNull LinearLayout rootView, @NonNull TextView vTabTitle) {
    this.rootView = rootView;
    this.vTabTitle = vTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned root is the tab item itself. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.vTabTitle;
      // A missing vTabTitle yields null here, which the check below turns into an exception naming
      // the resource.
      TextView vTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTabTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemTabBinding((LinearLayout) rootView, vTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
