/*
 * Wraps the row_item_child_up_coming_corporate_action layout and exposes four TextViews under the
 * root LinearLayout. The inflate methods end in bind, which resolves llContent, tvBelow, tvBetween
 * and tvTop in that order. It then builds the binding, or throws a NullPointerException naming the
 * first ID that was not found.
 */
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

public final class RowItemChildUpComingCorporateActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view with the ID llContent must be a TextView or a subclass; any
   * other type fails when the lookup result is assigned.
   */
  @NonNull
  public final TextView llContent;

  @NonNull
  public final TextView tvBelow;

  @NonNull
  public final TextView tvBetween;

  @NonNull
  public final TextView tvTop;

  /**
   * Only bind calls this, and it passes the four lookups in the same order as the parameters.
   */
  private RowItemChildUpComingCorporateActionBinding(@NonNull LinearLayout rootView, @NonNull TextView llContent, @NonNull TextView tvBelow, @NonNull TextView tvBetween, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvBelow = tvBelow;
    this.tvBetween = tvBetween;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemChildUpComingCorporateActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemChildUpComingCorporateActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent only provides layout parameters; the row is added
    // afterwards only if attachToParent is true.
    View root = inflater.inflate(R.layout.row_item_child_up_coming_corporate_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemChildUpComingCorporateActionBinding bind(@NonNull View rootView) {
    int id;
    // Every break from this block leaves id on the failing ID, which the code after the block uses
    // for the error message.
    missingId: {
      id = R.id.llContent;
      TextView llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvBelow;
      TextView tvBelow = ViewBindings.findChildViewById(rootView, id);
      if (tvBelow == null) {
        break missingId;
      }

      id = R.id.tvBetween;
      TextView tvBetween = ViewBindings.findChildViewById(rootView, id);
      if (tvBetween == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // A LinearLayout root is required by this cast; any other root type throws
      // ClassCastException.
      return new RowItemChildUpComingCorporateActionBinding((LinearLayout) rootView, llContent, tvBelow, tvBetween, tvTop);
    }
    // For example, with tvBetween missing, llContent and tvBelow resolve, id equals
    // R.id.tvBetween, and tvTop is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
