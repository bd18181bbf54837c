/*
 * Binds the item_images_follow layout: a LinearLayout root with three ShapeableImageViews, a plain
 * overlay View, a LinearLayout, a FrameLayout around the third image, and a TextView. inflate
 * builds the tree and passes it to bind. bind resolves all seven children in declaration order. It
 * returns a holder only when each is found with a compatible type, and otherwise throws with the
 * resource name of the first missing id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemImagesFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imgFirst;

  @NonNull
  public final ShapeableImageView imgSecond;

  @NonNull
  public final ShapeableImageView imgThree;

  /**
   * Declared as plain View, so bind accepts any view class carrying this id; only presence is
   * checked.
   */
  @NonNull
  public final View layerMarkImageMore;

  @NonNull
  public final LinearLayout layoutImageStatus;

  /**
   * A separate FrameLayout from imgThree, so callers can address the container and the image
   * inside it independently.
   */
  @NonNull
  public final FrameLayout layoutImgThree;

  @NonNull
  public final TextView txtCountImageMore;

  private ItemImagesFollowBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView imgFirst, @NonNull ShapeableImageView imgSecond, @NonNull ShapeableImageView imgThree, @NonNull View layerMarkImageMore, @NonNull LinearLayout layoutImageStatus, @NonNull FrameLayout layoutImgThree, @NonNull TextView txtCountImageMore) {
    this.rootView = rootView;
    this.imgFirst = imgFirst;
    this.imgSecond = imgSecond;
    this.imgThree = imgThree;
    this.layerMarkImageMore = layerMarkImageMore;
    this.layoutImageStatus = layoutImageStatus;
    this.layoutImgThree = layoutImgThree;
    this.txtCountImageMore = txtCountImageMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagesFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagesFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_images_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagesFollowBinding bind(@NonNull View rootView) {
    int id;
    // The three image lookups come first, so a layout missing an image and the count text reports
    // the image.
    missingId: {
      id = R.id.imgFirst;
      ShapeableImageView imgFirst = ViewBindings.findChildViewById(rootView, id);
      if (imgFirst == null) {
        break missingId;
      }

      id = R.id.imgSecond;
      ShapeableImageView imgSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgSecond == null) {
        break missingId;
      }

      id = R.id.imgThree;
      ShapeableImageView imgThree = ViewBindings.findChildViewById(rootView, id);
      if (imgThree == null) {
        break missingId;
      }

      id = R.id.layerMarkImageMore;
      // Since the local is typed View, no ClassCastException can arise from this lookup, unlike
      // the ShapeableImageView ones above.
      View layerMarkImageMore = ViewBindings.findChildViewById(rootView, id);
      if (layerMarkImageMore == null) {
        break missingId;
      }

      id = R.id.layoutImageStatus;
      LinearLayout layoutImageStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageStatus == null) {
        break missingId;
      }

      id = R.id.layoutImgThree;
      FrameLayout layoutImgThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgThree == null) {
        break missingId;
      }

      id = R.id.txtCountImageMore;
      TextView txtCountImageMore = ViewBindings.findChildViewById(rootView, id);
      if (txtCountImageMore == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise it throws a ClassCastException.
      return new ItemImagesFollowBinding((LinearLayout) rootView, imgFirst, imgSecond, imgThree, layerMarkImageMore, layoutImageStatus, layoutImgThree, txtCountImageMore);
    }
    // Example: if layerMarkImageMore is absent, the three images were found, id holds
    // R.id.layerMarkImageMore, and the last three lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
