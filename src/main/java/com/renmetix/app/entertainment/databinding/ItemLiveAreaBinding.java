/*
 * Connects the item_live_area layout, a LinearLayout root with one title TextView. inflate builds
 * the tree and calls bind. bind finds the title by id and wraps it with the root, or throws a
 * NullPointerException naming the id when it is absent.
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

public final class ItemLiveAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vLiveTitle;

  private ItemLiveAreaBinding(@NonNull LinearLayout rootView, @NonNull TextView vLiveTitle) {
    this.rootView = rootView;
    this.vLiveTitle = vLiveTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root joins parent only via addView when attachToRoot is true, so that case needs a
   * non-null parent.
   */
  @NonNull
  public static ItemLiveAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.item_live_area, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveAreaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // This is the only lookup, so its id is the only one the error path can ever report.
      id = R.id.vLiveTitle;
      TextView vLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (vLiveTitle == null) {
        break missingId;
      }

      return new ItemLiveAreaBinding((LinearLayout) rootView, vLiveTitle);
    }
    // A missing title gives a message ending in ":id/vLiveTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
