/*
 * Binds the activity_setting layout to typed fields: the app bar with its collapsing toolbar and
 * backdrop, the member header (icon, name, coins, event number, serial-number and coin rows, copy
 * and refresh icons), a progress bar, the settings RecyclerView and the settings toolbar. Both
 * inflate overloads end in bind, which is also the entry point for a root inflated elsewhere. bind
 * looks up sixteen children one after another and passes them, together with the root, to the
 * private constructor, so every public field is set exactly once and is never null. If any lookup
 * fails, bind stops at that id and throws a NullPointerException that names it by resource name;
 * no partial holder is ever returned.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.app.entertainment.R;
import com.renmetix.app.entertainment.customView.CircularImageView;
import com.renmetix.app.entertainment.customView.CustomCollapsingToolbarLayout;
import com.renmetix.app.entertainment.customView.CustomToolbar;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is typed CoordinatorLayout because bind
   * casts the given root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final CustomCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout memberNameLayout;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final ImageView vCopy;

  @NonNull
  public final LinearLayout vMemberCoinLayout;

  @NonNull
  public final TextView vMemberCoins;

  @NonNull
  public final TextView vMemberEventNumber;

  @NonNull
  public final CircularImageView vMemberIcon;

  @NonNull
  public final TextView vMemberName;

  @NonNull
  public final LinearLayout vMemberSerialNumberLayout;

  @NonNull
  public final ProgressBar vProgress;

  @NonNull
  public final RecyclerView vSettingLayout;

  @NonNull
  public final CustomToolbar vSettingToolbar;

  private ActivitySettingBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView backdrop, @NonNull ImageView coinIcon,
      @NonNull CustomCollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout memberNameLayout, @NonNull ImageView refresh, @NonNull ImageView vCopy,
      @NonNull LinearLayout vMemberCoinLayout, @NonNull TextView vMemberCoins,
      @NonNull TextView vMemberEventNumber, @NonNull CircularImageView vMemberIcon,
      @NonNull TextView vMemberName, @NonNull LinearLayout vMemberSerialNumberLayout,
      @NonNull ProgressBar vProgress, @NonNull RecyclerView vSettingLayout,
      @NonNull CustomToolbar vSettingToolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backdrop = backdrop;
    this.coinIcon = coinIcon;
    this.collapsingToolbar = collapsingToolbar;
    this.memberNameLayout = memberNameLayout;
    this.refresh = refresh;
    this.vCopy = vCopy;
    this.vMemberCoinLayout = vMemberCoinLayout;
    this.vMemberCoins = vMemberCoins;
    this.vMemberEventNumber = vMemberEventNumber;
    this.vMemberIcon = vMemberIcon;
    this.vMemberName = vMemberName;
    this.vMemberSerialNumberLayout = vMemberSerialNumberLayout;
    this.vProgress = vProgress;
    this.vSettingLayout = vSettingLayout;
    this.vSettingToolbar = vSettingToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller gets a detached root whose layout
    // params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false on purpose: with true, LayoutInflater returns the parent instead
    // of the layout root, and bind would then search the wrong tree; attaching happens afterwards,
    // so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by resource name.
    int id;
    // The labeled block lets every failed lookup share the single throw below. Because id is
    // assigned just before each lookup, the value left after a break is always the id that failed;
    // for example, if vMemberIcon is missing, the ten lookups before it succeed, id equals
    // R.id.vMemberIcon, and that name appears in the message.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.backdrop;
      ImageView backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.coin_icon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      // The generic lookup casts to the declared type, so a view with this id that is not a
      // CustomCollapsingToolbarLayout throws ClassCastException rather than being reported as
      // missing.
      CustomCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.member_name_layout;
      LinearLayout memberNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberNameLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.vCopy;
      ImageView vCopy = ViewBindings.findChildViewById(rootView, id);
      if (vCopy == null) {
        break missingId;
      }

      id = R.id.vMemberCoinLayout;
      LinearLayout vMemberCoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (vMemberCoinLayout == null) {
        break missingId;
      }

      id = R.id.vMemberCoins;
      TextView vMemberCoins = ViewBindings.findChildViewById(rootView, id);
      if (vMemberCoins == null) {
        break missingId;
      }

      id = R.id.vMemberEventNumber;
      TextView vMemberEventNumber = ViewBindings.findChildViewById(rootView, id);
      if (vMemberEventNumber == null) {
        break missingId;
      }

      id = R.id.vMemberIcon;
      CircularImageView vMemberIcon = ViewBindings.findChildViewById(rootView, id);
      if (vMemberIcon == null) {
        break missingId;
      }

      id = R.id.vMemberName;
      TextView vMemberName = ViewBindings.findChildViewById(rootView, id);
      if (vMemberName == null) {
        break missingId;
      }

      id = R.id.vMemberSerialNumberLayout;
      LinearLayout vMemberSerialNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (vMemberSerialNumberLayout == null) {
        break missingId;
      }

      // The lookups continue in the same pattern; the order only affects which id is reported when
      // several views are missing, since the first one to fail ends the search.
      id = R.id.vProgress;
      ProgressBar vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      id = R.id.vSettingLayout;
      RecyclerView vSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (vSettingLayout == null) {
        break missingId;
      }

      id = R.id.vSettingToolbar;
      CustomToolbar vSettingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vSettingToolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded; the root must be a
      // CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivitySettingBinding((CoordinatorLayout) rootView, appbar, backdrop, coinIcon,
          collapsingToolbar, memberNameLayout, refresh, vCopy, vMemberCoinLayout, vMemberCoins,
          vMemberEventNumber, vMemberIcon, vMemberName, vMemberSerialNumberLayout, vProgress,
          vSettingLayout, vSettingToolbar);
    }
    // getResourceName maps the numeric id back to its package:type/name form so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
