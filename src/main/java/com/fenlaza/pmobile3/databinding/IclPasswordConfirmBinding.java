/*
 * Binds a LinearLayout-rooted password-confirmation layout holding an EditText, an ImageView, an
 * inner LinearLayout and a plain View. Callers get an instance from either inflate overload or
 * from bind on an existing view; every path goes through bind, which checks the four children in a
 * fixed order. An instance exists only when all four were found, so its fields can be used without
 * null checks.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class IclPasswordConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Editable input field; the binding only looks it up and attaches no listeners or input rules.
   */
  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final ImageView imvEyePassword;

  @NonNull
  public final LinearLayout layoutConfirmPassword;

  /**
   * Kept as a plain View, so the binding makes no assumption about its concrete type.
   */
  @NonNull
  public final View viewLineTrigger;

  private IclPasswordConfirmBinding(@NonNull LinearLayout rootView, @NonNull EditText edtPassword, @NonNull ImageView imvEyePassword, @NonNull LinearLayout layoutConfirmPassword, @NonNull View viewLineTrigger) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
    this.imvEyePassword = imvEyePassword;
    this.layoutConfirmPassword = layoutConfirmPassword;
    this.viewLineTrigger = viewLineTrigger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only shapes layout parameters since attaching is false; the addView
    // that follows attaches it when requested and requires a non-null parent then.
    View root = inflater.inflate(R.layout.icl_password_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclPasswordConfirmBinding bind(@NonNull View rootView) {
    int id;
    // On any missing view control breaks out of this block with id still set to that view's id;
    // later views are not searched.
    missingId: {
      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.imvEyePassword;
      ImageView imvEyePassword = ViewBindings.findChildViewById(rootView, id);
      if (imvEyePassword == null) {
        break missingId;
      }

      id = R.id.layoutConfirmPassword;
      // Looked up beneath the root, which is itself a LinearLayout, so this nested container is a
      // separate child view.
      LinearLayout layoutConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmPassword == null) {
        break missingId;
      }

      id = R.id.viewLineTrigger;
      View viewLineTrigger = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTrigger == null) {
        break missingId;
      }

      // Succeeds only when the root really is a LinearLayout; otherwise the cast throws.
      return new IclPasswordConfirmBinding((LinearLayout) rootView, edtPassword, imvEyePassword, layoutConfirmPassword, viewLineTrigger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException whose message carries the missing view's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
