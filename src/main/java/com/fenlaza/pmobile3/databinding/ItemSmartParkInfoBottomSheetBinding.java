/*
 * Gives typed access to the item_smart_park_info_bottom_sheet layout: a ConstraintLayout root with
 * text views, an image view, a LinearLayout and a plain View, each kept as a final field. inflate
 * builds the views and forwards the root to bind, which checks six ids in declaration order. The
 * instance is built only when every id resolves. The first id that fails to resolve ends the
 * search and is named in the thrown NullPointerException.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemSmartParkInfoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView SingDollarTv;

  @NonNull
  public final AppCompatImageView infoBtn;

  @NonNull
  public final AppCompatTextView labelCountTv;

  @NonNull
  public final AppCompatTextView labelNameTv;

  @NonNull
  public final LinearLayout labelNameView;

  /**
   * This is typed as a plain View, so the lookup in bind accepts a view of any class that carries
   * this id.
   */
  @NonNull
  public final View viewLine;

  private ItemSmartParkInfoBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView SingDollarTv, @NonNull AppCompatImageView infoBtn,
      @NonNull AppCompatTextView labelCountTv, @NonNull AppCompatTextView labelNameTv,
      @NonNull LinearLayout labelNameView, @NonNull View viewLine) {
    this.rootView = rootView;
    this.SingDollarTv = SingDollarTv;
    this.infoBtn = infoBtn;
    this.labelCountTv = labelCountTv;
    this.labelNameTv = labelNameTv;
    this.labelNameView = labelNameView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartParkInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartParkInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does when asked, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_smart_park_info_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartParkInfoBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in a fixed order, from SingDollarTv to viewLine. The block exits at the
    // first null, so a missing SingDollarTv is reported even if later views are missing too.
    missingId: {
      id = R.id.SingDollarTv;
      // The result is assigned to AppCompatTextView, so a view with this id of another class
      // causes a ClassCastException rather than the missing-view error.
      AppCompatTextView SingDollarTv = ViewBindings.findChildViewById(rootView, id);
      if (SingDollarTv == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      AppCompatImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.labelCountTv;
      AppCompatTextView labelCountTv = ViewBindings.findChildViewById(rootView, id);
      if (labelCountTv == null) {
        break missingId;
      }

      id = R.id.labelNameTv;
      AppCompatTextView labelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (labelNameTv == null) {
        break missingId;
      }

      id = R.id.labelNameView;
      LinearLayout labelNameView = ViewBindings.findChildViewById(rootView, id);
      if (labelNameView == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind receives a view that is not a
      // ConstraintLayout.
      return new ItemSmartParkInfoBottomSheetBinding((ConstraintLayout) rootView, SingDollarTv,
          infoBtn, labelCountTv, labelNameTv, labelNameView, viewLine);
    }
    // This is reached only through a break, with id still holding the id that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
