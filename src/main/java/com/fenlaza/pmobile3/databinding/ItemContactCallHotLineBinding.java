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

public final class ItemContactCallHotLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCallHotlinePhone;

  private ItemContactCallHotLineBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCallHotlinePhone) {
    this.rootView = rootView;
    this.tvCallHotlinePhone = tvCallHotlinePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactCallHotLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactCallHotLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_call_hot_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactCallHotLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCallHotlinePhone;
      TextView tvCallHotlinePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallHotlinePhone == null) {
        break missingId;
      }

      return new ItemContactCallHotLineBinding((LinearLayout) rootView, tvCallHotlinePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
