/*
 * Holds the item_setting_title layout, a RelativeLayout root with one TextView, vDefaultTitle.
 * Both inflate paths end in bind. bind finds the TextView by ID and either returns the wrapper or
 * throws a NullPointerException that names the missing resource.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;

public final class ItemSettingTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView vDefaultTitle;

  private ItemSettingTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView vDefaultTitle) {
    this.rootView = rootView;
    this.vDefaultTitle = vDefaultTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params. The one-argument inflate passes null and false, so its
    // root is built detached and without parent params.
    View root = inflater.inflate(R.layout.item_setting_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingTitleBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.vDefaultTitle;
      // There is only one lookup, so a failure here always reports the resource name of
      // vDefaultTitle.
      TextView vDefaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (vDefaultTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other class throws ClassCastException.
      return new ItemSettingTitleBinding((RelativeLayout) rootView, vDefaultTitle);
    }
    // getResourceName returns the full package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
