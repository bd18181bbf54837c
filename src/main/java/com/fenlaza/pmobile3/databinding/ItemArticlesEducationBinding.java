/*
 * Binds the item_articles_education layout to five required children and its LinearLayout root.
 * inflate builds the tree and delegates to bind. bind resolves each id in turn and reaches the
 * private constructor only when all five exist.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemArticlesEducationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemInvestment;

  /**
   * Typed only as ViewGroup, so any container type in the layout satisfies it; a caller wanting
   * LinearLayout-specific methods must cast it.
   */
  @NonNull
  public final ViewGroup linearLayoutTag;

  @NonNull
  public final TextView tvDateInvestment;

  @NonNull
  public final TextView tvTitleInvestment;

  @NonNull
  public final TextView tvViewCount;

  private ItemArticlesEducationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItemInvestment, @NonNull ViewGroup linearLayoutTag, @NonNull TextView tvDateInvestment, @NonNull TextView tvTitleInvestment, @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.imgItemInvestment = imgItemInvestment;
    this.linearLayoutTag = linearLayoutTag;
    this.tvDateInvestment = tvDateInvestment;
    this.tvTitleInvestment = tvTitleInvestment;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticlesEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticlesEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_articles_education, parent, false);
    // Attaching happens here instead of inside the inflater, so the returned root is the layout's
    // own view. Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticlesEducationBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor. The variable id keeps the last id
    // assigned, which is the one whose lookup returned null.
    missingId: {
      id = R.id.imgItemInvestment;
      ImageView imgItemInvestment = ViewBindings.findChildViewById(rootView, id);
      if (imgItemInvestment == null) {
        break missingId;
      }

      id = R.id.linearLayoutTag;
      // findChildViewById is generic, so the result is assigned to ViewGroup without a visible
      // cast. A view of a mismatched type would fail with ClassCastException at this assignment.
      ViewGroup linearLayoutTag = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTag == null) {
        break missingId;
      }

      id = R.id.tvDateInvestment;
      TextView tvDateInvestment = ViewBindings.findChildViewById(rootView, id);
      if (tvDateInvestment == null) {
        break missingId;
      }

      id = R.id.tvTitleInvestment;
      TextView tvTitleInvestment = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInvestment == null) {
        break missingId;
      }

      id = R.id.tvViewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      return new ItemArticlesEducationBinding((LinearLayout) rootView, imgItemInvestment, linearLayoutTag, tvDateInvestment, tvTitleInvestment, tvViewCount);
    }
    // Example: with tvDateInvestment missing, id is R.id.tvDateInvestment here and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
