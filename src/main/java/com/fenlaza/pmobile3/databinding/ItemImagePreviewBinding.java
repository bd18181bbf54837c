/*
 * Binds the item_image_preview layout, a LinearLayout root with a delete ImageView and a photo
 * ImageView. inflate builds the tree and delegates to bind. bind finds both children by id,
 * returns an immutable holder, and otherwise throws naming the first id not found.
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

public final class ItemImagePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a plain ImageView; any click handling is attached by whoever uses this binding.
   */
  @NonNull
  public final ImageView ivDeleteImagePreview;

  @NonNull
  public final ImageView ivPhotoGallery;

  private ItemImagePreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDeleteImagePreview, @NonNull ImageView ivPhotoGallery) {
    this.rootView = rootView;
    this.ivDeleteImagePreview = ivDeleteImagePreview;
    this.ivPhotoGallery = ivPhotoGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only provides layout params; the optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePreviewBinding bind(@NonNull View rootView) {
    // The lookup order, delete icon before photo, decides which id is reported when both are
    // absent.
    int id;
    missingId: {
      id = R.id.ivDeleteImagePreview;
      ImageView ivDeleteImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteImagePreview == null) {
        break missingId;
      }

      id = R.id.ivPhotoGallery;
      ImageView ivPhotoGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoGallery == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw a ClassCastException.
      return new ItemImagePreviewBinding((LinearLayout) rootView, ivDeleteImagePreview, ivPhotoGallery);
    }
    // Example: with ivDeleteImagePreview present but ivPhotoGallery absent, id holds
    // R.id.ivPhotoGallery and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
