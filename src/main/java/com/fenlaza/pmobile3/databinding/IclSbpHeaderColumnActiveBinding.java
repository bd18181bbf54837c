/*
 * Binds a LinearLayout-rooted header-column layout that has one required ImageView child.
 * Inflating through either overload and binding an existing view both go through bind, which
 * returns the wrapper only when that image view is found.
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

public final class IclSbpHeaderColumnActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image view found under its own id; every built instance holds it, because bind throws
   * otherwise.
   */
  @NonNull
  public final ImageView ivPreferredSbp;

  private IclSbpHeaderColumnActiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPreferredSbp) {
    this.rootView = rootView;
    this.ivPreferredSbp = ivPreferredSbp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclSbpHeaderColumnActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclSbpHeaderColumnActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent out of the tree until the addView below, which needs a
    // non-null parent when the flag is set.
    View root = inflater.inflate(R.layout.icl_sbp_header_column_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclSbpHeaderColumnActiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one child is checked, so any failure reports this id.
      id = R.id.ivPreferredSbp;
      ImageView ivPreferredSbp = ViewBindings.findChildViewById(rootView, id);
      if (ivPreferredSbp == null) {
        break missingId;
      }

      return new IclSbpHeaderColumnActiveBinding((LinearLayout) rootView, ivPreferredSbp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message names the missing image view by its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
