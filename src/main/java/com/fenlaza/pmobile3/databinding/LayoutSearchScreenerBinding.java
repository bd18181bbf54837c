/*
 * Inflates or attaches to the layout_search_screener layout and holds typed references to six of
 * its views: an EditText, two ImageViews, two nested ConstraintLayouts and a RecyclerView. Both
 * inflate overloads end in bind. bind looks up each view in a fixed order and either returns a
 * fully populated binding or throws, naming the first ID it could not find. The object keeps only
 * the references captured at bind time and does not search the tree again.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutSearchScreenerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView icNoData;

  @NonNull
  public final ConstraintLayout layoutNoData;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final RecyclerView rcvCounter;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private LayoutSearchScreenerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btSearch, @NonNull EditText edtSearch, @NonNull ImageView icNoData,
      @NonNull ConstraintLayout layoutNoData, @NonNull ConstraintLayout layoutSearch,
      @NonNull RecyclerView rcvCounter) {
    this.rootView = rootView;
    this.btSearch = btSearch;
    this.edtSearch = edtSearch;
    this.icNoData = icNoData;
    this.layoutNoData = layoutNoData;
    this.layoutSearch = layoutSearch;
    this.rcvCounter = rcvCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as cast in bind; the ConstraintLayout return type narrows the plain View
    // that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static LayoutSearchScreenerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to the
    // parent while leaving the view detached. That way inflate returns the layout's own root,
    // never the parent.
    View root = inflater.inflate(R.layout.layout_search_screener, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchScreenerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btSearch;
      ImageView btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.icNoData;
      ImageView icNoData = ViewBindings.findChildViewById(rootView, id);
      if (icNoData == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      ConstraintLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      // Unlike its neighbours, this ID has an underscore, so the field name layoutSearch does not
      // match the resource entry letter for letter.
      id = R.id.layout_search;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.rcvCounter;
      RecyclerView rcvCounter = ViewBindings.findChildViewById(rootView, id);
      if (rcvCounter == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new LayoutSearchScreenerBinding((ConstraintLayout) rootView, btSearch, edtSearch,
          icNoData, layoutNoData, layoutSearch, rcvCounter);
    }
    // Reached only through break, with id holding the first failed lookup. For example, if
    // btSearch is found but edtSearch is not, id is R.id.edtSearch, and the message ends with its
    // full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
