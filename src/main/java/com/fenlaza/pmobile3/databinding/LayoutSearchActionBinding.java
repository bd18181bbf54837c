/*
 * Binds layout_search_action: a ConstraintLayout root with back, rotation and search icons, a
 * clNormal group and an included search bar. bind resolves the children in order. For the included
 * bar it hands the found view to LayoutSearchBinding.bind, so iclSearch exposes that layout's own
 * typed views. A missing child at either level ends bind with a NullPointerException naming the
 * missing id.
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

import com.fenlaza.pmobile3.R;

public final class LayoutSearchActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ConstraintLayout clNormal;

  /**
   * A nested binding rather than a view; its getRoot is the view found under R.id.iclSearch.
   */
  @NonNull
  public final LayoutSearchBinding iclSearch;

  @NonNull
  public final AppCompatImageView ivRotation;

  @NonNull
  public final AppCompatImageView ivSearch;

  private LayoutSearchActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull ConstraintLayout clNormal,
      @NonNull LayoutSearchBinding iclSearch, @NonNull AppCompatImageView ivRotation,
      @NonNull AppCompatImageView ivSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clNormal = clNormal;
    this.iclSearch = iclSearch;
    this.ivRotation = ivRotation;
    this.ivSearch = ivSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree built without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchActionBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clNormal;
      ConstraintLayout clNormal = ViewBindings.findChildViewById(rootView, id);
      if (clNormal == null) {
        break missingId;
      }

      id = R.id.iclSearch;
      // Fetched as a plain View because only its presence is checked here;
      // LayoutSearchBinding.bind checks its class with a ConstraintLayout cast.
      View iclSearch = ViewBindings.findChildViewById(rootView, id);
      if (iclSearch == null) {
        break missingId;
      }
      // Runs before ivRotation and ivSearch are checked, so a missing edtSearch or imgIcSearch
      // inside the bar throws from LayoutSearchBinding.bind with that inner id, even if ivRotation
      // is also absent.
      LayoutSearchBinding binditclSearch = LayoutSearchBinding.bind(iclSearch);

      id = R.id.ivRotation;
      AppCompatImageView ivRotation = ViewBindings.findChildViewById(rootView, id);
      if (ivRotation == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      return new LayoutSearchActionBinding((ConstraintLayout) rootView, btnBack, clNormal,
          binditclSearch, ivRotation, ivSearch);
    }
    // Only the first missing id on this level is reported; ids missing inside the bar are reported
    // by the nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
