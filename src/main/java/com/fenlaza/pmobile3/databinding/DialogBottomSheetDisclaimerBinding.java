/*
 * View-binding holder for the dialog_bottom_sheet_disclaimer layout, holding two text views and a
 * WebView under a LinearLayout root. inflate loads the layout detached, optionally adds it to the
 * parent, and calls bind. bind finds tvContent, tvTitle and webViewNote in that order and throws a
 * NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogBottomSheetDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webViewNote;

  private DialogBottomSheetDisclaimerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull WebView webViewNote) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.webViewNote = webViewNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind then searches.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_disclaimer, parent, false);
    if (attachToParent) {
      // addView throws if attachToParent is true while the parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webViewNote;
      // Each found view must match its declared class, here WebView, or the implicit cast throws.
      WebView webViewNote = ViewBindings.findChildViewById(rootView, id);
      if (webViewNote == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new DialogBottomSheetDisclaimerBinding((LinearLayout) rootView, tvContent, tvTitle, webViewNote);
    }
    // id still holds the failing id when control reaches here, because every break leaves it set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
