/*
 * Holds typed references to the views of the fragment_bottom_sheet_smart_park layout: two text
 * views, an image view and a CustomWebView. inflate builds the tree and hands it to bind, which
 * looks up the four ids in order and throws for the first one it cannot find, so every field of a
 * returned instance is non-null.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.screens.home.smart_park.CustomWebView;

public final class FragmentBottomSheetSmartParkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final AppCompatImageView ivLineDrag;

  /**
   * Typed as the app's CustomWebView, so the view with this id must be of that class or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomWebView wvContent;

  private FragmentBottomSheetSmartParkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAgree, @NonNull TextView btnCancel,
      @NonNull AppCompatImageView ivLineDrag, @NonNull CustomWebView wvContent) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.ivLineDrag = ivLineDrag;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetSmartParkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetSmartParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so bind receives this layout's root; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_smart_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetSmartParkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAgree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ivLineDrag;
      AppCompatImageView ivLineDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivLineDrag == null) {
        break missingId;
      }

      id = R.id.wvContent;
      // If this last lookup fails, id already equals R.id.wvContent, which is what the exception
      // below reports.
      CustomWebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // Only reached when all four views exist; the cast needs a ConstraintLayout root.
      return new FragmentBottomSheetSmartParkBinding((ConstraintLayout) rootView, btnAgree,
          btnCancel, ivLineDrag, wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
