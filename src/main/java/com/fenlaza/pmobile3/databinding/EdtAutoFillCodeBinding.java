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

public final class EdtAutoFillCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editableText;

  private EdtAutoFillCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView editableText) {
    this.rootView = rootView;
    this.editableText = editableText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdtAutoFillCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdtAutoFillCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edt_auto_fill_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdtAutoFillCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editableText;
      TextView editableText = ViewBindings.findChildViewById(rootView, id);
      if (editableText == null) {
        break missingId;
      }

      return new EdtAutoFillCodeBinding((LinearLayout) rootView, editableText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
