/*
 * Holds typed references into the dialog_user_action layout: a LinearLayout root plus two
 * AppCompatImageViews, two LinearLayouts and two TextViews. The inflate overloads create the tree
 * and delegate to bind. bind checks the six ids in a fixed order and either returns a binding
 * holding all six views or throws, naming the first one that is absent.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

/**
 * All fields are final and assigned once by the private constructor, which only bind calls, so no
 * field is ever null.
 */
public final class DialogUserActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBlockUser;

  @NonNull
  public final AppCompatImageView ivReportUser;

  /**
   * The views with these ids must be LinearLayouts or subclasses; any other class makes bind throw
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout llBlockUser;

  @NonNull
  public final LinearLayout llReportUser;

  @NonNull
  public final TextView tvBlockUser;

  @NonNull
  public final TextView tvReportUser;

  private DialogUserActionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBlockUser, @NonNull AppCompatImageView ivReportUser,
      @NonNull LinearLayout llBlockUser, @NonNull LinearLayout llReportUser,
      @NonNull TextView tvBlockUser, @NonNull TextView tvReportUser) {
    this.rootView = rootView;
    this.ivBlockUser = ivBlockUser;
    this.ivReportUser = ivReportUser;
    this.llBlockUser = llBlockUser;
    this.llReportUser = llReportUser;
    this.tvBlockUser = tvBlockUser;
    this.tvReportUser = tvReportUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind received; nothing here wraps or copies it.
    return rootView;
  }

  @NonNull
  public static DialogUserActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can derive layout params for the root. Attaching is
    // handled separately below, which keeps the value handed to bind the inflated root.
    View root = inflater.inflate(R.layout.dialog_user_action, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivBlockUser;
      // Each id is stored in id before its lookup, so a break always leaves the id of the view
      // that failed.
      AppCompatImageView ivBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockUser == null) {
        break missingId;
      }

      id = R.id.ivReportUser;
      AppCompatImageView ivReportUser = ViewBindings.findChildViewById(rootView, id);
      if (ivReportUser == null) {
        break missingId;
      }

      id = R.id.llBlockUser;
      LinearLayout llBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (llBlockUser == null) {
        break missingId;
      }

      id = R.id.llReportUser;
      LinearLayout llReportUser = ViewBindings.findChildViewById(rootView, id);
      if (llReportUser == null) {
        break missingId;
      }

      id = R.id.tvBlockUser;
      TextView tvBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockUser == null) {
        break missingId;
      }

      id = R.id.tvReportUser;
      TextView tvReportUser = ViewBindings.findChildViewById(rootView, id);
      if (tvReportUser == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new DialogUserActionBinding((LinearLayout) rootView, ivBlockUser, ivReportUser,
          llBlockUser, llReportUser, tvBlockUser, tvReportUser);
    }
    // Reports only the first id found missing, e.g. "Missing required view with ID:
    // com.fenlaza.pmobile3:id/llReportUser".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
