/*
 * Binds the fragment_invalid_link layout: bind finds a TextView and an included layout under the
 * LinearLayout root, wraps the included one in its own binding, and returns an instance only when
 * both are present. inflate builds the tree and delegates to bind.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentInvalidLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btBack;

  /**
   * Binding of an included layout; its inner views are reached through this object.
   */
  @NonNull
  public final IclLayoutNodataBinding iclLayoutNodata;

  private FragmentInvalidLinkBinding(@NonNull LinearLayout rootView, @NonNull TextView btBack, @NonNull IclLayoutNodataBinding iclLayoutNodata) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.iclLayoutNodata = iclLayoutNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvalidLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvalidLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_invalid_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvalidLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btBack;
      TextView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      // btBack has already been found by this point, so a break here reports this included
      // layout's ID.
      id = R.id.iclLayoutNodata;
      View iclLayoutNodata = ViewBindings.findChildViewById(rootView, id);
      if (iclLayoutNodata == null) {
        break missingId;
      }
      // Runs the included layout's own bind, which can throw for views missing inside it.
      IclLayoutNodataBinding binding_iclLayoutNodata = IclLayoutNodataBinding.bind(iclLayoutNodata);

      return new FragmentInvalidLinkBinding((LinearLayout) rootView, btBack, binding_iclLayoutNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
