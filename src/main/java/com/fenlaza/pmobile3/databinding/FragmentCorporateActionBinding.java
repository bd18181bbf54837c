/*
 * Binds the corporate-action layout: a frame container, a SearchActionCustomView, a RecyclerView
 * and a ViewPager2 under a root ConstraintLayout. Both inflate overloads create the view tree and
 * then call bind. bind looks up the four children in order and builds the instance through the
 * private constructor. If any child is absent it throws a NullPointerException naming the first
 * missing id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.SearchActionCustomView;

public final class FragmentCorporateActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerPDFView;

  @NonNull
  public final SearchActionCustomView layoutSearchView;

  @NonNull
  public final RecyclerView rvActionTypes;

  @NonNull
  public final ViewPager2 vpCorporateTypes;

  /**
   * Private, so only bind creates instances after every lookup has succeeded.
   */
  private FragmentCorporateActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerPDFView, @NonNull SearchActionCustomView layoutSearchView,
      @NonNull RecyclerView rvActionTypes, @NonNull ViewPager2 vpCorporateTypes) {
    this.rootView = rootView;
    this.containerPDFView = containerPDFView;
    this.layoutSearchView = layoutSearchView;
    this.rvActionTypes = rvActionTypes;
    this.vpCorporateTypes = vpCorporateTypes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCorporateActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root's layout attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCorporateActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does when attachToParent is true, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.fragment_corporate_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCorporateActionBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds the id reported in the exception.
    int id;
    // id is set before each search, so leaving the block reports the first absent view. For
    // example, a layout without rvActionTypes reports rvActionTypes even if vpCorporateTypes is
    // also missing.
    missingId: {
      id = R.id.containerPDFView;
      FrameLayout containerPDFView = ViewBindings.findChildViewById(rootView, id);
      if (containerPDFView == null) {
        break missingId;
      }

      id = R.id.layoutSearchView;
      // The found view must be a SearchActionCustomView; the lookup returns it as that type
      // without checking it.
      SearchActionCustomView layoutSearchView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchView == null) {
        break missingId;
      }

      id = R.id.rvActionTypes;
      RecyclerView rvActionTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvActionTypes == null) {
        break missingId;
      }

      id = R.id.vpCorporateTypes;
      ViewPager2 vpCorporateTypes = ViewBindings.findChildViewById(rootView, id);
      if (vpCorporateTypes == null) {
        break missingId;
      }

      // The bound root must be a ConstraintLayout for this cast.
      return new FragmentCorporateActionBinding((ConstraintLayout) rootView, containerPDFView,
          layoutSearchView, rvActionTypes, vpCorporateTypes);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
