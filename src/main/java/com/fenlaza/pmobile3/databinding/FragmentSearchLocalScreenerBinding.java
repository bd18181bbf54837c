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

public final class FragmentSearchLocalScreenerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final EditText edtSearchFilteredScreenerSearch;

  /**
   * Typed only as View, so code using it gets View methods without a cast and nothing more
   * specific.
   */
  @NonNull
  public final View ivmDelete;

  @NonNull
  public final RecyclerView rvListLocalScreener;

  @NonNull
  public final TextView tvSearchFilteredScreenerNoResult;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private FragmentSearchLocalScreenerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull EditText edtSearchFilteredScreenerSearch, @NonNull View ivmDelete, @NonNull RecyclerView rvListLocalScreener, @NonNull TextView tvSearchFilteredScreenerNoResult) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.edtSearchFilteredScreenerSearch = edtSearchFilteredScreenerSearch;
    this.ivmDelete = ivmDelete;
    this.rvListLocalScreener = rvListLocalScreener;
    this.tvSearchFilteredScreenerNoResult = tvSearchFilteredScreenerNoResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchLocalScreenerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root carries no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchLocalScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done below so that bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_search_local_screener, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchLocalScreenerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first absent view, so at most one missing
    // id is reported even if several are absent.
    missingId: {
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

      id = R.id.rvListLocalScreener;
      RecyclerView rvListLocalScreener = ViewBindings.findChildViewById(rootView, id);
      if (rvListLocalScreener == null) {
        break missingId;
      }

      id = R.id.tvSearchFilteredScreenerNoResult;
      TextView tvSearchFilteredScreenerNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchFilteredScreenerNoResult == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different root type fails here instead
      // of in the lookups.
      return new FragmentSearchLocalScreenerBinding((LinearLayout) rootView, btnBack, edtSearchFilteredScreenerSearch, ivmDelete, rvListLocalScreener, tvSearchFilteredScreenerNoResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
