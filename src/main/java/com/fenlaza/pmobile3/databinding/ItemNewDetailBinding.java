/*
 * Holds typed references to the news detail item's image, title and two decorative views under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind looks up
 * ivImage, tvTitle, viewLines and viewRect in that order and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.fenlaza.pmobile3.R;

public final class ItemNewDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final View viewLines;

  @NonNull
  public final View viewRect;

  private ItemNewDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull MaterialTextView tvTitle,
      @NonNull View viewLines, @NonNull View viewRect) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
    this.viewLines = viewLines;
    this.viewRect = viewRect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A true attachToParent with a null parent fails
    // at the addView below.
    View root = inflater.inflate(R.layout.item_new_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewDetailBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ivImage;
      // The lookup result is assigned to ShapeableImageView; a view of another class under this id
      // fails with ClassCastException, not the missing-view error.
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLines;
      // viewLines and viewRect are typed as plain View, so any view class under these ids is
      // accepted.
      View viewLines = ViewBindings.findChildViewById(rootView, id);
      if (viewLines == null) {
        break missingId;
      }

      id = R.id.viewRect;
      View viewRect = ViewBindings.findChildViewById(rootView, id);
      if (viewRect == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemNewDetailBinding((ConstraintLayout) rootView, ivImage, tvTitle, viewLines,
          viewRect);
    }
    // Reached only by a break, since the block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
