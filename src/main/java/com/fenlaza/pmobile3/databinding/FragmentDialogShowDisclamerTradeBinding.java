/*
 * Binds the fragment_dialog_show_disclamer_trade layout by resolving its LinearLayout root and
 * three required descendants once in bind and keeping them as final fields. Both inflate overloads
 * inflate that layout and hand the result to bind, which throws instead of returning a partial
 * binding.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentDialogShowDisclamerTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a second LinearLayout, separate from the root. Because bind searches by ID under the
   * root, this child may sit at any depth below it.
   */
  @NonNull
  public final LinearLayout llDialogDisclaimer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private FragmentDialogShowDisclamerTradeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDialogDisclaimer, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llDialogDisclaimer = llDialogDisclaimer;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogShowDisclamerTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogShowDisclamerTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_show_disclamer_trade, parent, false);
    if (attachToParent) {
      // The root is added to the parent before bind runs, so if bind throws, the inflated view
      // stays attached to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogShowDisclamerTradeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the ID being searched. For example, if llDialogDisclaimer and tvContent are found
    // but tvTitle is not, id equals R.id.tvTitle and the message names that view.
    missingId: {
      id = R.id.llDialogDisclaimer;
      LinearLayout llDialogDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (llDialogDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentDialogShowDisclamerTradeBinding((LinearLayout) rootView, llDialogDisclaimer, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
