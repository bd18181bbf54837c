/*
 * Binds the item_layout_password_policy layout, a LinearLayout root with five TextViews:
 * tvCheckLowerCaseLetters, tvCheckNumbers, tvCheckUpperCaseLetters, tvLengthCharacters and
 * tvYourNewPassword. Callers reach it through inflate, which builds the tree and can attach it to
 * a parent, or through bind on an existing view. bind resolves the five children in a fixed order
 * and throws a NullPointerException naming the first one missing, so a returned instance has every
 * field set.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemLayoutPasswordPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCheckLowerCaseLetters;

  @NonNull
  public final TextView tvCheckNumbers;

  @NonNull
  public final TextView tvCheckUpperCaseLetters;

  @NonNull
  public final TextView tvLengthCharacters;

  @NonNull
  public final TextView tvYourNewPassword;

  /**
   * Parameters follow the alphabetical order of the field names, which is also the order bind
   * looks them up in.
   */
  private ItemLayoutPasswordPolicyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCheckLowerCaseLetters, @NonNull TextView tvCheckNumbers, @NonNull TextView tvCheckUpperCaseLetters, @NonNull TextView tvLengthCharacters, @NonNull TextView tvYourNewPassword) {
    this.rootView = rootView;
    this.tvCheckLowerCaseLetters = tvCheckLowerCaseLetters;
    this.tvCheckNumbers = tvCheckNumbers;
    this.tvCheckUpperCaseLetters = tvCheckUpperCaseLetters;
    this.tvLengthCharacters = tvLengthCharacters;
    this.tvYourNewPassword = tvYourNewPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutPasswordPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutPasswordPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent but attachToRoot false; the explicit addView below does the attaching
    // and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_password_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutPasswordPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the layout lacks tvCheckUpperCaseLetters, the first two lookups succeed and id is then
      // set to R.id.tvCheckUpperCaseLetters. The null result breaks out, and the exception message
      // ends with that view's resource name; tvLengthCharacters and tvYourNewPassword are not
      // looked up.
      id = R.id.tvCheckLowerCaseLetters;
      TextView tvCheckLowerCaseLetters = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckLowerCaseLetters == null) {
        break missingId;
      }

      id = R.id.tvCheckNumbers;
      TextView tvCheckNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNumbers == null) {
        break missingId;
      }

      id = R.id.tvCheckUpperCaseLetters;
      TextView tvCheckUpperCaseLetters = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpperCaseLetters == null) {
        break missingId;
      }

      id = R.id.tvLengthCharacters;
      TextView tvLengthCharacters = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthCharacters == null) {
        break missingId;
      }

      id = R.id.tvYourNewPassword;
      TextView tvYourNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvYourNewPassword == null) {
        break missingId;
      }

      return new ItemLayoutPasswordPolicyBinding((LinearLayout) rootView, tvCheckLowerCaseLetters, tvCheckNumbers, tvCheckUpperCaseLetters, tvLengthCharacters, tvYourNewPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
