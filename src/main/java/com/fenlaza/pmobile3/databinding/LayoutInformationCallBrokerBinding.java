/*
 * Binds the layout_information_call_broker layout, a LinearLayout with the two text views
 * tvInformation and tvLabel, to final fields set once in the private constructor. inflate builds
 * the tree and delegates to bind, which looks up both children before constructing the binding.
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

public final class LayoutInformationCallBrokerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView tvLabel;

  private LayoutInformationCallBrokerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInformation, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvInformation = tvInformation;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInformationCallBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached and without
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInformationCallBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_information_call_broker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInformationCallBrokerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If both views are missing, tvInformation is reported, because
    // the block exits at the first null.
    missingId: {
      id = R.id.tvInformation;
      TextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new LayoutInformationCallBrokerBinding((LinearLayout) rootView, tvInformation, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
