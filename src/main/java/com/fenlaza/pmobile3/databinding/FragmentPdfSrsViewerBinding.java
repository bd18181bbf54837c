/*
 * Binds the PDF viewer screen layout: a LinearLayout root holding a toolbar with back and download
 * buttons and a title, plus a PDFView from the barteksc pdfviewer library. inflate builds the
 * layout and passes it to bind, which finds the five children by id, throws on the first missing
 * one and wraps the rest in a new instance.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.fenlaza.pmobile3.R;

public final class FragmentPdfSrsViewerBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; bind casts the root to LinearLayout when it builds the
   * instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnDownload;

  /**
   * PDFView from the pdfviewer library; the layout must use that class for this id or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final PDFView pdfViewer;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  /**
   * Private, so only bind creates instances, and it does so after all five lookups returned
   * non-null.
   */
  private FragmentPdfSrsViewerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnDownload,
      @NonNull PDFView pdfViewer, @NonNull ConstraintLayout toolbar,
      @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.pdfViewer = pdfViewer;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfSrsViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfSrsViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated layout while the parent only provides layout
    // params. Attaching, when requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pdf_srs_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfSrsViewerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this labeled block to the throw, skipping the return.
    missingId: {
      // id is set before each lookup so the throw can name the first view not found, in this
      // order.
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      AppCompatImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.pdfViewer;
      PDFView pdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a missing child is reported before a
      // wrong root type raises ClassCastException.
      return new FragmentPdfSrsViewerBinding((LinearLayout) rootView, btnBack, btnDownload,
          pdfViewer, toolbar, tvToolbarTitle);
    }
    // If btnBack and btnDownload are found but pdfViewer is not, id holds R.id.pdfViewer and the
    // message ends with its package:id/pdfViewer resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
