/*
 * Gives typed access to the dialog_find_us layout: a RelativeLayout root and three ImageView
 * children held in public final fields. The inflate overloads create the tree and pass it to bind.
 * bind resolves the three ids one after another and builds the binding only after all of them
 * succeed. Otherwise it throws a NullPointerException carrying the resource name of the missing
 * id.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;

public final class DialogFindUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView vFBBtn;

  @NonNull
  public final ImageView vLineBtn;

  @NonNull
  public final ImageView vYoutubeBtn;

  private DialogFindUsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView vFBBtn,
      @NonNull ImageView vLineBtn, @NonNull ImageView vYoutubeBtn) {
    this.rootView = rootView;
    this.vFBBtn = vFBBtn;
    this.vLineBtn = vLineBtn;
    this.vYoutubeBtn = vYoutubeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent alone decides attachment. Inflating with a null parent leaves the root
    // without parent layout params until it is added somewhere else.
    View root = inflater.inflate(R.layout.dialog_find_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order vFBBtn, vLineBtn, vYoutubeBtn. If vLineBtn is missing, the later
    // search never runs and id stays R.id.vLineBtn for the message.
    missingId: {
      id = R.id.vFBBtn;
      ImageView vFBBtn = ViewBindings.findChildViewById(rootView, id);
      if (vFBBtn == null) {
        break missingId;
      }

      id = R.id.vLineBtn;
      ImageView vLineBtn = ViewBindings.findChildViewById(rootView, id);
      if (vLineBtn == null) {
        break missingId;
      }

      id = R.id.vYoutubeBtn;
      ImageView vYoutubeBtn = ViewBindings.findChildViewById(rootView, id);
      if (vYoutubeBtn == null) {
        break missingId;
      }

      return new DialogFindUsBinding((RelativeLayout) rootView, vFBBtn, vLineBtn, vYoutubeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
