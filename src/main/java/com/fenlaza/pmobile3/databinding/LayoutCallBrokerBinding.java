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

public final class LayoutCallBrokerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSendMessage;

  @NonNull
  public final LinearLayout layoutTRCode;

  @NonNull
  public final LinearLayout layoutTRMobileNumber;

  @NonNull
  public final LinearLayout layoutTRName;

  @NonNull
  public final LinearLayout layoutTROfficeNumber1;

  @NonNull
  public final LinearLayout layoutTROfficeNumber2;

  private LayoutCallBrokerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSendMessage, @NonNull LinearLayout layoutTRCode, @NonNull LinearLayout layoutTRMobileNumber, @NonNull LinearLayout layoutTRName, @NonNull LinearLayout layoutTROfficeNumber1, @NonNull LinearLayout layoutTROfficeNumber2) {
    this.rootView = rootView;
    this.btnSendMessage = btnSendMessage;
    this.layoutTRCode = layoutTRCode;
    this.layoutTRMobileNumber = layoutTRMobileNumber;
    this.layoutTRName = layoutTRName;
    this.layoutTROfficeNumber1 = layoutTROfficeNumber1;
    this.layoutTROfficeNumber2 = layoutTROfficeNumber2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_call_broker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallBrokerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSendMessage;
      TextView btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.layoutTRCode;
      LinearLayout layoutTRCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutTRCode == null) {
        break missingId;
      }

      id = R.id.layoutTRMobileNumber;
      LinearLayout layoutTRMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutTRMobileNumber == null) {
        break missingId;
      }

      id = R.id.layoutTRName;
      LinearLayout layoutTRName = ViewBindings.findChildViewById(rootView, id);
      if (layoutTRName == null) {
        break missingId;
      }

      id = R.id.layoutTROfficeNumber1;
      LinearLayout layoutTROfficeNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTROfficeNumber1 == null) {
        break missingId;
      }

      id = R.id.layoutTROfficeNumber2;
      LinearLayout layoutTROfficeNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTROfficeNumber2 == null) {
        break missingId;
      }

      return new LayoutCallBrokerBinding((LinearLayout) rootView, btnSendMessage, layoutTRCode, layoutTRMobileNumber, layoutTRName, layoutTROfficeNumber1, layoutTROfficeNumber2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
