/*
 * Wraps the layout R.layout.fragment_country_region_select in typed, final references: a search
 * EditText, two RecyclerViews and an included toolbar. inflate builds the tree and calls bind.
 * bind looks up each ID in turn and wraps the toolbar include in ToolbarCommonBinding. On the
 * first ID that is absent, bind throws a NullPointerException naming that ID.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentCountryRegionSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RecyclerView rcvAlphabet;

  @NonNull
  public final RecyclerView rcvCountry;

  /**
   * A nested binding, so the toolbar's own views are reached through its fields rather than
   * through lookups here.
   */
  @NonNull
  public final ToolbarCommonBinding toolbar;

  private FragmentCountryRegionSelectBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch, @NonNull RecyclerView rcvAlphabet, @NonNull RecyclerView rcvCountry, @NonNull ToolbarCommonBinding toolbar) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.rcvAlphabet = rcvAlphabet;
    this.rcvCountry = rcvCountry;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryRegionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryRegionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied separately by addView below, so true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_country_region_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryRegionSelectBinding bind(@NonNull View rootView) {
    // Always the ID being looked up, which lets the shared throw below report the failing view.
    int id;
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.rcvAlphabet;
      RecyclerView rcvAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (rcvAlphabet == null) {
        break missingId;
      }

      id = R.id.rcvCountry;
      RecyclerView rcvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rcvCountry == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View first, because the nested binding's bind expects the root of the
      // included layout.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any view missing inside the toolbar include is reported by ToolbarCommonBinding.bind,
      // before this constructor runs.
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      return new FragmentCountryRegionSelectBinding((LinearLayout) rootView, edtSearch, rcvAlphabet, rcvCountry, binding_toolbar);
    }
    // Only reachable by break; the resource name makes the message readable, not just an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
