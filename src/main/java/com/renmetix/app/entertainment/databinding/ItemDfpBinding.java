/*
 * Connects the item_dfp layout, whose root FrameLayout is the only view it exposes. inflate builds
 * the tree, and bind wraps the root without any child lookup.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmetix.app.entertainment.R;

public final class ItemDfpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same FrameLayout as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final FrameLayout vAdLayout;

  private ItemDfpBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout vAdLayout) {
    this.rootView = rootView;
    this.vAdLayout = vAdLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDfpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot true needs a non-null parent, because the root is added through parent.addView
   * after inflating with attach off.
   */
  @NonNull
  public static ItemDfpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.item_dfp, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDfpBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only failure bind reports itself. A
    // non-FrameLayout root still fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout vAdLayout = (FrameLayout) rootView;

    return new ItemDfpBinding((FrameLayout) rootView, vAdLayout);
  }
}
