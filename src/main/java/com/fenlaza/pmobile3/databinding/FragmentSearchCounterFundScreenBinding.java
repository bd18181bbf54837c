/*
 * Declares typed fields for the fragment_search_counter_fund_screen data-binding layout. Six of
 * them are included layouts exposed through their own binding classes; the others are plain views:
 * a FragmentContainerView, a RecyclerView, an EditText and a TextView. Each inflate and bind
 * overload hands this layout's ID to ViewDataBinding, together with either a caller-supplied
 * component or DataBindingUtil's default one. The concrete subclass finds the views and passes
 * them, or bindings built from them, into the protected constructor.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenlaza.pmobile3.R;

public abstract class FragmentSearchCounterFundScreenBinding extends ViewDataBinding {
  /**
   * A FragmentContainerView only hosts a fragment; the fragment inside is added and managed
   * through a FragmentManager, not through this binding.
   */
  @NonNull
  public final FragmentContainerView frgTrailerFee;

  /**
   * This field and iclPaymentSearch share the LayoutFundSourceBinding type: the same included
   * layout appears twice under two IDs, and each field has its own instance.
   */
  @NonNull
  public final LayoutFundSourceBinding iclDividendSearch;

  @NonNull
  public final LayoutTextviewTradeTicketBinding iclFundSourceSearch;

  @NonNull
  public final LayoutInvestmentAmountBinding iclMinInvestSearch;

  @NonNull
  public final LayoutFundSourceBinding iclPaymentSearch;

  /**
   * Holds a binding for a layout included in this screen; it is not a fragment hosted in a
   * container.
   */
  @NonNull
  public final FragmentTopDetailUTCounterBinding iclTopCounter;

  @NonNull
  public final LayoutShimmerListBinding layoutShimmer;

  @NonNull
  public final RecyclerView rvDocumentFund;

  @NonNull
  public final EditText tvItemChildTradeTicket;

  @NonNull
  public final TextView tvNote;

  /**
   * Stores every argument exactly as given; the order of the parameters must match the order in
   * which the subclass reads its bindings array.
   */
  protected FragmentSearchCounterFundScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView frgTrailerFee, LayoutFundSourceBinding iclDividendSearch, LayoutTextviewTradeTicketBinding iclFundSourceSearch, LayoutInvestmentAmountBinding iclMinInvestSearch, LayoutFundSourceBinding iclPaymentSearch, FragmentTopDetailUTCounterBinding iclTopCounter, LayoutShimmerListBinding layoutShimmer, RecyclerView rvDocumentFund, EditText tvItemChildTradeTicket, TextView tvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frgTrailerFee = frgTrailerFee;
    this.iclDividendSearch = iclDividendSearch;
    this.iclFundSourceSearch = iclFundSourceSearch;
    this.iclMinInvestSearch = iclMinInvestSearch;
    this.iclPaymentSearch = iclPaymentSearch;
    this.iclTopCounter = iclTopCounter;
    this.layoutShimmer = layoutShimmer;
    this.rvDocumentFund = rvDocumentFund;
    this.tvItemChildTradeTicket = tvItemChildTradeTicket;
    this.tvNote = tvNote;
  }

  @NonNull
  public static FragmentSearchCounterFundScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchCounterFundScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; the root is added to the given
    // parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentSearchCounterFundScreenBinding>inflateInternal(inflater, R.layout.fragment_search_counter_fund_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchCounterFundScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached binding with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchCounterFundScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root gets no parent layout params until the caller
    // adds it to a container.
    return ViewDataBinding.<FragmentSearchCounterFundScreenBinding>inflateInternal(inflater, R.layout.fragment_search_counter_fund_screen, null, false, component);
  }

  public static FragmentSearchCounterFundScreenBinding bind(@NonNull View view) {
    // Binds an existing view tree of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchCounterFundScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding produced for R.layout.fragment_search_counter_fund_screen
    // being of this type.
    return (FragmentSearchCounterFundScreenBinding)bind(component, view, R.layout.fragment_search_counter_fund_screen);
  }
}
