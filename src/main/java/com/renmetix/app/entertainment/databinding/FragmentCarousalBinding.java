/*
 * Binds the fragment_carousal layout, exposing its ConstraintLayout root and one
 * AppCompatImageView child. The inflate overloads build the tree and call bind. bind looks up the
 * image view and either returns the binding or throws NullPointerException naming the missing id.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;

public final class FragmentCarousalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView vImageView;

  private FragmentCarousalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView vImageView) {
    this.rootView = rootView;
    this.vImageView = vImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarousalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarousalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root directly. The branch below adds it to parent only when
    // asked, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_carousal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarousalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for a failed lookup. With only one id searched, a failure
    // always reports R.id.vImageView.
    missingId: {
      id = R.id.vImageView;
      AppCompatImageView vImageView = ViewBindings.findChildViewById(rootView, id);
      if (vImageView == null) {
        break missingId;
      }

      return new FragmentCarousalBinding((ConstraintLayout) rootView, vImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
