/*
 * Binds the item_group_statement layout, whose root is a LinearLayout, exposing two inner
 * LinearLayouts and two TextViews. The inflate methods build the tree and delegate to bind, which
 * finds the four views in declaration order and throws on the first one missing.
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

public final class ItemGroupStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned once at construction. If the view is later removed from the tree, this field still
   * points at the detached view.
   */
  @NonNull
  public final LinearLayout llEStatement;

  @NonNull
  public final LinearLayout llStatementDate;

  @NonNull
  public final TextView tvTitleDateStatement;

  @NonNull
  public final TextView tvTitleIDStatement;

  /**
   * Only bind calls this, after every reference has been checked as non-null.
   */
  private ItemGroupStatementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEStatement, @NonNull LinearLayout llStatementDate,
      @NonNull TextView tvTitleDateStatement, @NonNull TextView tvTitleIDStatement) {
    this.rootView = rootView;
    this.llEStatement = llEStatement;
    this.llStatementDate = llStatementDate;
    this.tvTitleDateStatement = tvTitleDateStatement;
    this.tvTitleIDStatement = tvTitleIDStatement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater builds layout parameters for the root from it.
    // Attaching is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupStatementBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.llEStatement;
      // findChildViewById returns a generic type, so a view with this ID but of another class
      // would fail with a ClassCastException at this assignment rather than reaching the null
      // check.
      LinearLayout llEStatement = ViewBindings.findChildViewById(rootView, id);
      if (llEStatement == null) {
        break missingId;
      }

      id = R.id.llStatementDate;
      LinearLayout llStatementDate = ViewBindings.findChildViewById(rootView, id);
      if (llStatementDate == null) {
        break missingId;
      }

      id = R.id.tvTitleDateStatement;
      TextView tvTitleDateStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDateStatement == null) {
        break missingId;
      }

      id = R.id.tvTitleIDStatement;
      TextView tvTitleIDStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIDStatement == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root, matching the type getRoot returns.
      return new ItemGroupStatementBinding((LinearLayout) rootView, llEStatement, llStatementDate,
          tvTitleDateStatement, tvTitleIDStatement);
    }
    // The exception names the resource, for example "com.fenlaza.pmobile3:id/llStatementDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
