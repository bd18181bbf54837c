/*
 * Inflates the layout_spinner_currency layout and binds its one required Spinner, returning a
 * binding that holds the LinearLayout root and that Spinner. The inflate methods build the tree
 * and pass it to bind, which throws if the Spinner is absent.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutSpinnerCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spTriggerBaseOn;

  private LayoutSpinnerCurrencyBinding(@NonNull LinearLayout rootView, @NonNull Spinner spTriggerBaseOn) {
    this.rootView = rootView;
    this.spTriggerBaseOn = spTriggerBaseOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the parent's layout params but defers attaching to the explicit
    // addView below. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_spinner_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerCurrencyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the failure path can name the view that was missing.
      id = R.id.spTriggerBaseOn;
      // The search covers the children of rootView and their descendants, not rootView itself.
      Spinner spTriggerBaseOn = ViewBindings.findChildViewById(rootView, id);
      if (spTriggerBaseOn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new LayoutSpinnerCurrencyBinding((LinearLayout) rootView, spTriggerBaseOn);
    }
    // Turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
