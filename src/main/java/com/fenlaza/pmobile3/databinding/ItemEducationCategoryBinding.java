/*
 * Wraps the item_education_category layout, a CardView root with an image, a container, and title
 * and description texts, in a view binding. inflate inflates the layout detached, adds the root to
 * the parent only on request, and then calls bind. bind checks four child ids in order and throws,
 * naming the first missing one.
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

public final class ItemEducationCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not a separate view: bind sets it to the same CardView as rootView.
   */
  @NonNull
  public final CardView cvItem;

  @NonNull
  public final AppCompatImageView imvCategory;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ItemEducationCategoryBinding(@NonNull CardView rootView, @NonNull CardView cvItem,
      @NonNull AppCompatImageView imvCategory, @NonNull ConstraintLayout layoutContainer,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.imvCategory = imvCategory;
    this.layoutContainer = layoutContainer;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEducationCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEducationCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_education_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEducationCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root card is reused as cvItem by casting, with no id lookup, so this view is never
      // reported missing; a root that is not a CardView fails the cast instead.
      CardView cvItem = (CardView) rootView;

      // Each lookup sets id first, so a break leaves id naming the view that was absent, for
      // example R.id.layoutContainer if only that one is missing.
      id = R.id.imvCategory;
      AppCompatImageView imvCategory = ViewBindings.findChildViewById(rootView, id);
      if (imvCategory == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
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

      return new ItemEducationCategoryBinding((CardView) rootView, cvItem, imvCategory,
          layoutContainer, tvDescription, tvTitle);
    }
    // Turns that id into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
