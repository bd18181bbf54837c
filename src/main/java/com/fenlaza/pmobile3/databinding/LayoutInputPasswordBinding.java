/*
 * Binds the layout_input_password layout, a LinearLayout root with the edtPassWord text view and
 * the imvEye image view. Both inflate overloads funnel into bind, which looks up each child by id
 * and throws if either is missing, so a returned binding has every field non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutInputPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the lookup accepts a TextView or any subclass of it with this id.
   */
  @NonNull
  public final TextView edtPassWord;

  @NonNull
  public final ImageView imvEye;

  private LayoutInputPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView edtPassWord, @NonNull ImageView imvEye) {
    this.rootView = rootView;
    this.edtPassWord = edtPassWord;
    this.imvEye = imvEye;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_input_password, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent. addView places
      // the root after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edtPassWord;
      TextView edtPassWord = ViewBindings.findChildViewById(rootView, id);
      if (edtPassWord == null) {
        break missingId;
      }

      id = R.id.imvEye;
      ImageView imvEye = ViewBindings.findChildViewById(rootView, id);
      if (imvEye == null) {
        break missingId;
      }

      return new LayoutInputPasswordBinding((LinearLayout) rootView, edtPassWord, imvEye);
    }
    // Runs only after a break, turning the stored id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
