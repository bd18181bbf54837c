/*
 * Holds typed references to the four child views of the item_statement layout under its
 * ConstraintLayout root. The inflate overloads inflate the layout and delegate to bind, which
 * finds each child by ID in declaration order. bind either returns a fully populated holder or
 * throws a NullPointerException naming the first missing ID.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemStatementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPagerStatement;

  @NonNull
  public final LinearLayout layoutStatement;

  @NonNull
  public final TextView tvAccountStatement;

  @NonNull
  public final TextView tvTitleStatement;

  private ItemStatementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPagerStatement, @NonNull LinearLayout layoutStatement,
      @NonNull TextView tvAccountStatement, @NonNull TextView tvTitleStatement) {
    this.rootView = rootView;
    this.ivPagerStatement = ivPagerStatement;
    this.layoutStatement = layoutStatement;
    this.tvAccountStatement = tvAccountStatement;
    this.tvTitleStatement = tvTitleStatement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done without attaching so that root is always the layout's own root; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.item_statement, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, in which case a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatementBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that could not be found.
    int id;
    missingId: {
      id = R.id.ivPagerStatement;
      // The search covers descendants of rootView, and the result is cast to the declared type, so
      // a view with this ID but another class throws ClassCastException.
      AppCompatImageView ivPagerStatement = ViewBindings.findChildViewById(rootView, id);
      if (ivPagerStatement == null) {
        break missingId;
      }

      id = R.id.layoutStatement;
      LinearLayout layoutStatement = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatement == null) {
        break missingId;
      }

      id = R.id.tvAccountStatement;
      TextView tvAccountStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountStatement == null) {
        break missingId;
      }

      id = R.id.tvTitleStatement;
      TextView tvTitleStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStatement == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast assumes the layout's root is a
      // ConstraintLayout.
      return new ItemStatementBinding((ConstraintLayout) rootView, ivPagerStatement, layoutStatement,
          tvAccountStatement, tvTitleStatement);
    }
    // With, say, layoutStatement absent, the checks stop there and the message ends in
    // "id/layoutStatement" even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
