/*
 * Gives typed access to the item_project_news_list layout: a RelativeLayout root holding a
 * video-hint ImageView, a date TextView, a ShapeableImageView and a title TextView. inflate builds
 * the tree and passes it to bind. bind takes itemLayout from the root, resolves the four children
 * in a fixed order, and either returns the binding or throws, naming the first ID it could not
 * find.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.renmetix.app.entertainment.R;

public final class ItemProjectNewsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView, because bind takes both from the root.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView vNewsVideoHint;

  @NonNull
  public final TextView vProjectDate;

  @NonNull
  public final ShapeableImageView vProjectImage;

  @NonNull
  public final TextView vProjectTitle;

  private ItemProjectNewsListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull ImageView vNewsVideoHint,
      @NonNull TextView vProjectDate, @NonNull ShapeableImageView vProjectImage,
      @NonNull TextView vProjectTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.vNewsVideoHint = vNewsVideoHint;
    this.vProjectDate = vProjectDate;
    this.vProjectImage = vProjectImage;
    this.vProjectTitle = vProjectTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params; attachToRoot false keeps the item root as the
    // return value. addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_project_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectNewsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the item layout, so it is cast rather than looked up, and a root of another
      // type fails with ClassCastException.
      RelativeLayout itemLayout = (RelativeLayout) rootView;
      // id is set before each lookup so a break leaves it naming the missing view. For example, if
      // the hint and date resolve but the image does not, the message carries the name of
      // vProjectImage and the title is never looked up.
      id = R.id.vNewsVideoHint;
      ImageView vNewsVideoHint = ViewBindings.findChildViewById(rootView, R.id.vNewsVideoHint);
      if (vNewsVideoHint == null) {
        break missingId;
      }

      id = R.id.vProjectDate;
      TextView vProjectDate = ViewBindings.findChildViewById(rootView, R.id.vProjectDate);
      if (vProjectDate == null) {
        break missingId;
      }

      id = R.id.vProjectImage;
      ShapeableImageView vProjectImage = ViewBindings.findChildViewById(rootView, R.id.vProjectImage);
      if (vProjectImage == null) {
        break missingId;
      }

      id = R.id.vProjectTitle;
      TextView vProjectTitle = ViewBindings.findChildViewById(rootView, R.id.vProjectTitle);
      if (vProjectTitle == null) {
        break missingId;
      }

      return new ItemProjectNewsListBinding((RelativeLayout) rootView, itemLayout, vNewsVideoHint,
          vProjectDate, vProjectImage, vProjectTitle);
    }
    // Reached only through a break, with id holding the first unresolved ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
