/*
 * Binds the fragment_search layout: an error message TextView, a RecyclerView list and a
 * ProgressBar under a ConstraintLayout root. The inflate methods produce the tree and delegate to
 * bind. bind checks the three ids in turn and either returns a holder with all of them set or
 * throws NullPointerException with the first missing id's resource name.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vErrorMessage;

  /**
   * A plain RecyclerView, not the CustomRecyclerView used by the news content binding.
   */
  @NonNull
  public final RecyclerView vList;

  @NonNull
  public final ProgressBar vProgress;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vErrorMessage, @NonNull RecyclerView vList,
      @NonNull ProgressBar vProgress) {
    this.rootView = rootView;
    this.vErrorMessage = vErrorMessage;
    this.vList = vList;
    this.vProgress = vProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches the root when asked and needs
    // a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from vErrorMessage to vProgress, so the first one missing in that order is the
      // one reported.
      id = R.id.vErrorMessage;
      TextView vErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (vErrorMessage == null) {
        break missingId;
      }

      id = R.id.vList;
      RecyclerView vList = ViewBindings.findChildViewById(rootView, id);
      if (vList == null) {
        break missingId;
      }

      id = R.id.vProgress;
      ProgressBar vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      // Constructed only after all three views are found; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentSearchBinding((ConstraintLayout) rootView, vErrorMessage, vList,
          vProgress);
    }
    // id still holds the lookup that returned null, since each step set it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
