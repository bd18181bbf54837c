/*
 * Holds direct references to the four TextViews tvBid, tvBidYLd, tvOffer and tvOfferYId inside a
 * LinearLayout root. They are found by id once, at bind time, so callers can update them without
 * repeated lookups. Both inflate overloads build the layout unattached, optionally add it to the
 * parent, and pass the root to bind. bind fails with a NullPointerException that names the first
 * of the four ids it cannot find.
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

public final class LayoutQuoteCounterDetailBondsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBid;

  @NonNull
  public final TextView tvBidYLd;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvOfferYId;

  private LayoutQuoteCounterDetailBondsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBid, @NonNull TextView tvBidYLd, @NonNull TextView tvOffer, @NonNull TextView tvOfferYId) {
    this.rootView = rootView;
    this.tvBid = tvBid;
    this.tvBidYLd = tvBidYLd;
    this.tvOffer = tvOffer;
    this.tvOfferYId = tvOfferYId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuoteCounterDetailBondsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuoteCounterDetailBondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row itself rather than the parent; the
    // parent only supplies layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_quote_counter_detail_bonds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuoteCounterDetailBondsBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it identifies the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this block, so reaching the return means all four views
    // were found.
    missingId: {
      id = R.id.tvBid;
      TextView tvBid = ViewBindings.findChildViewById(rootView, id);
      if (tvBid == null) {
        break missingId;
      }

      id = R.id.tvBidYLd;
      TextView tvBidYLd = ViewBindings.findChildViewById(rootView, id);
      if (tvBidYLd == null) {
        break missingId;
      }

      id = R.id.tvOffer;
      TextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tvOfferYId;
      TextView tvOfferYId = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferYId == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new LayoutQuoteCounterDetailBondsBinding((LinearLayout) rootView, tvBid, tvBidYLd, tvOffer, tvOfferYId);
    }
    // Turns the numeric id into its resource name for the error; for example, a missing tvOffer is
    // reported by the name of R.id.tvOffer instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
