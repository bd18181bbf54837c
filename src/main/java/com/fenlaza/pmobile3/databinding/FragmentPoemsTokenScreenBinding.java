/*
 * Holds typed references to the views of the fragment_poems_token_screen layout, whose root must
 * be a ConstraintLayout. Callers either inflate the layout through inflate, which always finishes
 * in bind, or call bind on a view tree they already have. bind looks up each required child by id
 * in a fixed order and wraps the included input layout in its own binding. It throws on the first
 * view it cannot find, so an instance exists only after every lookup has succeeded.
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

public final class FragmentPoemsTokenScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgPoemsToken;

  /**
   * This is a binding for an included layout, not a plain view, so the included layout's children
   * are reached through this object.
   */
  @NonNull
  public final LayoutAutoFillTextBinding layoutInputOtpPoemsToken;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvPoemAccountNo;

  @NonNull
  public final TextView tvPoemsToken;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null.
   */
  private FragmentPoemsTokenScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgPoemsToken,
      @NonNull LayoutAutoFillTextBinding layoutInputOtpPoemsToken, @NonNull TextView tvBack,
      @NonNull TextView tvPoemAccountNo, @NonNull TextView tvPoemsToken) {
    this.rootView = rootView;
    this.imgPoemsToken = imgPoemsToken;
    this.layoutInputOtpPoemsToken = layoutInputOtpPoemsToken;
    this.tvBack = tvBack;
    this.tvPoemAccountNo = tvPoemAccountNo;
    this.tvPoemsToken = tvPoemsToken;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoemsTokenScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent layout params for the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoemsTokenScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater returns the layout's
    // own root rather than parent. A non-null parent still supplies layout params. attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_poems_token_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoemsTokenScreenBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imgPoemsToken;
      AppCompatImageView imgPoemsToken = ViewBindings.findChildViewById(rootView, id);
      if (imgPoemsToken == null) {
        break missingId;
      }

      id = R.id.layoutInputOtpPoemsToken;
      View layoutInputOtpPoemsToken = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputOtpPoemsToken == null) {
        break missingId;
      }
      // The included view is passed to LayoutAutoFillTextBinding.bind before the next id is
      // checked, so any lookups that binding makes run at this point.
      LayoutAutoFillTextBinding binding_layoutInputOtpPoemsToken = LayoutAutoFillTextBinding.bind(layoutInputOtpPoemsToken);

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvPoemAccountNo;
      TextView tvPoemAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPoemAccountNo == null) {
        break missingId;
      }

      id = R.id.tvPoemsToken;
      TextView tvPoemsToken = ViewBindings.findChildViewById(rootView, id);
      if (tvPoemsToken == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentPoemsTokenScreenBinding((ConstraintLayout) rootView, imgPoemsToken,
          binding_layoutInputOtpPoemsToken, tvBack, tvPoemAccountNo, tvPoemsToken);
    }
    // For example, if tvBack is absent, id still holds R.id.tvBack. getResourceName turns it into
    // package:type/entry form, ending in id/tvBack, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
