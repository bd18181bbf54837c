/*
 * Inflates or attaches to the layout_set_price_alert layout and binds nine children: five button
 * slots, a HorizontalScrollView, a LinearLayoutCompat and two AppCompatTextViews. Each button slot
 * is an included layout. bind finds its view and immediately passes it to
 * LayoutButtonSmallOutlineBinding.bind, then stores only the nested binding that call returns. The
 * other four views are stored directly. Lookups run in a fixed order and stop at the first absent
 * ID, which is reported by resource name in a NullPointerException.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutSetPriceAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding object rather than a view; each of the five button fields of this type
   * is built from its own separately found view.
   */
  @NonNull
  public final LayoutButtonSmallOutlineBinding btnCustomAlert;

  @NonNull
  public final LayoutButtonSmallOutlineBinding btnMinusFiveAlert;

  @NonNull
  public final LayoutButtonSmallOutlineBinding btnMinusTenAlert;

  @NonNull
  public final LayoutButtonSmallOutlineBinding btnPlusFiveAlert;

  @NonNull
  public final LayoutButtonSmallOutlineBinding btnPlusTenAlert;

  /**
   * Bound by its own ID; no lookup depends on the scroll view or the row beneath it being found
   * first.
   */
  @NonNull
  public final HorizontalScrollView hsButtonSetAlert;

  @NonNull
  public final LinearLayoutCompat llButtonSetAlert;

  @NonNull
  public final AppCompatTextView tvSetPriceAlert;

  @NonNull
  public final AppCompatTextView tvViewPriceAlerts;

  /**
   * Private; receives nested bindings for the five buttons and plain views for the rest, all
   * already checked non-null by bind.
   */
  private LayoutSetPriceAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutButtonSmallOutlineBinding btnCustomAlert,
      @NonNull LayoutButtonSmallOutlineBinding btnMinusFiveAlert,
      @NonNull LayoutButtonSmallOutlineBinding btnMinusTenAlert,
      @NonNull LayoutButtonSmallOutlineBinding btnPlusFiveAlert,
      @NonNull LayoutButtonSmallOutlineBinding btnPlusTenAlert,
      @NonNull HorizontalScrollView hsButtonSetAlert,
      @NonNull LinearLayoutCompat llButtonSetAlert,
      @NonNull AppCompatTextView tvSetPriceAlert,
      @NonNull AppCompatTextView tvViewPriceAlerts) {
    this.rootView = rootView;
    this.btnCustomAlert = btnCustomAlert;
    this.btnMinusFiveAlert = btnMinusFiveAlert;
    this.btnMinusTenAlert = btnMinusTenAlert;
    this.btnPlusFiveAlert = btnPlusFiveAlert;
    this.btnPlusTenAlert = btnPlusTenAlert;
    this.hsButtonSetAlert = hsButtonSetAlert;
    this.llButtonSetAlert = llButtonSetAlert;
    this.tvSetPriceAlert = tvSetPriceAlert;
    this.tvViewPriceAlerts = tvViewPriceAlerts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast to ConstraintLayout in bind.
    return rootView;
  }

  @NonNull
  public static LayoutSetPriceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetPriceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives LayoutParams suited to the parent and
    // still returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.layout_set_price_alert, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetPriceAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnCustomAlert;
      // Typed as plain View because the view itself is not kept; only the binding built from it
      // reaches the constructor.
      View btnCustomAlert = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomAlert == null) {
        break missingId;
      }
      // The nested bind runs right after this check and before the next lookup, so anything it
      // throws surfaces before the remaining IDs are checked.
      LayoutButtonSmallOutlineBinding binding_btnCustomAlert = LayoutButtonSmallOutlineBinding.bind(btnCustomAlert);

      id = R.id.btnMinusFiveAlert;
      View btnMinusFiveAlert = ViewBindings.findChildViewById(rootView, id);
      if (btnMinusFiveAlert == null) {
        break missingId;
      }
      LayoutButtonSmallOutlineBinding binding_btnMinusFiveAlert = LayoutButtonSmallOutlineBinding.bind(btnMinusFiveAlert);

      // Button lookups run custom, minus five, minus ten, plus five, plus ten; this order decides
      // which ID is reported when several are absent.
      id = R.id.btnMinusTenAlert;
      View btnMinusTenAlert = ViewBindings.findChildViewById(rootView, id);
      if (btnMinusTenAlert == null) {
        break missingId;
      }
      LayoutButtonSmallOutlineBinding binding_btnMinusTenAlert = LayoutButtonSmallOutlineBinding.bind(btnMinusTenAlert);

      id = R.id.btnPlusFiveAlert;
      View btnPlusFiveAlert = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusFiveAlert == null) {
        break missingId;
      }
      LayoutButtonSmallOutlineBinding binding_btnPlusFiveAlert = LayoutButtonSmallOutlineBinding.bind(btnPlusFiveAlert);

      id = R.id.btnPlusTenAlert;
      View btnPlusTenAlert = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusTenAlert == null) {
        break missingId;
      }
      LayoutButtonSmallOutlineBinding binding_btnPlusTenAlert = LayoutButtonSmallOutlineBinding.bind(btnPlusTenAlert);

      // From here on, lookups return the widgets themselves, with no nested binding step.
      id = R.id.hsButtonSetAlert;
      HorizontalScrollView hsButtonSetAlert = ViewBindings.findChildViewById(rootView, id);
      if (hsButtonSetAlert == null) {
        break missingId;
      }

      id = R.id.llButtonSetAlert;
      LinearLayoutCompat llButtonSetAlert = ViewBindings.findChildViewById(rootView, id);
      if (llButtonSetAlert == null) {
        break missingId;
      }

      id = R.id.tvSetPriceAlert;
      AppCompatTextView tvSetPriceAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPriceAlert == null) {
        break missingId;
      }

      id = R.id.tvViewPriceAlerts;
      AppCompatTextView tvViewPriceAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvViewPriceAlerts == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown after all nine children were found.
      return new LayoutSetPriceAlertBinding((ConstraintLayout) rootView, binding_btnCustomAlert,
          binding_btnMinusFiveAlert, binding_btnMinusTenAlert, binding_btnPlusFiveAlert,
          binding_btnPlusTenAlert, hsButtonSetAlert, llButtonSetAlert, tvSetPriceAlert,
          tvViewPriceAlerts);
    }
    // With the first three buttons bound but btnPlusFiveAlert absent, id is R.id.btnPlusFiveAlert
    // and the message names that resource; later IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
