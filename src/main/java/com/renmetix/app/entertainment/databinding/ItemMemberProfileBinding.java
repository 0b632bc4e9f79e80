/*
 * Binds the member-profile item layout: a ConstraintLayout root with two dividers typed as plain
 * View, a CustomTextInputLayout and an ImageView field vQRCode. bind resolves the four children in
 * order and returns a binding only when all of them are present. Otherwise it throws with the id
 * of the first one missing.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;
import com.renmetix.app.entertainment.customView.CustomTextInputLayout;

public final class ItemMemberProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View vDivideBottom;

  @NonNull
  public final View vDivideTop;

  @NonNull
  public final CustomTextInputLayout vInputLayout;

  @NonNull
  public final ImageView vQRCode;

  private ItemMemberProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull View vDivideBottom, @NonNull View vDivideTop,
      @NonNull CustomTextInputLayout vInputLayout, @NonNull ImageView vQRCode) {
    this.rootView = rootView;
    this.vDivideBottom = vDivideBottom;
    this.vDivideTop = vDivideTop;
    this.vInputLayout = vInputLayout;
    this.vQRCode = vQRCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflating, so a call with attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_member_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is bottom divider, top divider, input layout, QR image; when several ids
    // are missing, only the first in this order is reported.
    missingId: {
      id = R.id.vDivideBottom;
      // The dividers are held as plain View, so assigning them never fails a type cast, whatever
      // view class the layout uses for these ids.
      View vDivideBottom = ViewBindings.findChildViewById(rootView, id);
      if (vDivideBottom == null) {
        break missingId;
      }

      id = R.id.vDivideTop;
      View vDivideTop = ViewBindings.findChildViewById(rootView, id);
      if (vDivideTop == null) {
        break missingId;
      }

      id = R.id.vInputLayout;
      CustomTextInputLayout vInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (vInputLayout == null) {
        break missingId;
      }

      id = R.id.vQRCode;
      ImageView vQRCode = ViewBindings.findChildViewById(rootView, id);
      if (vQRCode == null) {
        break missingId;
      }

      return new ItemMemberProfileBinding((ConstraintLayout) rootView, vDivideBottom, vDivideTop,
          vInputLayout, vQRCode);
    }
    // Example: vDivideBottom and vDivideTop are found but vInputLayout is absent; the break leaves
    // id at R.id.vInputLayout, and the vQRCode lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
