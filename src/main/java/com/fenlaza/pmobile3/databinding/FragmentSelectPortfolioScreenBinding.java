package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

/**
 * Final and exposing only final public fields, so a binding keeps the same view references for its
 * whole life.
 */
public final class FragmentSelectPortfolioScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardNoPortfolio;

  @NonNull
  public final CardView cardPortfolioGeneral;

  @NonNull
  public final CardView cardPortfolioUsEquity;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final TextView tvSelectPortfolioGeneral;

  @NonNull
  public final TextView tvSelectPortfolioNoPortfolio;

  @NonNull
  public final TextView tvSelectPortfolioUSEquity;

  /**
   * Private, so instances come only from bind once every view has been found; each field is set
   * exactly once here.
   */
  private FragmentSelectPortfolioScreenBinding(@NonNull LinearLayout rootView, @NonNull CardView cardNoPortfolio, @NonNull CardView cardPortfolioGeneral, @NonNull CardView cardPortfolioUsEquity, @NonNull ImageView imvBack, @NonNull TextView tvSelectPortfolioGeneral, @NonNull TextView tvSelectPortfolioNoPortfolio, @NonNull TextView tvSelectPortfolioUSEquity) {
    this.rootView = rootView;
    this.cardNoPortfolio = cardNoPortfolio;
    this.cardPortfolioGeneral = cardPortfolioGeneral;
    this.cardPortfolioUsEquity = cardPortfolioUsEquity;
    this.imvBack = imvBack;
    this.tvSelectPortfolioGeneral = tvSelectPortfolioGeneral;
    this.tvSelectPortfolioNoPortfolio = tvSelectPortfolioNoPortfolio;
    this.tvSelectPortfolioUSEquity = tvSelectPortfolioUSEquity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentSelectPortfolioScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come only from the layout file and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPortfolioScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; bind needs the layout's own root, which attaching
    // could replace with the parent.
    View root = inflater.inflate(R.layout.fragment_select_portfolio_screen, parent, false);
    if (attachToParent) {
      // Only when asked to attach, and then parent must be non-null or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPortfolioScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that a break leaves it naming the missing view. If
    // cardPortfolioUsEquity is absent, the two cards before it are found and the error names
    // cardPortfolioUsEquity.
    missingId: {
      id = R.id.cardNoPortfolio;
      // The generic lookup casts to CardView; a view of another type under this id throws
      // ClassCastException instead of breaking out.
      CardView cardNoPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (cardNoPortfolio == null) {
        break missingId;
      }

      id = R.id.cardPortfolioGeneral;
      CardView cardPortfolioGeneral = ViewBindings.findChildViewById(rootView, id);
      if (cardPortfolioGeneral == null) {
        break missingId;
      }

      id = R.id.cardPortfolioUsEquity;
      CardView cardPortfolioUsEquity = ViewBindings.findChildViewById(rootView, id);
      if (cardPortfolioUsEquity == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.tvSelectPortfolioGeneral;
      TextView tvSelectPortfolioGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPortfolioGeneral == null) {
        break missingId;
      }

      id = R.id.tvSelectPortfolioNoPortfolio;
      TextView tvSelectPortfolioNoPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPortfolioNoPortfolio == null) {
        break missingId;
      }

      id = R.id.tvSelectPortfolioUSEquity;
      TextView tvSelectPortfolioUSEquity = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPortfolioUSEquity == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentSelectPortfolioScreenBinding((LinearLayout) rootView, cardNoPortfolio, cardPortfolioGeneral, cardPortfolioUsEquity, imvBack, tvSelectPortfolioGeneral, tvSelectPortfolioNoPortfolio, tvSelectPortfolioUSEquity);
    }
    // getResourceName turns the numeric id into its full name for the message; it throws if the id
    // has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
