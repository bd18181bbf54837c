package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.AutoFormatEditText;

/**
 * {@link ViewBinding} for {@link LinearLayout} instances generated with name
 * "layout_text_field_default.xml".
 */
public final class LayoutTextFieldDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoFormatEditText edtWithDraw;

  @NonNull
  public final TextInputLayout textInputLayoutWithDraw;

  /**
   * Only bind calls this constructor, after both child views have been found.
   */
  private LayoutTextFieldDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull AutoFormatEditText edtWithDraw,
      @NonNull TextInputLayout textInputLayoutWithDraw) {
    this.rootView = rootView;
    this.edtWithDraw = edtWithDraw;
    this.textInputLayoutWithDraw = textInputLayoutWithDraw;
  }

  /**
   * Root view element associated with this View Binding class
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a View Binding class associated with this layout file
   */
  @NonNull
  public static LayoutTextFieldDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a View Binding class associated with this layout file
   */
  @NonNull
  public static LayoutTextFieldDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned rather than the parent. The parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.layout_text_field_default, parent, false);
    // Attaching needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided View to a new View Binding class associated with this layout file
   *
   * @param rootView The view to which the new View Binding class should be attached.
   * @return A View Binding class holding references to the child views.
   * @throws NullPointerException if the provided View cannot be bound to the View Binding class
   */
  @NonNull
  public static LayoutTextFieldDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // The edit text is checked before its surrounding input layout. If both are missing, only
    // edtWithDraw is named in the exception.
    missingId: {
      id = R.id.edtWithDraw;
      AutoFormatEditText edtWithDraw = ViewBindings.findChildViewById(rootView, id);
      if (edtWithDraw == null) {
        break missingId;
      }

      id = R.id.textInputLayoutWithDraw;
      TextInputLayout textInputLayoutWithDraw = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutWithDraw == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException instead of the
      // missing-view error.
      return new LayoutTextFieldDefaultBinding((LinearLayout) rootView, edtWithDraw,
          textInputLayoutWithDraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
