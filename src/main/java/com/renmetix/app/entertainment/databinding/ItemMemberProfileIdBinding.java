/*
 * Binds the member-profile-id item layout: a RelativeLayout root with a TextView
 * vMemberEventNumber and an ImageView vQrCode, both found by id in bind, which throws if either is
 * missing.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;

public final class ItemMemberProfileIdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView vMemberEventNumber;

  @NonNull
  public final ImageView vQrCode;

  private ItemMemberProfileIdBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView vMemberEventNumber, @NonNull ImageView vQrCode) {
    this.rootView = rootView;
    this.vMemberEventNumber = vMemberEventNumber;
    this.vQrCode = vQrCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberProfileIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberProfileIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does it when asked, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_member_profile_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberProfileIdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // vMemberEventNumber is checked before vQrCode; id holds the one that was being searched at a
    // break.
    missingId: {
      id = R.id.vMemberEventNumber;
      TextView vMemberEventNumber = ViewBindings.findChildViewById(rootView, id);
      if (vMemberEventNumber == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so R.id.vQrCode is a different id from the R.id.vQRCode
      // that the member-profile binding looks up.
      id = R.id.vQrCode;
      ImageView vQrCode = ViewBindings.findChildViewById(rootView, id);
      if (vQrCode == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new ItemMemberProfileIdBinding((RelativeLayout) rootView, vMemberEventNumber, vQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
