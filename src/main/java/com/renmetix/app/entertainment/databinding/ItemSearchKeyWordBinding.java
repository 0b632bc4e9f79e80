/*
 * Gives typed access to the item_search_key_word layout: a RelativeLayout root holding a divider
 * view and a keyword TextView. inflate builds the tree and passes it to bind. bind takes
 * relativeLayoutRecordItem from the root, looks up the divider and the keyword in that order, and
 * either returns the binding or throws, naming the first missing ID.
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

public final class ItemSearchKeyWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView, because bind takes both from the root.
   */
  @NonNull
  public final RelativeLayout relativeLayoutRecordItem;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View vDivide;

  @NonNull
  public final TextView vKeyword;

  private ItemSearchKeyWordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayoutRecordItem, @NonNull View vDivide,
      @NonNull TextView vKeyword) {
    this.rootView = rootView;
    this.relativeLayoutRecordItem = relativeLayoutRecordItem;
    this.vDivide = vDivide;
    this.vKeyword = vKeyword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchKeyWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchKeyWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root reaches bind. Attaching afterwards with addView requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_key_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchKeyWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout relativeLayoutRecordItem = (RelativeLayout) rootView;
      // id is set before each lookup so a break leaves it naming the missing view. If the divider
      // is found but the keyword is not, the message ends with the resource name of vKeyword.
      id = R.id.vDivide;
      View vDivide = ViewBindings.findChildViewById(rootView, R.id.vDivide);
      if (vDivide == null) {
        break missingId;
      }

      id = R.id.vKeyword;
      TextView vKeyword = ViewBindings.findChildViewById(rootView, R.id.vKeyword);
      if (vKeyword == null) {
        break missingId;
      }

      return new ItemSearchKeyWordBinding((RelativeLayout) rootView, relativeLayoutRecordItem,
          vDivide, vKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
