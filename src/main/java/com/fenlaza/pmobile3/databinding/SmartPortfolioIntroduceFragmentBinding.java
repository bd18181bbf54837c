/*
 * Declares the data-binding class for the smart_portfolio_introduce_fragment layout, exposing two
 * TextViews and three ViewPager2 widgets. The class is abstract: every static inflate and bind
 * method passes this layout's resource id to ViewDataBinding, which creates the generated
 * implementation. The overloads without a component argument use DataBindingUtil's default
 * component. The class declares no bindable variables, so callers only read the view fields.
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
import androidx.viewpager2.widget.ViewPager2;
import com.fenlaza.pmobile3.R;

public abstract class SmartPortfolioIntroduceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSmartPortfolioIntroduceBack;

  @NonNull
  public final TextView tvSmartPortfolioIntroduceNext;

  @NonNull
  public final ViewPager2 vpSmartPortfolioIntroduce;

  @NonNull
  public final ViewPager2 vpSmartPortfolioIntroduceSecondTab;

  @NonNull
  public final ViewPager2 vpSmartPortfolioIntroduceThirdTab;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The view references
   * are stored once and are never reassigned.
   */
  protected SmartPortfolioIntroduceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSmartPortfolioIntroduceBack, TextView tvSmartPortfolioIntroduceNext, ViewPager2 vpSmartPortfolioIntroduce, ViewPager2 vpSmartPortfolioIntroduceSecondTab, ViewPager2 vpSmartPortfolioIntroduceThirdTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSmartPortfolioIntroduceBack = tvSmartPortfolioIntroduceBack;
    this.tvSmartPortfolioIntroduceNext = tvSmartPortfolioIntroduceNext;
    this.vpSmartPortfolioIntroduce = vpSmartPortfolioIntroduce;
    this.vpSmartPortfolioIntroduceSecondTab = vpSmartPortfolioIntroduceSecondTab;
    this.vpSmartPortfolioIntroduceThirdTab = vpSmartPortfolioIntroduceThirdTab;
  }

  @NonNull
  public static SmartPortfolioIntroduceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil.setDefaultComponent,
    // or null if nothing was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartPortfolioIntroduceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding
    // generated for that layout id. attachToRoot is applied as given, so root must be non-null
    // when it is true.
    return ViewDataBinding.<SmartPortfolioIntroduceFragmentBinding>inflateInternal(inflater, R.layout.smart_portfolio_introduce_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SmartPortfolioIntroduceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Always inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartPortfolioIntroduceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent LayoutParams until it is
    // added to a container.
    return ViewDataBinding.<SmartPortfolioIntroduceFragmentBinding>inflateInternal(inflater, R.layout.smart_portfolio_introduce_fragment, null, false, component);
  }

  public static SmartPortfolioIntroduceFragmentBinding bind(@NonNull View view) {
    // Use bind on a view that was inflated from this layout without data binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartPortfolioIntroduceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the implementation by layout id; the cast holds only when the
    // view really comes from smart_portfolio_introduce_fragment.
    return (SmartPortfolioIntroduceFragmentBinding)bind(component, view, R.layout.smart_portfolio_introduce_fragment);
  }
}
