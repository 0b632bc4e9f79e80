/*
 * Connects the item_exoplayer_controller layout to typed fields for a video control bar. The
 * fields are the play and pause buttons, position and duration text, a DefaultTimeBar, mute and
 * full-screen images, several container layouts and a black cover image. inflate builds the tree
 * from the layout and passes its root to bind. bind resolves eleven children by id in a fixed
 * order and takes vExoPlayerContainer from the root itself. It throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.renmetix.app.entertainment.R;

public final class ItemExoplayerControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The exo_ prefixed ids are the ones ExoPlayer's control view looks up in a custom controller
   * layout. They are also exposed here as typed fields.
   */
  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final TextView vBreakLine;

  /**
   * The same ConstraintLayout as rootView: bind assigns the cast root to this field instead of
   * finding it by id.
   */
  @NonNull
  public final ConstraintLayout vExoPlayerContainer;

  @NonNull
  public final RelativeLayout vExoPlayerControllerBar;

  @NonNull
  public final ImageView vExoPlayerFullScreen;

  @NonNull
  public final ImageView vExoPlayerMute;

  @NonNull
  public final RelativeLayout vExoTimeBar;

  @NonNull
  public final RelativeLayout vExoplayerPlayLayout;

  @NonNull
  public final ImageView vVideoBlackCover;

  /**
   * Only bind calls this, and only once all eleven lookups have returned non-null views, so every
   * field is set and non-null.
   */
  private ItemExoplayerControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exoDuration, @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull TextView vBreakLine, @NonNull ConstraintLayout vExoPlayerContainer,
      @NonNull RelativeLayout vExoPlayerControllerBar, @NonNull ImageView vExoPlayerFullScreen,
      @NonNull ImageView vExoPlayerMute, @NonNull RelativeLayout vExoTimeBar,
      @NonNull RelativeLayout vExoplayerPlayLayout, @NonNull ImageView vVideoBlackCover) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.vBreakLine = vBreakLine;
    this.vExoPlayerContainer = vExoPlayerContainer;
    this.vExoPlayerControllerBar = vExoPlayerControllerBar;
    this.vExoPlayerFullScreen = vExoPlayerFullScreen;
    this.vExoPlayerMute = vExoPlayerMute;
    this.vExoTimeBar = vExoTimeBar;
    this.vExoplayerPlayLayout = vExoplayerPlayLayout;
    this.vVideoBlackCover = vVideoBlackCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExoplayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach off. The root is added to parent only when
   * attachToRoot is true, so that case needs a non-null parent. A parent given with false still
   * lets the inflater build the root's layout params.
   */
  @NonNull
  public static ItemExoplayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.item_exoplayer_controller, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExoplayerControllerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups follow this order and stop at the first null. If exo_duration and vExoPlayerMute
      // are both absent, only exo_duration is reported.
      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // The generic lookup result is cast to DefaultTimeBar at this assignment. A view of another
      // class under exo_progress fails with ClassCastException rather than the missing-id message.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.vBreakLine;
      TextView vBreakLine = ViewBindings.findChildViewById(rootView, id);
      if (vBreakLine == null) {
        break missingId;
      }

      // Because this cast sits after six lookups, a root that is not a ConstraintLayout but lacks,
      // say, exo_play is reported as a missing view rather than as a ClassCastException.
      ConstraintLayout vExoPlayerContainer = (ConstraintLayout) rootView;

      id = R.id.vExoPlayerControllerBar;
      RelativeLayout vExoPlayerControllerBar = ViewBindings.findChildViewById(rootView, id);
      if (vExoPlayerControllerBar == null) {
        break missingId;
      }

      id = R.id.vExoPlayerFullScreen;
      ImageView vExoPlayerFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (vExoPlayerFullScreen == null) {
        break missingId;
      }

      id = R.id.vExoPlayerMute;
      ImageView vExoPlayerMute = ViewBindings.findChildViewById(rootView, id);
      if (vExoPlayerMute == null) {
        break missingId;
      }

      id = R.id.vExoTimeBar;
      RelativeLayout vExoTimeBar = ViewBindings.findChildViewById(rootView, id);
      if (vExoTimeBar == null) {
        break missingId;
      }

      id = R.id.vExoplayerPlayLayout;
      RelativeLayout vExoplayerPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (vExoplayerPlayLayout == null) {
        break missingId;
      }

      id = R.id.vVideoBlackCover;
      ImageView vVideoBlackCover = ViewBindings.findChildViewById(rootView, id);
      if (vVideoBlackCover == null) {
        break missingId;
      }

      return new ItemExoplayerControllerBinding((ConstraintLayout) rootView, exoDuration, exoPause,
          exoPlay, exoPosition, exoProgress, vBreakLine, vExoPlayerContainer,
          vExoPlayerControllerBar, vExoPlayerFullScreen, vExoPlayerMute, vExoTimeBar,
          vExoplayerPlayLayout, vVideoBlackCover);
    }
    // id still holds the value that failed. For example, a missing mute icon gives a message
    // ending in ":id/vExoPlayerMute".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
