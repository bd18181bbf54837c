/*
 * Binds the item_menu_second layout, a LinearLayout root holding a view with id itemView and a
 * text view. inflate builds the tree and forwards it to bind. bind resolves itemView first and
 * tvMnSecond second, so if both are absent only itemView is named in the exception.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemMenuSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so only View methods are available without a cast. It is a descendant
   * found by id, not the root that getRoot returns.
   */
  @NonNull
  public final View itemView;

  @NonNull
  public final TextView tvMnSecond;

  private ItemMenuSecondBinding(@NonNull LinearLayout rootView, @NonNull View itemView, @NonNull TextView tvMnSecond) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.tvMnSecond = tvMnSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_second, parent, false);
    // parent.addView is reached only when attachToParent is true, so that case needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuSecondBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemView;
      View itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.tvMnSecond;
      TextView tvMnSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvMnSecond == null) {
        break missingId;
      }

      return new ItemMenuSecondBinding((LinearLayout) rootView, itemView, tvMnSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
