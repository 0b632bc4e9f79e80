/*
 * Binds the item_video_collect layout, a ConstraintLayout root that holds an included sub-layout
 * and a CarouseViewPager. The sub-layout is exposed as a nested ItemBlockTitleBinding. bind finds
 * the include's view by ID and gives it to ItemBlockTitleBinding.bind, so the nested views are
 * resolved before the pager is looked up. Callers reach the inner views through the include field.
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
import com.renmetix.app.entertainment.customView.CarouseViewPager;

public final class ItemVideoCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is built by passing the view found under R.id.include to ItemBlockTitleBinding.bind.
   */
  @NonNull
  public final ItemBlockTitleBinding include;

  @NonNull
  public final CarouseViewPager vVideoCarousalViewPager;

  private ItemVideoCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemBlockTitleBinding include,
      @NonNull CarouseViewPager vVideoCarousalViewPager) {
    this.rootView = rootView;
    this.include = include;
    this.vVideoCarousalViewPager = vVideoCarousalViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCollectBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.include;
      // The view is fetched as a plain View and is interpreted by the nested bind on the next
      // lines.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method. The missingId
      // label covers only the lookups made here.
      ItemBlockTitleBinding binding_include = ItemBlockTitleBinding.bind(include);

      id = R.id.vVideoCarousalViewPager;
      // If the view under this ID is not a CarouseViewPager, the assignment throws
      // ClassCastException.
      CarouseViewPager vVideoCarousalViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vVideoCarousalViewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The nested binding is stored in place of the
      // raw include view.
      return new ItemVideoCollectBinding((ConstraintLayout) rootView, binding_include,
          vVideoCarousalViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
