/*
 * Binds a layout with a title bar (back image, close image and title text) and a MyBaseWebView,
 * and exposes each as a typed field. inflate builds the hierarchy and hands the root to bind. bind
 * looks up the four children by id, builds the object only when all are found, and throws naming
 * the first missing id otherwise.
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
import com.fenlaza.pmobile3.ui.common.MyBaseWebView;

public final class LayoutWebviewNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCloseUsMarketTrading;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * The field's type is MyBaseWebView, so the view found under R.id.webView must be that class.
   */
  @NonNull
  public final MyBaseWebView webView;

  private LayoutWebviewNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCloseUsMarketTrading, @NonNull AppCompatImageView ivBack,
      @NonNull TextView tvTitle, @NonNull MyBaseWebView webView) {
    this.rootView = rootView;
    this.imgCloseUsMarketTrading = imgCloseUsMarketTrading;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebviewNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebviewNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below so that bind always gets the inflated root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_webview_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebviewNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so an early exit from the block leaves id naming the
    // missing view.
    missingId: {
      id = R.id.imgCloseUsMarketTrading;
      AppCompatImageView imgCloseUsMarketTrading = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseUsMarketTrading == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      // findChildViewById is generic, so the cast to MyBaseWebView happens at this assignment. A
      // view of another class under this id throws ClassCastException here rather than the
      // missing-view exception.
      MyBaseWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new LayoutWebviewNormalBinding((ConstraintLayout) rootView, imgCloseUsMarketTrading,
          ivBack, tvTitle, webView);
    }
    // For example, if ivBack is missing, id holds R.id.ivBack. The message then ends with a name
    // of the form package:id/ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
