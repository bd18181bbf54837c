/*
 * Collects typed references to the fifteen named views of the options activation layout; one of
 * them, usItem, is wrapped in its own LayoutProductIconUsBinding. bind resolves the ids in a fixed
 * order and leaves the labelled block at the first one not found, throwing NullPointerException
 * with that id's resource name. Only when every id is found does it call the private constructor.
 * inflate builds the tree, attaches it to the parent if asked, and delegates to bind, so both
 * entry points share the same checks.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.HeaderBarView;

public final class LayoutOptionsActivationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRDSProceed;

  @NonNull
  public final HeaderBarView ipoHeaderBarOption;

  @NonNull
  public final LinearLayout layoutOptionsUploaded;

  @NonNull
  public final LinearLayout layoutRDSActive;

  @NonNull
  public final LinearLayout layoutRDSInActive;

  @NonNull
  public final LinearLayout llMarketStock;

  /**
   * A ShimmerFrameLayout found by id; nothing in this class starts or stops its animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayoutOptionActivation;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvMessageUnChecked;

  @NonNull
  public final TextView tvOptionUploaded;

  @NonNull
  public final TextView tvProceedRDSInActive;

  @NonNull
  public final AppCompatTextView tvProcessOptionUploaded;

  @NonNull
  public final TextView tvRDSActive;

  /**
   * A nested binding rather than a view: it is built by LayoutProductIconUsBinding.bind from the
   * view with id usItem, so it exposes that subtree's views.
   */
  @NonNull
  public final LayoutProductIconUsBinding usItem;

  @NonNull
  public final WebView wbRDSInActive;

  /**
   * bind is the only caller, and it passes only non-null views, in the same order as the fields.
   */
  private LayoutOptionsActivationBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbRDSProceed, @NonNull HeaderBarView ipoHeaderBarOption, @NonNull LinearLayout layoutOptionsUploaded, @NonNull LinearLayout layoutRDSActive, @NonNull LinearLayout layoutRDSInActive, @NonNull LinearLayout llMarketStock, @NonNull ShimmerFrameLayout shimmerLayoutOptionActivation, @NonNull TextView tvBack, @NonNull TextView tvMessageUnChecked, @NonNull TextView tvOptionUploaded, @NonNull TextView tvProceedRDSInActive, @NonNull AppCompatTextView tvProcessOptionUploaded, @NonNull TextView tvRDSActive, @NonNull LayoutProductIconUsBinding usItem, @NonNull WebView wbRDSInActive) {
    this.rootView = rootView;
    this.cbRDSProceed = cbRDSProceed;
    this.ipoHeaderBarOption = ipoHeaderBarOption;
    this.layoutOptionsUploaded = layoutOptionsUploaded;
    this.layoutRDSActive = layoutRDSActive;
    this.layoutRDSInActive = layoutRDSInActive;
    this.llMarketStock = llMarketStock;
    this.shimmerLayoutOptionActivation = shimmerLayoutOptionActivation;
    this.tvBack = tvBack;
    this.tvMessageUnChecked = tvMessageUnChecked;
    this.tvOptionUploaded = tvOptionUploaded;
    this.tvProceedRDSInActive = tvProceedRDSInActive;
    this.tvProcessOptionUploaded = tvProcessOptionUploaded;
    this.tvRDSActive = tvRDSActive;
    this.usItem = usItem;
    this.wbRDSInActive = wbRDSInActive;
  }

  /**
   * Returns the LinearLayout that was passed to bind, so callers can add it to a window or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptionsActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionsActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflation returns the layout root; addView below attaches it
    // when requested. A null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_options_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionsActivationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id before searching, so a break leaves id naming the first missing
      // view in this order; for example, with tvBack and tvRDSActive both absent, tvBack is
      // reported.
      id = R.id.cbRDSProceed;
      CheckBox cbRDSProceed = ViewBindings.findChildViewById(rootView, id);
      if (cbRDSProceed == null) {
        break missingId;
      }

      id = R.id.ipoHeaderBarOption;
      HeaderBarView ipoHeaderBarOption = ViewBindings.findChildViewById(rootView, id);
      if (ipoHeaderBarOption == null) {
        break missingId;
      }

      id = R.id.layoutOptionsUploaded;
      LinearLayout layoutOptionsUploaded = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionsUploaded == null) {
        break missingId;
      }

      id = R.id.layoutRDSActive;
      LinearLayout layoutRDSActive = ViewBindings.findChildViewById(rootView, id);
      if (layoutRDSActive == null) {
        break missingId;
      }

      id = R.id.layoutRDSInActive;
      LinearLayout layoutRDSInActive = ViewBindings.findChildViewById(rootView, id);
      if (layoutRDSInActive == null) {
        break missingId;
      }

      id = R.id.llMarketStock;
      LinearLayout llMarketStock = ViewBindings.findChildViewById(rootView, id);
      if (llMarketStock == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutOptionActivation;
      ShimmerFrameLayout shimmerLayoutOptionActivation = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutOptionActivation == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvMessageUnChecked;
      TextView tvMessageUnChecked = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageUnChecked == null) {
        break missingId;
      }

      id = R.id.tvOptionUploaded;
      TextView tvOptionUploaded = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionUploaded == null) {
        break missingId;
      }

      id = R.id.tvProceedRDSInActive;
      TextView tvProceedRDSInActive = ViewBindings.findChildViewById(rootView, id);
      if (tvProceedRDSInActive == null) {
        break missingId;
      }

      id = R.id.tvProcessOptionUploaded;
      // Typed as AppCompatTextView, unlike the other text fields, so a view with this id that is
      // not an AppCompatTextView throws ClassCastException on assignment.
      AppCompatTextView tvProcessOptionUploaded = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessOptionUploaded == null) {
        break missingId;
      }

      id = R.id.tvRDSActive;
      TextView tvRDSActive = ViewBindings.findChildViewById(rootView, id);
      if (tvRDSActive == null) {
        break missingId;
      }

      id = R.id.usItem;
      // Looked up as a plain View because only its subtree matters; the nested binding is built
      // from it next.
      View usItem = ViewBindings.findChildViewById(rootView, id);
      if (usItem == null) {
        break missingId;
      }
      // Runs before wbRDSInActive is looked up, so any failure raised by the nested bind surfaces
      // ahead of a missing wbRDSInActive.
      LayoutProductIconUsBinding binding_usItem = LayoutProductIconUsBinding.bind(usItem);

      id = R.id.wbRDSInActive;
      WebView wbRDSInActive = ViewBindings.findChildViewById(rootView, id);
      if (wbRDSInActive == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root cast requires a LinearLayout and
      // throws ClassCastException otherwise.
      return new LayoutOptionsActivationBinding((LinearLayout) rootView, cbRDSProceed, ipoHeaderBarOption, layoutOptionsUploaded, layoutRDSActive, layoutRDSInActive, llMarketStock, shimmerLayoutOptionActivation, tvBack, tvMessageUnChecked, tvOptionUploaded, tvProceedRDSInActive, tvProcessOptionUploaded, tvRDSActive, binding_usItem, wbRDSInActive);
    }
    // getResourceName turns the failing id into its full resource name, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
