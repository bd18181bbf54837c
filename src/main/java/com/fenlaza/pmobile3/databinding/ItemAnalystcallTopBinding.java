/*
 * Binds item_analystcall_top, a ConstraintLayout holding a nested layout, a name-and-time block, a
 * details card, an icon, four text views and a WebView. bind resolves each child by id in turn.
 * The analystStocksLong child is not stored as a View; it is wrapped in its own binding through
 * LayoutAnalystStocksLongBinding.bind, and callers reach its inner views through that object. Both
 * inflate overloads end in bind, and a lookup that finds nothing ends in an exception naming its
 * id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemAnalystcallTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a view; it was bound from the child found under
   * R.id.analystStocksLong.
   */
  @NonNull
  public final LayoutAnalystStocksLongBinding analystStocksLong;

  @NonNull
  public final ConstraintLayout ctnNameAndTime;

  @NonNull
  public final CardView cvViewDetails;

  @NonNull
  public final AppCompatImageView ivAnalystCallDetails;

  @NonNull
  public final TextView tvTimeAnalystCallDetails;

  @NonNull
  public final TextView tvTitleAnalystCallDetails;

  @NonNull
  public final TextView tvTitleWeb;

  @NonNull
  public final TextView tvViewDetails;

  /**
   * Only a reference is kept; this class applies no settings to the WebView.
   */
  @NonNull
  public final WebView webViewContent;

  private ItemAnalystcallTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAnalystStocksLongBinding analystStocksLong,
      @NonNull ConstraintLayout ctnNameAndTime, @NonNull CardView cvViewDetails,
      @NonNull AppCompatImageView ivAnalystCallDetails, @NonNull TextView tvTimeAnalystCallDetails,
      @NonNull TextView tvTitleAnalystCallDetails, @NonNull TextView tvTitleWeb,
      @NonNull TextView tvViewDetails, @NonNull WebView webViewContent) {
    this.rootView = rootView;
    this.analystStocksLong = analystStocksLong;
    this.ctnNameAndTime = ctnNameAndTime;
    this.cvViewDetails = cvViewDetails;
    this.ivAnalystCallDetails = ivAnalystCallDetails;
    this.tvTimeAnalystCallDetails = tvTimeAnalystCallDetails;
    this.tvTitleAnalystCallDetails = tvTitleAnalystCallDetails;
    this.tvTitleWeb = tvTitleWeb;
    this.tvViewDetails = tvViewDetails;
    this.webViewContent = webViewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnalystcallTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnalystcallTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here. Attaching happens through addView below so
    // that bind always gets the item root, which means a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_analystcall_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnalystcallTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.analystStocksLong;
      // Found as a plain View because it is handed straight to the nested binding's bind on the
      // next step.
      View analystStocksLong = ViewBindings.findChildViewById(rootView, id);
      if (analystStocksLong == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. An exception it throws propagates out
      // of this method unchanged, without the message built at the end, and the later ids are
      // never checked.
      LayoutAnalystStocksLongBinding binding_analystStocksLong = LayoutAnalystStocksLongBinding.bind(analystStocksLong);

      id = R.id.ctnNameAndTime;
      ConstraintLayout ctnNameAndTime = ViewBindings.findChildViewById(rootView, id);
      if (ctnNameAndTime == null) {
        break missingId;
      }

      id = R.id.cvViewDetails;
      CardView cvViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvViewDetails == null) {
        break missingId;
      }

      id = R.id.ivAnalystCallDetails;
      AppCompatImageView ivAnalystCallDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalystCallDetails == null) {
        break missingId;
      }

      id = R.id.tvTimeAnalystCallDetails;
      TextView tvTimeAnalystCallDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAnalystCallDetails == null) {
        break missingId;
      }

      id = R.id.tvTitleAnalystCallDetails;
      TextView tvTitleAnalystCallDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAnalystCallDetails == null) {
        break missingId;
      }

      id = R.id.tvTitleWeb;
      TextView tvTitleWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWeb == null) {
        break missingId;
      }

      id = R.id.tvViewDetails;
      TextView tvViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetails == null) {
        break missingId;
      }

      id = R.id.webViewContent;
      WebView webViewContent = ViewBindings.findChildViewById(rootView, id);
      if (webViewContent == null) {
        break missingId;
      }

      // Passes the nested binding rather than the raw child view. The root cast to
      // ConstraintLayout happens only here, after every lookup has succeeded.
      return new ItemAnalystcallTopBinding((ConstraintLayout) rootView, binding_analystStocksLong,
          ctnNameAndTime, cvViewDetails, ivAnalystCallDetails, tvTimeAnalystCallDetails,
          tvTitleAnalystCallDetails, tvTitleWeb, tvViewDetails, webViewContent);
    }
    // id holds whichever lookup failed. For example, it is R.id.webViewContent if only the WebView
    // is absent, since that view is looked up last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
