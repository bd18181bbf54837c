/*
 * Binds the views of the non-professional subscription layout to typed fields, so calling code can
 * use them without its own lookups. Either inflate overload builds the layout and passes its root
 * to bind. bind looks up each required child by id and then builds the object through the private
 * constructor, or throws when a child is absent. Every public field is final and set once in that
 * constructor, so a binding keeps the same view instances for its whole life, and getRoot exposes
 * the ConstraintLayout at the top of the tree.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentNonProfessionalSubscriptionBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; kept private and reached through getRoot, as the ViewBinding
   * interface expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's declared type is the type its lookup in bind is assigned to, so the layout
   * element with that id must be of this class or a subclass.
   */
  @NonNull
  public final TextView btnContinuesNonProfessionalSub;

  /**
   * The edit-text fields line up by name with the tl layout fields below, e.g. ctOccupation and
   * tlOccupation, so text is read from one and hints or errors go on the other.
   */
  @NonNull
  public final TextInputEditText ctAddressOfEmployer;

  @NonNull
  public final TextInputEditText ctEmploymentFunction;

  @NonNull
  public final TextInputEditText ctNameOfEmployer;

  @NonNull
  public final TextInputEditText ctOccupation;

  @NonNull
  public final TextInputEditText ctSubTitlePosition;

  @NonNull
  public final TextInputEditText ctSubscribeFullAdress;

  @NonNull
  public final TextInputEditText ctSubscribeName;

  @NonNull
  public final AppCompatImageView ivBackNonProSub;

  @NonNull
  public final TextInputLayout tlAddressOfEmployer;

  @NonNull
  public final TextInputLayout tlEmploymentFunction;

  @NonNull
  public final TextInputLayout tlNameOfEmployer;

  @NonNull
  public final TextInputLayout tlOccupation;

  @NonNull
  public final TextInputLayout tlSubTitlePosition;

  @NonNull
  public final TextInputLayout tlSubscribeFullAddress;

  @NonNull
  public final TextInputLayout tlSubscribeName;

  @NonNull
  public final TextView tvTitleNonProfessionalSub;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores each view with no further checks.
   */
  private FragmentNonProfessionalSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContinuesNonProfessionalSub,
      @NonNull TextInputEditText ctAddressOfEmployer,
      @NonNull TextInputEditText ctEmploymentFunction, @NonNull TextInputEditText ctNameOfEmployer,
      @NonNull TextInputEditText ctOccupation, @NonNull TextInputEditText ctSubTitlePosition,
      @NonNull TextInputEditText ctSubscribeFullAdress,
      @NonNull TextInputEditText ctSubscribeName, @NonNull AppCompatImageView ivBackNonProSub,
      @NonNull TextInputLayout tlAddressOfEmployer, @NonNull TextInputLayout tlEmploymentFunction,
      @NonNull TextInputLayout tlNameOfEmployer, @NonNull TextInputLayout tlOccupation,
      @NonNull TextInputLayout tlSubTitlePosition,
      @NonNull TextInputLayout tlSubscribeFullAddress, @NonNull TextInputLayout tlSubscribeName,
      @NonNull TextView tvTitleNonProfessionalSub) {
    this.rootView = rootView;
    this.btnContinuesNonProfessionalSub = btnContinuesNonProfessionalSub;
    this.ctAddressOfEmployer = ctAddressOfEmployer;
    this.ctEmploymentFunction = ctEmploymentFunction;
    this.ctNameOfEmployer = ctNameOfEmployer;
    this.ctOccupation = ctOccupation;
    this.ctSubTitlePosition = ctSubTitlePosition;
    this.ctSubscribeFullAdress = ctSubscribeFullAdress;
    this.ctSubscribeName = ctSubscribeName;
    this.ivBackNonProSub = ivBackNonProSub;
    this.tlAddressOfEmployer = tlAddressOfEmployer;
    this.tlEmploymentFunction = tlEmploymentFunction;
    this.tlNameOfEmployer = tlNameOfEmployer;
    this.tlOccupation = tlOccupation;
    this.tlSubTitlePosition = tlSubTitlePosition;
    this.tlSubscribeFullAddress = tlSubscribeFullAddress;
    this.tlSubscribeName = tlSubscribeName;
    this.tvTitleNonProfessionalSub = tvTitleNonProfessionalSub;
  }

  /**
   * Returns the same view bind received, cast to ConstraintLayout, i.e. the top of the inflated
   * layout rather than any container it was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes from the XML produce no layout params
   * until the view is later added somewhere.
   */
  @NonNull
  public static FragmentNonProfessionalSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, because parent.addView is called on
   * it.
   */
  @NonNull
  public static FragmentNonProfessionalSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's XML layout attributes become matching layout params. Passing
    // false makes inflate return the layout root itself; with true it would return parent, and
    // bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_non_professional_subscription, parent, false);
    if (attachToParent) {
      // Adding the view after inflation gives the same tree as attaching during inflation, while
      // root stays the value handed to bind.
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent when attachToParent was true,
    // and it stays attached.
    return bind(root);
  }

  /**
   * Also usable on a tree built elsewhere from the same layout. findChildViewById searches the
   * descendants of rootView, not rootView itself.
   */
  @NonNull
  public static FragmentNonProfessionalSubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Lookups run in field order, and only the first missing view is reported: with both
      // ctOccupation and tlOccupation absent, the message names ctOccupation.
      id = R.id.btnContinuesNonProfessionalSub;
      // findChildViewById is generic, so the cast to TextView happens at this assignment; an
      // element of another class throws ClassCastException here, not the missing-view error.
      TextView btnContinuesNonProfessionalSub = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuesNonProfessionalSub == null) {
        break missingId;
      }

      id = R.id.ctAddressOfEmployer;
      TextInputEditText ctAddressOfEmployer = ViewBindings.findChildViewById(rootView, id);
      if (ctAddressOfEmployer == null) {
        break missingId;
      }

      id = R.id.ctEmploymentFunction;
      TextInputEditText ctEmploymentFunction = ViewBindings.findChildViewById(rootView, id);
      if (ctEmploymentFunction == null) {
        break missingId;
      }

      id = R.id.ctNameOfEmployer;
      TextInputEditText ctNameOfEmployer = ViewBindings.findChildViewById(rootView, id);
      if (ctNameOfEmployer == null) {
        break missingId;
      }

      id = R.id.ctOccupation;
      TextInputEditText ctOccupation = ViewBindings.findChildViewById(rootView, id);
      if (ctOccupation == null) {
        break missingId;
      }

      id = R.id.ctSubTitlePosition;
      TextInputEditText ctSubTitlePosition = ViewBindings.findChildViewById(rootView, id);
      if (ctSubTitlePosition == null) {
        break missingId;
      }

      id = R.id.ctSubscribeFullAdress;
      TextInputEditText ctSubscribeFullAdress = ViewBindings.findChildViewById(rootView, id);
      if (ctSubscribeFullAdress == null) {
        break missingId;
      }

      id = R.id.ctSubscribeName;
      TextInputEditText ctSubscribeName = ViewBindings.findChildViewById(rootView, id);
      if (ctSubscribeName == null) {
        break missingId;
      }

      id = R.id.ivBackNonProSub;
      AppCompatImageView ivBackNonProSub = ViewBindings.findChildViewById(rootView, id);
      if (ivBackNonProSub == null) {
        break missingId;
      }

      id = R.id.tlAddressOfEmployer;
      TextInputLayout tlAddressOfEmployer = ViewBindings.findChildViewById(rootView, id);
      if (tlAddressOfEmployer == null) {
        break missingId;
      }

      id = R.id.tlEmploymentFunction;
      TextInputLayout tlEmploymentFunction = ViewBindings.findChildViewById(rootView, id);
      if (tlEmploymentFunction == null) {
        break missingId;
      }

      id = R.id.tlNameOfEmployer;
      TextInputLayout tlNameOfEmployer = ViewBindings.findChildViewById(rootView, id);
      if (tlNameOfEmployer == null) {
        break missingId;
      }

      id = R.id.tlOccupation;
      TextInputLayout tlOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tlOccupation == null) {
        break missingId;
      }

      id = R.id.tlSubTitlePosition;
      TextInputLayout tlSubTitlePosition = ViewBindings.findChildViewById(rootView, id);
      if (tlSubTitlePosition == null) {
        break missingId;
      }

      id = R.id.tlSubscribeFullAddress;
      TextInputLayout tlSubscribeFullAddress = ViewBindings.findChildViewById(rootView, id);
      if (tlSubscribeFullAddress == null) {
        break missingId;
      }

      id = R.id.tlSubscribeName;
      TextInputLayout tlSubscribeName = ViewBindings.findChildViewById(rootView, id);
      if (tlSubscribeName == null) {
        break missingId;
      }

      id = R.id.tvTitleNonProfessionalSub;
      TextView tvTitleNonProfessionalSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNonProfessionalSub == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast also requires rootView itself
      // to be a ConstraintLayout, or a ClassCastException is thrown even though every child was
      // found.
      return new FragmentNonProfessionalSubscriptionBinding((ConstraintLayout) rootView,
          btnContinuesNonProfessionalSub, ctAddressOfEmployer, ctEmploymentFunction,
          ctNameOfEmployer, ctOccupation, ctSubTitlePosition, ctSubscribeFullAdress, ctSubscribeName,
          ivBackNonProSub, tlAddressOfEmployer, tlEmploymentFunction, tlNameOfEmployer,
          tlOccupation, tlSubTitlePosition, tlSubscribeFullAddress, tlSubscribeName,
          tvTitleNonProfessionalSub);
    }
    // Turns the numeric id left by the failed step into its package:type/entry resource name, so
    // the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException whose message carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
