/*
 * Wraps the inflated live-content item layout, whose root is a ConstraintLayout, and exposes three
 * TextViews and a Button as final fields. Both inflate overloads end in bind, so every instance
 * comes from one lookup pass that either finds all four children or throws.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;

public final class ItemLiveContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vLiveContent;

  @NonNull
  public final TextView vLiveTime;

  @NonNull
  public final TextView vLiveTitle;

  @NonNull
  public final Button vWriteMessageBtn;

  private ItemLiveContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView vLiveContent,
      @NonNull TextView vLiveTime, @NonNull TextView vLiveTitle,
      @NonNull Button vWriteMessageBtn) {
    this.rootView = rootView;
    this.vLiveContent = vLiveContent;
    this.vLiveTime = vLiveTime;
    this.vLiveTitle = vLiveTitle;
    this.vWriteMessageBtn = vWriteMessageBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is left
    // to the step below so bind always works on the same root; attachToParent true therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_live_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when the block is left by break, id
    // names the first child that was not found. The search order is content, time, title, button.
    missingId: {
      id = R.id.vLiveContent;
      TextView vLiveContent = ViewBindings.findChildViewById(rootView, id);
      if (vLiveContent == null) {
        break missingId;
      }

      id = R.id.vLiveTime;
      TextView vLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (vLiveTime == null) {
        break missingId;
      }

      id = R.id.vLiveTitle;
      TextView vLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (vLiveTitle == null) {
        break missingId;
      }

      id = R.id.vWriteMessageBtn;
      Button vWriteMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (vWriteMessageBtn == null) {
        break missingId;
      }

      // If the supplied root is not a ConstraintLayout, this cast throws ClassCastException
      // instead of the missing-view exception.
      return new ItemLiveContentBinding((ConstraintLayout) rootView, vLiveContent, vLiveTime,
          vLiveTitle, vWriteMessageBtn);
    }
    // Example: if only vLiveTime is absent, id still holds R.id.vLiveTime, and the message ends
    // with its full resource name in package:id/vLiveTime form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
