/*
 * Binds the trailing-stop layout and exposes its views as typed fields. The controls are minus and
 * plus images, a trigger-price edit field, a tooltip image and a divider view. inflate leads to
 * bind, which looks up each child by id and leaves the block at the first one missing. The root is
 * also exposed as the layoutTrailingStop field.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutTrailingStopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final ImageView btnPlus;

  @NonNull
  public final EditText edtTriggerPrice;

  @NonNull
  public final ImageView ivToolTip;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * This is the same object as rootView and getRoot(). bind takes it by casting the root rather
   * than by looking it up among the children.
   */
  @NonNull
  public final ConstraintLayout layoutTrailingStop;

  @NonNull
  public final TextView tvTriggerPrice;

  @NonNull
  public final View viewLineTrigger;

  /**
   * Private; instances come only from bind, after each lookup has returned a view.
   */
  private LayoutTrailingStopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnMinus, @NonNull ImageView btnPlus, @NonNull EditText edtTriggerPrice,
      @NonNull ImageView ivToolTip, @NonNull ConstraintLayout layoutContent,
      @NonNull LinearLayout layoutTitle, @NonNull ConstraintLayout layoutTrailingStop,
      @NonNull TextView tvTriggerPrice, @NonNull View viewLineTrigger) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.edtTriggerPrice = edtTriggerPrice;
    this.ivToolTip = ivToolTip;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
    this.layoutTrailingStop = layoutTrailingStop;
    this.tvTriggerPrice = tvTriggerPrice;
    this.viewLineTrigger = viewLineTrigger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrailingStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrailingStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens afterwards so that
    // bind gets the inflated root, not the parent.
    View root = inflater.inflate(R.layout.layout_trailing_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if rootView is
   * not a ConstraintLayout.
   */
  @NonNull
  public static LayoutTrailingStopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is recorded before each lookup, so on an early exit it identifies the missing view
    // for the message below.
    missingId: {
      id = R.id.btnMinus;
      ImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      ImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.edtTriggerPrice;
      EditText edtTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtTriggerPrice == null) {
        break missingId;
      }

      id = R.id.ivToolTip;
      ImageView ivToolTip = ViewBindings.findChildViewById(rootView, id);
      if (ivToolTip == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // There is no id check here because the value is the root itself. A root that is not a
      // ConstraintLayout fails at this cast, after the six lookups above have passed.
      ConstraintLayout layoutTrailingStop = (ConstraintLayout) rootView;

      id = R.id.tvTriggerPrice;
      TextView tvTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerPrice == null) {
        break missingId;
      }

      id = R.id.viewLineTrigger;
      View viewLineTrigger = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTrigger == null) {
        break missingId;
      }

      return new LayoutTrailingStopBinding((ConstraintLayout) rootView, btnMinus, btnPlus,
          edtTriggerPrice, ivToolTip, layoutContent, layoutTitle, layoutTrailingStop,
          tvTriggerPrice, viewLineTrigger);
    }
    // For example, if edtTriggerPrice is absent, id still holds R.id.edtTriggerPrice. The message
    // then ends with a name of the form package:id/edtTriggerPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
