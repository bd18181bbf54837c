/*
 * Gives typed access to two Spinner views and a plain View paired with each, all inside a
 * ConstraintLayout root. inflate builds the tree from the corporate action spinner layout and
 * passes it to bind. bind checks the four children in a fixed order: left spinner, left overlay,
 * right spinner, right overlay. If one is absent it throws a NullPointerException naming its id;
 * otherwise it returns a binding that holds references to all of them.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutSpinnerCorporateActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner spinnerLeft;

  /**
   * Typed only as View, so any widget with this id passes bind; the same holds for
   * spinnerRightOverlay.
   */
  @NonNull
  public final View spinnerLeftOverlay;

  @NonNull
  public final Spinner spinnerRight;

  @NonNull
  public final View spinnerRightOverlay;

  /**
   * Private, leaving bind as the only way to get an instance, and bind checks every argument for
   * null first.
   */
  private LayoutSpinnerCorporateActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner spinnerLeft, @NonNull View spinnerLeftOverlay, @NonNull Spinner spinnerRight,
      @NonNull View spinnerRightOverlay) {
    this.rootView = rootView;
    this.spinnerLeft = spinnerLeft;
    this.spinnerLeftOverlay = spinnerLeftOverlay;
    this.spinnerRight = spinnerRight;
    this.spinnerRightOverlay = spinnerRightOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerCorporateActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root has no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerCorporateActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root can take layout params from it, but false defers attaching to
    // the explicit addView call.
    View root = inflater.inflate(R.layout.layout_spinner_corporate_action, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because the call is made on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerCorporateActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if both overlays are missing, only spinnerLeftOverlay is reported, because the
    // block breaks at the first null and id still holds R.id.spinnerLeftOverlay.
    missingId: {
      id = R.id.spinnerLeft;
      Spinner spinnerLeft = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLeft == null) {
        break missingId;
      }

      id = R.id.spinnerLeftOverlay;
      View spinnerLeftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLeftOverlay == null) {
        break missingId;
      }

      id = R.id.spinnerRight;
      Spinner spinnerRight = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRight == null) {
        break missingId;
      }

      id = R.id.spinnerRightOverlay;
      View spinnerRightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRightOverlay == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws a ClassCastException if bind is given a view
      // of another type.
      return new LayoutSpinnerCorporateActionBinding((ConstraintLayout) rootView, spinnerLeft,
          spinnerLeftOverlay, spinnerRight, spinnerRightOverlay);
    }
    // Runs only after a break; it converts id to a resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
