/*
 * Binds the item_rules_group layout, whose root is a LinearLayout, to its two required text views.
 * inflate creates the tree and calls bind, which looks up tvContentRule and then tvNameRule, and
 * throws a NullPointerException naming the first id it cannot find.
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

public final class ItemRulesGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContentRule;

  @NonNull
  public final TextView tvNameRule;

  private ItemRulesGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContentRule, @NonNull TextView tvNameRule) {
    this.rootView = rootView;
    this.tvContentRule = tvContentRule;
    this.tvNameRule = tvNameRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRulesGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRulesGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is decided by attachToParent through
    // addView.
    View root = inflater.inflate(R.layout.item_rules_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRulesGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for every failed lookup. For example, if
    // tvContentRule is found but tvNameRule is not, id is left as R.id.tvNameRule for the message
    // below.
    missingId: {
      id = R.id.tvContentRule;
      TextView tvContentRule = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRule == null) {
        break missingId;
      }

      id = R.id.tvNameRule;
      TextView tvNameRule = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRule == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. Any other view type fails with
      // ClassCastException.
      return new ItemRulesGroupBinding((LinearLayout) rootView, tvContentRule, tvNameRule);
    }
    // The id is turned into its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
