/*
 * Binds a LinearLayout-rooted layout holding four Guidelines, four ConstraintLayout sections, one
 * LinearLayoutCompat and eight TextViews arranged as four title/value pairs. The inflate overloads
 * inflate the layout and always finish through bind. bind looks up all seventeen children by id in
 * a fixed order and returns a holder only if every one is found. The first missing child aborts
 * the lookups, and bind throws an exception naming it.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemOutstandingPositionContractsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Guidelines are ConstraintLayout positioning helpers. They are still bound like any other view,
   * so each must exist in the layout or bind throws.
   */
  @NonNull
  public final Guideline glContract;

  @NonNull
  public final Guideline glContractDate;

  @NonNull
  public final Guideline glParticulars;

  @NonNull
  public final Guideline glSettlementAmount;

  /**
   * These ConstraintLayout fields are the section containers; their TextViews are reached through
   * the separate title and value fields, not through these containers.
   */
  @NonNull
  public final ConstraintLayout layoutContractDate;

  @NonNull
  public final ConstraintLayout layoutContractNumber;

  /**
   * Typed as LinearLayoutCompat, so the view with this id must be that class or a subclass for the
   * assignment to compile and work.
   */
  @NonNull
  public final LinearLayoutCompat layoutDetailContact;

  @NonNull
  public final ConstraintLayout layoutParticulars;

  @NonNull
  public final ConstraintLayout layoutSettlementAmount;

  /**
   * Each tvTitle field pairs with the tvValue field of the same suffix; both are looked up
   * independently in bind.
   */
  @NonNull
  public final TextView tvTitleContract;

  @NonNull
  public final TextView tvTitleContractDate;

  @NonNull
  public final TextView tvTitleParticulars;

  @NonNull
  public final TextView tvTitleSettlementAmount;

  @NonNull
  public final TextView tvValueContract;

  @NonNull
  public final TextView tvValueContractDate;

  @NonNull
  public final TextView tvValueParticulars;

  @NonNull
  public final TextView tvValueSettlementAmount;

  /**
   * Private, so only bind creates instances, after every argument has been checked for null.
   */
  private ItemOutstandingPositionContractsBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline glContract, @NonNull Guideline glContractDate,
      @NonNull Guideline glParticulars, @NonNull Guideline glSettlementAmount,
      @NonNull ConstraintLayout layoutContractDate, @NonNull ConstraintLayout layoutContractNumber,
      @NonNull LinearLayoutCompat layoutDetailContact, @NonNull ConstraintLayout layoutParticulars,
      @NonNull ConstraintLayout layoutSettlementAmount, @NonNull TextView tvTitleContract,
      @NonNull TextView tvTitleContractDate, @NonNull TextView tvTitleParticulars,
      @NonNull TextView tvTitleSettlementAmount, @NonNull TextView tvValueContract,
      @NonNull TextView tvValueContractDate, @NonNull TextView tvValueParticulars,
      @NonNull TextView tvValueSettlementAmount) {
    this.rootView = rootView;
    this.glContract = glContract;
    this.glContractDate = glContractDate;
    this.glParticulars = glParticulars;
    this.glSettlementAmount = glSettlementAmount;
    this.layoutContractDate = layoutContractDate;
    this.layoutContractNumber = layoutContractNumber;
    this.layoutDetailContact = layoutDetailContact;
    this.layoutParticulars = layoutParticulars;
    this.layoutSettlementAmount = layoutSettlementAmount;
    this.tvTitleContract = tvTitleContract;
    this.tvTitleContractDate = tvTitleContractDate;
    this.tvTitleParticulars = tvTitleParticulars;
    this.tvTitleSettlementAmount = tvTitleSettlementAmount;
    this.tvValueContract = tvValueContract;
    this.tvValueContractDate = tvValueContractDate;
    this.tvValueParticulars = tvValueParticulars;
    this.tvValueSettlementAmount = tvValueSettlementAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutstandingPositionContractsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutstandingPositionContractsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching; a non-null parent still shapes layout
    // params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_outstanding_position_contracts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutstandingPositionContractsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result at any step breaks out here, skipping both the remaining lookups and the
    // return.
    missingId: {
      // id is reassigned before every lookup so the throw reports the exact failed id. Example: if
      // glContract is found but glContractDate is not, id equals R.id.glContractDate at the throw,
      // and glParticulars is never looked up.
      id = R.id.glContract;
      Guideline glContract = ViewBindings.findChildViewById(rootView, id);
      if (glContract == null) {
        break missingId;
      }

      id = R.id.glContractDate;
      Guideline glContractDate = ViewBindings.findChildViewById(rootView, id);
      if (glContractDate == null) {
        break missingId;
      }

      id = R.id.glParticulars;
      Guideline glParticulars = ViewBindings.findChildViewById(rootView, id);
      if (glParticulars == null) {
        break missingId;
      }

      id = R.id.glSettlementAmount;
      Guideline glSettlementAmount = ViewBindings.findChildViewById(rootView, id);
      if (glSettlementAmount == null) {
        break missingId;
      }

      // The declared type of each local decides the view class expected for this id, so the layout
      // must use a ConstraintLayout here.
      id = R.id.layoutContractDate;
      ConstraintLayout layoutContractDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractDate == null) {
        break missingId;
      }

      id = R.id.layoutContractNumber;
      ConstraintLayout layoutContractNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractNumber == null) {
        break missingId;
      }

      // This lookup expects a LinearLayoutCompat under this id, unlike the neighbouring sections,
      // which are ConstraintLayouts.
      id = R.id.layoutDetailContact;
      LinearLayoutCompat layoutDetailContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailContact == null) {
        break missingId;
      }

      id = R.id.layoutParticulars;
      ConstraintLayout layoutParticulars = ViewBindings.findChildViewById(rootView, id);
      if (layoutParticulars == null) {
        break missingId;
      }

      id = R.id.layoutSettlementAmount;
      ConstraintLayout layoutSettlementAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettlementAmount == null) {
        break missingId;
      }

      // The title and value TextViews are checked after all layout containers, so a missing
      // container is reported before any missing text view.
      id = R.id.tvTitleContract;
      TextView tvTitleContract = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContract == null) {
        break missingId;
      }

      id = R.id.tvTitleContractDate;
      TextView tvTitleContractDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContractDate == null) {
        break missingId;
      }

      id = R.id.tvTitleParticulars;
      TextView tvTitleParticulars = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleParticulars == null) {
        break missingId;
      }

      id = R.id.tvTitleSettlementAmount;
      TextView tvTitleSettlementAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSettlementAmount == null) {
        break missingId;
      }

      id = R.id.tvValueContract;
      TextView tvValueContract = ViewBindings.findChildViewById(rootView, id);
      if (tvValueContract == null) {
        break missingId;
      }

      id = R.id.tvValueContractDate;
      TextView tvValueContractDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValueContractDate == null) {
        break missingId;
      }

      id = R.id.tvValueParticulars;
      TextView tvValueParticulars = ViewBindings.findChildViewById(rootView, id);
      if (tvValueParticulars == null) {
        break missingId;
      }

      id = R.id.tvValueSettlementAmount;
      TextView tvValueSettlementAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvValueSettlementAmount == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups return non-null. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemOutstandingPositionContractsBinding((LinearLayout) rootView, glContract,
          glContractDate, glParticulars, glSettlementAmount, layoutContractDate,
          layoutContractNumber, layoutDetailContact, layoutParticulars, layoutSettlementAmount,
          tvTitleContract, tvTitleContractDate, tvTitleParticulars, tvTitleSettlementAmount,
          tvValueContract, tvValueContractDate, tvValueParticulars, tvValueSettlementAmount);
    }
    // getResourceName gives the full resource name for the numeric id, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
