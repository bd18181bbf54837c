/*
 * Gives typed access to the item_introduce_view_pager layout: a LinearLayout root and the TextView
 * tvContentIntroduce. The inflate overloads delegate downward, the one-argument form passing a
 * null parent and no attachment, and finish in bind. bind resolves the text view and throws a
 * NullPointerException carrying the resource name if it cannot be found.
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

public final class ItemIntroduceViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContentIntroduce;

  private ItemIntroduceViewPagerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContentIntroduce) {
    this.rootView = rootView;
    this.tvContentIntroduce = tvContentIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroduceViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroduceViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is; attaching happens through
    // addView, so the returned root is the inflated layout, not parent.
    View root = inflater.inflate(R.layout.item_introduce_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroduceViewPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvContentIntroduce;
      TextView tvContentIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvContentIntroduce == null) {
        break missingId;
      }

      return new ItemIntroduceViewPagerBinding((LinearLayout) rootView, tvContentIntroduce);
    }
    // Reached only through break missingId; id still holds the lookup that failed, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
