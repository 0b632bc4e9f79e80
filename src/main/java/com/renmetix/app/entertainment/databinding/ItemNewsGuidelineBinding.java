/*
 * Gives typed access to the item_news_guideline layout: a RelativeLayout root with one TextView
 * child, tv_guideline_text. inflate creates the tree and passes it to bind, which finds that child
 * below the root or throws a NullPointerException naming it.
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

public final class ItemNewsGuidelineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvGuidelineText;

  private ItemNewsGuidelineBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvGuidelineText) {
    this.rootView = rootView;
    this.tvGuidelineText = tvGuidelineText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens only through the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_news_guideline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsGuidelineBinding bind(@NonNull View rootView) {
    int id;
    // There is a single required child, so a break here always leaves id at tv_guideline_text and
    // the thrown message names that view.
    missingId: {
      id = R.id.tv_guideline_text;
      TextView tvGuidelineText = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidelineText == null) {
        break missingId;
      }

      // The root is cast only after the child is found. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemNewsGuidelineBinding((RelativeLayout) rootView, tvGuidelineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
