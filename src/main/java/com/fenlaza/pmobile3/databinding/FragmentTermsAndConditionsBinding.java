/*
 * Binds the terms-and-conditions screen, which has a back icon and two content views: a PDFView
 * from the barteksc pdfviewer library and the app's own MyBaseWebView. inflate builds
 * R.layout.fragment_terms_and_conditions, and bind resolves the three children in order. It throws
 * with the resource name of the first one not found, so every instance holds all three.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.common.MyBaseWebView;

public final class FragmentTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTermsAndConditionsBack;

  /**
   * Both viewers are required; a layout that drops either one makes bind throw rather than leave
   * this field null.
   */
  @NonNull
  public final PDFView pdfViewer;

  @NonNull
  public final MyBaseWebView webView;

  private FragmentTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTermsAndConditionsBack, @NonNull PDFView pdfViewer,
      @NonNull MyBaseWebView webView) {
    this.rootView = rootView;
    this.ivTermsAndConditionsBack = ivTermsAndConditionsBack;
    this.pdfViewer = pdfViewer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root; attachment, if
    // requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; its id is reported below.
    int id;
    missingId: {
      id = R.id.ivTermsAndConditionsBack;
      AppCompatImageView ivTermsAndConditionsBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTermsAndConditionsBack == null) {
        break missingId;
      }

      id = R.id.pdfViewer;
      PDFView pdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewer == null) {
        break missingId;
      }

      id = R.id.webView;
      // Looked up as MyBaseWebView, so the view under this id must be that class or a subclass, or
      // the assignment fails with ClassCastException.
      MyBaseWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentTermsAndConditionsBinding((ConstraintLayout) rootView,
          ivTermsAndConditionsBack, pdfViewer, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
