/*
 * Binds the portfolio disclaimer dialog layout, whose root is a LinearLayout, to one object of
 * typed references: a web view, a description container, an image and several text views. inflate
 * inflates the layout and passes its root to bind. bind looks up the eight child views by id in a
 * fixed order and builds the instance only when all are found. Otherwise it throws, naming the
 * first missing id. getRoot returns the root that bind was given.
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

public final class DialogPortfolioDisclaimerFragmentBinding implements ViewBinding {
  /**
   * Stored only after bind has cast it, so getRoot can return it typed as LinearLayout with no
   * further cast.
   */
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

  /**
   * Plain WebView reference; no method here loads content into it.
   */
  @NonNull
  public final WebView wvPortfolioDisclaimer;

  private DialogPortfolioDisclaimerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat llCoinDescription, @NonNull AppCompatImageView rectangle,
      @NonNull AppCompatTextView tvHowToCheckCoin,
      @NonNull AppCompatTextView tvHowToCheckCoinContent,
      @NonNull AppCompatTextView tvHowToUseCoin, @NonNull AppCompatTextView tvHowToUseCoinContent,
      @NonNull AppCompatTextView tvTitle, @NonNull WebView wvPortfolioDisclaimer) {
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

  @NonNull
  public static DialogPortfolioDisclaimerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, so the returned root is detached and
    // has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPortfolioDisclaimerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false keeps the returned view as the layout root while
    // its layout attributes are still read against the parent.
    View root = inflater.inflate(R.layout.dialog_portfolio_disclaimer_fragment, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPortfolioDisclaimerFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The root is not kept as a named field, so the lookups start with the first child. id always
    // holds the id currently being looked up, so a break leaves the failing id for the error path.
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

      // Last lookup. If only wvPortfolioDisclaimer is missing, the seven earlier lookups succeed,
      // id is left at R.id.wvPortfolioDisclaimer, and the exception reports that view.
      id = R.id.wvPortfolioDisclaimer;
      WebView wvPortfolioDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (wvPortfolioDisclaimer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, and this check runs
      // only after all eight children were found.
      return new DialogPortfolioDisclaimerFragmentBinding((LinearLayout) rootView, llCoinDescription,
          rectangle, tvHowToCheckCoin, tvHowToCheckCoinContent, tvHowToUseCoin,
          tvHowToUseCoinContent, tvTitle, wvPortfolioDisclaimer);
    }
    // getResourceName converts the id saved by the last lookup into a readable name, so the
    // message points at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
