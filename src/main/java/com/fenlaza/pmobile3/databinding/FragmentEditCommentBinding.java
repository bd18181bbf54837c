/*
 * Gives typed access to the fragment_edit_comment layout: a LinearLayout root with ten required
 * descendants, including a CardView, a SuggestionTextView and several ImageViews. Both inflate
 * overloads build that layout and finish in bind. bind looks up the ten IDs beneath the root in
 * constructor order, then creates the binding through the private constructor. A missing ID stops
 * the chain at that lookup and produces a NullPointerException carrying the resource name, so a
 * partially filled binding is never returned.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.SuggestionTextView;

public final class FragmentEditCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnBackEditComment and btnUpdateComment are both TextView, so the layout may use TextView or
   * any subclass at these IDs.
   */
  @NonNull
  public final TextView btnBackEditComment;

  @NonNull
  public final TextView btnUpdateComment;

  @NonNull
  public final CardView cardResource;

  /**
   * SuggestionTextView is a View subtype, which is all the generic lookup in bind needs.
   */
  @NonNull
  public final SuggestionTextView edtEditComment;

  @NonNull
  public final ImageView imgCancelResource;

  @NonNull
  public final ImageView imgGallery;

  @NonNull
  public final ImageView imgProfileCircle;

  @NonNull
  public final ImageView imgResource;

  /**
   * This is a LinearLayout separate from the root. Its declared type must match the view at
   * R.id.llBtnUpdate, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llBtnUpdate;

  @NonNull
  public final TextView tvExceededCmt;

  /**
   * There are eleven positional parameters, four of them ImageView and three TextView, so swapping
   * same-typed arguments compiles but assigns views to the wrong fields.
   */
  private FragmentEditCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBackEditComment, @NonNull TextView btnUpdateComment, @NonNull CardView cardResource, @NonNull SuggestionTextView edtEditComment, @NonNull ImageView imgCancelResource, @NonNull ImageView imgGallery, @NonNull ImageView imgProfileCircle, @NonNull ImageView imgResource, @NonNull LinearLayout llBtnUpdate, @NonNull TextView tvExceededCmt) {
    this.rootView = rootView;
    this.btnBackEditComment = btnBackEditComment;
    this.btnUpdateComment = btnUpdateComment;
    this.cardResource = cardResource;
    this.edtEditComment = edtEditComment;
    this.imgCancelResource = imgCancelResource;
    this.imgGallery = imgGallery;
    this.imgProfileCircle = imgProfileCircle;
    this.imgResource = imgResource;
    this.llBtnUpdate = llBtnUpdate;
    this.tvExceededCmt = tvExceededCmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as LinearLayout, narrowing the View type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentEditCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses R.layout.fragment_edit_comment; the IDs checked in bind have to exist in that resource
    // for inflate to succeed.
    View root = inflater.inflate(R.layout.fragment_edit_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For a tree where btnBackEditComment is present but btnUpdateComment is not, the second
      // check breaks out with id equal to R.id.btnUpdateComment.
      id = R.id.btnBackEditComment;
      TextView btnBackEditComment = ViewBindings.findChildViewById(rootView, id);
      if (btnBackEditComment == null) {
        break missingId;
      }

      id = R.id.btnUpdateComment;
      TextView btnUpdateComment = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateComment == null) {
        break missingId;
      }

      id = R.id.cardResource;
      CardView cardResource = ViewBindings.findChildViewById(rootView, id);
      if (cardResource == null) {
        break missingId;
      }

      id = R.id.edtEditComment;
      SuggestionTextView edtEditComment = ViewBindings.findChildViewById(rootView, id);
      if (edtEditComment == null) {
        break missingId;
      }

      id = R.id.imgCancelResource;
      ImageView imgCancelResource = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelResource == null) {
        break missingId;
      }

      id = R.id.imgGallery;
      ImageView imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.imgProfileCircle;
      ImageView imgProfileCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileCircle == null) {
        break missingId;
      }

      id = R.id.imgResource;
      ImageView imgResource = ViewBindings.findChildViewById(rootView, id);
      if (imgResource == null) {
        break missingId;
      }

      id = R.id.llBtnUpdate;
      LinearLayout llBtnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llBtnUpdate == null) {
        break missingId;
      }

      id = R.id.tvExceededCmt;
      TextView tvExceededCmt = ViewBindings.findChildViewById(rootView, id);
      if (tvExceededCmt == null) {
        break missingId;
      }

      return new FragmentEditCommentBinding((LinearLayout) rootView, btnBackEditComment, btnUpdateComment, cardResource, edtEditComment, imgCancelResource, imgGallery, imgProfileCircle, imgResource, llBtnUpdate, tvExceededCmt);
    }
    // getResourceName turns the failing integer ID back into its package:type/entry name, so the
    // message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
