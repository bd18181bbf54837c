/*
 * Binds layout_process_date, a LinearLayout root holding one date text, to a typed field; bind
 * throws naming tvProcessDate if that view is absent.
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

public final class LayoutProcessDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProcessDate;

  private LayoutProcessDateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvProcessDate) {
    this.rootView = rootView;
    this.tvProcessDate = tvProcessDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProcessDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProcessDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the new root as the return value instead of the parent; when attaching, parent
    // must not be null.
    View root = inflater.inflate(R.layout.layout_process_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProcessDateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the search so the code after the block can name the missing view.
    missingId: {
      id = R.id.tvProcessDate;
      TextView tvProcessDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessDate == null) {
        break missingId;
      }

      // A root other than LinearLayout makes this cast throw ClassCastException.
      return new LayoutProcessDateBinding((LinearLayout) rootView, tvProcessDate);
    }
    // Converts the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
