/*
 * Holds the ConstraintLayout root of the item_smart_park_header layout and its four
 * AppCompatTextView children. inflate creates the views and hands the root to bind, which finds
 * dateTv, detailsTv, moneyCodeTv and totalTv by id in that order. The instance is built only when
 * all four are present. A missing child stops the lookup and raises a NullPointerException whose
 * message carries that child's resource name.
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

public final class ItemSmartParkHeaderBinding implements ViewBinding {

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

  private ItemSmartParkHeaderBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSmartParkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached, so the caller adds getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartParkHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and only after inflation, so a
    // null parent with true fails at addView.
    View root = inflater.inflate(R.layout.item_smart_park_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartParkHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so after a break it holds the id of the first absent
    // view. For example, with only moneyCodeTv missing, dateTv and detailsTv are found, the block
    // exits with id equal to R.id.moneyCodeTv, and totalTv goes unchecked.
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

      // rootView is cast to ConstraintLayout here, so binding a view of another type throws
      // ClassCastException.
      return new ItemSmartParkHeaderBinding((ConstraintLayout) rootView, dateTv, detailsTv,
          moneyCodeTv, totalTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
