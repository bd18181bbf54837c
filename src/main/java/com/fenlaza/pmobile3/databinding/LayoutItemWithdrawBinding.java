/*
 * Binds the layout_item_withdraw layout, a LinearLayout root holding two text views for a title
 * and a value. Inflating goes through bind, which requires both children and throws naming the
 * first one absent.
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

public final class LayoutItemWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitleWithdraw;

  @NonNull
  public final TextView tvValueWithdraw;

  private LayoutItemWithdrawBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitleWithdraw, @NonNull TextView tvValueWithdraw) {
    this.rootView = rootView;
    this.tvTitleWithdraw = tvTitleWithdraw;
    this.tvValueWithdraw = tvValueWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemWithdrawBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names tvTitleWithdraw if both children are
    // missing, since that one is checked first.
    int id;
    missingId: {
      id = R.id.tvTitleWithdraw;
      TextView tvTitleWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWithdraw == null) {
        break missingId;
      }

      id = R.id.tvValueWithdraw;
      TextView tvValueWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvValueWithdraw == null) {
        break missingId;
      }

      return new LayoutItemWithdrawBinding((LinearLayout) rootView, tvTitleWithdraw, tvValueWithdraw);
    }
    // Only runs after a break out of the labeled block, turning the remembered id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
