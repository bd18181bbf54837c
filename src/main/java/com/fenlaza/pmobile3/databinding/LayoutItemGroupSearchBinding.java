/*
 * Binds the layout_item_group_search layout, a LinearLayout root with the ivGroupImage image view
 * and the tvGroupName text view. Construction goes only through inflate or bind, and bind either
 * makes both fields non-null or throws.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutItemGroupSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupImage;

  @NonNull
  public final TextView tvGroupName;

  private LayoutItemGroupSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGroupImage, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.ivGroupImage = ivGroupImage;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemGroupSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attachment. The returned
    // root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGroupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_group_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGroupSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so the single error path after the block can report
    // whichever one failed. ivGroupImage is reported if both are missing.
    missingId: {
      id = R.id.ivGroupImage;
      ImageView ivGroupImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupImage == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new LayoutItemGroupSearchBinding((LinearLayout) rootView, ivGroupImage, tvGroupName);
    }
    // Produces a message such as one ending in id/tvGroupName, built from the id left by the
    // failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
