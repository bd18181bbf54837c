/*
 * View binding for the item_currency_with_text_v2 layout, a CardView root holding two
 * AppCompatTextViews. The inflate overloads create the tree, optionally attach it to a parent, and
 * pass it to bind. bind looks up both text views by id and throws if either is absent.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemCurrencyWithTextV2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView interestPercentageTv;

  @NonNull
  public final AppCompatTextView moneyCodeTv;

  private ItemCurrencyWithTextV2Binding(@NonNull CardView rootView,
      @NonNull AppCompatTextView interestPercentageTv, @NonNull AppCompatTextView moneyCodeTv) {
    this.rootView = rootView;
    this.interestPercentageTv = interestPercentageTv;
    this.moneyCodeTv = moneyCodeTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyWithTextV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyWithTextV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the manual addView below is the only place the root joins
    // the parent; passing a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_currency_with_text_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyWithTextV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of the labeled block with id set to that view, so the message
    // names the first missing one.
    missingId: {
      // interestPercentageTv is checked before moneyCodeTv, so when both are missing only
      // interestPercentageTv is reported.
      id = R.id.interestPercentageTv;
      AppCompatTextView interestPercentageTv = ViewBindings.findChildViewById(rootView, id);
      if (interestPercentageTv == null) {
        break missingId;
      }

      id = R.id.moneyCodeTv;
      AppCompatTextView moneyCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyCodeTv == null) {
        break missingId;
      }

      // The root is cast to CardView, so this binding only fits a tree whose root has that type.
      return new ItemCurrencyWithTextV2Binding((CardView) rootView, interestPercentageTv,
          moneyCodeTv);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
