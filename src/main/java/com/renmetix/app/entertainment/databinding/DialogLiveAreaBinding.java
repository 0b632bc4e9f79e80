/*
 * Binds the dialog_live_area layout, whose root is itself the RecyclerView, so no child search is
 * needed. Both inflate overloads pass the inflated root to bind. bind checks for null and uses the
 * same object for getRoot() and for vLiveAreaList.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renmetix.app.entertainment.R;

public final class DialogLiveAreaBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView vLiveAreaList;

  private DialogLiveAreaBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView vLiveAreaList) {
    this.rootView = rootView;
    this.vLiveAreaList = vLiveAreaList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveAreaBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and produce a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list and the root are the same instance. A root of any other type fails here with
    // ClassCastException.
    RecyclerView vLiveAreaList = (RecyclerView) rootView;

    return new DialogLiveAreaBinding((RecyclerView) rootView, vLiveAreaList);
  }
}
