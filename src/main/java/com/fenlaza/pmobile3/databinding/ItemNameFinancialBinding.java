/*
 * Holds typed references to the financial name item's views, whose root is a LinearLayoutCompat.
 * The root itself is exposed as llContentName, so bind looks up only tvContent and
 * viewLineFinancial and throws a NullPointerException naming the first one it cannot find. inflate
 * builds the layout and passes its root to bind.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemNameFinancialBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llContentName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View viewLineFinancial;

  private ItemNameFinancialBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llContentName, @NonNull TextView tvContent,
      @NonNull View viewLineFinancial) {
    this.rootView = rootView;
    this.llContentName = llContentName;
    this.tvContent = tvContent;
    this.viewLineFinancial = viewLineFinancial;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNameFinancialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNameFinancialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_name_financial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNameFinancialBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // llContentName is the root itself, so it needs no lookup and cannot be reported as missing.
      // A root of another type throws ClassCastException here, before any id is checked.
      LinearLayoutCompat llContentName = (LinearLayoutCompat) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.viewLineFinancial;
      View viewLineFinancial = ViewBindings.findChildViewById(rootView, id);
      if (viewLineFinancial == null) {
        break missingId;
      }

      // The same object is passed twice, so getRoot() and llContentName always refer to one view.
      return new ItemNameFinancialBinding((LinearLayoutCompat) rootView, llContentName, tvContent,
          viewLineFinancial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
