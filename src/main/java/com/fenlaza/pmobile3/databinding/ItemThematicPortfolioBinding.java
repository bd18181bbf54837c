/*
 * Binds the thematic portfolio item layout. inflate builds the tree from
 * R.layout.item_thematic_portfolio and passes it to bind, which finds the card, image and title
 * children by ID. The root ConstraintLayout itself fills both the private rootView and the public
 * root field. A child that is not found ends bind with a NullPointerException naming its resource.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemThematicPortfolioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvThematicPhoto;

  @NonNull
  public final AppCompatImageView ivImageAnalystCall;

  /**
   * Same instance as rootView and getRoot(). It is cast from the view passed to bind, not searched
   * for.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvTitleAnalystCall;

  private ItemThematicPortfolioBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvThematicPhoto, @NonNull AppCompatImageView ivImageAnalystCall,
      @NonNull ConstraintLayout root, @NonNull TextView tvTitleAnalystCall) {
    this.rootView = rootView;
    this.cvThematicPhoto = cvThematicPhoto;
    this.ivImageAnalystCall = ivImageAnalystCall;
    this.root = root;
    this.tvTitleAnalystCall = tvTitleAnalystCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThematicPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThematicPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_thematic_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThematicPortfolioBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.cvThematicPhoto;
      CardView cvThematicPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cvThematicPhoto == null) {
        break missingId;
      }

      id = R.id.ivImageAnalystCall;
      AppCompatImageView ivImageAnalystCall = ViewBindings.findChildViewById(rootView, id);
      if (ivImageAnalystCall == null) {
        break missingId;
      }

      // This cast runs after the first two lookups. If cvThematicPhoto or ivImageAnalystCall is
      // absent, a root of another type still gets the missing-ID error; if both are present, it
      // throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvTitleAnalystCall;
      TextView tvTitleAnalystCall = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAnalystCall == null) {
        break missingId;
      }

      return new ItemThematicPortfolioBinding((ConstraintLayout) rootView, cvThematicPhoto,
          ivImageAnalystCall, root, tvTitleAnalystCall);
    }
    // id still holds the ID of the lookup that returned null, for example R.id.tvTitleAnalystCall
    // when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
