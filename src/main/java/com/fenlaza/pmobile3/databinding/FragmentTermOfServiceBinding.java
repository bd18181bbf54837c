/*
 * Binds the terms-of-service screen: inflate builds R.layout.fragment_term_of_service and hands
 * its root to bind, which looks up each required child, wraps the included header in an
 * ItemHeaderCommonBinding, and passes them all to the private constructor. A missing child makes
 * bind throw with that view's resource name, so a returned object never holds a null field. The
 * root must be a ConstraintLayout for the final cast to succeed.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentTermOfServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ItemHeaderCommonBinding iclContentHeaderTermOfService;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDigitalTokenSelect;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvTerm1;

  @NonNull
  public final TextView tvTerm1Content;

  /**
   * Only bind calls this, after all seven child lookups have succeeded.
   */
  private FragmentTermOfServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView,
      @NonNull ItemHeaderCommonBinding iclContentHeaderTermOfService, @NonNull TextView tvAgree,
      @NonNull TextView tvDigitalTokenSelect, @NonNull TextView tvReject, @NonNull TextView tvTerm1,
      @NonNull TextView tvTerm1Content) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.iclContentHeaderTermOfService = iclContentHeaderTermOfService;
    this.tvAgree = tvAgree;
    this.tvDigitalTokenSelect = tvDigitalTokenSelect;
    this.tvReject = tvReject;
    this.tvTerm1 = tvTerm1;
    this.tvTerm1Content = tvTerm1Content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; the parent, if any, only
    // supplies layout parameters until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_term_of_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermOfServiceBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; its id is reported below.
    int id;
    missingId: {
      // Several resource ids here are snake_case (bottom_view, tv_term_1, tv_term1_content) while
      // the fields are camelCase, so a search of the layout file must use the snake_case names.
      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iclContentHeaderTermOfService;
      View iclContentHeaderTermOfService = ViewBindings.findChildViewById(rootView, id);
      if (iclContentHeaderTermOfService == null) {
        break missingId;
      }
      // Bound only after the null check; ItemHeaderCommonBinding.bind may throw on its own if the
      // included header lacks one of its required children.
      ItemHeaderCommonBinding binding_iclContentHeaderTermOfService = ItemHeaderCommonBinding.bind(iclContentHeaderTermOfService);

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvDigitalTokenSelect;
      TextView tvDigitalTokenSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalTokenSelect == null) {
        break missingId;
      }

      id = R.id.tvReject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_term_1;
      TextView tvTerm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm1 == null) {
        break missingId;
      }

      id = R.id.tv_term1_content;
      TextView tvTerm1Content = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm1Content == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast fails with ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new FragmentTermOfServiceBinding((ConstraintLayout) rootView, bottomView,
          binding_iclContentHeaderTermOfService, tvAgree, tvDigitalTokenSelect, tvReject, tvTerm1,
          tvTerm1Content);
    }
    // Turned into a name like package:id/entry so the exception shows which layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
