/*
 * Binds the item_photo_gallery layout to its CardView root, an ImageView and an index TextView.
 * inflate produces the tree and hands its root to bind. bind looks up the two children in order
 * and stops at the first one it cannot find, throwing an exception that names it.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemPhotoGalleryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPhotoGallery;

  @NonNull
  public final TextView tvIndex;

  private ItemPhotoGalleryBinding(@NonNull CardView rootView, @NonNull ImageView ivPhotoGallery, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.ivPhotoGallery = ivPhotoGallery;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the CardView and not the parent; attaching is a separate
    // step.
    View root = inflater.inflate(R.layout.item_photo_gallery, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoGalleryBinding bind(@NonNull View rootView) {
    int id;
    // If ivPhotoGallery is absent, the break leaves id at R.id.ivPhotoGallery and tvIndex is never
    // looked up.
    missingId: {
      id = R.id.ivPhotoGallery;
      ImageView ivPhotoGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoGallery == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CardView, since getRoot promises that
      // type.
      return new ItemPhotoGalleryBinding((CardView) rootView, ivPhotoGallery, tvIndex);
    }
    // Names the missing view in the exception using its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
