/*
 * Binds layout_product_icon_us, a LinearLayout root with a single text view, to a typed field;
 * bind finds it by id and throws if it is absent.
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

public final class LayoutProductIconUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field name matches the view id tvProductIconEG looked up in bind.
   */
  @NonNull
  public final TextView tvProductIconEG;

  private LayoutProductIconUsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvProductIconEG) {
    this.rootView = rootView;
    this.tvProductIconEG = tvProductIconEG;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductIconUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductIconUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns this root, not the parent; a true flag then adds it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_product_icon_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductIconUsBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id still set to R.id.tvProductIconEG for the message.
    missingId: {
      id = R.id.tvProductIconEG;
      TextView tvProductIconEG = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIconEG == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new LayoutProductIconUsBinding((LinearLayout) rootView, tvProductIconEG);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
