/*
 * Wraps a view tree inflated from the fragment_dialog_detail_enet_history layout and exposes its
 * root plus four required children as final fields. Callers either use one of the two inflate
 * overloads, which both end in bind, or call bind directly on an existing view. bind is the only
 * caller of the private constructor, so every instance holds non-null references found under the
 * given root.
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

public final class FragmentDialogDetailEnetHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers must cast it before using any subclass-specific member.
   */
  @NonNull
  public final View arguments;

  @NonNull
  public final ImageView imgCloseDialog;

  @NonNull
  public final RecyclerView rvTransactionDetail;

  @NonNull
  public final TextView tvStatus;

  private FragmentDialogDetailEnetHistoryBinding(@NonNull LinearLayout rootView, @NonNull View arguments, @NonNull ImageView imgCloseDialog, @NonNull RecyclerView rvTransactionDetail, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.arguments = arguments;
    this.imgCloseDialog = imgCloseDialog;
    this.rvTransactionDetail = rvTransactionDetail;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDetailEnetHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflater has no ViewGroup from which
    // to build layout params for the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDetailEnetHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attachToRoot to false lets the inflater size the root's
    // layout params against the parent without adding it. Adding happens below only on request,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_detail_enet_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDetailEnetHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arguments;
      View arguments = ViewBindings.findChildViewById(rootView, id);
      if (arguments == null) {
        break missingId;
      }

      id = R.id.imgCloseDialog;
      ImageView imgCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDialog == null) {
        break missingId;
      }

      id = R.id.rvTransactionDetail;
      RecyclerView rvTransactionDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionDetail == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new FragmentDialogDetailEnetHistoryBinding((LinearLayout) rootView, arguments, imgCloseDialog, rvTransactionDetail, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
