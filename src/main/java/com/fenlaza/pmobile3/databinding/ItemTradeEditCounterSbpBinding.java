package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

/**
 * Exposes the six child views of the item_trade_edit_counter_sbp layout under a LinearLayout root:
 * an input field, two images, a checkable button, a label and a plain View. inflate creates the
 * tree and passes it to bind. bind resolves the children by id in field order and only then calls
 * the private constructor, so a returned instance always has all six set.
 */
public final class ItemTradeEditCounterSbpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers must cast it themselves if they need anything more specific.
   */
  @NonNull
  public final View companyName;

  @NonNull
  public final EditText edtAmountCounterSbp;

  @NonNull
  public final ImageView ivActiveCounter;

  @NonNull
  public final ImageView ivDeleteItemCounterRsp;

  /**
   * Typed as CompoundButton, so any checkable widget with this id binds here, and its checked
   * state is read through the CompoundButton API.
   */
  @NonNull
  public final CompoundButton rdSelectCounterSbp;

  @NonNull
  public final TextView tvNameCounterEdit;

  private ItemTradeEditCounterSbpBinding(@NonNull LinearLayout rootView, @NonNull View companyName, @NonNull EditText edtAmountCounterSbp, @NonNull ImageView ivActiveCounter, @NonNull ImageView ivDeleteItemCounterRsp, @NonNull CompoundButton rdSelectCounterSbp, @NonNull TextView tvNameCounterEdit) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.edtAmountCounterSbp = edtAmountCounterSbp;
    this.ivActiveCounter = ivActiveCounter;
    this.ivDeleteItemCounterRsp = ivDeleteItemCounterRsp;
    this.rdSelectCounterSbp = rdSelectCounterSbp;
    this.tvNameCounterEdit = tvNameCounterEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradeEditCounterSbpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradeEditCounterSbpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this step; attaching is done right after. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_trade_edit_counter_sbp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeEditCounterSbpBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out leaves the missing view's id for the
    // message below. For example, if companyName resolves but edtAmountCounterSbp does not, the
    // exception names edtAmountCounterSbp.
    missingId: {
      id = R.id.companyName;
      View companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.edtAmountCounterSbp;
      EditText edtAmountCounterSbp = ViewBindings.findChildViewById(rootView, id);
      if (edtAmountCounterSbp == null) {
        break missingId;
      }

      id = R.id.ivActiveCounter;
      ImageView ivActiveCounter = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveCounter == null) {
        break missingId;
      }

      id = R.id.ivDeleteItemCounterRsp;
      ImageView ivDeleteItemCounterRsp = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteItemCounterRsp == null) {
        break missingId;
      }

      id = R.id.rdSelectCounterSbp;
      CompoundButton rdSelectCounterSbp = ViewBindings.findChildViewById(rootView, id);
      if (rdSelectCounterSbp == null) {
        break missingId;
      }

      id = R.id.tvNameCounterEdit;
      TextView tvNameCounterEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCounterEdit == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new ItemTradeEditCounterSbpBinding((LinearLayout) rootView, companyName, edtAmountCounterSbp, ivActiveCounter, ivDeleteItemCounterRsp, rdSelectCounterSbp, tvNameCounterEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
