/*
 * Holds the views of the fragment_portfolio_selection layout for the data-binding library rather
 * than plain view binding. The inflate and bind factories pass the layout id and a binding
 * component to ViewDataBinding, which builds the concrete subclass. Two fields use the same
 * IclPortfolioSelectionFirstBinding type for two included layouts, next to three TextViews.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenlaza.pmobile3.R;

public abstract class FragmentPortfolioSelectionBinding extends ViewDataBinding {
  @NonNull
  public final IclPortfolioSelectionFirstBinding iclPortfolioSelectionFirst;

  @NonNull
  public final IclPortfolioSelectionFirstBinding iclPortfolioSelectionSecond;

  @NonNull
  public final TextView tvPortFolioSelectionNext;

  @NonNull
  public final TextView tvPortFolioSelectionPrevious;

  @NonNull
  public final TextView tvPortfolioSelectionBack;

  /**
   * Called by the concrete subclass with the views it has already mapped. _localFieldCount goes to
   * ViewDataBinding, which uses it for the observable fields it tracks.
   */
  protected FragmentPortfolioSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, IclPortfolioSelectionFirstBinding iclPortfolioSelectionFirst, IclPortfolioSelectionFirstBinding iclPortfolioSelectionSecond, TextView tvPortFolioSelectionNext, TextView tvPortFolioSelectionPrevious, TextView tvPortfolioSelectionBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iclPortfolioSelectionFirst = iclPortfolioSelectionFirst;
    this.iclPortfolioSelectionSecond = iclPortfolioSelectionSecond;
    this.tvPortFolioSelectionNext = tvPortFolioSelectionNext;
    this.tvPortFolioSelectionPrevious = tvPortFolioSelectionPrevious;
    this.tvPortfolioSelectionBack = tvPortfolioSelectionBack;
  }

  @NonNull
  public static FragmentPortfolioSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPortfolioSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding through the library's mapping,
    // attaching to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentPortfolioSelectionBinding>inflateInternal(inflater, R.layout.fragment_portfolio_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPortfolioSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPortfolioSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the result's root stands alone.
    return ViewDataBinding.<FragmentPortfolioSelectionBinding>inflateInternal(inflater, R.layout.fragment_portfolio_selection, null, false, component);
  }

  public static FragmentPortfolioSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPortfolioSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind maps the view to a binding for this layout id; the cast assumes the
    // view was inflated from fragment_portfolio_selection.
    return (FragmentPortfolioSelectionBinding)bind(component, view, R.layout.fragment_portfolio_selection);
  }
}
