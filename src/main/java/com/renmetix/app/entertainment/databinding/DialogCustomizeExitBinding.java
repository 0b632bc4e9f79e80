/*
 * Binds the dialog_customize_exit layout, exposing its RelativeLayout root and seven descendants
 * as public final fields: three containers, two Buttons, a ProportionImageView and a TextView.
 * Both inflate overloads lead into bind, which searches for each child in a fixed order. bind
 * either returns a fully populated binding or throws, so no partly filled instance is ever
 * returned. Callers keep the returned object for as long as they use the view tree and read views
 * from it.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;
import com.renmetix.app.entertainment.customView.ProportionImageView;

public final class DialogCustomizeExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemCtrlLL;

  @NonNull
  public final RelativeLayout itemMainRL;

  @NonNull
  public final LinearLayout lldialog;

  @NonNull
  public final Button vLeave;

  @NonNull
  public final ProportionImageView vNewsImageView;

  @NonNull
  public final TextView vNewsTitle;

  @NonNull
  public final Button vSeeMore;

  private DialogCustomizeExitBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemCtrlLL, @NonNull RelativeLayout itemMainRL,
      @NonNull LinearLayout lldialog, @NonNull Button vLeave,
      @NonNull ProportionImageView vNewsImageView, @NonNull TextView vNewsTitle,
      @NonNull Button vSeeMore) {
    this.rootView = rootView;
    this.itemCtrlLL = itemCtrlLL;
    this.itemMainRL = itemMainRL;
    this.lldialog = lldialog;
    this.vLeave = vLeave;
    this.vNewsImageView = vNewsImageView;
    this.vNewsTitle = vNewsTitle;
    this.vSeeMore = vSeeMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomizeExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomizeExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent only supplies layout params. The root is attached below only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_customize_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomizeExitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared error
    // path. The seven lookups run in declaration order, so if both vLeave and vSeeMore are absent,
    // only vLeave is reported.
    missingId: {
      id = R.id.itemCtrlLL;
      LinearLayout itemCtrlLL = ViewBindings.findChildViewById(rootView, id);
      if (itemCtrlLL == null) {
        break missingId;
      }

      id = R.id.itemMainRL;
      RelativeLayout itemMainRL = ViewBindings.findChildViewById(rootView, id);
      if (itemMainRL == null) {
        break missingId;
      }

      id = R.id.lldialog;
      LinearLayout lldialog = ViewBindings.findChildViewById(rootView, id);
      if (lldialog == null) {
        break missingId;
      }

      id = R.id.vLeave;
      Button vLeave = ViewBindings.findChildViewById(rootView, id);
      if (vLeave == null) {
        break missingId;
      }

      id = R.id.vNewsImageView;
      // ProportionImageView is looked up like any platform view. The generic lookup takes its cast
      // from the declared type, so a view of a different class under this id fails with
      // ClassCastException.
      ProportionImageView vNewsImageView = ViewBindings.findChildViewById(rootView, id);
      if (vNewsImageView == null) {
        break missingId;
      }

      id = R.id.vNewsTitle;
      TextView vNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (vNewsTitle == null) {
        break missingId;
      }

      id = R.id.vSeeMore;
      Button vSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (vSeeMore == null) {
        break missingId;
      }

      // The root cast requires the inflated or supplied root to be a RelativeLayout.
      return new DialogCustomizeExitBinding((RelativeLayout) rootView, itemCtrlLL, itemMainRL,
          lldialog, vLeave, vNewsImageView, vNewsTitle, vSeeMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
