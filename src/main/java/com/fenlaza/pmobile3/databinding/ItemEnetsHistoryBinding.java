/*
 * Wraps the five text views of one history row so callers reach them as typed fields instead of
 * looking each one up by ID. Both inflate overloads end in bind, and a caller can also pass an
 * already inflated row to bind directly. bind checks every child in a fixed order and stops at the
 * first one absent, so any instance it returns holds a non-null reference in every field.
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

public final class ItemEnetsHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEnetHistoryAccountNo;

  @NonNull
  public final TextView tvEnetHistoryAmount;

  @NonNull
  public final TextView tvEnetHistoryDate;

  @NonNull
  public final TextView tvEnetHistoryLedger;

  @NonNull
  public final TextView tvEnetHistoryStatus;

  /**
   * Private, so every instance comes from bind, which has already found each view.
   */
  private ItemEnetsHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEnetHistoryAccountNo, @NonNull TextView tvEnetHistoryAmount, @NonNull TextView tvEnetHistoryDate, @NonNull TextView tvEnetHistoryLedger, @NonNull TextView tvEnetHistoryStatus) {
    this.rootView = rootView;
    this.tvEnetHistoryAccountNo = tvEnetHistoryAccountNo;
    this.tvEnetHistoryAmount = tvEnetHistoryAmount;
    this.tvEnetHistoryDate = tvEnetHistoryDate;
    this.tvEnetHistoryLedger = tvEnetHistoryLedger;
    this.tvEnetHistoryStatus = tvEnetHistoryStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnetsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root gets no layout parameters from any container, and the
    // row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnetsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters of the parent's type, but attaching
    // is left to the addView below. For that reason, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_enets_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnetsHistoryBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block and is set before each lookup, so after a break it still
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.tvEnetHistoryAccountNo;
      TextView tvEnetHistoryAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvEnetHistoryAccountNo == null) {
        break missingId;
      }

      id = R.id.tvEnetHistoryAmount;
      TextView tvEnetHistoryAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEnetHistoryAmount == null) {
        break missingId;
      }

      id = R.id.tvEnetHistoryDate;
      TextView tvEnetHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEnetHistoryDate == null) {
        break missingId;
      }

      id = R.id.tvEnetHistoryLedger;
      TextView tvEnetHistoryLedger = ViewBindings.findChildViewById(rootView, id);
      if (tvEnetHistoryLedger == null) {
        break missingId;
      }

      id = R.id.tvEnetHistoryStatus;
      TextView tvEnetHistoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEnetHistoryStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemEnetsHistoryBinding((LinearLayout) rootView, tvEnetHistoryAccountNo, tvEnetHistoryAmount, tvEnetHistoryDate, tvEnetHistoryLedger, tvEnetHistoryStatus);
    }
    // getResourceName turns the numeric ID into its "package:id/entry" form, so a missing date
    // view is reported by its tvEnetHistoryDate entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
