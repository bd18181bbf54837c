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

  @NonNull
  public final IclAccountDetailFirstRowBinding iclAE;

  @NonNull
  public final View iclCFD;

  @NonNull
  public final View iclEQ;

  @NonNull
  public final View iclFUT;

  @NonNull
  public final View iclFX;

  @NonNull
  public final IclAccountDetailFirstRowBinding iclTR;

  @NonNull
  public final View iclUT;

  @NonNull
  public final LinearLayout llCounterAE;

  @NonNull
  public final LinearLayout llCounterTR;

  private FragmentCallBrokerScreenBinding(@NonNull LinearLayout rootView, @NonNull IclAccountDetailFirstRowBinding iclAE, @NonNull View iclCFD, @NonNull View iclEQ, @NonNull View iclFUT, @NonNull View iclFX, @NonNull IclAccountDetailFirstRowBinding iclTR, @NonNull View iclUT, @NonNull LinearLayout llCounterAE, @NonNull LinearLayout llCounterTR) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallBrokerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_call_broker_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallBrokerScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iclAE;
      View iclAE = ViewBindings.findChildViewById(rootView, id);
      if (iclAE == null) {
        break missingId;
      }
      IclAccountDetailFirstRowBinding binding_iclAE = IclAccountDetailFirstRowBinding.bind(iclAE);

      id = R.id.iclCFD;
      View iclCFD = ViewBindings.findChildViewById(rootView, id);
      if (iclCFD == null) {
        break missingId;
      }

      id = R.id.iclEQ;
      View iclEQ = ViewBindings.findChildViewById(rootView, id);
      if (iclEQ == null) {
        break missingId;
      }

      id = R.id.iclFUT;
      View iclFUT = ViewBindings.findChildViewById(rootView, id);
      if (iclFUT == null) {
        break missingId;
      }

      id = R.id.iclFX;
      View iclFX = ViewBindings.findChildViewById(rootView, id);
      if (iclFX == null) {
        break missingId;
      }

      id = R.id.iclTR;
      View iclTR = ViewBindings.findChildViewById(rootView, id);
      if (iclTR == null) {
        break missingId;
      }
      IclAccountDetailFirstRowBinding binding_iclTR = IclAccountDetailFirstRowBinding.bind(iclTR);

      id = R.id.iclUT;
      View iclUT = ViewBindings.findChildViewById(rootView, id);
      if (iclUT == null) {
        break missingId;
      }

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

      return new FragmentCallBrokerScreenBinding((LinearLayout) rootView, binding_iclAE, iclCFD, iclEQ, iclFUT, iclFX, binding_iclTR, iclUT, llCounterAE, llCounterTR);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
