/*
 * Binds every child view that the deposit detail screen layout needs to a typed, non-null field,
 * so callers can reach those views without doing their own lookups. A caller either inflates the
 * layout through one of the inflate overloads, which both end in bind, or passes an already
 * inflated root straight to bind. bind looks up each required child in a fixed order. It wraps the
 * two ItemLayoutDepositBinding children and the instructions child in their own binding types. The
 * object is built only once every view is found; otherwise bind throws, naming the first absent
 * ID.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentDetailDepositScreenBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts whatever root it receives to
   * LinearLayout, so a layout with another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDetailDepositScreenTopBar;

  @NonNull
  public final ImageView imvBackBefore;

  @NonNull
  public final LinearLayout layoutDeposit;

  /**
   * layoutENets and layoutPayNow share the ItemLayoutDepositBinding type, but each is bound from
   * the view found under its own ID, so they are separate wrappers.
   */
  @NonNull
  public final ItemLayoutDepositBinding layoutENets;

  @NonNull
  public final LayoutInstructionsDepositBinding layoutInstructionDeposit;

  @NonNull
  public final ItemLayoutDepositBinding layoutPayNow;

  @NonNull
  public final RecyclerView rvListBaseItem;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvSubTitleNameDeposit;

  @NonNull
  public final TextView tvTitleNameDeposit;

  private FragmentDetailDepositScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDetailDepositScreenTopBar, @NonNull ImageView imvBackBefore,
      @NonNull LinearLayout layoutDeposit, @NonNull ItemLayoutDepositBinding layoutENets,
      @NonNull LayoutInstructionsDepositBinding layoutInstructionDeposit,
      @NonNull ItemLayoutDepositBinding layoutPayNow, @NonNull RecyclerView rvListBaseItem,
      @NonNull TextView tvInstructions, @NonNull TextView tvSubTitleNameDeposit,
      @NonNull TextView tvTitleNameDeposit) {
    // Each field is assigned once here. The constructor is private, so bind is the only way to get
    // an instance, and every field it passes has already been checked for null.
    this.rootView = rootView;
    this.clDetailDepositScreenTopBar = clDetailDepositScreenTopBar;
    this.imvBackBefore = imvBackBefore;
    this.layoutDeposit = layoutDeposit;
    this.layoutENets = layoutENets;
    this.layoutInstructionDeposit = layoutInstructionDeposit;
    this.layoutPayNow = layoutPayNow;
    this.rvListBaseItem = rvListBaseItem;
    this.tvInstructions = tvInstructions;
    this.tvSubTitleNameDeposit = tvSubTitleNameDeposit;
    this.tvTitleNameDeposit = tvTitleNameDeposit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailDepositScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater builds no layout params for the root from a
    // container. Use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailDepositScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root's layout params; attaching is
    // always left to the addView below. That call runs only when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_detail_deposit_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailDepositScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the throw, skipping the
    // constructor. The last value written to id names the missing view.
    missingId: {
      id = R.id.clDetailDepositScreenTopBar;
      ConstraintLayout clDetailDepositScreenTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clDetailDepositScreenTopBar == null) {
        break missingId;
      }

      id = R.id.imvBackBefore;
      ImageView imvBackBefore = ViewBindings.findChildViewById(rootView, id);
      if (imvBackBefore == null) {
        break missingId;
      }

      id = R.id.layoutDeposit;
      LinearLayout layoutDeposit = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeposit == null) {
        break missingId;
      }

      id = R.id.layoutENets;
      // Fetched as a plain View because only its wrapper binding is kept. The nested bind runs at
      // once, before the lookups that follow.
      View layoutENets = ViewBindings.findChildViewById(rootView, id);
      if (layoutENets == null) {
        break missingId;
      }
      ItemLayoutDepositBinding binding_layoutENets = ItemLayoutDepositBinding.bind(layoutENets);

      id = R.id.layoutInstructionDeposit;
      View layoutInstructionDeposit = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstructionDeposit == null) {
        break missingId;
      }
      LayoutInstructionsDepositBinding binding_layoutInstructionDeposit = LayoutInstructionsDepositBinding.bind(layoutInstructionDeposit);

      id = R.id.layoutPayNow;
      View layoutPayNow = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayNow == null) {
        break missingId;
      }
      ItemLayoutDepositBinding binding_layoutPayNow = ItemLayoutDepositBinding.bind(layoutPayNow);

      id = R.id.rvListBaseItem;
      RecyclerView rvListBaseItem = ViewBindings.findChildViewById(rootView, id);
      if (rvListBaseItem == null) {
        break missingId;
      }

      id = R.id.tvInstructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tvSubTitleNameDeposit;
      TextView tvSubTitleNameDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleNameDeposit == null) {
        break missingId;
      }

      id = R.id.tvTitleNameDeposit;
      TextView tvTitleNameDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNameDeposit == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new FragmentDetailDepositScreenBinding((LinearLayout) rootView,
          clDetailDepositScreenTopBar, imvBackBefore, layoutDeposit, binding_layoutENets,
          binding_layoutInstructionDeposit, binding_layoutPayNow, rvListBaseItem, tvInstructions,
          tvSubTitleNameDeposit, tvTitleNameDeposit);
    }
    // Example: if tvInstructions is absent, the seven lookups before it succeed and id is left at
    // R.id.tvInstructions. getResourceName then expands that ID to its full
    // package:id/tvInstructions form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
