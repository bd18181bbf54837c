/*
 * Wraps one inflated search-key item, which has a search icon, a delete icon and a text view, and
 * gives a typed field for each of them. Both inflate overloads read R.layout.item_key_search and
 * hand the root to bind, which finds every child by id and builds the instance. bind can also be
 * called directly on a root that was inflated elsewhere. The fields are final and set once, so
 * they hold the views found at bind time.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemKeySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgIcSearch;

  @NonNull
  public final AppCompatImageView imgIconDelete;

  @NonNull
  public final AppCompatTextView tvKeySearch;

  private ItemKeySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgIcSearch, @NonNull AppCompatImageView imgIconDelete,
      @NonNull AppCompatTextView tvKeySearch) {
    this.rootView = rootView;
    this.imgIcSearch = imgIcSearch;
    this.imgIconDelete = imgIconDelete;
    this.tvKeySearch = tvKeySearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root gets layout params from it. Attach is always false, so
    // the inflater returns the item root rather than the parent. A true attachToParent needs a
    // non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_key_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id naming the first
    // child that was not found.
    missingId: {
      id = R.id.imgIcSearch;
      AppCompatImageView imgIcSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgIcSearch == null) {
        break missingId;
      }

      id = R.id.imgIconDelete;
      AppCompatImageView imgIconDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgIconDelete == null) {
        break missingId;
      }

      id = R.id.tvKeySearch;
      AppCompatTextView tvKeySearch = ViewBindings.findChildViewById(rootView, id);
      if (tvKeySearch == null) {
        break missingId;
      }

      return new ItemKeySearchBinding((ConstraintLayout) rootView, imgIcSearch, imgIconDelete,
          tvKeySearch);
    }
    // Example message: "Missing required view with ID: com.fenlaza.pmobile3:id/tvKeySearch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
