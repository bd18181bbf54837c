/*
 * Binds R.layout.layout_group_financial_table: a LinearLayout root holding a ConstraintLayout
 * Group, two RecyclerViews and a TextView. The inflate overloads build the tree and call bind.
 * bind searches the four ids in order and returns a binding only when every view is found;
 * otherwise it throws with the resource name of the first one absent.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutGroupFinancialTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group has its own id and is looked up like a normal view. Its visibility
   * setting applies to the views it references.
   */
  @NonNull
  public final Group groupHasData;

  /**
   * Both RecyclerViews share a type, so the argument order of the constructor alone decides which
   * one becomes rvFinancial and which becomes rvListNameFinancial.
   */
  @NonNull
  public final RecyclerView rvFinancial;

  @NonNull
  public final RecyclerView rvListNameFinancial;

  @NonNull
  public final TextView tvFinancial;

  private LayoutGroupFinancialTableBinding(@NonNull LinearLayout rootView, @NonNull Group groupHasData, @NonNull RecyclerView rvFinancial, @NonNull RecyclerView rvListNameFinancial, @NonNull TextView tvFinancial) {
    this.rootView = rootView;
    this.groupHasData = groupHasData;
    this.rvFinancial = rvFinancial;
    this.rvListNameFinancial = rvListNameFinancial;
    this.tvFinancial = tvFinancial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupFinancialTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupFinancialTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attachToRoot is false. The root is attached
    // through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_group_financial_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupFinancialTableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.groupHasData;
      Group groupHasData = ViewBindings.findChildViewById(rootView, id);
      if (groupHasData == null) {
        break missingId;
      }

      id = R.id.rvFinancial;
      RecyclerView rvFinancial = ViewBindings.findChildViewById(rootView, id);
      if (rvFinancial == null) {
        break missingId;
      }

      id = R.id.rvListNameFinancial;
      RecyclerView rvListNameFinancial = ViewBindings.findChildViewById(rootView, id);
      if (rvListNameFinancial == null) {
        break missingId;
      }

      id = R.id.tvFinancial;
      TextView tvFinancial = ViewBindings.findChildViewById(rootView, id);
      if (tvFinancial == null) {
        break missingId;
      }

      return new LayoutGroupFinancialTableBinding((LinearLayout) rootView, groupHasData, rvFinancial, rvListNameFinancial, tvFinancial);
    }
    // If, for example, both RecyclerViews are found but tvFinancial is not, the message ends with
    // the resource name of tvFinancial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
