/*
 * Binds the item_header_date layout, whose root is a ConstraintLayout, exposing one arrow image
 * and three text views. The inflate methods build the tree and pass it to bind. bind finds the
 * four views in field order and, if any is missing, throws naming the first absent ID.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemHeaderDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgRightArrowHeaderDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView txtNumberAmount;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private ItemHeaderDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgRightArrowHeaderDate, @NonNull TextView tvDateTitle,
      @NonNull TextView tvDueDate, @NonNull TextView txtNumberAmount) {
    this.rootView = rootView;
    this.imgRightArrowHeaderDate = imgRightArrowHeaderDate;
    this.tvDateTitle = tvDateTitle;
    this.tvDueDate = tvDueDate;
    this.txtNumberAmount = txtNumberAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so bind always
    // gets the layout root. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_header_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderDateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgRightArrowHeaderDate;
      // Searches the views beneath rootView for this ID. A null result means the layout lacks it,
      // which sends control past the return to the throw.
      AppCompatImageView imgRightArrowHeaderDate = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrowHeaderDate == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.txtNumberAmount;
      TextView txtNumberAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberAmount == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires a ConstraintLayout root.
      return new ItemHeaderDateBinding((ConstraintLayout) rootView, imgRightArrowHeaderDate,
          tvDateTitle, tvDueDate, txtNumberAmount);
    }
    // A missing amount view, for example, gives "Missing required view with ID:
    // com.fenlaza.pmobile3:id/txtNumberAmount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
