/*
 * Binds the member-icon item layout: a RelativeLayout root with one CircularImageView child that
 * bind finds by id. The one-argument inflate delegates to the three-argument one, and both end in
 * bind.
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
import com.renmetix.app.entertainment.customView.CircularImageView;

public final class ItemMemberIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularImageView vMemberIcon;

  private ItemMemberIconBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularImageView vMemberIcon) {
    this.rootView = rootView;
    this.vMemberIcon = vMemberIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached afterwards only on request, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_member_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberIconBinding bind(@NonNull View rootView) {
    int id;
    // vMemberIcon is the only required child, so a break here always reports that id.
    missingId: {
      id = R.id.vMemberIcon;
      CircularImageView vMemberIcon = ViewBindings.findChildViewById(rootView, id);
      if (vMemberIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here.
      return new ItemMemberIconBinding((RelativeLayout) rootView, vMemberIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
