/*
 * Holds typed references to the root ConstraintLayout and seven views of the
 * fragment_verification_password_screen layout. Callers either inflate the layout through one of
 * the two inflate overloads, both of which end in bind, or pass an already inflated view straight
 * to bind. bind looks up each view by id in a fixed order and either returns a fully populated
 * instance or throws, so a constructed binding never holds a null field.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentVerificationPasswordScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which hands it back already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final TextInputEditText ctContentPassWord;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final TextInputLayout tlContentPassWord;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvInvalidPassword;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentVerificationPasswordScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnContinue, @NonNull TextInputEditText ctContentPassWord,
      @NonNull AppCompatImageView imgBack, @NonNull TextInputLayout tlContentPassWord,
      @NonNull AppCompatTextView tvBack, @NonNull AppCompatTextView tvInvalidPassword,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ctContentPassWord = ctContentPassWord;
    this.imgBack = imgBack;
    this.tlContentPassWord = tlContentPassWord;
    this.tvBack = tvBack;
    this.tvInvalidPassword = tvInvalidPassword;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationPasswordScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationPasswordScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attaching off; parent is still passed so the inflater can build layout
    // params for the root from it, and attaching happens below through addView only when asked.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_verification_password_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationPasswordScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labelled block leaves id
    // naming the first view not found; later views are not searched once one is missing.
    missingId: {
      id = R.id.btnContinue;
      AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ctContentPassWord;
      TextInputEditText ctContentPassWord = ViewBindings.findChildViewById(rootView, id);
      if (ctContentPassWord == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tlContentPassWord;
      TextInputLayout tlContentPassWord = ViewBindings.findChildViewById(rootView, id);
      if (tlContentPassWord == null) {
        break missingId;
      }

      id = R.id.tvBack;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvInvalidPassword;
      AppCompatTextView tvInvalidPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidPassword == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout itself.
      return new FragmentVerificationPasswordScreenBinding((ConstraintLayout) rootView, btnContinue,
          ctContentPassWord, imgBack, tlContentPassWord, tvBack, tvInvalidPassword, tvTitle);
    }
    // Example: if btnContinue is found but ctContentPassWord is not, id still equals
    // R.id.ctContentPassWord and the message ends with its full resource name, of the form
    // package:id/ctContentPassWord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
