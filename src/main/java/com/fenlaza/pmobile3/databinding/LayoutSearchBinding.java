/*
 * Binds layout_search, a search bar whose ConstraintLayout root contains edtSearch and
 * imgIcSearch. It is either inflated on its own through the inflate overloads or bound to an
 * included copy by LayoutSearchActionBinding.bind, which passes the included view here. bind needs
 * only two lookups because the root is also exposed as clBackGround.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.fenlaza.pmobile3.R;

public final class LayoutSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot, since bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout clBackGround;

  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final AppCompatImageView imgIcSearch;

  private LayoutSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackGround, @NonNull TextInputEditText edtSearch,
      @NonNull AppCompatImageView imgIcSearch) {
    this.rootView = rootView;
    this.clBackGround = clBackGround;
    this.edtSearch = edtSearch;
    this.imgIcSearch = imgIcSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached bar with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // id need not be set yet, because every break comes after an assignment to id. A root of
      // another class fails here with ClassCastException before any lookup.
      ConstraintLayout clBackGround = (ConstraintLayout) rootView;

      id = R.id.edtSearch;
      // The lookup result is cast to TextInputEditText, so a plain EditText at this id fails with
      // ClassCastException.
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgIcSearch;
      AppCompatImageView imgIcSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgIcSearch == null) {
        break missingId;
      }

      // Both lookups succeeded; the root is passed twice, once as rootView and once as
      // clBackGround.
      return new LayoutSearchBinding((ConstraintLayout) rootView, clBackGround, edtSearch,
          imgIcSearch);
    }
    // Names edtSearch or imgIcSearch, whichever check broke first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
