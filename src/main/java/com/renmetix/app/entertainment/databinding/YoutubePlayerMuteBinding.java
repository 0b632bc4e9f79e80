/*
 * Binds the youtube_player_mute layout, whose ConstraintLayout root also serves as the video cover
 * and holds a progress bar and a mute image. inflate builds the views and passes the root to bind,
 * which finds the two children by ID. It raises NullPointerException naming the first missing one,
 * leaving no field null on success.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;

public final class YoutubePlayerMuteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar vProgressBar;

  @NonNull
  public final ConstraintLayout vVideoCover;

  @NonNull
  public final ImageView vYoutubeMute;

  private YoutubePlayerMuteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar vProgressBar, @NonNull ConstraintLayout vVideoCover,
      @NonNull ImageView vYoutubeMute) {
    this.rootView = rootView;
    this.vProgressBar = vProgressBar;
    this.vVideoCover = vVideoCover;
    this.vYoutubeMute = vYoutubeMute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubePlayerMuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubePlayerMuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params while letting the attach
    // step below be optional; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.youtube_player_mute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubePlayerMuteBinding bind(@NonNull View rootView) {
    int id;
    // Before each findChildViewById, id is set to the ID being searched, so a break leaves it
    // naming that view; vProgressBar is checked before vYoutubeMute.
    missingId: {
      id = R.id.vProgressBar;
      ProgressBar vProgressBar = ViewBindings.findChildViewById(rootView, R.id.vProgressBar);
      if (vProgressBar == null) {
        break missingId;
      }

      // vVideoCover is the root cast to ConstraintLayout rather than a looked-up child, so it
      // always equals getRoot().
      ConstraintLayout vVideoCover = (ConstraintLayout) rootView;

      id = R.id.vYoutubeMute;
      ImageView vYoutubeMute = ViewBindings.findChildViewById(rootView, R.id.vYoutubeMute);
      if (vYoutubeMute == null) {
        break missingId;
      }

      return new YoutubePlayerMuteBinding((ConstraintLayout) rootView, vProgressBar, vVideoCover,
          vYoutubeMute);
    }
    // Resolving the ID to its resource name makes the thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
