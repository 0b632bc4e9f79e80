/*
 * Binds the retry_layout layout, a RelativeLayout holding a refresh icon, a refresh label and an
 * error message text. The inflate overloads create the tree and call bind, which checks the three
 * child ids in order. Bind reuses the root as vRefreshLayout and throws, naming the id, if a child
 * is missing.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;

public final class RetryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView refreshIV;

  @NonNull
  public final TextView refreshTV;

  @NonNull
  public final TextView vErrorMessage;

  /**
   * The root layout itself, not a child: bind assigns it by cast, so it is always the same object
   * as getRoot().
   */
  @NonNull
  public final RelativeLayout vRefreshLayout;

  private RetryLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView refreshIV,
      @NonNull TextView refreshTV, @NonNull TextView vErrorMessage,
      @NonNull RelativeLayout vRefreshLayout) {
    this.rootView = rootView;
    this.refreshIV = refreshIV;
    this.refreshTV = refreshTV;
    this.vErrorMessage = vErrorMessage;
    this.vRefreshLayout = vRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the branch below calls addView and
    // so needs a non-null parent.
    View root = inflater.inflate(R.layout.retry_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // The first failed lookup breaks out with id naming it. If every lookup succeeds, the method
    // returns inside the block.
    missingId: {
      id = R.id.refreshIV;
      ImageView refreshIV = ViewBindings.findChildViewById(rootView, id);
      if (refreshIV == null) {
        break missingId;
      }

      id = R.id.refreshTV;
      TextView refreshTV = ViewBindings.findChildViewById(rootView, id);
      if (refreshTV == null) {
        break missingId;
      }

      id = R.id.vErrorMessage;
      TextView vErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (vErrorMessage == null) {
        break missingId;
      }

      // Taken by cast, so id keeps R.id.vErrorMessage. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout vRefreshLayout = (RelativeLayout) rootView;

      return new RetryLayoutBinding((RelativeLayout) rootView, refreshIV, refreshTV, vErrorMessage,
          vRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Converts the id to its resource name, for example one ending in id/refreshTV, and throws
    // rather than returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
