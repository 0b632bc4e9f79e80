/*
 * Gives typed access to the item_news_guideline_title layout: a RelativeLayout root with one
 * TextView child, tv_guideline_title_text. inflate creates the tree and passes it to bind, which
 * finds that child below the root or throws a NullPointerException naming it.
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

public final class ItemNewsGuidelineTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvGuidelineTitleText;

  private ItemNewsGuidelineTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvGuidelineTitleText) {
    this.rootView = rootView;
    this.tvGuidelineTitleText = tvGuidelineTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsGuidelineTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsGuidelineTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens only through the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_news_guideline_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsGuidelineTitleBinding bind(@NonNull View rootView) {
    int id;
    // There is a single required child, so a break here always leaves id at
    // tv_guideline_title_text and the message names that view.
    missingId: {
      id = R.id.tv_guideline_title_text;
      TextView tvGuidelineTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidelineTitleText == null) {
        break missingId;
      }

      return new ItemNewsGuidelineTitleBinding((RelativeLayout) rootView, tvGuidelineTitleText);
    }
    // getResourceName turns the id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
