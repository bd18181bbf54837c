/*
 * Binds the layout_open_option_account_view layout to its LinearLayout root, a MaterialButton and
 * a TextView. inflate delegates to bind. bind requires both children to be present, checking
 * btnBegin first, and otherwise throws a NullPointerException naming the missing id.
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

import com.google.android.material.button.MaterialButton;
import com.fenlaza.pmobile3.R;

public final class LayoutOpenOptionAccountViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBegin;

  @NonNull
  public final TextView tvContent;

  private LayoutOpenOptionAccountViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBegin, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnBegin = btnBegin;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenOptionAccountViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent yet; adding it to a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenOptionAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.layout_open_option_account_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenOptionAccountViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btnBegin is missing, tvContent is never searched, and the error names btnBegin even when
    // both views are absent.
    missingId: {
      id = R.id.btnBegin;
      MaterialButton btnBegin = ViewBindings.findChildViewById(rootView, id);
      if (btnBegin == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This cast succeeds only if the root is a LinearLayout.
      return new LayoutOpenOptionAccountViewBinding((LinearLayout) rootView, btnBegin, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
