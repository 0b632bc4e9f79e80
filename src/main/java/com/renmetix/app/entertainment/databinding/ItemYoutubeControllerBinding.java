/*
 * Binds the item_youtube_controller layout: a custom control bar with play, next, return, mute and
 * full-screen buttons, a time label, a black cover image and the YouTube player seek bar. The
 * inflate overloads build the tree and pass it to bind, which resolves nine child ids in a fixed
 * order. Bind stops at the first id it cannot find and throws with that id's resource name. The
 * ItemYoutubeLayoutBinding file reuses bind to wrap an included copy of this layout, so the ids
 * here must stay in step with that nested use.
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

import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views.YouTubePlayerSeekBar;
import com.renmetix.app.entertainment.R;

public final class ItemYoutubeControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vTimeBar;

  /**
   * Plain ImageView; whatever it covers is decided by the layout and by callers, not in this
   * class.
   */
  @NonNull
  public final ImageView vVideoBlackCover;

  @NonNull
  public final RelativeLayout vYoutubeControllerBar;

  @NonNull
  public final ImageView vYoutubeFullScreen;

  @NonNull
  public final ImageView vYoutubeMute;

  @NonNull
  public final ImageButton vYoutubeNext;

  @NonNull
  public final ImageButton vYoutubePlay;

  /**
   * Seek bar class from the android-youtube-player library, so the view with this id in the layout
   * must be that class or a subclass.
   */
  @NonNull
  public final YouTubePlayerSeekBar vYoutubePlayerSeekBar;

  @NonNull
  public final ImageButton vYoutubeReturn;

  private ItemYoutubeControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vTimeBar, @NonNull ImageView vVideoBlackCover,
      @NonNull RelativeLayout vYoutubeControllerBar, @NonNull ImageView vYoutubeFullScreen,
      @NonNull ImageView vYoutubeMute, @NonNull ImageButton vYoutubeNext,
      @NonNull ImageButton vYoutubePlay, @NonNull YouTubePlayerSeekBar vYoutubePlayerSeekBar,
      @NonNull ImageButton vYoutubeReturn) {
    this.rootView = rootView;
    this.vTimeBar = vTimeBar;
    this.vVideoBlackCover = vVideoBlackCover;
    this.vYoutubeControllerBar = vYoutubeControllerBar;
    this.vYoutubeFullScreen = vYoutubeFullScreen;
    this.vYoutubeMute = vYoutubeMute;
    this.vYoutubeNext = vYoutubeNext;
    this.vYoutubePlay = vYoutubePlay;
    this.vYoutubePlayerSeekBar = vYoutubePlayerSeekBar;
    this.vYoutubeReturn = vYoutubeReturn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYoutubeControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: the root has default layout params and no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYoutubeControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the addView call below does
    // it instead.
    View root = inflater.inflate(R.layout.item_youtube_controller, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYoutubeControllerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Each of the nine lookups sets id before searching, so breaking out of this block leaves
    // exactly the failing id for the message below.
    missingId: {
      id = R.id.vTimeBar;
      TextView vTimeBar = ViewBindings.findChildViewById(rootView, id);
      if (vTimeBar == null) {
        break missingId;
      }

      id = R.id.vVideoBlackCover;
      ImageView vVideoBlackCover = ViewBindings.findChildViewById(rootView, id);
      if (vVideoBlackCover == null) {
        break missingId;
      }

      id = R.id.vYoutubeControllerBar;
      RelativeLayout vYoutubeControllerBar = ViewBindings.findChildViewById(rootView, id);
      if (vYoutubeControllerBar == null) {
        break missingId;
      }

      id = R.id.vYoutubeFullScreen;
      ImageView vYoutubeFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (vYoutubeFullScreen == null) {
        break missingId;
      }

      id = R.id.vYoutubeMute;
      ImageView vYoutubeMute = ViewBindings.findChildViewById(rootView, id);
      if (vYoutubeMute == null) {
        break missingId;
      }

      id = R.id.vYoutubeNext;
      ImageButton vYoutubeNext = ViewBindings.findChildViewById(rootView, id);
      if (vYoutubeNext == null) {
        break missingId;
      }

      id = R.id.vYoutubePlay;
      ImageButton vYoutubePlay = ViewBindings.findChildViewById(rootView, id);
      if (vYoutubePlay == null) {
        break missingId;
      }

      id = R.id.vYoutubePlayerSeekBar;
      // Typed lookup: if the view carrying this id is not a YouTubePlayerSeekBar, the assignment
      // throws ClassCastException instead of taking the missing-id path.
      YouTubePlayerSeekBar vYoutubePlayerSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (vYoutubePlayerSeekBar == null) {
        break missingId;
      }

      id = R.id.vYoutubeReturn;
      ImageButton vYoutubeReturn = ViewBindings.findChildViewById(rootView, id);
      if (vYoutubeReturn == null) {
        break missingId;
      }

      // The root is cast only here, after all nine children are found. A root that is not a
      // ConstraintLayout therefore fails last, with ClassCastException.
      return new ItemYoutubeControllerBinding((ConstraintLayout) rootView, vTimeBar,
          vVideoBlackCover, vYoutubeControllerBar, vYoutubeFullScreen, vYoutubeMute, vYoutubeNext,
          vYoutubePlay, vYoutubePlayerSeekBar, vYoutubeReturn);
    }
    // Produces the full resource name, such as one ending in id/vYoutubePlay, to point at the
    // absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
