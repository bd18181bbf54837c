/*
 * Binds the item_header_outstanding layout: a LinearLayout root holding a due-date
 * ConstraintLayout, two LinearLayout containers and two TextViews. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each child by id in a fixed order and either
 * wraps them all in an immutable instance or throws, naming the first id it could not find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemHeaderOutstandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ctDueDate;

  @NonNull
  public final LinearLayout llOutstandingCounter;

  @NonNull
  public final LinearLayout llSubtotal;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDueDate;

  private ItemHeaderOutstandingBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout ctDueDate, @NonNull LinearLayout llOutstandingCounter, @NonNull LinearLayout llSubtotal, @NonNull TextView tvAmount, @NonNull TextView tvDueDate) {
    this.rootView = rootView;
    this.ctDueDate = ctDueDate;
    this.llOutstandingCounter = llOutstandingCounter;
    this.llSubtotal = llSubtotal;
    this.tvAmount = tvAmount;
    this.tvDueDate = tvDueDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderOutstandingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no container to take layout params from, so the root's
    // layout_ attributes from the XML go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderOutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so parent only supplies layout params, and attaching happens
    // below only when asked. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_header_outstanding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderOutstandingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.ctDueDate;
      ConstraintLayout ctDueDate = ViewBindings.findChildViewById(rootView, id);
      if (ctDueDate == null) {
        break missingId;
      }

      id = R.id.llOutstandingCounter;
      LinearLayout llOutstandingCounter = ViewBindings.findChildViewById(rootView, id);
      if (llOutstandingCounter == null) {
        break missingId;
      }

      id = R.id.llSubtotal;
      LinearLayout llSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (llSubtotal == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemHeaderOutstandingBinding((LinearLayout) rootView, ctDueDate, llOutstandingCounter, llSubtotal, tvAmount, tvDueDate);
    }
    // Example: if tvAmount is absent, id still holds R.id.tvAmount, the lookup for tvDueDate is
    // never tried, and the message ends with tvAmount's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
