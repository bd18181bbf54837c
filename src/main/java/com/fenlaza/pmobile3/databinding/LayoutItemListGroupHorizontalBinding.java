/*
 * Binds the layout_item_list_group_horizontal layout: an ImageView, a plain View with id
 * layerMarkGroupMore, and the tvNameGroup and txtCountGroupMore text views inside a LinearLayout
 * root. The inflate overloads build the tree and delegate to bind. bind checks all four ids in
 * declaration order and either constructs the binding or throws for the first missing one.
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

public final class LayoutItemListGroupHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgImageGroup;

  /**
   * Typed only as View, so the layout may use any view class for this id, and callers get no
   * subclass-specific methods.
   */
  @NonNull
  public final View layerMarkGroupMore;

  @NonNull
  public final TextView tvNameGroup;

  @NonNull
  public final TextView txtCountGroupMore;

  private LayoutItemListGroupHorizontalBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgImageGroup, @NonNull View layerMarkGroupMore, @NonNull TextView tvNameGroup, @NonNull TextView txtCountGroupMore) {
    this.rootView = rootView;
    this.imgImageGroup = imgImageGroup;
    this.layerMarkGroupMore = layerMarkGroupMore;
    this.tvNameGroup = tvNameGroup;
    this.txtCountGroupMore = txtCountGroupMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemListGroupHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemListGroupHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent is honoured by the addView below, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_item_list_group_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemListGroupHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgImageGroup;
      ImageView imgImageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgImageGroup == null) {
        break missingId;
      }

      id = R.id.layerMarkGroupMore;
      View layerMarkGroupMore = ViewBindings.findChildViewById(rootView, id);
      if (layerMarkGroupMore == null) {
        break missingId;
      }

      id = R.id.tvNameGroup;
      TextView tvNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvNameGroup == null) {
        break missingId;
      }

      id = R.id.txtCountGroupMore;
      TextView txtCountGroupMore = ViewBindings.findChildViewById(rootView, id);
      if (txtCountGroupMore == null) {
        break missingId;
      }

      // All four lookups have succeeded when this line runs. The LinearLayout cast is the only
      // check on the root's class.
      return new LayoutItemListGroupHorizontalBinding((LinearLayout) rootView, imgImageGroup, layerMarkGroupMore, tvNameGroup, txtCountGroupMore);
    }
    // Example: with imgImageGroup and layerMarkGroupMore present but tvNameGroup absent, id is
    // R.id.tvNameGroup here, and txtCountGroupMore is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
