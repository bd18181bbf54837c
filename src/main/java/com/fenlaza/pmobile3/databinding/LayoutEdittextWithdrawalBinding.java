/*
 * Exposes an AppCompatEditText and a Material TextInputLayout from the withdrawal edit-text
 * layout, whose root is a LinearLayout. Both inflate overloads end in bind, which looks up the two
 * children by id. bind either returns a complete binding or throws an exception naming the first
 * id it could not find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenlaza.pmobile3.R;

public final class LayoutEdittextWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtWithDraw;

  @NonNull
  public final TextInputLayout textInputLayoutWithDraw;

  private LayoutEdittextWithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtWithDraw, @NonNull TextInputLayout textInputLayoutWithDraw) {
    this.rootView = rootView;
    this.edtWithDraw = edtWithDraw;
    this.textInputLayoutWithDraw = textInputLayoutWithDraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEdittextWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEdittextWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The false flag keeps root as the LinearLayout that
    // bind casts, and the addView below performs the attach, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_edittext_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEdittextWithdrawalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order matters only for the message: if edtWithDraw is absent, the search stops
    // there, even when textInputLayoutWithDraw is missing too.
    missingId: {
      id = R.id.edtWithDraw;
      AppCompatEditText edtWithDraw = ViewBindings.findChildViewById(rootView, id);
      if (edtWithDraw == null) {
        break missingId;
      }

      id = R.id.textInputLayoutWithDraw;
      TextInputLayout textInputLayoutWithDraw = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutWithDraw == null) {
        break missingId;
      }

      return new LayoutEdittextWithdrawalBinding((LinearLayout) rootView, edtWithDraw,
          textInputLayoutWithDraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
