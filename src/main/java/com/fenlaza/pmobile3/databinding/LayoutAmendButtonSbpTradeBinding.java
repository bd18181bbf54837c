/*
 * Holds typed references to the views of the amend-trade layout, whose root is a LinearLayout.
 * inflate always inflates unattached, adds the root to the parent only when asked, and then passes
 * the root to bind. bind looks up nine required children by id in a fixed order and builds a
 * nested binding for the included header. The first lookup that returns null breaks out of the
 * labeled block, and a NullPointerException naming that id's resource is thrown. Instances come
 * only from bind, so every field is non-null.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutAmendButtonSbpTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAmend;

  @NonNull
  public final EditText edtConfirmPassword;

  /**
   * Wraps the included header view; the header binding's own bind resolves that header's children.
   */
  @NonNull
  public final IclSbpHeaderColumnActiveBinding iclSbpHeaderColumnActive;

  @NonNull
  public final LinearLayout layoutShimmer;

  @NonNull
  public final LinearLayout llHaveData;

  @NonNull
  public final RecyclerView rvListCounterActive;

  @NonNull
  public final TextView tvInvestmentAmount;

  @NonNull
  public final TextView tvPageNotData;

  @NonNull
  public final TextView tvTitleConfirmPassword;

  private LayoutAmendButtonSbpTradeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAmend, @NonNull EditText edtConfirmPassword, @NonNull IclSbpHeaderColumnActiveBinding iclSbpHeaderColumnActive, @NonNull LinearLayout layoutShimmer, @NonNull LinearLayout llHaveData, @NonNull RecyclerView rvListCounterActive, @NonNull TextView tvInvestmentAmount, @NonNull TextView tvPageNotData, @NonNull TextView tvTitleConfirmPassword) {
    this.rootView = rootView;
    this.btnAmend = btnAmend;
    this.edtConfirmPassword = edtConfirmPassword;
    this.iclSbpHeaderColumnActive = iclSbpHeaderColumnActive;
    this.layoutShimmer = layoutShimmer;
    this.llHaveData = llHaveData;
    this.rvListCounterActive = rvListCounterActive;
    this.tvInvestmentAmount = tvInvestmentAmount;
    this.tvPageNotData = tvPageNotData;
    this.tvTitleConfirmPassword = tvTitleConfirmPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAmendButtonSbpTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not build layout params for the root from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAmendButtonSbpTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which bind needs; the parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_amend_button_sbp_trade, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAmendButtonSbpTradeBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so the failure path after the block can name the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.btnAmend;
      TextView btnAmend = ViewBindings.findChildViewById(rootView, id);
      if (btnAmend == null) {
        break missingId;
      }

      id = R.id.edtConfirmPassword;
      EditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.iclSbpHeaderColumnActive;
      View iclSbpHeaderColumnActive = ViewBindings.findChildViewById(rootView, id);
      if (iclSbpHeaderColumnActive == null) {
        break missingId;
      }
      // This nested bind can throw on its own if the header lacks one of its required views.
      IclSbpHeaderColumnActiveBinding binding_iclSbpHeaderColumnActive = IclSbpHeaderColumnActiveBinding.bind(iclSbpHeaderColumnActive);

      id = R.id.layoutShimmer;
      LinearLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      id = R.id.llHaveData;
      LinearLayout llHaveData = ViewBindings.findChildViewById(rootView, id);
      if (llHaveData == null) {
        break missingId;
      }

      id = R.id.rvListCounterActive;
      RecyclerView rvListCounterActive = ViewBindings.findChildViewById(rootView, id);
      if (rvListCounterActive == null) {
        break missingId;
      }

      id = R.id.tvInvestmentAmount;
      TextView tvInvestmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentAmount == null) {
        break missingId;
      }

      id = R.id.tvPageNotData;
      TextView tvPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNotData == null) {
        break missingId;
      }

      id = R.id.tvTitleConfirmPassword;
      TextView tvTitleConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleConfirmPassword == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new LayoutAmendButtonSbpTradeBinding((LinearLayout) rootView, btnAmend, edtConfirmPassword, binding_iclSbpHeaderColumnActive, layoutShimmer, llHaveData, rvListCounterActive, tvInvestmentAmount, tvPageNotData, tvTitleConfirmPassword);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
