/*
 * Gives typed access to the item_news_content_video layout: a ConstraintLayout root holding a
 * child ConstraintLayout with id vVideoLayout. inflate builds the view tree and defers to bind,
 * which looks that child up and throws if it is absent.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;

public final class ItemNewsContentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout vVideoLayout;

  private ItemNewsContentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout vVideoLayout) {
    this.rootView = rootView;
    this.vVideoLayout = vVideoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens only through the addView below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_news_content_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsContentVideoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still naming the missing view, so
    // the code after the block reports exactly that view.
    missingId: {
      id = R.id.vVideoLayout;
      // The search covers the root's children and their descendants, not the root itself.
      ConstraintLayout vVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (vVideoLayout == null) {
        break missingId;
      }

      return new ItemNewsContentVideoBinding((ConstraintLayout) rootView, vVideoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
