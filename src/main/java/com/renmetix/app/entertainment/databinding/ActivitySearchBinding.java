/*
 * Binds the activity_search layout to typed fields for its search bar parts (cancel area, clear
 * and search icons, keyword field), the record-clean text, a content frame and the toolbar. Views
 * come from inflate, which always ends in bind, or from a root that was already inflated and is
 * passed to bind directly. bind does eight child lookups in a fixed order and creates the holder
 * only when every one succeeds, so no field is ever null. When a lookup fails, the resource name
 * of that id is put into a NullPointerException message.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;
import com.renmetix.app.entertainment.customView.CustomToolbar;
import com.renmetix.app.entertainment.customView.SearchEditText;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final ImageView icClear;

  @NonNull
  public final ImageView icSearch;

  @NonNull
  public final TextView imageViewRecordClean;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final FrameLayout vContent;

  @NonNull
  public final SearchEditText vKeyword;

  @NonNull
  public final CustomToolbar vToolbar;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cancelLayout, @NonNull ImageView icClear, @NonNull ImageView icSearch,
      @NonNull TextView imageViewRecordClean, @NonNull RelativeLayout searchLayout,
      @NonNull FrameLayout vContent, @NonNull SearchEditText vKeyword,
      @NonNull CustomToolbar vToolbar) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
    this.icClear = icClear;
    this.icSearch = icSearch;
    this.imageViewRecordClean = imageViewRecordClean;
    this.searchLayout = searchLayout;
    this.vContent = vContent;
    this.vKeyword = vKeyword;
    this.vToolbar = vToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no layout params from a container and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater would otherwise return the parent rather
    // than the inflated root; attaching is done by hand just below, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by resource name.
    int id;
    // Each lookup sets id first, so breaking out leaves the failing id in place; for example, if
    // only image_view_record_clean is absent, the three lookups before it succeed and the error
    // names R.id.image_view_record_clean.
    missingId: {
      id = R.id.cancel_layout;
      LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.ic_clear;
      // findChildViewById is generic, so if a view with this id exists but is not an ImageView,
      // the assignment fails with ClassCastException instead of reaching the null check.
      ImageView icClear = ViewBindings.findChildViewById(rootView, id);
      if (icClear == null) {
        break missingId;
      }

      id = R.id.ic_search;
      ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.id.image_view_record_clean;
      TextView imageViewRecordClean = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRecordClean == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.vContent;
      FrameLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.vKeyword;
      SearchEditText vKeyword = ViewBindings.findChildViewById(rootView, id);
      if (vKeyword == null) {
        break missingId;
      }

      id = R.id.vToolbar;
      CustomToolbar vToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vToolbar == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed; the cast requires a RelativeLayout root.
      return new ActivitySearchBinding((RelativeLayout) rootView, cancelLayout, icClear, icSearch,
          imageViewRecordClean, searchLayout, vContent, vKeyword, vToolbar);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
