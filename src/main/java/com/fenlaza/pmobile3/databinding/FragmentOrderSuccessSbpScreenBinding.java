/*
 * Binds the order success SBP screen layout, exposing its done control and title text as fields,
 * both TextViews. bind looks up btnDone first and tvTitleSuccessSbp second, so when both are
 * absent the exception names btnDone.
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

public final class FragmentOrderSuccessSbpScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final TextView tvTitleSuccessSbp;

  /**
   * Reachable only from bind, so both views are known to be present when it runs.
   */
  private FragmentOrderSuccessSbpScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDone, @NonNull TextView tvTitleSuccessSbp) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.tvTitleSuccessSbp = tvTitleSuccessSbp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderSuccessSbpScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSuccessSbpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_success_sbp_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderSuccessSbpScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the code after the block can turn the last tried id
    // into a resource name for the message.
    missingId: {
      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.tvTitleSuccessSbp;
      TextView tvTitleSuccessSbp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSuccessSbp == null) {
        break missingId;
      }

      return new FragmentOrderSuccessSbpScreenBinding((LinearLayout) rootView, btnDone, tvTitleSuccessSbp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, not the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
