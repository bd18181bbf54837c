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

public final class FragmentSearchMyScreenerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearchFilteredScreenerSearch;

  /**
   * Held as a plain View, so any widget type in the layout satisfies the lookup for this id.
   */
  @NonNull
  public final View ivmDelete;

  @NonNull
  public final RecyclerView rvSearchMyScreenerResults;

  @NonNull
  public final TextView tvSearchFilteredScreenerNoResult;

  @NonNull
  public final TextView tvSearchFilteredScreenerViewResult;

  /**
   * Private; the only route to an instance is bind, which guarantees every argument is non-null.
   */
  private FragmentSearchMyScreenerBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearchFilteredScreenerSearch, @NonNull View ivmDelete, @NonNull RecyclerView rvSearchMyScreenerResults, @NonNull TextView tvSearchFilteredScreenerNoResult, @NonNull TextView tvSearchFilteredScreenerViewResult) {
    this.rootView = rootView;
    this.edtSearchFilteredScreenerSearch = edtSearchFilteredScreenerSearch;
    this.ivmDelete = ivmDelete;
    this.rvSearchMyScreenerResults = rvSearchMyScreenerResults;
    this.tvSearchFilteredScreenerNoResult = tvSearchFilteredScreenerNoResult;
    this.tvSearchFilteredScreenerViewResult = tvSearchFilteredScreenerViewResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMyScreenerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root's layout params come
    // only from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMyScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the root for that
    // container without adding it.
    View root = inflater.inflate(R.layout.fragment_search_my_screener, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here, before any view lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMyScreenerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block works as a jump target: any failed lookup breaks out to the throw below,
    // with id naming that view. For example, if rvSearchMyScreenerResults is missing, the message
    // names it even when later views are also absent.
    missingId: {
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

      id = R.id.rvSearchMyScreenerResults;
      // Each lookup's generic result is cast to the declared type, so a view of another type under
      // this id throws ClassCastException here.
      RecyclerView rvSearchMyScreenerResults = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchMyScreenerResults == null) {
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

      // The root is cast to LinearLayout, matching getRoot's return type.
      return new FragmentSearchMyScreenerBinding((LinearLayout) rootView, edtSearchFilteredScreenerSearch, ivmDelete, rvSearchMyScreenerResults, tvSearchFilteredScreenerNoResult, tvSearchFilteredScreenerViewResult);
    }
    // Resolving the name needs the root's Resources; the id must exist there for the name lookup
    // to succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
