/*
 * Binds the item_setting_channel_view layout, a ConstraintLayout root that holds an icon, a title
 * TextView and a plain View, each found by ID. inflate creates the layout and defers to bind. bind
 * looks the children up one at a time and throws on the first one missing, so a returned binding
 * has every field set. The root is exposed twice, through getRoot() and as vChannelLayout.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.renmetix.app.entertainment.R;

public final class ItemSettingChannelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView vChannelIcon;

  @NonNull
  public final ConstraintLayout vChannelLayout;

  @NonNull
  public final TextView vChannelTitle;

  @NonNull
  public final View vChannelView;

  private ItemSettingChannelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView vChannelIcon, @NonNull ConstraintLayout vChannelLayout,
      @NonNull TextView vChannelTitle, @NonNull View vChannelView) {
    this.rootView = rootView;
    this.vChannelIcon = vChannelIcon;
    this.vChannelLayout = vChannelLayout;
    this.vChannelTitle = vChannelTitle;
    this.vChannelView = vChannelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingChannelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingChannelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below; the parent only supplies layout params here.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_channel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingChannelViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Lookup order is vChannelIcon, vChannelTitle, vChannelView. If the icon and the title are
    // both absent, only the icon's ID is reported, because bind stops at the first failure.
    missingId: {
      id = R.id.vChannelIcon;
      ShapeableImageView vChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (vChannelIcon == null) {
        break missingId;
      }

      // vChannelLayout needs no lookup. It is the root cast to ConstraintLayout, so it is the same
      // object as rootView, and a root of another class throws ClassCastException.
      ConstraintLayout vChannelLayout = (ConstraintLayout) rootView;

      id = R.id.vChannelTitle;
      TextView vChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (vChannelTitle == null) {
        break missingId;
      }

      id = R.id.vChannelView;
      // The field is typed as View, so a widget of any class under this ID is accepted.
      View vChannelView = ViewBindings.findChildViewById(rootView, id);
      if (vChannelView == null) {
        break missingId;
      }

      return new ItemSettingChannelViewBinding((ConstraintLayout) rootView, vChannelIcon,
          vChannelLayout, vChannelTitle, vChannelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
