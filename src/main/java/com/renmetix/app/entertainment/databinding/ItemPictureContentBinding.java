/*
 * Wraps the item_picture_content layout, a ConstraintLayout root holding one PhotoView, and gives
 * typed access to both. Both inflate overloads build the view tree and pass it to bind, which
 * looks up vImageView and either returns the binding or throws, naming the missing ID.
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
import com.renmetix.app.entertainment.customView.ScaleImageView.PhotoView;

public final class ItemPictureContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView vImageView;

  private ItemPictureContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView vImageView) {
    this.rootView = rootView;
    this.vImageView = vImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attachToRoot stays false so that
    // inflate returns the item root and not the parent. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_picture_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureContentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned only on the failure path, so it holds a value whenever the code after this
    // block runs.
    missingId: {
      PhotoView vImageView = ViewBindings.findChildViewById(rootView, R.id.vImageView);
      if (vImageView == null) {
        id = R.id.vImageView;
        break missingId;
      }
      return new ItemPictureContentBinding((ConstraintLayout) rootView, vImageView);
    }
    // The numeric ID is turned into its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
