/*
 * Maps the dialog_completed_misions layout onto an ImageView and four TextViews held beside the
 * LinearLayout root. The one-argument inflate delegates with no parent, and the three-argument one
 * inflates and optionally attaches. Both finish in bind, which either returns a fully populated
 * holder or throws a NullPointerException naming the missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogCompletedMisionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContentEnd;

  @NonNull
  public final TextView tvContentTop;

  @NonNull
  public final TextView tvOkButton;

  @NonNull
  public final TextView tvValueCoin;

  private DialogCompletedMisionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvContentEnd, @NonNull TextView tvContentTop, @NonNull TextView tvOkButton, @NonNull TextView tvValueCoin) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContentEnd = tvContentEnd;
    this.tvContentTop = tvContentTop;
    this.tvOkButton = tvOkButton;
    this.tvValueCoin = tvValueCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompletedMisionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_width and layout_height attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompletedMisionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_completed_misions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompletedMisionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, ivClose first and tvValueCoin last. The first null breaks out
    // with id still set to that view's id, so a layout lacking both tvContentTop and tvOkButton
    // reports tvContentTop.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvContentEnd;
      TextView tvContentEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvContentEnd == null) {
        break missingId;
      }

      id = R.id.tvContentTop;
      TextView tvContentTop = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTop == null) {
        break missingId;
      }

      id = R.id.tvOkButton;
      TextView tvOkButton = ViewBindings.findChildViewById(rootView, id);
      if (tvOkButton == null) {
        break missingId;
      }

      id = R.id.tvValueCoin;
      TextView tvValueCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvValueCoin == null) {
        break missingId;
      }

      // Reached only when all five lookups return views; the layout's root must be a LinearLayout
      // for this cast to succeed.
      return new DialogCompletedMisionsBinding((LinearLayout) rootView, ivClose, tvContentEnd, tvContentTop, tvOkButton, tvValueCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
