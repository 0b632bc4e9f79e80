/*
 * Binds the extend-title item layout, whose LinearLayout root holds two ImageViews and a TextView
 * vNewsContentExtendTitle; bind finds all three by id and throws if any of them is absent.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;

public final class ItemNewsContentExtendTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ic1;

  @NonNull
  public final ImageView ic2;

  @NonNull
  public final TextView vNewsContentExtendTitle;

  private ItemNewsContentExtendTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ic1,
      @NonNull ImageView ic2, @NonNull TextView vNewsContentExtendTitle) {
    this.rootView = rootView;
    this.ic1 = ic1;
    this.ic2 = ic2;
    this.vNewsContentExtendTitle = vNewsContentExtendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsContentExtendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsContentExtendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and attached afterwards only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_news_content_extend_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsContentExtendTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is ic_1, ic_2, then the title; a break leaves id at the first of these that was
    // not found.
    missingId: {
      // The layout ids are ic_1 and ic_2 with underscores, while the Java fields are ic1 and ic2,
      // so a search for a field name in the layout XML will not find its id.
      id = R.id.ic_1;
      ImageView ic1 = ViewBindings.findChildViewById(rootView, id);
      if (ic1 == null) {
        break missingId;
      }

      id = R.id.ic_2;
      ImageView ic2 = ViewBindings.findChildViewById(rootView, id);
      if (ic2 == null) {
        break missingId;
      }

      id = R.id.vNewsContentExtendTitle;
      TextView vNewsContentExtendTitle = ViewBindings.findChildViewById(rootView, id);
      if (vNewsContentExtendTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemNewsContentExtendTitleBinding((LinearLayout) rootView, ic1, ic2,
          vNewsContentExtendTitle);
    }
    // Example: with ic_1 found and ic_2 missing, the message ends in the resource name for ic_2,
    // in its underscore form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
