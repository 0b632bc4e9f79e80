package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;
import com.renmetix.app.entertainment.customView.ProportionImageView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLaunchCopyRight;

  @NonNull
  public final TextView vCountDown;

  @NonNull
  public final ProportionImageView vWelcomeImage;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLaunchCopyRight, @NonNull TextView vCountDown,
      @NonNull ProportionImageView vWelcomeImage) {
    this.rootView = rootView;
    this.tvLaunchCopyRight = tvLaunchCopyRight;
    this.vCountDown = vCountDown;
    this.vWelcomeImage = vWelcomeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root rather than the parent; the root
    // is then added to the parent by hand when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by resource name.
    int id;
    // id is set before each lookup, so a break leaves the failing one; if only vWelcomeImage is
    // missing, the message names R.id.vWelcomeImage.
    missingId: {
      id = R.id.tvLaunchCopyRight;
      TextView tvLaunchCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (tvLaunchCopyRight == null) {
        break missingId;
      }

      id = R.id.vCountDown;
      TextView vCountDown = ViewBindings.findChildViewById(rootView, id);
      if (vCountDown == null) {
        break missingId;
      }

      id = R.id.vWelcomeImage;
      ProportionImageView vWelcomeImage = ViewBindings.findChildViewById(rootView, id);
      if (vWelcomeImage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ActivitySplashBinding((ConstraintLayout) rootView, tvLaunchCopyRight, vCountDown,
          vWelcomeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
