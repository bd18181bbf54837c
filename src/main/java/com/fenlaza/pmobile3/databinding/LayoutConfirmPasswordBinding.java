/*
 * Binds the confirm-password layout. inflate builds the view tree from
 * R.layout.layout_confirm_password and hands it to bind. bind looks up four child views by id and
 * stores them, with the root, in a new holder whose fields never change after construction. Any
 * absent id stops binding with a NullPointerException naming that id, so a caller gets either a
 * fully populated binding or an exception.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.SuggestionTextView;

public final class LayoutConfirmPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given view to LinearLayout, so a layout whose top
   * element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuggestionTextView edtPassword;

  @NonNull
  public final ImageView imvEyePassword;

  @NonNull
  public final LinearLayout layoutConfirmPassword;

  @NonNull
  public final View viewLineTrigger;

  private LayoutConfirmPasswordBinding(@NonNull LinearLayout rootView, @NonNull SuggestionTextView edtPassword, @NonNull ImageView imvEyePassword, @NonNull LinearLayout layoutConfirmPassword, @NonNull View viewLineTrigger) {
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
  public static LayoutConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no LayoutParams until the view is
    // added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent for layout parameters only and returns
    // the inflated root itself, which bind needs. The explicit addView below does any attaching,
    // and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_confirm_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break out of this block leaves it holding the first id
    // that was not found, in lookup order.
    missingId: {
      id = R.id.edtPassword;
      SuggestionTextView edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.imvEyePassword;
      ImageView imvEyePassword = ViewBindings.findChildViewById(rootView, id);
      if (imvEyePassword == null) {
        break missingId;
      }

      id = R.id.layoutConfirmPassword;
      LinearLayout layoutConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmPassword == null) {
        break missingId;
      }

      id = R.id.viewLineTrigger;
      View viewLineTrigger = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTrigger == null) {
        break missingId;
      }

      return new LayoutConfirmPasswordBinding((LinearLayout) rootView, edtPassword, imvEyePassword, layoutConfirmPassword, viewLineTrigger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
