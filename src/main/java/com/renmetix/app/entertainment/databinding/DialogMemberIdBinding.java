/*
 * Provides typed access to the dialog_member_id layout: a ConstraintLayout root with a Button, an
 * ImageView and two TextViews. inflate builds the tree and delegates to bind, which resolves four
 * ids in order and constructs the binding only when every one is found. A failure raises
 * NullPointerException naming the missing resource. The fields are final, so a binding always
 * points at the tree it was built from.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;

public final class DialogMemberIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button vCopy;

  @NonNull
  public final ImageView vMemberIcQRCode;

  @NonNull
  public final TextView vMemberId;

  @NonNull
  public final TextView vTvClose;

  private DialogMemberIdBinding(@NonNull ConstraintLayout rootView, @NonNull Button vCopy,
      @NonNull ImageView vMemberIcQRCode, @NonNull TextView vMemberId,
      @NonNull TextView vTvClose) {
    this.rootView = rootView;
    this.vCopy = vCopy;
    this.vMemberIcQRCode = vMemberIcQRCode;
    this.vMemberId = vMemberId;
    this.vTvClose = vTvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root the parent's layout params.
    // addView below attaches only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_member_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberIdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so the shared error path after the block reports the
    // first absent view. If only vTvClose is missing, three lookups succeed and the message names
    // vTvClose.
    missingId: {
      id = R.id.vCopy;
      Button vCopy = ViewBindings.findChildViewById(rootView, id);
      if (vCopy == null) {
        break missingId;
      }

      id = R.id.vMemberIcQRCode;
      ImageView vMemberIcQRCode = ViewBindings.findChildViewById(rootView, id);
      if (vMemberIcQRCode == null) {
        break missingId;
      }

      id = R.id.vMemberId;
      TextView vMemberId = ViewBindings.findChildViewById(rootView, id);
      if (vMemberId == null) {
        break missingId;
      }

      id = R.id.vTvClose;
      TextView vTvClose = ViewBindings.findChildViewById(rootView, id);
      if (vTvClose == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other layout root fails this cast.
      return new DialogMemberIdBinding((ConstraintLayout) rootView, vCopy, vMemberIcQRCode,
          vMemberId, vTvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
