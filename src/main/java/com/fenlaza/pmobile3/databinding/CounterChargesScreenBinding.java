/*
 * Binds a screen made of two RecyclerViews under a LinearLayout root. Inflation always passes
 * through bind, which finds both lists by id, rvFundCharges first. It returns a holder only when
 * both exist and otherwise throws with the missing id's name, so callers never need null checks on
 * the lists.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class CounterChargesScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFundCharges;

  /**
   * Resolved after rvFundCharges; when both lists are missing, only rvFundCharges is reported
   * because the search stops at the first failure.
   */
  @NonNull
  public final RecyclerView rvListRelevant;

  private CounterChargesScreenBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFundCharges, @NonNull RecyclerView rvListRelevant) {
    this.rootView = rootView;
    this.rvFundCharges = rvFundCharges;
    this.rvListRelevant = rvListRelevant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterChargesScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root to the parent only when asked, so the
   * return value is always this layout's root; a true flag needs a non-null parent.
   */
  @NonNull
  public static CounterChargesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.counter_charges_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterChargesScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check jumps past the constructor call to the error path below the block,
    // carrying the id of the list that was not found.
    missingId: {
      id = R.id.rvFundCharges;
      RecyclerView rvFundCharges = ViewBindings.findChildViewById(rootView, id);
      if (rvFundCharges == null) {
        break missingId;
      }

      id = R.id.rvListRelevant;
      RecyclerView rvListRelevant = ViewBindings.findChildViewById(rootView, id);
      if (rvListRelevant == null) {
        break missingId;
      }

      // Both lists may sit at any depth below the root, since findChildViewById searches all
      // descendants.
      return new CounterChargesScreenBinding((LinearLayout) rootView, rvFundCharges, rvListRelevant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
