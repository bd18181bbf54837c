/*
 * Wraps the qr_paynow_screen layout, giving typed access to its back button text, two images, a
 * LinearLayout named layoutSaveQR and six text views. Each inflate method passes its root to bind,
 * which looks up the ten IDs in declaration order and constructs the binding only when all of them
 * resolve. A missing view stops the lookups at that point and produces a NullPointerException
 * carrying that view's resource name. After construction the fields do not change, and all of them
 * belong to the tree from getRoot.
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

public final class QrPaynowScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a TextView, so the layout must use TextView or a subclass of it under R.id.btnBack.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivQRPayNow;

  /**
   * Bound as a LinearLayout container rather than as a single widget, so the layout must declare a
   * LinearLayout or a subclass here.
   */
  @NonNull
  public final LinearLayout layoutSaveQR;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvLine3;

  @NonNull
  public final TextView tvQRTitle;

  @NonNull
  public final TextView tvReminder;

  /**
   * Private, so bind is the only place that supplies these arguments, and it does so after
   * checking that each one is non-null.
   */
  private QrPaynowScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull ImageView ivInfo, @NonNull ImageView ivQRPayNow, @NonNull LinearLayout layoutSaveQR, @NonNull TextView tvAmount, @NonNull TextView tvLine1, @NonNull TextView tvLine2, @NonNull TextView tvLine3, @NonNull TextView tvQRTitle, @NonNull TextView tvReminder) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivInfo = ivInfo;
    this.ivQRPayNow = ivQRPayNow;
    this.layoutSaveQR = layoutSaveQR;
    this.tvAmount = tvAmount;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvLine3 = tvLine3;
    this.tvQRTitle = tvQRTitle;
    this.tvReminder = tvReminder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrPaynowScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrPaynowScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so bind receives the layout's root; when
    // it is true, parent must be non-null.
    View root = inflater.inflate(R.layout.qr_paynow_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrPaynowScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from btnBack to tvReminder; the first null one breaks out, and id keeps the
    // value that failed.
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivQRPayNow;
      ImageView ivQRPayNow = ViewBindings.findChildViewById(rootView, id);
      if (ivQRPayNow == null) {
        break missingId;
      }

      id = R.id.layoutSaveQR;
      LinearLayout layoutSaveQR = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveQR == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvLine1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tvLine2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tvLine3;
      TextView tvLine3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine3 == null) {
        break missingId;
      }

      id = R.id.tvQRTitle;
      TextView tvQRTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQRTitle == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new QrPaynowScreenBinding((LinearLayout) rootView, btnBack, ivInfo, ivQRPayNow, layoutSaveQR, tvAmount, tvLine1, tvLine2, tvLine3, tvQRTitle, tvReminder);
    }
    // For example, if ivQRPayNow is missing, btnBack and ivInfo were found, id equals
    // R.id.ivQRPayNow, and the later seven IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
