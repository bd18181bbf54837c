/*
 * Binds icl_call_hotline_category to a category Spinner and a title TextView held by a
 * LinearLayout root. inflate inflates the layout and delegates to bind. bind looks up the Spinner,
 * then the TextView, and returns a binding only when both exist.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class IclCallHotlineCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spinnerCategory;

  @NonNull
  public final TextView tvCallHotlineTitleField;

  private IclCallHotlineCategoryBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinnerCategory, @NonNull TextView tvCallHotlineTitleField) {
    this.rootView = rootView;
    this.spinnerCategory = spinnerCategory;
    this.tvCallHotlineTitleField = tvCallHotlineTitleField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclCallHotlineCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclCallHotlineCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by addView rather than by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.icl_call_hotline_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclCallHotlineCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If spinnerCategory is missing, the search stops here and the TextView is never looked up.
      id = R.id.spinnerCategory;
      Spinner spinnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      // A view with this id that is not a TextView or subclass makes the assignment throw
      // ClassCastException.
      id = R.id.tvCallHotlineTitleField;
      TextView tvCallHotlineTitleField = ViewBindings.findChildViewById(rootView, id);
      if (tvCallHotlineTitleField == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast.
      return new IclCallHotlineCategoryBinding((LinearLayout) rootView, spinnerCategory, tvCallHotlineTitleField);
    }
    // id names the lookup that failed, for use in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
