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

public final class IclCallHotlineMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edtCallHotlineField;

  private IclCallHotlineMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView edtCallHotlineField) {
    this.rootView = rootView;
    this.edtCallHotlineField = edtCallHotlineField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclCallHotlineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclCallHotlineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icl_call_hotline_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclCallHotlineMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edtCallHotlineField;
      TextView edtCallHotlineField = ViewBindings.findChildViewById(rootView, id);
      if (edtCallHotlineField == null) {
        break missingId;
      }

      return new IclCallHotlineMessageBinding((LinearLayout) rootView, edtCallHotlineField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
