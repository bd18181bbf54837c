/*
 * Holds typed references to the views of the fragment_search_global layout, whose root is a
 * LinearLayout. inflate builds the view tree and hands it to bind, which finds each required child
 * by id in a fixed order. bind either returns a binding holding all of them or throws, naming the
 * first one it could not find. The included search block is exposed as its own
 * IclSearchGlobalBinding, so its inner views are reached through that field.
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
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSearchGlobalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBackSearchGlobal;

  @NonNull
  public final IclSearchGlobalBinding iclSearchGlobal;

  @NonNull
  public final TabLayout tabLayoutSearch;

  @NonNull
  public final ViewPager2 vpGlobalSearch;

  private FragmentSearchGlobalBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBackSearchGlobal, @NonNull IclSearchGlobalBinding iclSearchGlobal, @NonNull TabLayout tabLayoutSearch, @NonNull ViewPager2 vpGlobalSearch) {
    this.rootView = rootView;
    this.btnBackSearchGlobal = btnBackSearchGlobal;
    this.iclSearchGlobal = iclSearchGlobal;
    this.tabLayoutSearch = tabLayoutSearch;
    this.vpGlobalSearch = vpGlobalSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params.
    // When attachToParent is true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_global, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchGlobalBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its check, so when a break leaves this block, id still holds the
    // view that was not found. For example, if tabLayoutSearch is absent, the first two lookups
    // succeed and the message names tabLayoutSearch.
    missingId: {
      id = R.id.btnBackSearchGlobal;
      TextView btnBackSearchGlobal = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSearchGlobal == null) {
        break missingId;
      }

      id = R.id.iclSearchGlobal;
      View iclSearchGlobal = ViewBindings.findChildViewById(rootView, id);
      if (iclSearchGlobal == null) {
        break missingId;
      }
      // Binding the include here can itself throw if the included layout lacks one of its own
      // required views.
      IclSearchGlobalBinding binding_iclSearchGlobal = IclSearchGlobalBinding.bind(iclSearchGlobal);

      id = R.id.tabLayoutSearch;
      TabLayout tabLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSearch == null) {
        break missingId;
      }

      id = R.id.vpGlobalSearch;
      ViewPager2 vpGlobalSearch = ViewBindings.findChildViewById(rootView, id);
      if (vpGlobalSearch == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new FragmentSearchGlobalBinding((LinearLayout) rootView, btnBackSearchGlobal, binding_iclSearchGlobal, tabLayoutSearch, vpGlobalSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
