/*
 * Binds the item_single_text_option_live_price layout, which has a ConstraintLayout root holding
 * one required TextView. Both inflate overloads end in bind, which finds that TextView by id or
 * throws, then casts the root and builds the instance.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

/**
 * The type Item single text option live price binding.
 */
public final class ItemSingleTextOptionLivePriceBinding implements ViewBinding {
  /**
   * The Root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Tv option name.
   */
  @NonNull
  public final TextView tvOptionName;

  private ItemSingleTextOptionLivePriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOptionName) {
    this.rootView = rootView;
    this.tvOptionName = tvOptionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleTextOptionLivePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleTextOptionLivePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, and the root is added after inflation
    // instead. A true flag with a null parent therefore fails on the addView call with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_single_text_option_live_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleTextOptionLivePriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, id can only hold the id of tvOptionName when the break is taken, so
    // the exception always names that view.
    missingId:
    {
      id = R.id.tvOptionName;
      TextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionName == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSingleTextOptionLivePriceBinding((ConstraintLayout) rootView, tvOptionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
