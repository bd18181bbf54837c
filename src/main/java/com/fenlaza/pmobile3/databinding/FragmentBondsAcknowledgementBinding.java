/*
 * Maps the fragment_bonds_acknowledgement layout onto typed fields for an OK button, a linear
 * content container, a nested scroll view, a text view and a WebView. inflate creates the tree and
 * calls bind, which checks the five ids in order and returns a holder only when none is missing.
 * No field is a nested binding; all five are plain views.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentBondsAcknowledgementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final TextView tvAcknowledgement;

  @NonNull
  public final WebView wvContent;

  /**
   * Private; only bind calls it, after each argument was found under rootView.
   */
  private FragmentBondsAcknowledgementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull LinearLayout llContent,
      @NonNull NestedScrollView nsvContent, @NonNull TextView tvAcknowledgement,
      @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llContent = llContent;
    this.nsvContent = nsvContent;
    this.tvAcknowledgement = tvAcknowledgement;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBondsAcknowledgementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBondsAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is this layout's root; a non-null parent only lends
    // layout params, and addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bonds_acknowledgement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBondsAcknowledgementBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves it on the failing view; if wvContent
    // alone is absent, the error names wvContent.
    missingId: {
      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.tvAcknowledgement;
      TextView tvAcknowledgement = ViewBindings.findChildViewById(rootView, id);
      if (tvAcknowledgement == null) {
        break missingId;
      }

      id = R.id.wvContent;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentBondsAcknowledgementBinding((ConstraintLayout) rootView, btnOk, llContent,
          nsvContent, tvAcknowledgement, wvContent);
    }
    // Resolves the id to its resource name so the NullPointerException message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
