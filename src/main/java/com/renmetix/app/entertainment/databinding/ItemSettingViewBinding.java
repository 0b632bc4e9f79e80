/*
 * Binds the item_setting_view layout, a ConstraintLayout root whose twelve child views are looked
 * up by ID: layouts, images, texts and a SwitchCompat. inflate creates the layout and calls bind.
 * bind checks each lookup in turn and stops at the first null, so a partial binding is never built
 * and a returned one has all thirteen public fields set. The root is also exposed as
 * vSettingLayout, which needs no lookup.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;

public final class ItemSettingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout vDefaultLayout;

  @NonNull
  public final TextView vFontText;

  @NonNull
  public final ImageView vImgBig;

  @NonNull
  public final ImageView vImgDefault;

  @NonNull
  public final RelativeLayout vLayoutBig;

  @NonNull
  public final RelativeLayout vLayoutDefault;

  @NonNull
  public final ImageView vSettingArrow;

  @NonNull
  public final ImageView vSettingIcon;

  /**
   * This is not a child view. bind sets it to the root, so it refers to the same ConstraintLayout
   * that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout vSettingLayout;

  /**
   * If the view under vSettingSwitch is not a SwitchCompat, the assignment in bind throws
   * ClassCastException instead of returning null.
   */
  @NonNull
  public final SwitchCompat vSettingSwitch;

  @NonNull
  public final TextView vSettingTitle;

  @NonNull
  public final TextView vTvBig;

  @NonNull
  public final TextView vTvDefault;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded. The argument order must match the constructor call at the end of bind.
   */
  private ItemSettingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout vDefaultLayout, @NonNull TextView vFontText,
      @NonNull ImageView vImgBig, @NonNull ImageView vImgDefault,
      @NonNull RelativeLayout vLayoutBig, @NonNull RelativeLayout vLayoutDefault,
      @NonNull ImageView vSettingArrow, @NonNull ImageView vSettingIcon,
      @NonNull ConstraintLayout vSettingLayout, @NonNull SwitchCompat vSettingSwitch,
      @NonNull TextView vSettingTitle, @NonNull TextView vTvBig, @NonNull TextView vTvDefault) {
    this.rootView = rootView;
    this.vDefaultLayout = vDefaultLayout;
    this.vFontText = vFontText;
    this.vImgBig = vImgBig;
    this.vImgDefault = vImgDefault;
    this.vLayoutBig = vLayoutBig;
    this.vLayoutDefault = vLayoutDefault;
    this.vSettingArrow = vSettingArrow;
    this.vSettingIcon = vSettingIcon;
    this.vSettingLayout = vSettingLayout;
    this.vSettingSwitch = vSettingSwitch;
    this.vSettingTitle = vSettingTitle;
    this.vTvBig = vTvBig;
    this.vTvDefault = vTvDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by the addView below.
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_setting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // The twelve lookups run in field order, from vDefaultLayout to vTvDefault, and id tracks the
    // current one. For example, a layout that lacks both vImgBig and vTvBig reports vImgBig, the
    // earlier of the two.
    missingId: {
      id = R.id.vDefaultLayout;
      LinearLayout vDefaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (vDefaultLayout == null) {
        break missingId;
      }

      id = R.id.vFontText;
      TextView vFontText = ViewBindings.findChildViewById(rootView, id);
      if (vFontText == null) {
        break missingId;
      }

      id = R.id.vImgBig;
      ImageView vImgBig = ViewBindings.findChildViewById(rootView, id);
      if (vImgBig == null) {
        break missingId;
      }

      id = R.id.vImgDefault;
      ImageView vImgDefault = ViewBindings.findChildViewById(rootView, id);
      if (vImgDefault == null) {
        break missingId;
      }

      id = R.id.vLayoutBig;
      RelativeLayout vLayoutBig = ViewBindings.findChildViewById(rootView, id);
      if (vLayoutBig == null) {
        break missingId;
      }

      id = R.id.vLayoutDefault;
      RelativeLayout vLayoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (vLayoutDefault == null) {
        break missingId;
      }

      id = R.id.vSettingArrow;
      ImageView vSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (vSettingArrow == null) {
        break missingId;
      }

      id = R.id.vSettingIcon;
      ImageView vSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (vSettingIcon == null) {
        break missingId;
      }

      // The root itself sits here in field order between vSettingIcon and vSettingSwitch. It
      // cannot be missing, so id is not changed, and a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout vSettingLayout = (ConstraintLayout) rootView;

      id = R.id.vSettingSwitch;
      SwitchCompat vSettingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vSettingSwitch == null) {
        break missingId;
      }

      id = R.id.vSettingTitle;
      TextView vSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (vSettingTitle == null) {
        break missingId;
      }

      id = R.id.vTvBig;
      TextView vTvBig = ViewBindings.findChildViewById(rootView, id);
      if (vTvBig == null) {
        break missingId;
      }

      id = R.id.vTvDefault;
      TextView vTvDefault = ViewBindings.findChildViewById(rootView, id);
      if (vTvDefault == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Adding a view therefore means
      // changing the field, the constructor, a lookup and this call together.
      return new ItemSettingViewBinding((ConstraintLayout) rootView, vDefaultLayout, vFontText,
          vImgBig, vImgDefault, vLayoutBig, vLayoutDefault, vSettingArrow, vSettingIcon,
          vSettingLayout, vSettingSwitch, vSettingTitle, vTvBig, vTvDefault);
    }
    // This line is reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
