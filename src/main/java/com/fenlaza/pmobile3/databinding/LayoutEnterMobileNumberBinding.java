/*
 * Binds the mobile-number entry layout: a ConstraintLayout root with btnContinue, imgBack, tvBack,
 * tvTitle and an included phone-number layout. The include is not exposed as a plain view; bind
 * finds its root view by id and wraps it with LayoutPhoneNumberBinding.bind, so callers reach the
 * nested children through layoutPhone. Lookups run in field order and stop at the first absent id.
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

public final class LayoutEnterMobileNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * Holds a nested binding built from the view with id layoutPhone, not that view itself.
   */
  @NonNull
  public final LayoutPhoneNumberBinding layoutPhone;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutEnterMobileNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnContinue, @NonNull AppCompatImageView imgBack,
      @NonNull LayoutPhoneNumberBinding layoutPhone, @NonNull AppCompatTextView tvBack,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imgBack = imgBack;
    this.layoutPhone = layoutPhone;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnterMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnterMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the ConstraintLayout root for bind. The addView
    // below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_enter_mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnterMobileNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnContinue;
      AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutPhone;
      View layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out of this method and does not
      // reach the missingId path, so in that case tvBack and tvTitle are never checked.
      LayoutPhoneNumberBinding binding_layoutPhone = LayoutPhoneNumberBinding.bind(layoutPhone);

      id = R.id.tvBack;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutEnterMobileNumberBinding((ConstraintLayout) rootView, btnContinue, imgBack,
          binding_layoutPhone, tvBack, tvTitle);
    }
    // This line is reached only by a break, so id names the first of btnContinue, imgBack,
    // layoutPhone, tvBack or tvTitle that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
