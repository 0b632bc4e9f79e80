/*
 * Connects the item_edit_member_info layout to its single Button. inflate creates the tree from
 * the layout and hands the root to bind. bind finds the button by id and wraps it together with
 * the root ConstraintLayout. If the button id is absent, bind throws a NullPointerException naming
 * that id.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;

public final class ItemEditMemberInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button vEditMemberInfo;

  private ItemEditMemberInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button vEditMemberInfo) {
    this.rootView = rootView;
    this.vEditMemberInfo = vEditMemberInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches on its own. The root joins parent through addView only when
   * attachToRoot is true, so that case needs a non-null parent; a parent given with false only
   * supplies layout params.
   */
  @NonNull
  public static ItemEditMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.item_edit_member_info, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditMemberInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The root is cast to ConstraintLayout only after this lookup succeeds. A missing button is
      // therefore reported even when the root is of another type.
      id = R.id.vEditMemberInfo;
      Button vEditMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (vEditMemberInfo == null) {
        break missingId;
      }

      return new ItemEditMemberInfoBinding((ConstraintLayout) rootView, vEditMemberInfo);
    }
    // Converts the id into its full resource name, so a missing button gives a message ending in
    // ":id/vEditMemberInfo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
