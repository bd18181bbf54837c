/*
 * Binds the fragment_detail_funding_history_dialog layout: its root LinearLayout, a close
 * ImageView, a RecyclerView and two TextViews. The inflate overloads inflate the layout and
 * delegate to bind. bind resolves the four views by ID in order and throws on the first one that
 * is missing.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentDetailFundingHistoryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFundHistoryClose;

  @NonNull
  public final RecyclerView rvFundHistoryDetail;

  @NonNull
  public final TextView tvFundHistoryStatus;

  @NonNull
  public final TextView tvFundHistoryTitle;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private FragmentDetailFundingHistoryDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFundHistoryClose, @NonNull RecyclerView rvFundHistoryDetail, @NonNull TextView tvFundHistoryStatus, @NonNull TextView tvFundHistoryTitle) {
    this.rootView = rootView;
    this.ivFundHistoryClose = ivFundHistoryClose;
    this.rvFundHistoryDetail = rvFundHistoryDetail;
    this.tvFundHistoryStatus = tvFundHistoryStatus;
    this.tvFundHistoryTitle = tvFundHistoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailFundingHistoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached by hand after inflation, never by the inflater, so the binding wraps the
   * layout root. A true flag with a null parent throws at addView.
   */
  @NonNull
  public static FragmentDetailFundingHistoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detail_funding_history_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id tracks the view currently being searched for. If rvFundHistoryDetail is missing, the close
   * icon has already been found and the exception names the RecyclerView's ID.
   */
  @NonNull
  public static FragmentDetailFundingHistoryDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivFundHistoryClose;
      ImageView ivFundHistoryClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFundHistoryClose == null) {
        break missingId;
      }

      id = R.id.rvFundHistoryDetail;
      RecyclerView rvFundHistoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvFundHistoryDetail == null) {
        break missingId;
      }

      id = R.id.tvFundHistoryStatus;
      TextView tvFundHistoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFundHistoryStatus == null) {
        break missingId;
      }

      id = R.id.tvFundHistoryTitle;
      TextView tvFundHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFundHistoryTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new FragmentDetailFundingHistoryDialogBinding((LinearLayout) rootView, ivFundHistoryClose, rvFundHistoryDetail, tvFundHistoryStatus, tvFundHistoryTitle);
    }
    // Only reachable through a break; the message names the full resource name of the last ID
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
