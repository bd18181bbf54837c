/*
 * Binds the views of R.layout.fragment_professional_subscription to typed fields so callers reach
 * them without their own findViewById calls. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each required view by id and either returns a binding holding
 * all of them or throws, naming the first id it could not find. The constructor is private and
 * only bind calls it, so every public field is set and non-null once a binding exists. The
 * layout's root must be a ConstraintLayout, because bind casts it to one.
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

public final class FragmentProfessionalSubscriptionBinding implements ViewBinding {
  /**
   * The layout's top view as bind received it; it stays private and is reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinuesProfessionalSub;

  @NonNull
  public final TextInputEditText ctAddressOfEmployer;

  @NonNull
  public final TextInputEditText ctAddressr;

  @NonNull
  public final TextInputEditText ctNameOfEmployer;

  @NonNull
  public final TextInputEditText ctOccupation;

  @NonNull
  public final TextInputEditText ctSubscribeName;

  @NonNull
  public final AppCompatImageView ivBackProSub;

  @NonNull
  public final TextInputLayout tlAddress;

  @NonNull
  public final TextInputLayout tlAddressOfEmployer;

  @NonNull
  public final TextInputLayout tlNameOfEmployer;

  @NonNull
  public final TextInputLayout tlOccupation;

  @NonNull
  public final TextInputLayout tlSubscribeName;

  @NonNull
  public final TextView tvTitleProfessionalSub;

  /**
   * Private, so the only way to get an instance is bind, which calls this only after every lookup
   * has returned a view.
   */
  private FragmentProfessionalSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContinuesProfessionalSub, @NonNull TextInputEditText ctAddressOfEmployer,
      @NonNull TextInputEditText ctAddressr, @NonNull TextInputEditText ctNameOfEmployer,
      @NonNull TextInputEditText ctOccupation, @NonNull TextInputEditText ctSubscribeName,
      @NonNull AppCompatImageView ivBackProSub, @NonNull TextInputLayout tlAddress,
      @NonNull TextInputLayout tlAddressOfEmployer, @NonNull TextInputLayout tlNameOfEmployer,
      @NonNull TextInputLayout tlOccupation, @NonNull TextInputLayout tlSubscribeName,
      @NonNull TextView tvTitleProfessionalSub) {
    this.rootView = rootView;
    this.btnContinuesProfessionalSub = btnContinuesProfessionalSub;
    this.ctAddressOfEmployer = ctAddressOfEmployer;
    this.ctAddressr = ctAddressr;
    this.ctNameOfEmployer = ctNameOfEmployer;
    this.ctOccupation = ctOccupation;
    this.ctSubscribeName = ctSubscribeName;
    this.ivBackProSub = ivBackProSub;
    this.tlAddress = tlAddress;
    this.tlAddressOfEmployer = tlAddressOfEmployer;
    this.tlNameOfEmployer = tlNameOfEmployer;
    this.tlOccupation = tlOccupation;
    this.tlSubscribeName = tlSubscribeName;
    this.tvTitleProfessionalSub = tvTitleProfessionalSub;
  }

  /**
   * Returns the view bind received, typed as ConstraintLayout through a covariant override of the
   * ViewBinding method that returns View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so the root gets no layout params from a container and
   * is attached nowhere.
   */
  @NonNull
  public static FragmentProfessionalSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent only so the root's layout params suit that container, then adds it by
   * hand when attachToParent is set. Letting the inflater attach would make it return parent
   * instead of the layout's own root, and bind would then search and cast the wrong view.
   * attachToParent true with a null parent fails at parent.addView with a NullPointerException.
   */
  @NonNull
  public static FragmentProfessionalSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_professional_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfessionalSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // below. Lookups run in field order, so with two views missing, for example
    // btnContinuesProfessionalSub and tvTitleProfessionalSub, the earlier one is reported.
    missingId: {
      id = R.id.btnContinuesProfessionalSub;
      TextView btnContinuesProfessionalSub = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuesProfessionalSub == null) {
        break missingId;
      }

      id = R.id.ctAddressOfEmployer;
      TextInputEditText ctAddressOfEmployer = ViewBindings.findChildViewById(rootView, id);
      if (ctAddressOfEmployer == null) {
        break missingId;
      }

      id = R.id.ctAddressr;
      TextInputEditText ctAddressr = ViewBindings.findChildViewById(rootView, id);
      if (ctAddressr == null) {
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

      id = R.id.ctSubscribeName;
      TextInputEditText ctSubscribeName = ViewBindings.findChildViewById(rootView, id);
      if (ctSubscribeName == null) {
        break missingId;
      }

      id = R.id.ivBackProSub;
      AppCompatImageView ivBackProSub = ViewBindings.findChildViewById(rootView, id);
      if (ivBackProSub == null) {
        break missingId;
      }

      id = R.id.tlAddress;
      TextInputLayout tlAddress = ViewBindings.findChildViewById(rootView, id);
      if (tlAddress == null) {
        break missingId;
      }

      id = R.id.tlAddressOfEmployer;
      TextInputLayout tlAddressOfEmployer = ViewBindings.findChildViewById(rootView, id);
      if (tlAddressOfEmployer == null) {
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

      id = R.id.tlSubscribeName;
      TextInputLayout tlSubscribeName = ViewBindings.findChildViewById(rootView, id);
      if (tlSubscribeName == null) {
        break missingId;
      }

      id = R.id.tvTitleProfessionalSub;
      TextView tvTitleProfessionalSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProfessionalSub == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentProfessionalSubscriptionBinding((ConstraintLayout) rootView,
          btnContinuesProfessionalSub, ctAddressOfEmployer, ctAddressr, ctNameOfEmployer,
          ctOccupation, ctSubscribeName, ivBackProSub, tlAddress, tlAddressOfEmployer,
          tlNameOfEmployer, tlOccupation, tlSubscribeName, tvTitleProfessionalSub);
    }
    // id still holds the lookup that failed, so the message names that view in package:type/entry
    // form, for example "com.fenlaza.pmobile3:id/ctOccupation".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends bind with an exception instead of a partial binding, so no caller ever
    // sees a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
