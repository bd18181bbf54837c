/*
 * Connects the fragment_appeal_suppension layout to typed fields: a submit button, a
 * RelativeLayout, an edit text, a warning icon, two text views and an included header layout.
 * Callers get an instance from inflate, which builds the tree and calls bind, or from bind
 * directly on an existing root. bind checks the seven ids one by one. It either returns a holder
 * whose fields are all non-null or throws for the first id it could not find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenlaza.pmobile3.R;

public final class FragmentAppealSuppensionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final RelativeLayout constReason;

  @NonNull
  public final AppCompatEditText edtReason;

  @NonNull
  public final AppCompatImageView ivWarning;

  /**
   * Binding of the included header layout, so views inside it are reached through its own fields.
   */
  @NonNull
  public final LayoutHeaderWarningBinding llHeader;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvMessage;

  private FragmentAppealSuppensionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull RelativeLayout constReason,
      @NonNull AppCompatEditText edtReason, @NonNull AppCompatImageView ivWarning,
      @NonNull LayoutHeaderWarningBinding llHeader, @NonNull AppCompatTextView tvHeader,
      @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.constReason = constReason;
    this.edtReason = edtReason;
    this.ivWarning = ivWarning;
    this.llHeader = llHeader;
    this.tvHeader = tvHeader;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppealSuppensionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the returned root is free to be added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppealSuppensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout's root; when attachToParent is set,
    // that root is added to parent by hand next, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_appeal_suppension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppealSuppensionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.constReason;
      RelativeLayout constReason = ViewBindings.findChildViewById(rootView, id);
      if (constReason == null) {
        break missingId;
      }

      id = R.id.edtReason;
      AppCompatEditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      AppCompatImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.llHeader;
      View llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      // Built only after llHeader was found; if a later view such as tvMessage is missing, this
      // nested binding is dropped along with the thrown exception.
      LayoutHeaderWarningBinding bindingLlHeader = LayoutHeaderWarningBinding.bind(llHeader);

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new FragmentAppealSuppensionBinding((ConstraintLayout) rootView, btnSubmit,
          constReason, edtReason, ivWarning, bindingLlHeader, tvHeader, tvMessage);
    }
    // id holds the value set just before the failed lookup, and getResourceName maps it to its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
