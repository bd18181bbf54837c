/*
 * View binding for the item_currency_with_text layout, which holds a flag image and a text view
 * inside a RelativeLayout root. inflate creates the view tree, adds it to the parent only on
 * request and hands it to bind. bind resolves both children and fails fast with the name of the
 * first one it cannot find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemCurrencyWithTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivFlag;

  @NonNull
  public final TextView tvText;

  private ItemCurrencyWithTextBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivFlag, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView avoids adding the root twice, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_currency_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyWithTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in order, ivFlag first and tvText second, so when both are missing the exception
    // names ivFlag.
    missingId: {
      id = R.id.ivFlag;
      AppCompatImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a RelativeLayout for the cast
      // to hold.
      return new ItemCurrencyWithTextBinding((RelativeLayout) rootView, ivFlag, tvText);
    }
    // The id left over from the failed lookup is resolved to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
