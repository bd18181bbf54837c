/*
 * Wraps the inflated search row so callers can reach its text field and icon through typed fields
 * instead of repeated lookups. Both inflate overloads lead into bind. bind finds each required
 * child by id and throws with the resource name of the first id it cannot find. Otherwise it
 * returns a holder around the LinearLayout root.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class IclSearchGlobalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgIcSearch;

  private IclSearchGlobalBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch, @NonNull ImageView imgIcSearch) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imgIcSearch = imgIcSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclSearchGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclSearchGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when a parent is given, so the inflater returns the layout's
    // own root for bind. With attach true it would return the parent, and bind would search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.icl_search_global, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclSearchGlobalBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block while id still holds the id that failed.
    // For example, if edtSearch is found but imgIcSearch is not, id equals R.id.imgIcSearch when
    // the exception below is built.
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgIcSearch;
      ImageView imgIcSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgIcSearch == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new IclSearchGlobalBinding((LinearLayout) rootView, edtSearch, imgIcSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
