/*
 * Wraps the item_edit_indices layout, a LinearLayout root holding one AppCompatTextView, in a view
 * binding. inflate inflates the layout detached, optionally adds the root to the parent, and then
 * hands it to bind, which finds the text view or throws.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemEditIndicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvEditIndices;

  private ItemEditIndicesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvEditIndices) {
    this.rootView = rootView;
    this.tvEditIndices = tvEditIndices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditIndicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditIndicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_edit_indices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditIndicesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets a failed lookup jump to the error path, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.tvEditIndices;
      AppCompatTextView tvEditIndices = ViewBindings.findChildViewById(rootView, id);
      if (tvEditIndices == null) {
        break missingId;
      }

      return new ItemEditIndicesBinding((LinearLayout) rootView, tvEditIndices);
    }
    // getResourceName yields the full package:type/entry name, so the message names the missing
    // view, for example ending in id/tvEditIndices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
