/*
 * Wraps an inflated toolbar_layout_with_title layout and exposes its toolbar root, title text,
 * star image and GIF view as typed fields. Both inflate overloads end in bind. bind looks up each
 * child once and fails fast if one is missing, so callers can use the fields without null checks.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;

import pl.droidsonroids.gif.GifImageView;

public final class ToolbarLayoutWithTitleBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final GifImageView vLiveArea;

  @NonNull
  public final ImageView vStarTitle;

  @NonNull
  public final Toolbar vToolbar;

  @NonNull
  public final TextView vToolbarTitle;

  private ToolbarLayoutWithTitleBinding(@NonNull Toolbar rootView, @NonNull GifImageView vLiveArea,
      @NonNull ImageView vStarTitle, @NonNull Toolbar vToolbar, @NonNull TextView vToolbarTitle) {
    this.rootView = rootView;
    this.vLiveArea = vLiveArea;
    this.vStarTitle = vStarTitle;
    this.vToolbar = vToolbar;
    this.vToolbarTitle = vToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params for it. Attaching happens
    // separately below, and attachToParent=true needs a non-null parent because addView is called
    // on it.
    View root = inflater.inflate(R.layout.toolbar_layout_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutWithTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first view that was not found,
    // checked in the order vLiveArea, vStarTitle, vToolbarTitle.
    missingId: {
      id = R.id.vLiveArea;
      GifImageView vLiveArea = ViewBindings.findChildViewById(rootView, R.id.vLiveArea);
      if (vLiveArea == null) {
        break missingId;
      }

      id = R.id.vStarTitle;
      ImageView vStarTitle = ViewBindings.findChildViewById(rootView, R.id.vStarTitle);
      if (vStarTitle == null) {
        break missingId;
      }

      // vToolbar is the root itself, the same object getRoot returns, so a root that is not a
      // Toolbar throws ClassCastException here.
      Toolbar vToolbar = (Toolbar) rootView;

      id = R.id.vToolbarTitle;
      TextView vToolbarTitle = ViewBindings.findChildViewById(rootView, R.id.vToolbarTitle);
      if (vToolbarTitle == null) {
        break missingId;
      }

      return new ToolbarLayoutWithTitleBinding((Toolbar) rootView, vLiveArea, vStarTitle, vToolbar,
          vToolbarTitle);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
