/*
 * Binds the fragment_e_statement_not_found_screen layout, whose LinearLayout root has a single
 * required child, an ImageView. inflate feeds bind, and bind either wraps the pair or throws.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentEStatementNotFoundScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The constructor is private, so bind is the only way to get an instance, and ivBack is never
   * null in one.
   */
  private FragmentEStatementNotFoundScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentEStatementNotFoundScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEStatementNotFoundScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_e_statement_not_found_screen, parent, false);
    // The root is attached before bind is called, so a bind failure leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEStatementNotFoundScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      // This is the only lookup. When R.id.ivBack is absent beneath the root, control skips the
      // constructor and the exception names that ID.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      return new FragmentEStatementNotFoundScreenBinding((LinearLayout) rootView, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
