/*
 * Binds the dialog_edit_comment_option layout, whose root and four children are all LinearLayouts,
 * to final fields. bind finds the four children in a fixed order and then builds the binding; a
 * missing child ends the search and raises NullPointerException that names it. Callers reach the
 * children through the fields and the root through getRoot.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogEditCommentOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the four child fields is only a reference; any click behaviour must be attached by the
   * code that owns this binding.
   */
  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llHideComment;

  @NonNull
  public final LinearLayout llReportComment;

  private DialogEditCommentOptionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDelete, @NonNull LinearLayout llEdit, @NonNull LinearLayout llHideComment, @NonNull LinearLayout llReportComment) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.llHideComment = llHideComment;
    this.llReportComment = llReportComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditCommentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCommentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_comment_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCommentOptionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit; leaving it skips the return, so
    // control reaches the throw only when some child was not found.
    missingId: {
      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llHideComment;
      LinearLayout llHideComment = ViewBindings.findChildViewById(rootView, id);
      if (llHideComment == null) {
        break missingId;
      }

      id = R.id.llReportComment;
      LinearLayout llReportComment = ViewBindings.findChildViewById(rootView, id);
      if (llReportComment == null) {
        break missingId;
      }

      // If bind was given a root that is not a LinearLayout, this cast throws ClassCastException
      // even though all four children were found.
      return new DialogEditCommentOptionBinding((LinearLayout) rootView, llDelete, llEdit, llHideComment, llReportComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
