/*
 * Binds the extend-news item layout, whose ConstraintLayout root holds an included layout with id
 * include and a RecyclerView. The included subtree is bound by passing its root view to
 * ItemNewsListBinding.bind, so that nested binding's fields are reached through the include field.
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

public final class ItemNewsContentExtendNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemNewsListBinding include;

  @NonNull
  public final RecyclerView vExtendNewsList;

  private ItemNewsContentExtendNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemNewsListBinding include, @NonNull RecyclerView vExtendNewsList) {
    this.rootView = rootView;
    this.include = include;
    this.vExtendNewsList = vExtendNewsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsContentExtendNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsContentExtendNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached afterwards only when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_news_content_extend_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsContentExtendNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.include;
      // This is fetched as plain View because it only serves as the root passed to the nested
      // binding below.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs before the RecyclerView lookup, and any exception it throws
      // propagates unchanged, so a problem inside the included layout shows up before a missing
      // vExtendNewsList would.
      ItemNewsListBinding binding_include = ItemNewsListBinding.bind(include);

      id = R.id.vExtendNewsList;
      RecyclerView vExtendNewsList = ViewBindings.findChildViewById(rootView, id);
      if (vExtendNewsList == null) {
        break missingId;
      }

      return new ItemNewsContentExtendNewsBinding((ConstraintLayout) rootView, binding_include,
          vExtendNewsList);
    }
    // Only the include and vExtendNewsList ids can reach this point; failures inside the nested
    // binding leave through that binding's own exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
