/*
 * Wraps the item_education_category_page layout in a view binding: a ConstraintLayout root holding
 * a card, category and eye images, and title, description and viewed texts. inflate inflates the
 * layout detached, attaches it to the parent only when asked, and passes the root to bind. bind
 * searches six ids in a fixed order and returns a binding only if every one is found; otherwise it
 * throws, naming the first id that was absent.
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

public final class ItemEducationCategoryPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardImv;

  @NonNull
  public final AppCompatImageView imvCategory;

  /**
   * Distinct from imvCategory; both are AppCompatImageView, so only the id separates them in bind.
   */
  @NonNull
  public final AppCompatImageView imvEye;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewed;

  private ItemEducationCategoryPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardImv, @NonNull AppCompatImageView imvCategory,
      @NonNull AppCompatImageView imvEye, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle, @NonNull TextView tvViewed) {
    this.rootView = rootView;
    this.cardImv = cardImv;
    this.imvCategory = imvCategory;
    this.imvEye = imvEye;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvViewed = tvViewed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEducationCategoryPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEducationCategoryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without attaching it;
    // addView then runs only for a true flag and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_education_category_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEducationCategoryPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this label skips the return and leads to the exception, with id still set to
    // the lookup that failed.
    missingId: {
      id = R.id.cardImv;
      // The view's type is taken from the variable, so a view under cardImv that is not a CardView
      // fails here with ClassCastException rather than a missing-view error.
      CardView cardImv = ViewBindings.findChildViewById(rootView, id);
      if (cardImv == null) {
        break missingId;
      }

      id = R.id.imvCategory;
      AppCompatImageView imvCategory = ViewBindings.findChildViewById(rootView, id);
      if (imvCategory == null) {
        break missingId;
      }

      id = R.id.imvEye;
      AppCompatImageView imvEye = ViewBindings.findChildViewById(rootView, id);
      if (imvEye == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewed;
      TextView tvViewed = ViewBindings.findChildViewById(rootView, id);
      if (tvViewed == null) {
        break missingId;
      }

      // All six lookups have succeeded; the root is cast to ConstraintLayout to match getRoot().
      return new ItemEducationCategoryPageBinding((ConstraintLayout) rootView, cardImv,
          imvCategory, imvEye, tvDescription, tvTitle, tvViewed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
