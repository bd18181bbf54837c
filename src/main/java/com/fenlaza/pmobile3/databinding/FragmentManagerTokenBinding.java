/*
 * Binds the fragment_manager_token layout to six fields: a ConstraintLayout, the binding of an
 * included header layout, an ImageView and three TextViews. inflate creates the tree and delegates
 * to bind, which finds each ID in order and wraps the included header in its own binding. It then
 * either constructs the instance or throws, naming the first absent ID.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentManagerTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ct;

  /**
   * Binding for an included layout; the header's own views are reached through its fields.
   */
  @NonNull
  public final ItemHeaderCommonBinding iclTitleManagerToken;

  @NonNull
  public final ImageView ivDeleteTwoFA;

  @NonNull
  public final TextView tvNameDeviceEnable;

  @NonNull
  public final TextView tvPoemsDigitalTokenEnable;

  @NonNull
  public final TextView tvPoemsTokenClickHere;

  /**
   * Private; only bind calls it, after every lookup returned non-null.
   */
  private FragmentManagerTokenBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout ct, @NonNull ItemHeaderCommonBinding iclTitleManagerToken, @NonNull ImageView ivDeleteTwoFA, @NonNull TextView tvNameDeviceEnable, @NonNull TextView tvPoemsDigitalTokenEnable, @NonNull TextView tvPoemsTokenClickHere) {
    this.rootView = rootView;
    this.ct = ct;
    this.iclTitleManagerToken = iclTitleManagerToken;
    this.ivDeleteTwoFA = ivDeleteTwoFA;
    this.tvNameDeviceEnable = tvNameDeviceEnable;
    this.tvPoemsDigitalTokenEnable = tvPoemsDigitalTokenEnable;
    this.tvPoemsTokenClickHere = tvPoemsTokenClickHere;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManagerTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagerTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaves attaching to the addView step, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_manager_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerTokenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves the failing ID for the
    // message; if ivDeleteTwoFA is missing, the two lookups before it pass and id ends as
    // ivDeleteTwoFA's ID.
    missingId: {
      id = R.id.ct;
      ConstraintLayout ct = ViewBindings.findChildViewById(rootView, id);
      if (ct == null) {
        break missingId;
      }

      id = R.id.iclTitleManagerToken;
      View iclTitleManagerToken = ViewBindings.findChildViewById(rootView, id);
      if (iclTitleManagerToken == null) {
        break missingId;
      }
      // The header's bind runs here, so missing views inside it are reported before ivDeleteTwoFA
      // is checked.
      ItemHeaderCommonBinding binding_iclTitleManagerToken = ItemHeaderCommonBinding.bind(iclTitleManagerToken);

      id = R.id.ivDeleteTwoFA;
      ImageView ivDeleteTwoFA = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteTwoFA == null) {
        break missingId;
      }

      id = R.id.tvNameDeviceEnable;
      TextView tvNameDeviceEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDeviceEnable == null) {
        break missingId;
      }

      id = R.id.tvPoemsDigitalTokenEnable;
      TextView tvPoemsDigitalTokenEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvPoemsDigitalTokenEnable == null) {
        break missingId;
      }

      id = R.id.tvPoemsTokenClickHere;
      TextView tvPoemsTokenClickHere = ViewBindings.findChildViewById(rootView, id);
      if (tvPoemsTokenClickHere == null) {
        break missingId;
      }

      // All six views were found; the cast throws if the root is not a LinearLayout.
      return new FragmentManagerTokenBinding((LinearLayout) rootView, ct, binding_iclTitleManagerToken, ivDeleteTwoFA, tvNameDeviceEnable, tvPoemsDigitalTokenEnable, tvPoemsTokenClickHere);
    }
    // getResourceName maps the stored int ID to a readable resource name for the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
