/*
 * Gives typed access to the dialog_disclaimer_fund layout: a LinearLayout root, two TextViews and
 * a WebView. inflate creates the tree and defers to bind, which resolves the three ids one after
 * another and throws on the first one it cannot find; a returned binding therefore has all three
 * children set.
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

public final class DialogDisclaimerFundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContentDisClaimer;

  @NonNull
  public final TextView tvTitleContent;

  /**
   * Only the reference is held; nothing in this class loads content into the WebView or changes
   * its settings.
   */
  @NonNull
  public final WebView webViewNote;

  private DialogDisclaimerFundBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContentDisClaimer, @NonNull TextView tvTitleContent, @NonNull WebView webViewNote) {
    this.rootView = rootView;
    this.tvContentDisClaimer = tvContentDisClaimer;
    this.tvTitleContent = tvTitleContent;
    this.webViewNote = webViewNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisclaimerFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisclaimerFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_disclaimer_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisclaimerFundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvContentDisClaimer;
      TextView tvContentDisClaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDisClaimer == null) {
        break missingId;
      }

      id = R.id.tvTitleContent;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      id = R.id.webViewNote;
      // The generic lookup infers WebView from this assignment, so a view with this id but another
      // type fails with ClassCastException here instead of the missing-view error.
      WebView webViewNote = ViewBindings.findChildViewById(rootView, id);
      if (webViewNote == null) {
        break missingId;
      }

      return new DialogDisclaimerFundBinding((LinearLayout) rootView, tvContentDisClaimer, tvTitleContent, webViewNote);
    }
    // Turns the int id into its resource name so the message is readable, for instance
    // package:id/webViewNote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
