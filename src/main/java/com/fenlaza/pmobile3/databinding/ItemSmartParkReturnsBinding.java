/*
 * Holds the ConstraintLayout root of the item_smart_park_returns layout and its four
 * AppCompatTextView children: dateTv, detailsTv, moneyCodeTv and totalTv. inflate creates the
 * views and passes the root to bind, which looks the four children up by id in that order. The
 * instance is built only when all of them exist, and otherwise a NullPointerException names the
 * first one missing.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemSmartParkReturnsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dateTv;

  @NonNull
  public final AppCompatTextView detailsTv;

  @NonNull
  public final AppCompatTextView moneyCodeTv;

  @NonNull
  public final AppCompatTextView totalTv;

  private ItemSmartParkReturnsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dateTv, @NonNull AppCompatTextView detailsTv,
      @NonNull AppCompatTextView moneyCodeTv, @NonNull AppCompatTextView totalTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.detailsTv = detailsTv;
    this.moneyCodeTv = moneyCodeTv;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartParkReturnsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place getRoot() in a
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartParkReturnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added afterwards only when
    // attachToParent is true, which fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_smart_park_returns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartParkReturnsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it on the first missing view. For example,
    // if detailsTv is absent, the message names detailsTv and moneyCodeTv and totalTv are not
    // searched.
    missingId: {
      id = R.id.dateTv;
      AppCompatTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.detailsTv;
      AppCompatTextView detailsTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsTv == null) {
        break missingId;
      }

      id = R.id.moneyCodeTv;
      AppCompatTextView moneyCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyCodeTv == null) {
        break missingId;
      }

      id = R.id.totalTv;
      AppCompatTextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a view that is not a
      // ConstraintLayout.
      return new ItemSmartParkReturnsBinding((ConstraintLayout) rootView, dateTv, detailsTv,
          moneyCodeTv, totalTv);
    }
    // getResourceName converts the int id left by the break into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
