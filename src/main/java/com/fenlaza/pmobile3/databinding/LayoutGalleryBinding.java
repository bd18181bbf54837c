/*
 * Binds R.layout.layout_gallery: a LinearLayout root with an ImageView and a child typed only as
 * View, groupSelected. Both inflate overloads end in bind. bind finds the two children in order
 * and throws for the first one it cannot find, so a returned binding always holds both.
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

public final class LayoutGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is held as a plain View, so only View methods such as visibility changes are
   * available without a cast.
   */
  @NonNull
  public final View groupSelected;

  @NonNull
  public final ImageView imgPicture;

  private LayoutGalleryBinding(@NonNull LinearLayout rootView, @NonNull View groupSelected, @NonNull ImageView imgPicture) {
    this.rootView = rootView;
    this.groupSelected = groupSelected;
    this.imgPicture = imgPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.groupSelected;
      View groupSelected = ViewBindings.findChildViewById(rootView, id);
      if (groupSelected == null) {
        break missingId;
      }

      id = R.id.imgPicture;
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      return new LayoutGalleryBinding((LinearLayout) rootView, groupSelected, imgPicture);
    }
    // If groupSelected is absent, the break happens before imgPicture is searched, so the message
    // names groupSelected even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
