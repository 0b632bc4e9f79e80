/*
 * Binds the activity_web_view layout to typed fields for a WebView and its toolbar. Both inflate
 * methods end in bind, which also accepts a root inflated elsewhere. bind finds the two children
 * in order and builds the holder only when both exist; otherwise it throws a NullPointerException
 * naming the missing id.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;
import com.renmetix.app.entertainment.customView.CustomToolbar;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView vWebView;

  @NonNull
  public final CustomToolbar vWebViewToolbar;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull WebView vWebView,
      @NonNull CustomToolbar vWebViewToolbar) {
    this.rootView = rootView;
    this.vWebView = vWebView;
    this.vWebViewToolbar = vWebViewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root rather than the parent; the root is
    // added by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by resource name.
    int id;
    // If vWebView is missing, the toolbar is never looked up and the message names R.id.vWebView;
    // if only the toolbar is missing, it names R.id.vWebViewToolbar.
    missingId: {
      id = R.id.vWebView;
      WebView vWebView = ViewBindings.findChildViewById(rootView, id);
      if (vWebView == null) {
        break missingId;
      }

      id = R.id.vWebViewToolbar;
      CustomToolbar vWebViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vWebViewToolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, vWebView, vWebViewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
