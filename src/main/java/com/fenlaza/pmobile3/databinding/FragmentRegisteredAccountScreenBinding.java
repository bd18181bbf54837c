/*
 * Binds the registered-account layout, with its open-account button, three icon-and-text sections,
 * header texts and an included smart-park card, into final fields. inflate creates the view tree
 * and passes it to bind. bind checks seventeen ids in a fixed order and wraps the included card in
 * its own binding class. It then builds the object through the private constructor. The first id
 * not found stops the sequence and is reported by resource name in a NullPointerException.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentRegisteredAccountScreenBinding implements ViewBinding {
  /**
   * Only reachable through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOpenAccount;

  /**
   * Named like a button but typed as a LinearLayout, so callers get LinearLayout members here.
   */
  @NonNull
  public final LinearLayout btnView;

  @NonNull
  public final ConstraintLayout clCompetitive;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clHeart;

  @NonNull
  public final ConstraintLayout clMulti;

  /**
   * A nested binding object for the included card, not the card's View. Its inner views are
   * reached through this field.
   */
  @NonNull
  public final LayoutHomeSmartParkHolderBinding iclSmartParkCard;

  @NonNull
  public final AppCompatImageView imvCompetitive;

  @NonNull
  public final AppCompatImageView imvHeart;

  @NonNull
  public final AppCompatImageView imvMulti;

  @NonNull
  public final AppCompatTextView tvCompetitive;

  @NonNull
  public final AppCompatTextView tvCompetitiveContent;

  @NonNull
  public final AppCompatTextView tvMulti;

  @NonNull
  public final AppCompatTextView tvMultiContent;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final AppCompatTextView tvTrust;

  @NonNull
  public final AppCompatTextView tvTrustedContent;

  /**
   * Called only from bind once all seventeen values are known to be non-null. Every public field
   * is final and set exactly once here.
   */
  private FragmentRegisteredAccountScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOpenAccount, @NonNull LinearLayout btnView,
      @NonNull ConstraintLayout clCompetitive, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clHeart, @NonNull ConstraintLayout clMulti,
      @NonNull LayoutHomeSmartParkHolderBinding iclSmartParkCard,
      @NonNull AppCompatImageView imvCompetitive, @NonNull AppCompatImageView imvHeart,
      @NonNull AppCompatImageView imvMulti, @NonNull AppCompatTextView tvCompetitive,
      @NonNull AppCompatTextView tvCompetitiveContent, @NonNull AppCompatTextView tvMulti,
      @NonNull AppCompatTextView tvMultiContent, @NonNull TextView tvTopTitle,
      @NonNull AppCompatTextView tvTrust, @NonNull AppCompatTextView tvTrustedContent) {
    this.rootView = rootView;
    this.btnOpenAccount = btnOpenAccount;
    this.btnView = btnView;
    this.clCompetitive = clCompetitive;
    this.clContent = clContent;
    this.clHeart = clHeart;
    this.clMulti = clMulti;
    this.iclSmartParkCard = iclSmartParkCard;
    this.imvCompetitive = imvCompetitive;
    this.imvHeart = imvHeart;
    this.imvMulti = imvMulti;
    this.tvCompetitive = tvCompetitive;
    this.tvCompetitiveContent = tvCompetitiveContent;
    this.tvMulti = tvMulti;
    this.tvMultiContent = tvMultiContent;
    this.tvTopTitle = tvTopTitle;
    this.tvTrust = tvTrust;
    this.tvTrustedContent = tvTrustedContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisteredAccountScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentRegisteredAccountScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The parent, if any, only provides layout params,
    // and the returned root is the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_registered_account_screen, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so a bind failure leaves it attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisteredAccountScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Lookups run from btnOpenAccount through tvTrustedContent in the order below. For example, if
    // clHeart and tvTrust were both missing, the loop stops at clHeart, id holds R.id.clHeart, and
    // tvTrust is never checked.
    missingId: {
      id = R.id.btnOpenAccount;
      AppCompatButton btnOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenAccount == null) {
        break missingId;
      }

      id = R.id.btnView;
      LinearLayout btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.clCompetitive;
      ConstraintLayout clCompetitive = ViewBindings.findChildViewById(rootView, id);
      if (clCompetitive == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clHeart;
      ConstraintLayout clHeart = ViewBindings.findChildViewById(rootView, id);
      if (clHeart == null) {
        break missingId;
      }

      id = R.id.clMulti;
      ConstraintLayout clMulti = ViewBindings.findChildViewById(rootView, id);
      if (clMulti == null) {
        break missingId;
      }

      // The included card is found and null-checked like the other children before being wrapped.
      id = R.id.iclSmartParkCard;
      View iclSmartParkCard = ViewBindings.findChildViewById(rootView, id);
      if (iclSmartParkCard == null) {
        break missingId;
      }
      // The nested bind is called at this point in the sequence, before imvCompetitive and the
      // rest have been looked up.
      LayoutHomeSmartParkHolderBinding bindiclSmartParkCard = LayoutHomeSmartParkHolderBinding.bind(iclSmartParkCard);

      id = R.id.imvCompetitive;
      AppCompatImageView imvCompetitive = ViewBindings.findChildViewById(rootView, id);
      if (imvCompetitive == null) {
        break missingId;
      }

      id = R.id.imvHeart;
      AppCompatImageView imvHeart = ViewBindings.findChildViewById(rootView, id);
      if (imvHeart == null) {
        break missingId;
      }

      id = R.id.imvMulti;
      AppCompatImageView imvMulti = ViewBindings.findChildViewById(rootView, id);
      if (imvMulti == null) {
        break missingId;
      }

      id = R.id.tvCompetitive;
      AppCompatTextView tvCompetitive = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitive == null) {
        break missingId;
      }

      id = R.id.tvCompetitiveContent;
      AppCompatTextView tvCompetitiveContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitiveContent == null) {
        break missingId;
      }

      id = R.id.tvMulti;
      AppCompatTextView tvMulti = ViewBindings.findChildViewById(rootView, id);
      if (tvMulti == null) {
        break missingId;
      }

      id = R.id.tvMultiContent;
      AppCompatTextView tvMultiContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiContent == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tvTrust;
      AppCompatTextView tvTrust = ViewBindings.findChildViewById(rootView, id);
      if (tvTrust == null) {
        break missingId;
      }

      id = R.id.tvTrustedContent;
      AppCompatTextView tvTrustedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTrustedContent == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout. Otherwise a ClassCastException is thrown here
      // even though every child was found.
      return new FragmentRegisteredAccountScreenBinding((ConstraintLayout) rootView, btnOpenAccount,
          btnView, clCompetitive, clContent, clHeart, clMulti, bindiclSmartParkCard, imvCompetitive,
          imvHeart, imvMulti, tvCompetitive, tvCompetitiveContent, tvMulti, tvMultiContent,
          tvTopTitle, tvTrust, tvTrustedContent);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
