/*
 * Wraps the item_related_document_file_pdf layout, exposing an image and the tvFileName and
 * tvFileDate text views through typed final fields. inflate builds the views and passes the root
 * to bind. bind finds the three children, casts the root to ConstraintLayout and fails with a
 * NullPointerException naming the first missing id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemRelatedDocumentFilePdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppCompatImageView rather than a plain ImageView, so AppCompat tinting attributes apply to
   * it.
   */
  @NonNull
  public final AppCompatImageView imagePdf;

  @NonNull
  public final TextView tvFileDate;

  @NonNull
  public final TextView tvFileName;

  private ItemRelatedDocumentFilePdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imagePdf, @NonNull TextView tvFileDate,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.imagePdf = imagePdf;
    this.tvFileDate = tvFileDate;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedDocumentFilePdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedDocumentFilePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_related_document_file_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedDocumentFilePdfBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // imagePdf is checked first, so a layout lacking both imagePdf and tvFileName reports
      // imagePdf.
      id = R.id.imagePdf;
      AppCompatImageView imagePdf = ViewBindings.findChildViewById(rootView, id);
      if (imagePdf == null) {
        break missingId;
      }

      id = R.id.tvFileDate;
      TextView tvFileDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDate == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // rootView is the same view the caller passed or that inflate created, so getRoot later
      // returns exactly that object.
      return new ItemRelatedDocumentFilePdfBinding((ConstraintLayout) rootView, imagePdf,
          tvFileDate, tvFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
