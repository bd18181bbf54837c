/*
 * Gives typed, non-null references to the views of the coin terms-and-conditions dialog: a title,
 * a container, two heading and content text pairs, an image and a WebView. inflate builds the
 * layout and hands its root to bind, which finds all eight children by id in a fixed order and
 * fails on the first one that is missing. bind only locates the views and sets no text or web
 * content.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogCoinTernsConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat llCoinDescription;

  @NonNull
  public final AppCompatImageView rectangle;

  @NonNull
  public final AppCompatTextView tvHowToCheckCoin;

  @NonNull
  public final AppCompatTextView tvHowToCheckCoinContent;

  @NonNull
  public final AppCompatTextView tvHowToUseCoin;

  @NonNull
  public final AppCompatTextView tvHowToUseCoinContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WebView wvPortfolioDisclaimer;

  private DialogCoinTernsConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat llCoinDescription, @NonNull AppCompatImageView rectangle,
      @NonNull AppCompatTextView tvHowToCheckCoin,
      @NonNull AppCompatTextView tvHowToCheckCoinContent,
      @NonNull AppCompatTextView tvHowToUseCoin,
      @NonNull AppCompatTextView tvHowToUseCoinContent, @NonNull AppCompatTextView tvTitle,
      @NonNull WebView wvPortfolioDisclaimer) {
    this.rootView = rootView;
    this.llCoinDescription = llCoinDescription;
    this.rectangle = rectangle;
    this.tvHowToCheckCoin = tvHowToCheckCoin;
    this.tvHowToCheckCoinContent = tvHowToCheckCoinContent;
    this.tvHowToUseCoin = tvHowToUseCoin;
    this.tvHowToUseCoinContent = tvHowToUseCoinContent;
    this.tvTitle = tvTitle;
    this.wvPortfolioDisclaimer = wvPortfolioDisclaimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's root-level layout_ attributes are not turned into layout
   * parameters. Use the three-argument form with a parent when those attributes matter.
   */
  @NonNull
  public static DialogCoinTernsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinTernsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coin_terns_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinTernsConditionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields and stop at the first failure, so each call reports
    // only one missing view. If both rectangle and tvTitle were absent, the exception would name
    // rectangle, because its lookup comes second and tvTitle's comes seventh.
    missingId: {
      id = R.id.llCoinDescription;
      LinearLayoutCompat llCoinDescription = ViewBindings.findChildViewById(rootView, id);
      if (llCoinDescription == null) {
        break missingId;
      }

      id = R.id.rectangle;
      AppCompatImageView rectangle = ViewBindings.findChildViewById(rootView, id);
      if (rectangle == null) {
        break missingId;
      }

      id = R.id.tvHowToCheckCoin;
      AppCompatTextView tvHowToCheckCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToCheckCoin == null) {
        break missingId;
      }

      id = R.id.tvHowToCheckCoinContent;
      AppCompatTextView tvHowToCheckCoinContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToCheckCoinContent == null) {
        break missingId;
      }

      id = R.id.tvHowToUseCoin;
      AppCompatTextView tvHowToUseCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToUseCoin == null) {
        break missingId;
      }

      id = R.id.tvHowToUseCoinContent;
      AppCompatTextView tvHowToUseCoinContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToUseCoinContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wvPortfolioDisclaimer;
      WebView wvPortfolioDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (wvPortfolioDisclaimer == null) {
        break missingId;
      }

      // The cast runs only after all eight children were found. A layout whose root is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-view message.
      return new DialogCoinTernsConditionsBinding((LinearLayout) rootView, llCoinDescription,
          rectangle, tvHowToCheckCoin, tvHowToCheckCoinContent, tvHowToUseCoin,
          tvHowToUseCoinContent, tvTitle, wvPortfolioDisclaimer);
    }
    // getResourceName converts the id stored last into its package:type/entry name, which makes
    // the message readable. This code is reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
