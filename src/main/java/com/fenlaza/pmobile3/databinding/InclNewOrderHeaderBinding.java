/*
 * Binds the incl_new_order_header layout to typed references. inflate turns the layout resource
 * into a view tree and hands its root to bind, which looks up one progress bar and nine text views
 * by id and stores them in final fields. Callers read those fields instead of searching the tree
 * themselves. The one-argument inflate delegates to the three-argument form, so every inflate call
 * ends in bind, and a returned instance holds all ten child views.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class InclNewOrderHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbPercentSVolkBVolk;

  @NonNull
  public final TextView tvBVolKCounter;

  @NonNull
  public final TextView tvBVolKValueCounter;

  @NonNull
  public final TextView tvBigCounterPrice;

  @NonNull
  public final TextView tvCounterAskValue;

  @NonNull
  public final TextView tvCounterBidValue;

  @NonNull
  public final TextView tvCounterChange;

  @NonNull
  public final TextView tvCounterChangePercent;

  @NonNull
  public final TextView tvSVolKCounter;

  @NonNull
  public final TextView tvSVolKValueCounter;

  private InclNewOrderHeaderBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbPercentSVolkBVolk, @NonNull TextView tvBVolKCounter, @NonNull TextView tvBVolKValueCounter, @NonNull TextView tvBigCounterPrice, @NonNull TextView tvCounterAskValue, @NonNull TextView tvCounterBidValue, @NonNull TextView tvCounterChange, @NonNull TextView tvCounterChangePercent, @NonNull TextView tvSVolKCounter, @NonNull TextView tvSVolKValueCounter) {
    this.rootView = rootView;
    this.pbPercentSVolkBVolk = pbPercentSVolkBVolk;
    this.tvBVolKCounter = tvBVolKCounter;
    this.tvBVolKValueCounter = tvBVolKValueCounter;
    this.tvBigCounterPrice = tvBigCounterPrice;
    this.tvCounterAskValue = tvCounterAskValue;
    this.tvCounterBidValue = tvCounterBidValue;
    this.tvCounterChange = tvCounterChange;
    this.tvCounterChangePercent = tvCounterChangePercent;
    this.tvSVolKCounter = tvSVolKCounter;
    this.tvSVolKValueCounter = tvSVolKValueCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InclNewOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a container and must be
    // attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InclNewOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because the third argument is false; parent, when given, only
    // supplies layout params for the root. The addView below does the attaching, and with
    // attachToParent true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.incl_new_order_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InclNewOrderHeaderBinding bind(@NonNull View rootView) {
    // Holds the id being checked; when a lookup fails, the labeled block is left with id still set
    // to that view's id.
    int id;
    missingId: {
      id = R.id.pbPercentSVolkBVolk;
      // Lookups run in field order and stop at the first null, so only the first missing view is
      // reported and views after it are never looked up.
      ProgressBar pbPercentSVolkBVolk = ViewBindings.findChildViewById(rootView, id);
      if (pbPercentSVolkBVolk == null) {
        break missingId;
      }

      id = R.id.tvBVolKCounter;
      TextView tvBVolKCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvBVolKCounter == null) {
        break missingId;
      }

      id = R.id.tvBVolKValueCounter;
      TextView tvBVolKValueCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvBVolKValueCounter == null) {
        break missingId;
      }

      id = R.id.tvBigCounterPrice;
      TextView tvBigCounterPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBigCounterPrice == null) {
        break missingId;
      }

      id = R.id.tvCounterAskValue;
      TextView tvCounterAskValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterAskValue == null) {
        break missingId;
      }

      id = R.id.tvCounterBidValue;
      TextView tvCounterBidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterBidValue == null) {
        break missingId;
      }

      id = R.id.tvCounterChange;
      TextView tvCounterChange = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterChange == null) {
        break missingId;
      }

      id = R.id.tvCounterChangePercent;
      TextView tvCounterChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterChangePercent == null) {
        break missingId;
      }

      id = R.id.tvSVolKCounter;
      TextView tvSVolKCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvSVolKCounter == null) {
        break missingId;
      }

      id = R.id.tvSVolKValueCounter;
      TextView tvSVolKValueCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvSVolKValueCounter == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views; the root itself must be a LinearLayout,
      // or this cast throws ClassCastException instead of the missing-id error.
      return new InclNewOrderHeaderBinding((LinearLayout) rootView, pbPercentSVolkBVolk, tvBVolKCounter, tvBVolKValueCounter, tvBigCounterPrice, tvCounterAskValue, tvCounterBidValue, tvCounterChange, tvCounterChangePercent, tvSVolKCounter, tvSVolKValueCounter);
    }
    // Example: if tvCounterChange is absent, id still equals R.id.tvCounterChange at the break,
    // and the message becomes Missing required view with ID: <package>:id/tvCounterChange.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
