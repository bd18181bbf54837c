package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentUsPriceAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackAgreement;

  @NonNull
  public final TextView tvAddressErrorMsg;

  @NonNull
  public final TextView tvUsPriceAgreementTitle;

  @NonNull
  public final TextView usOptAgreeAddress;

  @NonNull
  public final CompoundButton usOptAgreeCb11a;

  @NonNull
  public final CompoundButton usOptAgreeCb11b;

  @NonNull
  public final CompoundButton usOptAgreeCb11c;

  @NonNull
  public final CompoundButton usOptAgreeCbNotify;

  @NonNull
  public final CompoundButton usOptAgreeCbTerm1;

  @NonNull
  public final TextView usOptAgreeContinueBtn;

  @NonNull
  public final TextView usOptAgreeTermHeader;

  @NonNull
  public final TextView usOptionAgreeAddressGroup;

  @NonNull
  public final TextView usOptionAgreeNameGroup;

  @NonNull
  public final TextView usOptionAgreementImportantNoticeP3;

  @NonNull
  public final TextView usOptionAgreementName;

  private FragmentUsPriceAgreementBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackAgreement, @NonNull TextView tvAddressErrorMsg, @NonNull TextView tvUsPriceAgreementTitle, @NonNull TextView usOptAgreeAddress, @NonNull CompoundButton usOptAgreeCb11a, @NonNull CompoundButton usOptAgreeCb11b, @NonNull CompoundButton usOptAgreeCb11c, @NonNull CompoundButton usOptAgreeCbNotify, @NonNull CompoundButton usOptAgreeCbTerm1, @NonNull TextView usOptAgreeContinueBtn, @NonNull TextView usOptAgreeTermHeader, @NonNull TextView usOptionAgreeAddressGroup, @NonNull TextView usOptionAgreeNameGroup, @NonNull TextView usOptionAgreementImportantNoticeP3, @NonNull TextView usOptionAgreementName) {
    this.rootView = rootView;
    this.ivBackAgreement = ivBackAgreement;
    this.tvAddressErrorMsg = tvAddressErrorMsg;
    this.tvUsPriceAgreementTitle = tvUsPriceAgreementTitle;
    this.usOptAgreeAddress = usOptAgreeAddress;
    this.usOptAgreeCb11a = usOptAgreeCb11a;
    this.usOptAgreeCb11b = usOptAgreeCb11b;
    this.usOptAgreeCb11c = usOptAgreeCb11c;
    this.usOptAgreeCbNotify = usOptAgreeCbNotify;
    this.usOptAgreeCbTerm1 = usOptAgreeCbTerm1;
    this.usOptAgreeContinueBtn = usOptAgreeContinueBtn;
    this.usOptAgreeTermHeader = usOptAgreeTermHeader;
    this.usOptionAgreeAddressGroup = usOptionAgreeAddressGroup;
    this.usOptionAgreeNameGroup = usOptionAgreeNameGroup;
    this.usOptionAgreementImportantNoticeP3 = usOptionAgreementImportantNoticeP3;
    this.usOptionAgreementName = usOptionAgreementName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsPriceAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsPriceAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_us_price_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsPriceAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBackAgreement;
      ImageView ivBackAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAgreement == null) {
        break missingId;
      }

      id = R.id.tvAddressErrorMsg;
      TextView tvAddressErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvUsPriceAgreementTitle;
      TextView tvUsPriceAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsPriceAgreementTitle == null) {
        break missingId;
      }

      id = R.id.usOptAgreeAddress;
      TextView usOptAgreeAddress = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeAddress == null) {
        break missingId;
      }

      id = R.id.usOptAgreeCb11a;
      CompoundButton usOptAgreeCb11a = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeCb11a == null) {
        break missingId;
      }

      id = R.id.usOptAgreeCb11b;
      CompoundButton usOptAgreeCb11b = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeCb11b == null) {
        break missingId;
      }

      id = R.id.usOptAgreeCb11c;
      CompoundButton usOptAgreeCb11c = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeCb11c == null) {
        break missingId;
      }

      id = R.id.usOptAgreeCbNotify;
      CompoundButton usOptAgreeCbNotify = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeCbNotify == null) {
        break missingId;
      }

      id = R.id.usOptAgreeCbTerm1;
      CompoundButton usOptAgreeCbTerm1 = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeCbTerm1 == null) {
        break missingId;
      }

      id = R.id.usOptAgreeContinueBtn;
      TextView usOptAgreeContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeContinueBtn == null) {
        break missingId;
      }

      id = R.id.usOptAgreeTermHeader;
      TextView usOptAgreeTermHeader = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeTermHeader == null) {
        break missingId;
      }

      id = R.id.usOptionAgreeAddressGroup;
      TextView usOptionAgreeAddressGroup = ViewBindings.findChildViewById(rootView, id);
      if (usOptionAgreeAddressGroup == null) {
        break missingId;
      }

      id = R.id.usOptionAgreeNameGroup;
      TextView usOptionAgreeNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (usOptionAgreeNameGroup == null) {
        break missingId;
      }

      id = R.id.usOptionAgreementImportantNoticeP3;
      TextView usOptionAgreementImportantNoticeP3 = ViewBindings.findChildViewById(rootView, id);
      if (usOptionAgreementImportantNoticeP3 == null) {
        break missingId;
      }

      id = R.id.usOptionAgreementName;
      TextView usOptionAgreementName = ViewBindings.findChildViewById(rootView, id);
      if (usOptionAgreementName == null) {
        break missingId;
      }

      return new FragmentUsPriceAgreementBinding((LinearLayout) rootView, ivBackAgreement, tvAddressErrorMsg, tvUsPriceAgreementTitle, usOptAgreeAddress, usOptAgreeCb11a, usOptAgreeCb11b, usOptAgreeCb11c, usOptAgreeCbNotify, usOptAgreeCbTerm1, usOptAgreeContinueBtn, usOptAgreeTermHeader, usOptionAgreeAddressGroup, usOptionAgreeNameGroup, usOptionAgreementImportantNoticeP3, usOptionAgreementName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
