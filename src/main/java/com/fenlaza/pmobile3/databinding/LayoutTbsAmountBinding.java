/*
 * Inflates layout_tbs_amount and binds an AutoFormatEditText, a TextView and a plain View under a
 * LinearLayout root, for a trigger price entry. The inflate methods inflate the tree and call
 * bind, which requires all three ids and throws at the first one it cannot find.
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
import com.fenlaza.pmobile3.ui.customview.AutoFormatEditText;

public final class LayoutTbsAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AutoFormatEditText, so the view with this id must be that class or a subclass.
   */
  @NonNull
  public final AutoFormatEditText edtTriggerPrice;

  @NonNull
  public final TextView tvTriggerPrice;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View viewLineTrigger;

  private LayoutTbsAmountBinding(@NonNull LinearLayout rootView, @NonNull AutoFormatEditText edtTriggerPrice, @NonNull TextView tvTriggerPrice, @NonNull View viewLineTrigger) {
    this.rootView = rootView;
    this.edtTriggerPrice = edtTriggerPrice;
    this.tvTriggerPrice = tvTriggerPrice;
    this.viewLineTrigger = viewLineTrigger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTbsAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree that is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTbsAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, so the parent provides layout params without attaching
    // yet. The attach below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tbs_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTbsAmountBinding bind(@NonNull View rootView) {
    // Updated before each search, so after a break it still holds the id that failed.
    int id;
    missingId: {
      // The edit field is checked first. If it is missing, the other two views are never looked
      // up.
      id = R.id.edtTriggerPrice;
      // If the view with this id is a different class, the assignment throws ClassCastException
      // rather than reporting a missing view.
      AutoFormatEditText edtTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtTriggerPrice == null) {
        break missingId;
      }

      id = R.id.tvTriggerPrice;
      TextView tvTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerPrice == null) {
        break missingId;
      }

      // Only searches below rootView, not rootView itself.
      id = R.id.viewLineTrigger;
      View viewLineTrigger = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTrigger == null) {
        break missingId;
      }

      // Reached only after all three views are found. A root that is not a LinearLayout makes this
      // cast throw.
      return new LayoutTbsAmountBinding((LinearLayout) rootView, edtTriggerPrice, tvTriggerPrice, viewLineTrigger);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
