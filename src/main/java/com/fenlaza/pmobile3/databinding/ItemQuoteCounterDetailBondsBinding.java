/*
 * Wraps the item_quote_counter_detail_bonds layout so callers reach its content and title text
 * views through typed fields instead of repeated id lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind resolves each required child, casts the root to
 * ConstraintLayout and stores everything in final fields. bind can also be called on its own for a
 * view tree that already exists.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemQuoteCounterDetailBondsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvContentQuote;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemQuoteCounterDetailBondsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvContentQuote, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvContentQuote = tvContentQuote;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuoteCounterDetailBondsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuoteCounterDetailBondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is left to the
    // check below, which calls addView on parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_quote_counter_detail_bonds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuoteCounterDetailBondsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tvContentQuote;
      AppCompatTextView tvContentQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvContentQuote == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemQuoteCounterDetailBondsBinding((ConstraintLayout) rootView, tvContentQuote,
          tvTitle);
    }
    // id still holds the last id tried, so if tvContentQuote is found but tvTitle is not, the
    // message names tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
