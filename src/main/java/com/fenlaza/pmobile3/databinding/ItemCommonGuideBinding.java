/*
 * Binds the item_common_guide layout to five typed child references under a LinearLayout root: an
 * ImageView, two plain Views and two TextViews. inflate creates the tree detached, attaches it to
 * the parent if asked, and then hands it to bind. bind resolves the ids in the order ivCopy,
 * lineBottom, lineTop, tvGuideDecs, tvTitle and builds the object only when all are found.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing id.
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

public final class ItemCommonGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  /**
   * lineBottom and lineTop are typed as plain View, so only View-level calls apply to them without
   * a cast.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView tvGuideDecs;

  @NonNull
  public final TextView tvTitle;

  private ItemCommonGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCopy, @NonNull View lineBottom, @NonNull View lineTop, @NonNull TextView tvGuideDecs, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.tvGuideDecs = tvGuideDecs;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the item itself rather than the parent, while
    // the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_common_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonGuideBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves the block with id set to the lookup that failed. Control can never fall
    // through the block's end, because the block ends in a return.
    missingId: {
      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tvGuideDecs;
      TextView tvGuideDecs = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideDecs == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCommonGuideBinding((LinearLayout) rootView, ivCopy, lineBottom, lineTop, tvGuideDecs, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
