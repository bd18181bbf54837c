/*
 * Gives typed access to the six required views of one layout under a ConstraintLayout root: an
 * input field, an icon, two linear layouts and two AppCompat text views. Inflation goes through
 * the three-argument inflate, which always hands the fresh root to bind. bind resolves each child
 * by id in declaration order and constructs the binding only when all are found; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ViewEditTextRequireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final AppCompatImageView icRight;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewEditTextRequireBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtInput,
      @NonNull AppCompatImageView icRight, @NonNull LinearLayout llInput,
      @NonNull LinearLayout llView, @NonNull AppCompatTextView tvHint,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.icRight = icRight;
    this.llInput = llInput;
    this.llView = llView;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditTextRequireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditTextRequireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for that
    // parent while still returning the layout root itself; attachment, if requested, happens on
    // the next line.
    View root = inflater.inflate(R.layout.view_edit_text_require, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, because addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditTextRequireBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id left on the failing view. For instance, a
    // layout lacking tvHint passes the first four lookups, stops at tvHint, and never checks
    // tvTitle.
    missingId: {
      id = R.id.edtInput;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.icRight;
      AppCompatImageView icRight = ViewBindings.findChildViewById(rootView, id);
      if (icRight == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.llView;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind accepts only a root of this type and throws
      // ClassCastException for others.
      return new ViewEditTextRequireBinding((ConstraintLayout) rootView, edtInput, icRight, llInput,
          llView, tvHint, tvTitle);
    }
    // Converts the remembered id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
