/*
 * Binds the item_photo layout, a LinearLayout root holding one ImageView, so callers can set the
 * image without searching the tree. inflate builds the tree and passes it to bind, which throws if
 * the ImageView cannot be found.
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

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPhotoGallery;

  private ItemPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPhotoGallery) {
    this.rootView = rootView;
    this.imgPhotoGallery = imgPhotoGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the item's own root is returned; it is added to the parent only when
    // the caller asks.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means imgPhotoGallery is missing.
    missingId: {
      id = R.id.imgPhotoGallery;
      ImageView imgPhotoGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoGallery == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new ItemPhotoBinding((LinearLayout) rootView, imgPhotoGallery);
    }
    // Builds the error message from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
