/*
 * Binds the layout_item_group_horizontal layout, exposing the rcvListGroup RecyclerView and the
 * tvBrowseOthersGroup text view beneath a LinearLayout root. inflate builds the tree and passes it
 * to bind, which resolves both children by id in declaration order before calling the private
 * constructor.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutItemGroupHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the widget is bound; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView rcvListGroup;

  @NonNull
  public final TextView tvBrowseOthersGroup;

  private LayoutItemGroupHorizontalBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvListGroup, @NonNull TextView tvBrowseOthersGroup) {
    this.rootView = rootView;
    this.rcvListGroup = rcvListGroup;
    this.tvBrowseOthersGroup = tvBrowseOthersGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemGroupHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGroupHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed to the inflater, so the value
    // handed to bind is the inflated root in both cases.
    View root = inflater.inflate(R.layout.layout_item_group_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGroupHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // If rcvListGroup is found but tvBrowseOthersGroup is not, id holds R.id.tvBrowseOthersGroup
    // at the break, and that name goes into the exception.
    missingId: {
      id = R.id.rcvListGroup;
      RecyclerView rcvListGroup = ViewBindings.findChildViewById(rootView, id);
      if (rcvListGroup == null) {
        break missingId;
      }

      id = R.id.tvBrowseOthersGroup;
      TextView tvBrowseOthersGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseOthersGroup == null) {
        break missingId;
      }

      return new LayoutItemGroupHorizontalBinding((LinearLayout) rootView, rcvListGroup, tvBrowseOthersGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
