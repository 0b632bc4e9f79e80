/*
 * Holds the views of the activity_member_profile layout. inflate builds the layout without
 * attaching it, adds it to a parent by hand when asked, and passes the layout root to bind. bind
 * looks up the profile list, the progress bar and the toolbar by id, in that order. It builds the
 * binding only when all three are found; otherwise it throws, naming the first id that is absent.
 * The fields are final and set once in the private constructor, so callers reach the views only
 * through inflate or bind.
 */
package com.renmetix.app.entertainment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.app.entertainment.R;
import com.renmetix.app.entertainment.customView.CustomToolbar;

/**
 * Binds activity_member_profile: the toolbar, the profile column list and a progress bar under a
 * ConstraintLayout root.
 */
public final class ActivityMemberProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView vMemberProfileList;

  @NonNull
  public final ProgressBar vProgressBar;

  @NonNull
  public final CustomToolbar vToolbar;

  private ActivityMemberProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView vMemberProfileList, @NonNull ProgressBar vProgressBar,
      @NonNull CustomToolbar vToolbar) {
    this.rootView = rootView;
    this.vMemberProfileList = vMemberProfileList;
    this.vProgressBar = vProgressBar;
    this.vToolbar = vToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // the parent, which is what bind needs. The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_member_profile, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberProfileBinding bind(@NonNull View rootView) {
    // id holds the view being searched, so the exception names the first missing one.
    int id;
    // This is a labelled block. A failed lookup breaks out to the throw below with id still
    // holding the missing view's id, and finding all three returns from inside the block.
    missingId: {
      id = R.id.vMemberProfileList;
      RecyclerView vMemberProfileList = ViewBindings.findChildViewById(rootView, id);
      if (vMemberProfileList == null) {
        break missingId;
      }

      id = R.id.vProgressBar;
      ProgressBar vProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vProgressBar == null) {
        break missingId;
      }

      id = R.id.vToolbar;
      CustomToolbar vToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityMemberProfileBinding((ConstraintLayout) rootView, vMemberProfileList,
          vProgressBar, vToolbar);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
