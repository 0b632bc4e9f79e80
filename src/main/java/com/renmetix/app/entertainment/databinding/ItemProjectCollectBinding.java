/*
 * Binds the item_project_collect layout: a ConstraintLayout root holding an included block whose
 * views get their own binding, plus a RecyclerView. inflate builds the tree and passes it to bind.
 * bind finds the include, binds it with ItemBlockTitleBinding.bind, then finds the list, and
 * throws, naming the first missing ID, if either lookup fails.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;

public final class ItemProjectCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding for the views under the include ID, not a raw View.
   */
  @NonNull
  public final ItemBlockTitleBinding include;

  @NonNull
  public final RecyclerView vProjectList;

  private ItemProjectCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemBlockTitleBinding include, @NonNull RecyclerView vProjectList) {
    this.rootView = rootView;
    this.include = include;
    this.vProjectList = vProjectList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root, not parent, reaches bind. Attaching is done after with
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_project_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      // The include is found as a plain View, and its nested binding is built from it in the next
      // step.
      View include = ViewBindings.findChildViewById(rootView, R.id.include);
      if (include == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates from here, before vProjectList is
      // looked up.
      ItemBlockTitleBinding binding_include = ItemBlockTitleBinding.bind(include);

      id = R.id.vProjectList;
      RecyclerView vProjectList = ViewBindings.findChildViewById(rootView, R.id.vProjectList);
      if (vProjectList == null) {
        break missingId;
      }

      return new ItemProjectCollectBinding((ConstraintLayout) rootView, binding_include,
          vProjectList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
