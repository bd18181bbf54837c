/*
 * Holds direct references to the views of the item_trade_net_position layout, so callers can reach
 * them without repeated lookups. Callers either use one of the two inflate overloads, which both
 * end in bind, or call bind on a view tree they already have. bind looks up each required child by
 * ID in a fixed order. It builds the holder only when every child is found; otherwise it throws
 * and names the first missing ID. All fields are final and set once in the private constructor, so
 * a binding always refers to the views of one tree.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemTradeNetPositionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ctTradeNetPosition;

  @NonNull
  public final CardView cvTradePositionSymbol;

  /**
   * The four guidelines are looked up and kept like the other children, even though a Guideline is
   * a ConstraintLayout positioning helper that draws nothing.
   */
  @NonNull
  public final Guideline glSecondTradePosition;

  @NonNull
  public final Guideline glTradeControlBar;

  @NonNull
  public final Guideline glTradeControlBar1;

  @NonNull
  public final Guideline glTradeControlBar2;

  @NonNull
  public final AppCompatImageView ivTradeNetPositionArrow;

  @NonNull
  public final LinearLayout llTradeSubItem;

  @NonNull
  public final TextView tvStockNameLabel;

  @NonNull
  public final TextView tvTradePositionBroughtFw;

  @NonNull
  public final TextView tvTradePositionIntraDay;

  @NonNull
  public final TextView tvTradePositionNet;

  @NonNull
  public final TextView tvTradePositionSymbol;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before it gets here.
   */
  private ItemTradeNetPositionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ctTradeNetPosition, @NonNull CardView cvTradePositionSymbol,
      @NonNull Guideline glSecondTradePosition, @NonNull Guideline glTradeControlBar,
      @NonNull Guideline glTradeControlBar1, @NonNull Guideline glTradeControlBar2,
      @NonNull AppCompatImageView ivTradeNetPositionArrow, @NonNull LinearLayout llTradeSubItem,
      @NonNull TextView tvStockNameLabel, @NonNull TextView tvTradePositionBroughtFw,
      @NonNull TextView tvTradePositionIntraDay, @NonNull TextView tvTradePositionNet,
      @NonNull TextView tvTradePositionSymbol) {
    this.rootView = rootView;
    this.ctTradeNetPosition = ctTradeNetPosition;
    this.cvTradePositionSymbol = cvTradePositionSymbol;
    this.glSecondTradePosition = glSecondTradePosition;
    this.glTradeControlBar = glTradeControlBar;
    this.glTradeControlBar1 = glTradeControlBar1;
    this.glTradeControlBar2 = glTradeControlBar2;
    this.ivTradeNetPositionArrow = ivTradeNetPositionArrow;
    this.llTradeSubItem = llTradeSubItem;
    this.tvStockNameLabel = tvStockNameLabel;
    this.tvTradePositionBroughtFw = tvTradePositionBroughtFw;
    this.tvTradePositionIntraDay = tvTradePositionIntraDay;
    this.tvTradePositionNet = tvTradePositionNet;
    this.tvTradePositionSymbol = tvTradePositionSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container; the caller must
   * supply them when adding the view somewhere.
   */
  @NonNull
  public static ItemTradeNetPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build LayoutParams for the root. Attaching
   * is always deferred and done with addView when attachToParent is true. In that case parent must
   * not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemTradeNetPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trade_net_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Either way, the new tree goes through bind, so a layout missing a required ID fails here
    // rather than at first use of a field.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, for example a recycled item view. The root must
   * be a LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ItemTradeNetPositionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break leaves the block it still holds the ID
    // that was not found. Lookups run in field order, so only the first missing view is reported:
    // if both tvStockNameLabel and tvTradePositionNet are absent, the exception names
    // tvStockNameLabel.
    missingId: {
      id = R.id.ctTradeNetPosition;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // rather than throwing when nothing matches.
      ConstraintLayout ctTradeNetPosition = ViewBindings.findChildViewById(rootView, id);
      if (ctTradeNetPosition == null) {
        break missingId;
      }

      id = R.id.cvTradePositionSymbol;
      CardView cvTradePositionSymbol = ViewBindings.findChildViewById(rootView, id);
      if (cvTradePositionSymbol == null) {
        break missingId;
      }

      id = R.id.glSecondTradePosition;
      Guideline glSecondTradePosition = ViewBindings.findChildViewById(rootView, id);
      if (glSecondTradePosition == null) {
        break missingId;
      }

      id = R.id.glTradeControlBar;
      Guideline glTradeControlBar = ViewBindings.findChildViewById(rootView, id);
      if (glTradeControlBar == null) {
        break missingId;
      }

      id = R.id.glTradeControlBar1;
      Guideline glTradeControlBar1 = ViewBindings.findChildViewById(rootView, id);
      if (glTradeControlBar1 == null) {
        break missingId;
      }

      id = R.id.glTradeControlBar2;
      Guideline glTradeControlBar2 = ViewBindings.findChildViewById(rootView, id);
      if (glTradeControlBar2 == null) {
        break missingId;
      }

      id = R.id.ivTradeNetPositionArrow;
      AppCompatImageView ivTradeNetPositionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeNetPositionArrow == null) {
        break missingId;
      }

      id = R.id.llTradeSubItem;
      LinearLayout llTradeSubItem = ViewBindings.findChildViewById(rootView, id);
      if (llTradeSubItem == null) {
        break missingId;
      }

      id = R.id.tvStockNameLabel;
      TextView tvStockNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStockNameLabel == null) {
        break missingId;
      }

      id = R.id.tvTradePositionBroughtFw;
      TextView tvTradePositionBroughtFw = ViewBindings.findChildViewById(rootView, id);
      if (tvTradePositionBroughtFw == null) {
        break missingId;
      }

      id = R.id.tvTradePositionIntraDay;
      TextView tvTradePositionIntraDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTradePositionIntraDay == null) {
        break missingId;
      }

      id = R.id.tvTradePositionNet;
      TextView tvTradePositionNet = ViewBindings.findChildViewById(rootView, id);
      if (tvTradePositionNet == null) {
        break missingId;
      }

      id = R.id.tvTradePositionSymbol;
      TextView tvTradePositionSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvTradePositionSymbol == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new ItemTradeNetPositionBinding((LinearLayout) rootView, ctTradeNetPosition,
          cvTradePositionSymbol, glSecondTradePosition, glTradeControlBar, glTradeControlBar1,
          glTradeControlBar2, ivTradeNetPositionArrow, llTradeSubItem, tvStockNameLabel,
          tvTradePositionBroughtFw, tvTradePositionIntraDay, tvTradePositionNet,
          tvTradePositionSymbol);
    }
    // Turns the numeric ID into its full resource name, such as
    // "com.fenlaza.pmobile3:id/tvTradePositionNet", so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind either returns a fully built binding or
    // nothing at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
