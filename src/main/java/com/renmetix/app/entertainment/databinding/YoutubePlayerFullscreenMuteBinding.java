/*
 * Binds the youtube_player_fullscreen_mute layout, a ConstraintLayout holding fullscreen and mute
 * image buttons. inflate creates the view tree and hands it to bind, which resolves both images by
 * ID. bind throws with the resource name of the first one absent, so a successful binding always
 * has every field non-null.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;

public final class YoutubePlayerFullscreenMuteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ara;

  @NonNull
  public final ImageView vYoutubeFullScreen;

  @NonNull
  public final ImageView vYoutubeMute;

  private YoutubePlayerFullscreenMuteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ara, @NonNull ImageView vYoutubeFullScreen,
      @NonNull ImageView vYoutubeMute) {
    this.rootView = rootView;
    this.ara = ara;
    this.vYoutubeFullScreen = vYoutubeFullScreen;
    this.vYoutubeMute = vYoutubeMute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubePlayerFullscreenMuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubePlayerFullscreenMuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The root is added by addView afterwards when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.youtube_player_fullscreen_mute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubePlayerFullscreenMuteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so the code after the block reports the view that
    // was missing; vYoutubeFullScreen is checked before vYoutubeMute.
    missingId: {
      // ara is not a child lookup but the root cast to ConstraintLayout, so ara and getRoot()
      // return the same view.
      ConstraintLayout ara = (ConstraintLayout) rootView;

      id = R.id.vYoutubeFullScreen;
      ImageView vYoutubeFullScreen = ViewBindings.findChildViewById(rootView, R.id.vYoutubeFullScreen);
      if (vYoutubeFullScreen == null) {
        break missingId;
      }

      id = R.id.vYoutubeMute;
      ImageView vYoutubeMute = ViewBindings.findChildViewById(rootView, R.id.vYoutubeMute);
      if (vYoutubeMute == null) {
        break missingId;
      }

      return new YoutubePlayerFullscreenMuteBinding((ConstraintLayout) rootView, ara,
          vYoutubeFullScreen, vYoutubeMute);
    }
    // The numeric ID is resolved to its resource name so the exception text identifies the layout
    // entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
