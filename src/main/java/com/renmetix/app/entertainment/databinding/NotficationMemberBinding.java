/*
 * Binds the notfication_member layout, a LinearLayout holding three text views: title, subTitle
 * and content. The inflate overloads inflate the tree unattached, optionally add it to a parent,
 * and call bind. Bind finds the three children in the order content, subTitle, title, and throws
 * with the name of the first one missing.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;

public final class NotficationMemberBinding implements ViewBinding {
  /**
   * Root is a LinearLayout, unlike the ConstraintLayout roots of the other item layouts, and
   * getRoot() returns this narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private NotficationMemberBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotficationMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotficationMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that attaching is left to addView below. A null parent with attachToParent
    // true would fail there.
    View root = inflater.inflate(R.layout.notfication_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotficationMemberBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Lookup order decides which name appears when several views are missing: content is reported
    // before subTitle and title.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast throws ClassCastException once all
      // three views have been found.
      return new NotficationMemberBinding((LinearLayout) rootView, content, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the resource name instead of handing back a binding with null text views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
