/*
 * Binds the item_counter_normal_field_pmp layout, a LinearLayout root, to a CardView and four
 * TextViews so a holder can reach those views directly. The inflate overloads create the tree and
 * delegate to bind. bind resolves cvPrimaryChangePercent first and then the four TextViews,
 * building the instance only when all five are present.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemCounterNormalFieldPmpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child that is not a TextView; the layout must give a CardView this id, since the
   * lookup result is cast to CardView.
   */
  @NonNull
  public final CardView cvPrimaryChangePercent;

  @NonNull
  public final TextView tvPrimaryChangePercent;

  @NonNull
  public final TextView tvPrimaryNormalField;

  @NonNull
  public final TextView tvSecondChangePercent;

  @NonNull
  public final TextView tvSecondNormalField;

  private ItemCounterNormalFieldPmpBinding(@NonNull LinearLayout rootView, @NonNull CardView cvPrimaryChangePercent, @NonNull TextView tvPrimaryChangePercent, @NonNull TextView tvPrimaryNormalField, @NonNull TextView tvSecondChangePercent, @NonNull TextView tvSecondNormalField) {
    this.rootView = rootView;
    this.cvPrimaryChangePercent = cvPrimaryChangePercent;
    this.tvPrimaryChangePercent = tvPrimaryChangePercent;
    this.tvPrimaryNormalField = tvPrimaryNormalField;
    this.tvSecondChangePercent = tvSecondChangePercent;
    this.tvSecondNormalField = tvSecondNormalField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounterNormalFieldPmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; parent only supplies layout params unless
   * attachToParent is true, in which case addView runs and parent must be non-null.
   */
  @NonNull
  public static ItemCounterNormalFieldPmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_counter_normal_field_pmp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounterNormalFieldPmpBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the error path below, so reaching the return means all
    // five lookups succeeded. For example, with only tvSecondNormalField missing, the four earlier
    // views resolve, id ends as R.id.tvSecondNormalField and the message names it.
    missingId: {
      id = R.id.cvPrimaryChangePercent;
      CardView cvPrimaryChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (cvPrimaryChangePercent == null) {
        break missingId;
      }

      id = R.id.tvPrimaryChangePercent;
      TextView tvPrimaryChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryChangePercent == null) {
        break missingId;
      }

      id = R.id.tvPrimaryNormalField;
      TextView tvPrimaryNormalField = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryNormalField == null) {
        break missingId;
      }

      id = R.id.tvSecondChangePercent;
      TextView tvSecondChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondChangePercent == null) {
        break missingId;
      }

      id = R.id.tvSecondNormalField;
      TextView tvSecondNormalField = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondNormalField == null) {
        break missingId;
      }

      return new ItemCounterNormalFieldPmpBinding((LinearLayout) rootView, cvPrimaryChangePercent, tvPrimaryChangePercent, tvPrimaryNormalField, tvSecondChangePercent, tvSecondNormalField);
    }
    // The missing id's resource name is resolved only here, on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
