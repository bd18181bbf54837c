/*
 * Binds the outline button layout: one TextView inside a LinearLayout root. inflate creates the
 * view tree and optionally attaches it, and bind looks the text view up and throws a
 * NullPointerException naming its id when the view is missing.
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

public final class LayoutButtonOutlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPlaceholder;

  private LayoutButtonOutlineBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPlaceholder) {
    this.rootView = rootView;
    this.btnPlaceholder = btnPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, so bind receives the layout root;
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_button_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonOutlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPlaceholder;
      TextView btnPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceholder == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout fails with a ClassCastException for any other root
      // type.
      return new LayoutButtonOutlineBinding((LinearLayout) rootView, btnPlaceholder);
    }
    // Only a break reaches this line, so id is the btnPlaceholder id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
