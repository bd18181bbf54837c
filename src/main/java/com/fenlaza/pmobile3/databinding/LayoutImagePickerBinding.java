/*
 * Gives typed access to the views of the layout_image_picker layout: a toolbar row with two image
 * views and a header text, a progress bar, and a RecyclerView. inflate builds the tree, and bind
 * checks each view by id before the private constructor stores them in final fields.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutImagePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final AppCompatImageView imgSubmit;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The RecyclerView itself; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcvGallery;

  @NonNull
  public final AppCompatTextView txtHeader;

  private LayoutImagePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCancel, @NonNull AppCompatImageView imgSubmit,
      @NonNull LinearLayout layoutToolbar, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rcvGallery, @NonNull AppCompatTextView txtHeader) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.imgSubmit = imgSubmit;
    this.layoutToolbar = layoutToolbar;
    this.progressBar = progressBar;
    this.rcvGallery = rcvGallery;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only and attaching happens below, so with attachToParent
    // true a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImagePickerBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Views are checked in the order imgCancel, imgSubmit, layoutToolbar, progressBar, rcvGallery,
    // txtHeader. id is reassigned before each lookup, so on a break it names the first one
    // missing.
    missingId: {
      id = R.id.imgCancel;
      AppCompatImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgSubmit;
      AppCompatImageView imgSubmit = ViewBindings.findChildViewById(rootView, id);
      if (imgSubmit == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcvGallery;
      RecyclerView rcvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rcvGallery == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, matching the type getRoot
      // declares.
      return new LayoutImagePickerBinding((ConstraintLayout) rootView, imgCancel, imgSubmit,
          layoutToolbar, progressBar, rcvGallery, txtHeader);
    }
    // For example, a layout lacking only rcvGallery reaches here with id equal to R.id.rcvGallery,
    // and the thrown NullPointerException carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
