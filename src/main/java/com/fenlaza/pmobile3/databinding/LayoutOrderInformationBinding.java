/*
 * Binds layout_order_information, a LinearLayout root holding a CustomChartOrder chart, an
 * empty-state container and an order RecyclerView, to typed fields. inflate builds the tree and
 * passes it to bind, which finds the three children by id and throws if any is absent.
 */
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
import com.fenlaza.pmobile3.ui.customview.CustomChartOrder;

public final class LayoutOrderInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomChartOrder chartOrder;

  @NonNull
  public final LinearLayout llOrderEmpty;

  @NonNull
  public final RecyclerView rvOrder;

  private LayoutOrderInformationBinding(@NonNull LinearLayout rootView, @NonNull CustomChartOrder chartOrder, @NonNull LinearLayout llOrderEmpty, @NonNull RecyclerView rvOrder) {
    this.rootView = rootView;
    this.chartOrder = chartOrder;
    this.llOrderEmpty = llOrderEmpty;
    this.rvOrder = rvOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent; when
    // attachToParent is true the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_order_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderInformationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving the block early leaves it on the missing view; with
    // chartOrder found and llOrderEmpty absent, the message names llOrderEmpty.
    missingId: {
      id = R.id.chartOrder;
      CustomChartOrder chartOrder = ViewBindings.findChildViewById(rootView, id);
      if (chartOrder == null) {
        break missingId;
      }

      id = R.id.llOrderEmpty;
      LinearLayout llOrderEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llOrderEmpty == null) {
        break missingId;
      }

      id = R.id.rvOrder;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      return new LayoutOrderInformationBinding((LinearLayout) rootView, chartOrder, llOrderEmpty, rvOrder);
    }
    // getResourceName gives the id's full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
