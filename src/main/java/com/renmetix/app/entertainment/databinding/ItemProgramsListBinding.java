/*
 * Gives typed access to the item_programs_list layout: a ConstraintLayout root holding text,
 * image, play-button and title views, a nested content ConstraintLayout and a RecyclerView.
 * inflate builds the tree and passes it to bind. bind checks the seven children in a fixed order,
 * takes vProgramsLayout from the root itself, and either returns a binding with every field set or
 * throws, naming the first ID it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.renmetix.app.entertainment.R;

public final class ItemProgramsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vProgramsContent;

  @NonNull
  public final ConstraintLayout vProgramsContentLayout;

  @NonNull
  public final ShapeableImageView vProgramsImg;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind takes both from the root.
   */
  @NonNull
  public final ConstraintLayout vProgramsLayout;

  @NonNull
  public final ImageView vProgramsPlayBtn;

  /**
   * bind only locates this RecyclerView; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView vProgramsRecycler;

  @NonNull
  public final TextView vProgramsTitle;

  @NonNull
  public final ImageView vProgramsTitleImg;

  private ItemProgramsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vProgramsContent, @NonNull ConstraintLayout vProgramsContentLayout,
      @NonNull ShapeableImageView vProgramsImg, @NonNull ConstraintLayout vProgramsLayout,
      @NonNull ImageView vProgramsPlayBtn, @NonNull RecyclerView vProgramsRecycler,
      @NonNull TextView vProgramsTitle, @NonNull ImageView vProgramsTitleImg) {
    this.rootView = rootView;
    this.vProgramsContent = vProgramsContent;
    this.vProgramsContentLayout = vProgramsContentLayout;
    this.vProgramsImg = vProgramsImg;
    this.vProgramsLayout = vProgramsLayout;
    this.vProgramsPlayBtn = vProgramsPlayBtn;
    this.vProgramsRecycler = vProgramsRecycler;
    this.vProgramsTitle = vProgramsTitle;
    this.vProgramsTitleImg = vProgramsTitleImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while inflate
    // still returns the item root. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_programs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup so a break leaves it naming the missing view. For example,
      // if content, content layout and image are found but the play button is not, the thrown
      // message carries the resource name of vProgramsPlayBtn and no later view is looked up.
      id = R.id.vProgramsContent;
      TextView vProgramsContent = ViewBindings.findChildViewById(rootView, R.id.vProgramsContent);
      if (vProgramsContent == null) {
        break missingId;
      }

      id = R.id.vProgramsContentLayout;
      // This nested layout is found like any other child; a missing one stops binding with its ID.
      ConstraintLayout vProgramsContentLayout = ViewBindings.findChildViewById(rootView, R.id.vProgramsContentLayout);
      if (vProgramsContentLayout == null) {
        break missingId;
      }

      id = R.id.vProgramsImg;
      ShapeableImageView vProgramsImg = ViewBindings.findChildViewById(rootView, R.id.vProgramsImg);
      if (vProgramsImg == null) {
        break missingId;
      }

      // This value comes from a cast of the root, not a lookup, so it needs no id and no null
      // check. A root that is not a ConstraintLayout fails with ClassCastException.
      ConstraintLayout vProgramsLayout = (ConstraintLayout) rootView;

      id = R.id.vProgramsPlayBtn;
      ImageView vProgramsPlayBtn = ViewBindings.findChildViewById(rootView, R.id.vProgramsPlayBtn);
      if (vProgramsPlayBtn == null) {
        break missingId;
      }

      id = R.id.vProgramsRecycler;
      RecyclerView vProgramsRecycler = ViewBindings.findChildViewById(rootView, R.id.vProgramsRecycler);
      if (vProgramsRecycler == null) {
        break missingId;
      }

      id = R.id.vProgramsTitle;
      TextView vProgramsTitle = ViewBindings.findChildViewById(rootView, R.id.vProgramsTitle);
      if (vProgramsTitle == null) {
        break missingId;
      }

      id = R.id.vProgramsTitleImg;
      ImageView vProgramsTitleImg = ViewBindings.findChildViewById(rootView, R.id.vProgramsTitleImg);
      if (vProgramsTitleImg == null) {
        break missingId;
      }

      return new ItemProgramsListBinding((ConstraintLayout) rootView, vProgramsContent,
          vProgramsContentLayout, vProgramsImg, vProgramsLayout, vProgramsPlayBtn, vProgramsRecycler,
          vProgramsTitle, vProgramsTitleImg);
    }
    // Reached only through a break, with id holding the first ID that resolved to null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
