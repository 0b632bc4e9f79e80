/*
 * Binds the extended-news list row: a ConstraintLayout root with TextViews vNewsDate and
 * vNewsTitle, a NewsItemImageView and an ImageView vVideoHint. bind looks them up in date, image,
 * title, hint order and builds the binding only if all four are found. Otherwise it throws and
 * names the first missing id.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;
import com.renmetix.app.entertainment.customView.NewsItemImageView;

public final class ItemNewsContentExtendNewsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vNewsDate;

  @NonNull
  public final NewsItemImageView vNewsImageView;

  @NonNull
  public final TextView vNewsTitle;

  @NonNull
  public final ImageView vVideoHint;

  private ItemNewsContentExtendNewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vNewsDate, @NonNull NewsItemImageView vNewsImageView,
      @NonNull TextView vNewsTitle, @NonNull ImageView vVideoHint) {
    this.rootView = rootView;
    this.vNewsDate = vNewsDate;
    this.vNewsImageView = vNewsImageView;
    this.vNewsTitle = vNewsTitle;
    this.vVideoHint = vVideoHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsContentExtendNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsContentExtendNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate step after detached inflation, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_news_content_extend_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsContentExtendNewsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id comes before its lookup, so at a break id always matches the view that
    // came back null.
    missingId: {
      id = R.id.vNewsDate;
      TextView vNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (vNewsDate == null) {
        break missingId;
      }

      id = R.id.vNewsImageView;
      // The lookup is generic, so a view with this id but another class passes the null check and
      // then fails with ClassCastException when assigned to this NewsItemImageView variable.
      NewsItemImageView vNewsImageView = ViewBindings.findChildViewById(rootView, id);
      if (vNewsImageView == null) {
        break missingId;
      }

      id = R.id.vNewsTitle;
      TextView vNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (vNewsTitle == null) {
        break missingId;
      }

      id = R.id.vVideoHint;
      ImageView vVideoHint = ViewBindings.findChildViewById(rootView, id);
      if (vVideoHint == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new ItemNewsContentExtendNewsListBinding((ConstraintLayout) rootView, vNewsDate,
          vNewsImageView, vNewsTitle, vVideoHint);
    }
    // Example: if vNewsImageView is absent, vNewsDate has already been found, id holds
    // R.id.vNewsImageView, and vNewsTitle and vVideoHint are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
