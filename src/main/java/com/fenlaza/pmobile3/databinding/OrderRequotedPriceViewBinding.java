/*
 * Wraps the order_requoted_price_view layout so callers can reach its thirteen child views through
 * typed final fields instead of repeated lookups. Each of the two inflate methods reaches bind,
 * which looks up every required child by ID in a fixed order and builds the binding only if all
 * are found. If any lookup fails, bind throws a NullPointerException that names the first missing
 * ID. Once built, the binding holds no mutable state; every field points at a view inside the tree
 * returned by getRoot.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.AutoFormatEditText;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null by
 * construction.
 */
public final class OrderRequotedPriceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnButtonLeft;

  @NonNull
  public final TextView btnButtonRight;

  @NonNull
  public final ConstraintLayout clRequotedPrice;

  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llGroupButton;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final AutoFormatEditText tvRequotedPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleConfirmPassword;

  @NonNull
  public final TextView tvTypeRequoted;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Stores views that bind has already checked for null; the argument order must match the call at
   * the end of bind.
   */
  private OrderRequotedPriceViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnButtonLeft, @NonNull TextView btnButtonRight, @NonNull ConstraintLayout clRequotedPrice, @NonNull EditText edtConfirmPassword, @NonNull ImageView imgIcon, @NonNull LinearLayout llGroupButton, @NonNull TextView tvDescription, @NonNull AutoFormatEditText tvRequotedPrice, @NonNull TextView tvTitle, @NonNull TextView tvTitleConfirmPassword, @NonNull TextView tvTypeRequoted, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.btnButtonLeft = btnButtonLeft;
    this.btnButtonRight = btnButtonRight;
    this.clRequotedPrice = clRequotedPrice;
    this.edtConfirmPassword = edtConfirmPassword;
    this.imgIcon = imgIcon;
    this.llGroupButton = llGroupButton;
    this.tvDescription = tvDescription;
    this.tvRequotedPrice = tvRequotedPrice;
    this.tvTitle = tvTitle;
    this.tvTitleConfirmPassword = tvTitleConfirmPassword;
    this.tvTypeRequoted = tvTypeRequoted;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static OrderRequotedPriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws a
   * NullPointerException.
   */
  @NonNull
  public static OrderRequotedPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, which still lets parent supply layout parameters;
    // attaching is done by hand afterwards so that bind always receives the layout's own root and
    // not the parent.
    View root = inflater.inflate(R.layout.order_requoted_price_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRequotedPriceViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed, and the error message can name it.
    int id;
    // Every null check jumps out of this block, skipping the return below; control falls through
    // to the throw only when a view is missing.
    missingId: {
      id = R.id.btnButtonLeft;
      TextView btnButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnButtonLeft == null) {
        break missingId;
      }

      id = R.id.btnButtonRight;
      TextView btnButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (btnButtonRight == null) {
        break missingId;
      }

      id = R.id.clRequotedPrice;
      ConstraintLayout clRequotedPrice = ViewBindings.findChildViewById(rootView, id);
      if (clRequotedPrice == null) {
        break missingId;
      }

      id = R.id.edtConfirmPassword;
      EditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.llGroupButton;
      LinearLayout llGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (llGroupButton == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvRequotedPrice;
      // Bound as the app's AutoFormatEditText type, so the layout must declare that class under
      // this ID.
      AutoFormatEditText tvRequotedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRequotedPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleConfirmPassword;
      TextView tvTitleConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tvTypeRequoted;
      TextView tvTypeRequoted = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeRequoted == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type makes bind throw
      // ClassCastException.
      return new OrderRequotedPriceViewBinding((LinearLayout) rootView, btnButtonLeft, btnButtonRight, clRequotedPrice, edtConfirmPassword, imgIcon, llGroupButton, tvDescription, tvRequotedPrice, tvTitle, tvTitleConfirmPassword, tvTypeRequoted, viewLine1, viewLine2);
    }
    // For example, if tvDescription is absent, the six earlier lookups succeed, id equals
    // R.id.tvDescription, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
