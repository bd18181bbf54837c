package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentEnetHistoryScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEnetHistory;

  private FragmentEnetHistoryScreenBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvEnetHistory) {
    this.rootView = rootView;
    this.rvEnetHistory = rvEnetHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnetHistoryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnetHistoryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_enet_history_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnetHistoryScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvEnetHistory;
      RecyclerView rvEnetHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvEnetHistory == null) {
        break missingId;
      }

      return new FragmentEnetHistoryScreenBinding((LinearLayout) rootView, rvEnetHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
