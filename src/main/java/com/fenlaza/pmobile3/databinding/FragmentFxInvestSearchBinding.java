/*
 * Gives typed access to the fragment_fx_invest_search layout under a ConstraintLayout root: back
 * controls, a search block included from another layout, a container, a progress view and a
 * RecyclerView for rates. inflate builds the layout, optionally adds it to a parent, and passes
 * the root to bind. bind finds each view by id in a fixed order and fails with a
 * NullPointerException at the first one missing. The included search block is stored as its own
 * LayoutSearchBinding rather than as a View.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentFxInvestSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final TextView btnBackFxInvestScreen;

  /**
   * Wraps the included search layout; its inner views are reached through this binding.
   */
  @NonNull
  public final LayoutSearchBinding layoutSearch;

  @NonNull
  public final LinearLayout llViewSearchFxInvest;

  @NonNull
  public final LinearLayoutCompat progressLoad;

  @NonNull
  public final RecyclerView rvRatesCounters;

  private FragmentFxInvestSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull TextView btnBackFxInvestScreen,
      @NonNull LayoutSearchBinding layoutSearch, @NonNull LinearLayout llViewSearchFxInvest,
      @NonNull LinearLayoutCompat progressLoad, @NonNull RecyclerView rvRatesCounters) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBackFxInvestScreen = btnBackFxInvestScreen;
    this.layoutSearch = layoutSearch;
    this.llViewSearchFxInvest = llViewSearchFxInvest;
    this.progressLoad = progressLoad;
    this.rvRatesCounters = rvRatesCounters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFxInvestSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for the root's layout params during inflation, and the root is added with
   * addView when attachToParent is true, which then needs parent to be non-null.
   */
  @NonNull
  public static FragmentFxInvestSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fx_invest_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFxInvestSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both back views missing, the message names
      // btnBack, because the search stops there.
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBackFxInvestScreen;
      TextView btnBackFxInvestScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnBackFxInvestScreen == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      // Found as a plain View, because LayoutSearchBinding, not this class, maps the views inside
      // the include.
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      // Built only once the view is known to exist; an absent include takes the break above
      // instead.
      LayoutSearchBinding binding_layoutSearch = LayoutSearchBinding.bind(layoutSearch);

      id = R.id.llViewSearchFxInvest;
      LinearLayout llViewSearchFxInvest = ViewBindings.findChildViewById(rootView, id);
      if (llViewSearchFxInvest == null) {
        break missingId;
      }

      id = R.id.progressLoad;
      LinearLayoutCompat progressLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressLoad == null) {
        break missingId;
      }

      id = R.id.rvRatesCounters;
      RecyclerView rvRatesCounters = ViewBindings.findChildViewById(rootView, id);
      if (rvRatesCounters == null) {
        break missingId;
      }

      // All six lookups passed; the root cast throws ClassCastException if the view given to bind
      // is not a ConstraintLayout.
      return new FragmentFxInvestSearchBinding((ConstraintLayout) rootView, btnBack,
          btnBackFxInvestScreen, binding_layoutSearch, llViewSearchFxInvest, progressLoad,
          rvRatesCounters);
    }
    // id still holds the first id that was not found, so the message names that view, for example
    // "com.fenlaza.pmobile3:id/progressLoad".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
