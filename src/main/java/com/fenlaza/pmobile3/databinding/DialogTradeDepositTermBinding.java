/*
 * Binds the dialog_trade_deposit_term layout to typed references under a ConstraintLayout root.
 * inflate creates the tree and calls bind, which looks up the title, content and negative text
 * views and a divider view in a fixed order. Only when all four are found does it build the
 * binding through the private constructor; otherwise it throws, naming the first absent id. The
 * fields are final, so one binding always refers to the same views.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogTradeDepositTermBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContentDepositTerm;

  @NonNull
  public final TextView tvDepositTermTitle;

  @NonNull
  public final TextView tvNegativeDepositTerm;

  @NonNull
  public final View viewLineContentTerm;

  private DialogTradeDepositTermBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContentDepositTerm, @NonNull TextView tvDepositTermTitle,
      @NonNull TextView tvNegativeDepositTerm, @NonNull View viewLineContentTerm) {
    this.rootView = rootView;
    this.tvContentDepositTerm = tvContentDepositTerm;
    this.tvDepositTermTitle = tvDepositTermTitle;
    this.tvNegativeDepositTerm = tvNegativeDepositTerm;
    this.viewLineContentTerm = viewLineContentTerm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTradeDepositTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTradeDepositTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root for that parent
    // while still returning the root itself. The root is then added to the parent only on request,
    // and that requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_trade_deposit_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTradeDepositTermBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Lookups run in field order, and each null breaks out at once. If tvContentDepositTerm is
    // absent, for example, id stays R.id.tvContentDepositTerm and the other three are never
    // searched.
    missingId: {
      id = R.id.tvContentDepositTerm;
      TextView tvContentDepositTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDepositTerm == null) {
        break missingId;
      }

      id = R.id.tvDepositTermTitle;
      TextView tvDepositTermTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositTermTitle == null) {
        break missingId;
      }

      id = R.id.tvNegativeDepositTerm;
      TextView tvNegativeDepositTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeDepositTerm == null) {
        break missingId;
      }

      id = R.id.viewLineContentTerm;
      View viewLineContentTerm = ViewBindings.findChildViewById(rootView, id);
      if (viewLineContentTerm == null) {
        break missingId;
      }

      // The three TextView arguments share a type, so their order must match the constructor's
      // parameters; a swap would compile but bind the wrong view.
      return new DialogTradeDepositTermBinding((ConstraintLayout) rootView, tvContentDepositTerm,
          tvDepositTermTitle, tvNegativeDepositTerm, viewLineContentTerm);
    }
    // id is the last value set before the break, which is the id of the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
