/*
 * Gives typed access to the views of the fragment_call_broker_screen layout. bind finds nine
 * required children by id. The includes iclAE and iclTR are wrapped in LayoutCallBrokerBinding,
 * the five includes iclCFD, iclEQ, iclFUT, iclFX and iclUT in LayoutTextviewCallBrokerBinding, and
 * the two LinearLayouts are kept as found. Both inflate methods end in bind, which throws naming
 * the first missing id rather than return a partial binding.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentCallBrokerScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * iclAE and iclTR use a different binding class from the other five include fields, so the two
   * kinds are not interchangeable types.
   */
  @NonNull
  public final LayoutCallBrokerBinding iclAE;

  @NonNull
  public final LayoutTextviewCallBrokerBinding iclCFD;

  @NonNull
  public final LayoutTextviewCallBrokerBinding iclEQ;

  @NonNull
  public final LayoutTextviewCallBrokerBinding iclFUT;

  @NonNull
  public final LayoutTextviewCallBrokerBinding iclFX;

  @NonNull
  public final LayoutCallBrokerBinding iclTR;

  @NonNull
  public final LayoutTextviewCallBrokerBinding iclUT;

  /**
   * llCounterAE and llCounterTR are found directly in this layout, not through an include binding.
   */
  @NonNull
  public final LinearLayout llCounterAE;

  @NonNull
  public final LinearLayout llCounterTR;

  private FragmentCallBrokerScreenBinding(@NonNull LinearLayout rootView, @NonNull LayoutCallBrokerBinding iclAE, @NonNull LayoutTextviewCallBrokerBinding iclCFD, @NonNull LayoutTextviewCallBrokerBinding iclEQ, @NonNull LayoutTextviewCallBrokerBinding iclFUT, @NonNull LayoutTextviewCallBrokerBinding iclFX, @NonNull LayoutCallBrokerBinding iclTR, @NonNull LayoutTextviewCallBrokerBinding iclUT, @NonNull LinearLayout llCounterAE, @NonNull LinearLayout llCounterTR) {
    this.rootView = rootView;
    this.iclAE = iclAE;
    this.iclCFD = iclCFD;
    this.iclEQ = iclEQ;
    this.iclFUT = iclFUT;
    this.iclFX = iclFX;
    this.iclTR = iclTR;
    this.iclUT = iclUT;
    this.llCounterAE = llCounterAE;
    this.llCounterTR = llCounterTR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallBrokerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallBrokerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only gives layout params; addView below
    // attaches instead and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_call_broker_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallBrokerScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it on the first view not found; if
    // iclFUT is missing, iclAE, iclCFD and iclEQ were already found and wrapped, the remaining
    // lookups are skipped and the exception names iclFUT.
    missingId: {
      id = R.id.iclAE;
      View iclAE = ViewBindings.findChildViewById(rootView, id);
      if (iclAE == null) {
        break missingId;
      }
      // Wrapping follows each null check, so the nested bind always receives the found include
      // root.
      LayoutCallBrokerBinding binding_iclAE = LayoutCallBrokerBinding.bind(iclAE);

      id = R.id.iclCFD;
      View iclCFD = ViewBindings.findChildViewById(rootView, id);
      if (iclCFD == null) {
        break missingId;
      }
      LayoutTextviewCallBrokerBinding binding_iclCFD = LayoutTextviewCallBrokerBinding.bind(iclCFD);

      id = R.id.iclEQ;
      View iclEQ = ViewBindings.findChildViewById(rootView, id);
      if (iclEQ == null) {
        break missingId;
      }
      LayoutTextviewCallBrokerBinding binding_iclEQ = LayoutTextviewCallBrokerBinding.bind(iclEQ);

      id = R.id.iclFUT;
      View iclFUT = ViewBindings.findChildViewById(rootView, id);
      if (iclFUT == null) {
        break missingId;
      }
      LayoutTextviewCallBrokerBinding binding_iclFUT = LayoutTextviewCallBrokerBinding.bind(iclFUT);

      id = R.id.iclFX;
      View iclFX = ViewBindings.findChildViewById(rootView, id);
      if (iclFX == null) {
        break missingId;
      }
      LayoutTextviewCallBrokerBinding binding_iclFX = LayoutTextviewCallBrokerBinding.bind(iclFX);

      id = R.id.iclTR;
      View iclTR = ViewBindings.findChildViewById(rootView, id);
      if (iclTR == null) {
        break missingId;
      }
      LayoutCallBrokerBinding binding_iclTR = LayoutCallBrokerBinding.bind(iclTR);

      id = R.id.iclUT;
      View iclUT = ViewBindings.findChildViewById(rootView, id);
      if (iclUT == null) {
        break missingId;
      }
      LayoutTextviewCallBrokerBinding binding_iclUT = LayoutTextviewCallBrokerBinding.bind(iclUT);

      id = R.id.llCounterAE;
      LinearLayout llCounterAE = ViewBindings.findChildViewById(rootView, id);
      if (llCounterAE == null) {
        break missingId;
      }

      id = R.id.llCounterTR;
      LinearLayout llCounterTR = ViewBindings.findChildViewById(rootView, id);
      if (llCounterTR == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all nine children
      // exist.
      return new FragmentCallBrokerScreenBinding((LinearLayout) rootView, binding_iclAE, binding_iclCFD, binding_iclEQ, binding_iclFUT, binding_iclFX, binding_iclTR, binding_iclUT, llCounterAE, llCounterTR);
    }
    // getResourceName maps id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
