/*
 * Binds fragment_search_filtered_screener: a LinearLayout root with a back row and button, a
 * search EditText, a delete view, a results RecyclerView and two result TextViews. Both inflate
 * overloads end in bind, which resolves all seven IDs in a fixed order. bind stops at the first ID
 * that is not found and throws with that ID's resource name. The binding is built, with non-null
 * fields, only when every lookup succeeds.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentSearchFilteredScreenerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final EditText edtSearchFilteredScreenerSearch;

  /**
   * Typed as a plain View, so the widget the layout uses here can only be reached through View
   * methods.
   */
  @NonNull
  public final View ivmDelete;

  /**
   * llBack and btnBack are looked up separately; the binding itself does not connect them.
   */
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView rvSearchFilteredScreenerResults;

  @NonNull
  public final TextView tvSearchFilteredScreenerNoResult;

  @NonNull
  public final TextView tvSearchFilteredScreenerViewResult;

  private FragmentSearchFilteredScreenerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull EditText edtSearchFilteredScreenerSearch, @NonNull View ivmDelete, @NonNull LinearLayout llBack, @NonNull RecyclerView rvSearchFilteredScreenerResults, @NonNull TextView tvSearchFilteredScreenerNoResult, @NonNull TextView tvSearchFilteredScreenerViewResult) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.edtSearchFilteredScreenerSearch = edtSearchFilteredScreenerSearch;
    this.ivmDelete = ivmDelete;
    this.llBack = llBack;
    this.rvSearchFilteredScreenerResults = rvSearchFilteredScreenerResults;
    this.tvSearchFilteredScreenerNoResult = tvSearchFilteredScreenerNoResult;
    this.tvSearchFilteredScreenerViewResult = tvSearchFilteredScreenerViewResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFilteredScreenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFilteredScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that root is the layout root; attaching, when asked
    // for, happens through addView below.
    View root = inflater.inflate(R.layout.fragment_search_filtered_screener, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFilteredScreenerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnBack is checked first, so if it is missing together with later views, the message names
      // btnBack.
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.edtSearchFilteredScreenerSearch;
      EditText edtSearchFilteredScreenerSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchFilteredScreenerSearch == null) {
        break missingId;
      }

      id = R.id.ivmDelete;
      View ivmDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivmDelete == null) {
        break missingId;
      }

      id = R.id.llBack;
      // findChildViewById searches every descendant below rootView, so both llBack and a btnBack
      // nested inside it are found.
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rvSearchFilteredScreenerResults;
      RecyclerView rvSearchFilteredScreenerResults = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchFilteredScreenerResults == null) {
        break missingId;
      }

      id = R.id.tvSearchFilteredScreenerNoResult;
      TextView tvSearchFilteredScreenerNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchFilteredScreenerNoResult == null) {
        break missingId;
      }

      id = R.id.tvSearchFilteredScreenerViewResult;
      TextView tvSearchFilteredScreenerViewResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchFilteredScreenerViewResult == null) {
        break missingId;
      }

      // Only reached after all seven views are found; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentSearchFilteredScreenerBinding((LinearLayout) rootView, btnBack, edtSearchFilteredScreenerSearch, ivmDelete, llBack, rvSearchFilteredScreenerResults, tvSearchFilteredScreenerNoResult, tvSearchFilteredScreenerViewResult);
    }
    // id holds the ID of the lookup that returned null. For example, if only
    // tvSearchFilteredScreenerViewResult is absent, the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
