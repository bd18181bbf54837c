/*
 * Inflates layout_text_field_call_hotline and binds an EditText and a Material TextInputLayout
 * under a LinearLayout root. The inflate overloads inflate the tree and call bind, which finds
 * both views by id and throws, naming the id, if either one is missing.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutTextFieldCallHotlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found on its own id rather than through textInputLayout, so the binding does not depend on how
   * the two views are nested.
   */
  @NonNull
  public final EditText edtCallHotlineField;

  @NonNull
  public final TextInputLayout textInputLayout;

  private LayoutTextFieldCallHotlineBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCallHotlineField, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.edtCallHotlineField = edtCallHotlineField;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextFieldCallHotlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root that the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextFieldCallHotlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. With attachToParent true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.layout_text_field_call_hotline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextFieldCallHotlineBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the failure message names it.
    int id;
    missingId: {
      // The EditText is looked up before the TextInputLayout, so if both are missing only
      // edtCallHotlineField is reported.
      id = R.id.edtCallHotlineField;
      // The search covers descendants of rootView, so the field can sit inside the TextInputLayout
      // and still be found.
      EditText edtCallHotlineField = ViewBindings.findChildViewById(rootView, id);
      if (edtCallHotlineField == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutTextFieldCallHotlineBinding((LinearLayout) rootView, edtCallHotlineField, textInputLayout);
    }
    // The id from the failed lookup becomes a resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
