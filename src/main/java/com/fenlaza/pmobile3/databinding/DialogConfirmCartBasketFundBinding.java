/*
 * Gives typed access to the dialog_confirm_cart_basket_fund layout: a password EditText, an
 * ImageView, three RecyclerViews, three TextViews and an included section wrapped in its own
 * IclCheckBoxBinding. inflate hands the inflated root to bind, which resolves the views in field
 * order and binds the included section as soon as its container is found. bind builds the holder
 * only when nothing is missing; otherwise it throws a NullPointerException naming the absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogConfirmCartBasketFundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPassword;

  /**
   * Holds the binding produced from the included view rather than the view itself; the included
   * container View is not kept as a field.
   */
  @NonNull
  public final IclCheckBoxBinding iclCheckBox;

  @NonNull
  public final ImageView imgCloseDialog;

  /**
   * bind only finds the three RecyclerViews and sets no adapter or layout manager on any of them.
   */
  @NonNull
  public final RecyclerView rvCounterCart;

  @NonNull
  public final RecyclerView rvValueCart;

  @NonNull
  public final RecyclerView rvhInfoCart;

  @NonNull
  public final TextView scTitle;

  @NonNull
  public final TextView tvPasswordConfirmation;

  @NonNull
  public final TextView tvTradeTicketConfirm;

  private DialogConfirmCartBasketFundBinding(@NonNull LinearLayout rootView, @NonNull EditText edtPassword, @NonNull IclCheckBoxBinding iclCheckBox, @NonNull ImageView imgCloseDialog, @NonNull RecyclerView rvCounterCart, @NonNull RecyclerView rvValueCart, @NonNull RecyclerView rvhInfoCart, @NonNull TextView scTitle, @NonNull TextView tvPasswordConfirmation, @NonNull TextView tvTradeTicketConfirm) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
    this.iclCheckBox = iclCheckBox;
    this.imgCloseDialog = imgCloseDialog;
    this.rvCounterCart = rvCounterCart;
    this.rvValueCart = rvValueCart;
    this.rvhInfoCart = rvhInfoCart;
    this.scTitle = scTitle;
    this.tvPasswordConfirmation = tvPasswordConfirmation;
    this.tvTradeTicketConfirm = tvTradeTicketConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmCartBasketFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmCartBasketFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_cart_basket_fund, parent, false);
    // Inflation itself never attaches, as false is passed above. Attaching here instead means
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmCartBasketFundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.iclCheckBox;
      // The included section is located as a plain View by its include id, then converted on the
      // next line.
      View iclCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (iclCheckBox == null) {
        break missingId;
      }
      // Binding happens before the remaining lookups, so an exception thrown from
      // IclCheckBoxBinding.bind leaves this method directly. It is not turned into the missing-id
      // message below, and the later views are not searched.
      IclCheckBoxBinding binding_iclCheckBox = IclCheckBoxBinding.bind(iclCheckBox);

      id = R.id.imgCloseDialog;
      ImageView imgCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDialog == null) {
        break missingId;
      }

      id = R.id.rvCounterCart;
      RecyclerView rvCounterCart = ViewBindings.findChildViewById(rootView, id);
      if (rvCounterCart == null) {
        break missingId;
      }

      id = R.id.rvValueCart;
      RecyclerView rvValueCart = ViewBindings.findChildViewById(rootView, id);
      if (rvValueCart == null) {
        break missingId;
      }

      id = R.id.rvhInfoCart;
      RecyclerView rvhInfoCart = ViewBindings.findChildViewById(rootView, id);
      if (rvhInfoCart == null) {
        break missingId;
      }

      id = R.id.scTitle;
      TextView scTitle = ViewBindings.findChildViewById(rootView, id);
      if (scTitle == null) {
        break missingId;
      }

      id = R.id.tvPasswordConfirmation;
      TextView tvPasswordConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordConfirmation == null) {
        break missingId;
      }

      id = R.id.tvTradeTicketConfirm;
      TextView tvTradeTicketConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeTicketConfirm == null) {
        break missingId;
      }

      // Passes binding_iclCheckBox, not the raw view, so the field type matches; the cast needs
      // the layout root to be a LinearLayout.
      return new DialogConfirmCartBasketFundBinding((LinearLayout) rootView, edtPassword, binding_iclCheckBox, imgCloseDialog, rvCounterCart, rvValueCart, rvhInfoCart, scTitle, tvPasswordConfirmation, tvTradeTicketConfirm);
    }
    // id here is the first one in listed order that was not found, converted to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
