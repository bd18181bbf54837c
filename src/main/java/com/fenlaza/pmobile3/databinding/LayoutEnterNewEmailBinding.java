/*
 * Gives typed access to the views of layout_enter_new_email. Either inflate overload inflates that
 * layout and passes its root to bind, and bind can also be called on a view that is already
 * inflated. bind looks up seven child views by ID in a fixed order. If all are found, it returns a
 * binding that holds them together with the ConstraintLayout root. Otherwise it throws a
 * NullPointerException that names the first ID it could not find, so a returned binding never has
 * an unset field.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.PreventEmojiAppCompatAutoCompleteTextView;

public final class LayoutEnterNewEmailBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so a root of any other class fails there with
   * ClassCastException, after all the child lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final PreventEmojiAppCompatAutoCompleteTextView edtInputEmail;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView ivIconClear;

  @NonNull
  public final TextInputLayout tlInputEmail;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private LayoutEnterNewEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnContinue,
      @NonNull PreventEmojiAppCompatAutoCompleteTextView edtInputEmail,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView ivIconClear,
      @NonNull TextInputLayout tlInputEmail, @NonNull AppCompatTextView tvBack,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edtInputEmail = edtInputEmail;
    this.imgBack = imgBack;
    this.ivIconClear = ivIconClear;
    this.tlInputEmail = tlInputEmail;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutEnterNewEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnterNewEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, and bind receives the right view; parent, if given, still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.layout_enter_new_email, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnterNewEmailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.btnContinue;
      AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edtInputEmail;
      PreventEmojiAppCompatAutoCompleteTextView edtInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtInputEmail == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivIconClear;
      AppCompatImageView ivIconClear = ViewBindings.findChildViewById(rootView, id);
      if (ivIconClear == null) {
        break missingId;
      }

      id = R.id.tlInputEmail;
      TextInputLayout tlInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (tlInputEmail == null) {
        break missingId;
      }

      id = R.id.tvBack;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutEnterNewEmailBinding((ConstraintLayout) rootView, btnContinue, edtInputEmail,
          imgBack, ivIconClear, tlInputEmail, tvBack, tvTitle);
    }
    // Reached only through a break, so id still holds the failing ID. For example, if tlInputEmail
    // is missing, the first four lookups succeeded, and the message ends with that ID's resource
    // name in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
