/*
 * Binds the item_counter_field_pmp layout, whose root is a LinearLayoutCompat rather than a
 * ConstraintLayout. The root holds a card, an AppCompatTextView and two plain text views. The
 * inflate overloads build the tree and delegate to bind. bind checks every child by id and fails
 * fast with the name of the first absent one.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemCounterFieldPmpBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cvPrimaryCounterField;

  /**
   * A view of another class under this id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvPrimaryCounterField;

  @NonNull
  public final TextView tvSecondCounterField;

  @NonNull
  public final TextView tvSecondPRE;

  private ItemCounterFieldPmpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView cvPrimaryCounterField,
      @NonNull AppCompatTextView tvPrimaryCounterField,
      @NonNull TextView tvSecondCounterField, @NonNull TextView tvSecondPRE) {
    this.rootView = rootView;
    this.cvPrimaryCounterField = cvPrimaryCounterField;
    this.tvPrimaryCounterField = tvPrimaryCounterField;
    this.tvSecondCounterField = tvSecondCounterField;
    this.tvSecondPRE = tvSecondPRE;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounterFieldPmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounterFieldPmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as this layout's root; parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.item_counter_field_pmp, parent, false);
    // When this is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounterFieldPmpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      // Lookup order fixes which id the exception reports. With tvSecondCounterField and
      // tvSecondPRE both absent, the message names tvSecondCounterField.
      id = R.id.cvPrimaryCounterField;
      CardView cvPrimaryCounterField = ViewBindings.findChildViewById(rootView, id);
      if (cvPrimaryCounterField == null) {
        break missingId;
      }

      id = R.id.tvPrimaryCounterField;
      AppCompatTextView tvPrimaryCounterField = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryCounterField == null) {
        break missingId;
      }

      id = R.id.tvSecondCounterField;
      TextView tvSecondCounterField = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondCounterField == null) {
        break missingId;
      }

      id = R.id.tvSecondPRE;
      TextView tvSecondPRE = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondPRE == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here.
      return new ItemCounterFieldPmpBinding((LinearLayoutCompat) rootView, cvPrimaryCounterField,
          tvPrimaryCounterField, tvSecondCounterField, tvSecondPRE);
    }
    // Turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
