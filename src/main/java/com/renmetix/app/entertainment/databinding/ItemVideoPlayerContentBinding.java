/*
 * Binds the item_video_player_content layout, exposing its title block, body text, date, icon and
 * a divider line as typed fields. Both inflate overloads inflate without attaching, optionally add
 * the root to the parent, and then call bind. Bind resolves each child id in order and stops at
 * the first one it cannot find, reporting that id by name. The root ConstraintLayout doubles as
 * vVideoContentLayout.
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

public final class ItemVideoPlayerContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup, and no cast
   * can fail here.
   */
  @NonNull
  public final View vGrayLine;

  @NonNull
  public final TextView vVideoContent;

  /**
   * Not a separate child: it refers to the root layout itself, and so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout vVideoContentLayout;

  @NonNull
  public final TextView vVideoDate;

  @NonNull
  public final ImageView vVideoIcon;

  @NonNull
  public final TextView vVideoTitle;

  @NonNull
  public final ConstraintLayout vVideoTitleLayout;

  private ItemVideoPlayerContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View vGrayLine, @NonNull TextView vVideoContent,
      @NonNull ConstraintLayout vVideoContentLayout, @NonNull TextView vVideoDate,
      @NonNull ImageView vVideoIcon, @NonNull TextView vVideoTitle,
      @NonNull ConstraintLayout vVideoTitleLayout) {
    this.rootView = rootView;
    this.vGrayLine = vGrayLine;
    this.vVideoContent = vVideoContent;
    this.vVideoContentLayout = vVideoContentLayout;
    this.vVideoDate = vVideoDate;
    this.vVideoIcon = vVideoIcon;
    this.vVideoTitle = vVideoTitle;
    this.vVideoTitleLayout = vVideoTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPlayerContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no container: the returned root has no parent and default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPlayerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, because attachment is done by addView
    // below after inflation.
    View root = inflater.inflate(R.layout.item_video_player_content, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPlayerContentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Any null lookup breaks to the code after the block, where the current id names the culprit.
    // Success returns inside the block.
    missingId: {
      id = R.id.vGrayLine;
      View vGrayLine = ViewBindings.findChildViewById(rootView, id);
      if (vGrayLine == null) {
        break missingId;
      }

      id = R.id.vVideoContent;
      TextView vVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (vVideoContent == null) {
        break missingId;
      }

      // Cast instead of lookup, so id keeps R.id.vVideoContent. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the date is searched.
      ConstraintLayout vVideoContentLayout = (ConstraintLayout) rootView;

      id = R.id.vVideoDate;
      TextView vVideoDate = ViewBindings.findChildViewById(rootView, id);
      if (vVideoDate == null) {
        break missingId;
      }

      id = R.id.vVideoIcon;
      ImageView vVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (vVideoIcon == null) {
        break missingId;
      }

      id = R.id.vVideoTitle;
      TextView vVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (vVideoTitle == null) {
        break missingId;
      }

      id = R.id.vVideoTitleLayout;
      ConstraintLayout vVideoTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (vVideoTitleLayout == null) {
        break missingId;
      }

      return new ItemVideoPlayerContentBinding((ConstraintLayout) rootView, vGrayLine, vVideoContent,
          vVideoContentLayout, vVideoDate, vVideoIcon, vVideoTitle, vVideoTitleLayout);
    }
    // Resolves the id to its resource name, such as one ending in id/vVideoIcon, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout and binding mismatch at bind time rather than as a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
