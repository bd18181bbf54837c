/*
 * Binds the item_counter_field_pmp_watch_list layout, a LinearLayout root with a single TextView,
 * so callers can reach that TextView as a field. Both inflate overloads delegate to bind, which
 * performs the one lookup and builds the instance.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemCounterFieldPmpWatchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCounterField;

  private ItemCounterFieldPmpWatchListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCounterField) {
    this.rootView = rootView;
    this.tvCounterField = tvCounterField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounterFieldPmpWatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the view is added to parent only when attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemCounterFieldPmpWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_counter_field_pmp_watch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounterFieldPmpWatchListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a miss always reports tvCounterField in the thrown message.
      id = R.id.tvCounterField;
      TextView tvCounterField = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterField == null) {
        break missingId;
      }

      return new ItemCounterFieldPmpWatchListBinding((LinearLayout) rootView, tvCounterField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
