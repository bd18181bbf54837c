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

public final class FragmentSelectReciveCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnUpdateEmail;

  @NonNull
  public final TextView btnUpdateMobile;

  /**
   * A binding rather than a view; its own fields give access to the header's inner views, and
   * getRoot gives the included root.
   */
  @NonNull
  public final ItemHeaderCommonBinding iclTitleDigitalSelect;

  @NonNull
  public final ImageView imgInfoEmail;

  @NonNull
  public final ImageView imgInfoMobile;

  /**
   * Typed as CompoundButton, so checked state can be read and set through the standard API
   * whatever the concrete widget is.
   */
  @NonNull
  public final CompoundButton rdEmail;

  @NonNull
  public final CompoundButton rdMobileNumber;

  @NonNull
  public final TextView tvClickHere;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobileTitle;

  /**
   * Private, called only by bind after every lookup succeeds, so no field is ever null.
   */
  private FragmentSelectReciveCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnUpdateEmail, @NonNull TextView btnUpdateMobile, @NonNull ItemHeaderCommonBinding iclTitleDigitalSelect, @NonNull ImageView imgInfoEmail, @NonNull ImageView imgInfoMobile, @NonNull CompoundButton rdEmail, @NonNull CompoundButton rdMobileNumber, @NonNull TextView tvClickHere, @NonNull TextView tvEmail, @NonNull TextView tvEmailTitle, @NonNull TextView tvMobile, @NonNull TextView tvMobileTitle) {
    this.rootView = rootView;
    this.btnUpdateEmail = btnUpdateEmail;
    this.btnUpdateMobile = btnUpdateMobile;
    this.iclTitleDigitalSelect = iclTitleDigitalSelect;
    this.imgInfoEmail = imgInfoEmail;
    this.imgInfoMobile = imgInfoMobile;
    this.rdEmail = rdEmail;
    this.rdMobileNumber = rdMobileNumber;
    this.tvClickHere = tvClickHere;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvMobile = tvMobile;
    this.tvMobileTitle = tvMobileTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectReciveCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectReciveCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that bind always receives this layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_select_recive_code, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectReciveCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id first; a failed check breaks straight to the throw with id still naming
    // that view. If rdEmail is absent, the five lookups before it succeed and the message names
    // rdEmail.
    missingId: {
      id = R.id.btnUpdateEmail;
      TextView btnUpdateEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateEmail == null) {
        break missingId;
      }

      id = R.id.btnUpdateMobile;
      TextView btnUpdateMobile = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateMobile == null) {
        break missingId;
      }

      id = R.id.iclTitleDigitalSelect;
      // Fetched as a plain View because the included layout's root type is handled by
      // ItemHeaderCommonBinding.
      View iclTitleDigitalSelect = ViewBindings.findChildViewById(rootView, id);
      if (iclTitleDigitalSelect == null) {
        break missingId;
      }
      // Bound before the remaining lookups, so a view missing inside the header is reported before
      // any missing view later in this layout.
      ItemHeaderCommonBinding binding_iclTitleDigitalSelect = ItemHeaderCommonBinding.bind(iclTitleDigitalSelect);

      id = R.id.imgInfoEmail;
      ImageView imgInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoEmail == null) {
        break missingId;
      }

      id = R.id.imgInfoMobile;
      ImageView imgInfoMobile = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoMobile == null) {
        break missingId;
      }

      id = R.id.rdEmail;
      // The generic lookup casts to CompoundButton; a view under this id that is not one throws
      // ClassCastException.
      CompoundButton rdEmail = ViewBindings.findChildViewById(rootView, id);
      if (rdEmail == null) {
        break missingId;
      }

      id = R.id.rdMobileNumber;
      CompoundButton rdMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (rdMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvClickHere;
      TextView tvClickHere = ViewBindings.findChildViewById(rootView, id);
      if (tvClickHere == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailTitle;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvMobileTitle;
      TextView tvMobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot; any other root type fails here.
      return new FragmentSelectReciveCodeBinding((LinearLayout) rootView, btnUpdateEmail, btnUpdateMobile, binding_iclTitleDigitalSelect, imgInfoEmail, imgInfoMobile, rdEmail, rdMobileNumber, tvClickHere, tvEmail, tvEmailTitle, tvMobile, tvMobileTitle);
    }
    // getResourceName gives the full resource name of the missing id for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
