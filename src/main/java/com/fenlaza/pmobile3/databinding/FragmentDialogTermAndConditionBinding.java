/*
 * Binds the fragment_dialog_term_and_condition layout, whose LinearLayout root holds five required
 * descendants including a WebView. Inflating goes through inflate, which always finishes in bind.
 * bind resolves each ID below the root and builds the binding through the private constructor on
 * success; otherwise it throws, naming the first ID it could not find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentDialogTermAndConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so only TextView members are reachable through this field even if the
   * layout uses a subclass.
   */
  @NonNull
  public final TextView btAcknowledge;

  @NonNull
  public final ImageView ivDepositTermClose;

  @NonNull
  public final TextView tvTernDesc;

  @NonNull
  public final TextView tvToTradeDepositTerm;

  /**
   * The binding only holds this WebView. Nothing here loads content into it or releases it, so
   * that stays with whoever owns the binding.
   */
  @NonNull
  public final WebView webViewTradeDeposit;

  private FragmentDialogTermAndConditionBinding(@NonNull LinearLayout rootView, @NonNull TextView btAcknowledge, @NonNull ImageView ivDepositTermClose, @NonNull TextView tvTernDesc, @NonNull TextView tvToTradeDepositTerm, @NonNull WebView webViewTradeDeposit) {
    this.rootView = rootView;
    this.btAcknowledge = btAcknowledge;
    this.ivDepositTermClose = ivDepositTermClose;
    this.tvTernDesc = tvTernDesc;
    this.tvToTradeDepositTerm = tvToTradeDepositTerm;
    this.webViewTradeDeposit = webViewTradeDeposit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogTermAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both overloads share this body; the single-argument form reaches it with parent null and
   * attachToParent false.
   */
  @NonNull
  public static FragmentDialogTermAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_term_and_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogTermAndConditionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btAcknowledge;
      // findChildViewById is generic, so its result is cast on assignment. If the view at
      // R.id.btAcknowledge is not a TextView, this throws ClassCastException rather than reaching
      // the missing-ID path.
      TextView btAcknowledge = ViewBindings.findChildViewById(rootView, id);
      if (btAcknowledge == null) {
        break missingId;
      }

      id = R.id.ivDepositTermClose;
      ImageView ivDepositTermClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDepositTermClose == null) {
        break missingId;
      }

      id = R.id.tvTernDesc;
      TextView tvTernDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTernDesc == null) {
        break missingId;
      }

      id = R.id.tvToTradeDepositTerm;
      TextView tvToTradeDepositTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvToTradeDepositTerm == null) {
        break missingId;
      }

      id = R.id.webViewTradeDeposit;
      WebView webViewTradeDeposit = ViewBindings.findChildViewById(rootView, id);
      if (webViewTradeDeposit == null) {
        break missingId;
      }

      return new FragmentDialogTermAndConditionBinding((LinearLayout) rootView, btAcknowledge, ivDepositTermClose, tvTernDesc, tvToTradeDepositTerm, webViewTradeDeposit);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
