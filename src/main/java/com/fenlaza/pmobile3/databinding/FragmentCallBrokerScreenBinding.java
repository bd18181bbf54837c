package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
  public final IclCheckBoxBinding iclAE;

  @NonNull
  public final ImageView iclCFD;

  @NonNull
  public final ImageView iclEQ;

  @NonNull
  public final ImageView iclFUT;

  @NonNull
  public final ImageView iclFX;

  @NonNull
  public final IclCheckBoxBinding iclTR;

  @NonNull
  public final ImageView iclUT;

  @NonNull
  public final LinearLayout llCounterAE;

  @NonNull
  public final LinearLayout llCounterTR;

  private FragmentCallBrokerScreenBinding(@NonNull LinearLayout rootView, @NonNull IclCheckBoxBinding iclAE, @NonNull ImageView iclCFD, @NonNull ImageView iclEQ, @NonNull ImageView iclFUT, @NonNull ImageView iclFX, @NonNull IclCheckBoxBinding iclTR, @NonNull ImageView iclUT, @NonNull LinearLayout llCounterAE, @NonNull LinearLayout llCounterTR) {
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
      IclCheckBoxBinding binding_iclAE = IclCheckBoxBinding.bind(iclAE);

      id = R.id.iclCFD;
      ImageView iclCFD = ViewBindings.findChildViewById(rootView, id);
      if (iclCFD == null) {
        break missingId;
      }

      id = R.id.iclEQ;
      ImageView iclEQ = ViewBindings.findChildViewById(rootView, id);
      if (iclEQ == null) {
        break missingId;
      }

      id = R.id.iclFUT;
      ImageView iclFUT = ViewBindings.findChildViewById(rootView, id);
      if (iclFUT == null) {
        break missingId;
      }

      id = R.id.iclFX;
      ImageView iclFX = ViewBindings.findChildViewById(rootView, id);
      if (iclFX == null) {
        break missingId;
      }

      id = R.id.iclTR;
      View iclTR = ViewBindings.findChildViewById(rootView, id);
      if (iclTR == null) {
        break missingId;
      }
      IclCheckBoxBinding binding_iclTR = IclCheckBoxBinding.bind(iclTR);

      id = R.id.iclUT;
      ImageView iclUT = ViewBindings.findChildViewById(rootView, id);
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
