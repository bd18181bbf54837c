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

public final class ItemSpinnerEnetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSpinnerEnet;

  private ItemSpinnerEnetsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSpinnerEnet) {
    this.rootView = rootView;
    this.tvSpinnerEnet = tvSpinnerEnet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerEnetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerEnetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_enets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerEnetsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvSpinnerEnet;
      TextView tvSpinnerEnet = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerEnet == null) {
        break missingId;
      }

      return new ItemSpinnerEnetsBinding((LinearLayout) rootView, tvSpinnerEnet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
