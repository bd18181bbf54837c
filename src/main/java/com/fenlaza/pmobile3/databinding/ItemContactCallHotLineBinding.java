/*
 * Binds the item_contact_call_hot_line layout, which holds two TextViews, tvCallHotlinePhone and
 * tvNameHotLine, under a LinearLayout root. inflate builds the tree, optionally attaches it to the
 * given parent, and passes it to bind. bind looks up both ids in that order and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ItemContactCallHotLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCallHotlinePhone;

  @NonNull
  public final TextView tvNameHotLine;

  private ItemContactCallHotLineBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCallHotlinePhone, @NonNull TextView tvNameHotLine) {
    this.rootView = rootView;
    this.tvCallHotlinePhone = tvCallHotlinePhone;
    this.tvNameHotLine = tvNameHotLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactCallHotLineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater does not apply the item root's layout_* attributes, and
    // attachToParent is fixed at false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactCallHotLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_call_hot_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactCallHotLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCallHotlinePhone;
      TextView tvCallHotlinePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallHotlinePhone == null) {
        break missingId;
      }

      id = R.id.tvNameHotLine;
      TextView tvNameHotLine = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHotLine == null) {
        break missingId;
      }

      // Requires a LinearLayout root element, or the cast fails. Both TextViews have already been
      // checked as non-null.
      return new ItemContactCallHotLineBinding((LinearLayout) rootView, tvCallHotlinePhone, tvNameHotLine);
    }
    // Reached only through a break, so id names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
