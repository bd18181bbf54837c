/*
 * Binds the document_tab_screen layout: a LinearLayout root holding a shimmer placeholder
 * LinearLayout and the document RecyclerView. inflate builds the tree and passes the root to bind.
 * bind finds both children by ID and constructs the binding only if each exists, otherwise
 * throwing NullPointerException with the missing resource name.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DocumentTabScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutShimmerDocument;

  @NonNull
  public final RecyclerView rvListDocument;

  private DocumentTabScreenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutShimmerDocument, @NonNull RecyclerView rvListDocument) {
    this.rootView = rootView;
    this.layoutShimmerDocument = layoutShimmerDocument;
    this.rvListDocument = rvListDocument;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentTabScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentTabScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the optional addView below attaches the root and
    // requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.document_tab_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentTabScreenBinding bind(@NonNull View rootView) {
    int id;
    // layoutShimmerDocument is looked up first, so if both children are missing the message names
    // it rather than rvListDocument.
    missingId: {
      id = R.id.layoutShimmerDocument;
      LinearLayout layoutShimmerDocument = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerDocument == null) {
        break missingId;
      }

      id = R.id.rvListDocument;
      RecyclerView rvListDocument = ViewBindings.findChildViewById(rootView, id);
      if (rvListDocument == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups pass, so a root of another type
      // fails here with ClassCastException.
      return new DocumentTabScreenBinding((LinearLayout) rootView, layoutShimmerDocument, rvListDocument);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
