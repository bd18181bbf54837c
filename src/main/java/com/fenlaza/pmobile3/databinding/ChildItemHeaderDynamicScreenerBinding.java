/*
 * Gives typed access to a header row made of a TextView and an ImageView under a LinearLayout
 * root. Inflation and an existing view both end in bind, which finds the two children by id in
 * that order and either returns a complete holder or throws with the name of the first one it
 * could not find.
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

public final class ChildItemHeaderDynamicScreenerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id anywhere below the root, so the image need not be a direct child of the
   * LinearLayout.
   */
  @NonNull
  public final ImageView imvControl;

  @NonNull
  public final TextView tvHeader;

  private ChildItemHeaderDynamicScreenerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvControl, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.imvControl = imvControl;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildItemHeaderDynamicScreenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout params during inflation; the root joins it only
   * through the explicit addView, which needs a non-null parent.
   */
  @NonNull
  public static ChildItemHeaderDynamicScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.child_item_header_dynamic_screener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemHeaderDynamicScreenerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: if both views are missing, the error names imvControl, because
    // its check comes first and breaks out before tvHeader is searched.
    missingId: {
      id = R.id.imvControl;
      ImageView imvControl = ViewBindings.findChildViewById(rootView, id);
      if (imvControl == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Built only when both lookups succeeded; the root is cast, so the layout's top element must
      // be a LinearLayout.
      return new ChildItemHeaderDynamicScreenerBinding((LinearLayout) rootView, imvControl, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
