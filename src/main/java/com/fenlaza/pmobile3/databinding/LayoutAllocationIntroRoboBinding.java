/*
 * Binds the layout_allocation_intro_robo layout. That layout holds two radio buttons, a radio
 * group, a card, a constraint Group, an expand icon, a RecyclerView, a TabLayout and three text
 * views. inflate builds the tree and hands its root to bind, which checks all eleven children in a
 * fixed order and builds the holder only when every one is present. Callers configure the views
 * through the final fields. The binding itself sets no listeners, adapters or text.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.fenlaza.pmobile3.R;

/**
 * Holds twelve references: the private ConstraintLayout root plus eleven public children. Each is
 * set once by the private constructor and is never null afterwards.
 */
public final class LayoutAllocationIntroRoboBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btnGenInvestment;

  @NonNull
  public final RadioButton btnUsEquity;

  @NonNull
  public final CardView cardSwButton;

  /**
   * A ConstraintLayout Group is a helper view. It is found and null-checked like any other child,
   * so the layout must declare it.
   */
  @NonNull
  public final Group groupDetail;

  @NonNull
  public final ImageView iconExpand;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RadioGroup swButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHeaderContent;

  @NonNull
  public final TextView tvMinimumAmount;

  /**
   * Its only caller is bind, which passes each argument after a null check.
   */
  private LayoutAllocationIntroRoboBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btnGenInvestment, @NonNull RadioButton btnUsEquity,
      @NonNull CardView cardSwButton, @NonNull Group groupDetail, @NonNull ImageView iconExpand,
      @NonNull RecyclerView rcv, @NonNull RadioGroup swButton, @NonNull TabLayout tabLayout,
      @NonNull TextView tvHeader, @NonNull TextView tvHeaderContent,
      @NonNull TextView tvMinimumAmount) {
    this.rootView = rootView;
    this.btnGenInvestment = btnGenInvestment;
    this.btnUsEquity = btnUsEquity;
    this.cardSwButton = cardSwButton;
    this.groupDetail = groupDetail;
    this.iconExpand = iconExpand;
    this.rcv = rcv;
    this.swButton = swButton;
    this.tabLayout = tabLayout;
    this.tvHeader = tvHeader;
    this.tvHeaderContent = tvHeaderContent;
    this.tvMinimumAmount = tvMinimumAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): no parent, no attaching.
   */
  @NonNull
  public static LayoutAllocationIntroRoboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllocationIntroRoboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params, while false stops the inflater from
    // attaching. Attaching is done by addView below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_allocation_intro_robo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllocationIntroRoboBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Eleven lookups run in declaration order, each preceded by storing its ID. For example, if
    // iconExpand is missing, the first four lookups succeed and id equals R.id.iconExpand at the
    // break. The remaining six lookups are then never attempted.
    missingId: {
      id = R.id.btnGenInvestment;
      RadioButton btnGenInvestment = ViewBindings.findChildViewById(rootView, id);
      if (btnGenInvestment == null) {
        break missingId;
      }

      id = R.id.btnUsEquity;
      RadioButton btnUsEquity = ViewBindings.findChildViewById(rootView, id);
      if (btnUsEquity == null) {
        break missingId;
      }

      id = R.id.cardSwButton;
      CardView cardSwButton = ViewBindings.findChildViewById(rootView, id);
      if (cardSwButton == null) {
        break missingId;
      }

      id = R.id.groupDetail;
      Group groupDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupDetail == null) {
        break missingId;
      }

      id = R.id.iconExpand;
      ImageView iconExpand = ViewBindings.findChildViewById(rootView, id);
      if (iconExpand == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.swButton;
      RadioGroup swButton = ViewBindings.findChildViewById(rootView, id);
      if (swButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvHeaderContent;
      TextView tvHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderContent == null) {
        break missingId;
      }

      id = R.id.tvMinimumAmount;
      TextView tvMinimumAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimumAmount == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException when the
      // root is not a ConstraintLayout.
      return new LayoutAllocationIntroRoboBinding((ConstraintLayout) rootView, btnGenInvestment,
          btnUsEquity, cardSwButton, groupDetail, iconExpand, rcv, swButton, tabLayout, tvHeader,
          tvHeaderContent, tvMinimumAmount);
    }
    // Resolves the failing ID to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
