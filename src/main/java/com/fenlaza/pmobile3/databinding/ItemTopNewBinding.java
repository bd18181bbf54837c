/*
 * Binds a news item whose root is a LinearLayoutCompat. It holds a source row, a text body, a
 * source label and value, and a MyBaseWebView for content. inflate builds R.layout.item_top_new
 * and hands the tree to bind, which looks up the five children in declaration order and throws a
 * NullPointerException naming the first one not found. A view under a matching ID but of another
 * type fails with ClassCastException at its assignment.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.common.MyBaseWebView;

public final class ItemTopNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout llSource;

  @NonNull
  public final AppCompatTextView tvContentNewsArticle;

  @NonNull
  public final TextView tvNewsArticleSource;

  @NonNull
  public final TextView tvNewsArticleSourceLabel;

  @NonNull
  public final MyBaseWebView webViewNewsContent;

  private ItemTopNewBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayout llSource,
      @NonNull AppCompatTextView tvContentNewsArticle, @NonNull TextView tvNewsArticleSource,
      @NonNull TextView tvNewsArticleSourceLabel, @NonNull MyBaseWebView webViewNewsContent) {
    this.rootView = rootView;
    this.llSource = llSource;
    this.tvContentNewsArticle = tvContentNewsArticle;
    this.tvNewsArticleSource = tvNewsArticleSource;
    this.tvNewsArticleSourceLabel = tvNewsArticleSourceLabel;
    this.webViewNewsContent = webViewNewsContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_top_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing child throws when the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemTopNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.llSource;
      LinearLayout llSource = ViewBindings.findChildViewById(rootView, id);
      if (llSource == null) {
        break missingId;
      }

      id = R.id.tvContentNewsArticle;
      AppCompatTextView tvContentNewsArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNewsArticle == null) {
        break missingId;
      }

      id = R.id.tvNewsArticleSource;
      TextView tvNewsArticleSource = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsArticleSource == null) {
        break missingId;
      }

      id = R.id.tvNewsArticleSourceLabel;
      TextView tvNewsArticleSourceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsArticleSourceLabel == null) {
        break missingId;
      }

      id = R.id.webViewNewsContent;
      // Checked last, so its ID is reported only when the four earlier children were all found.
      MyBaseWebView webViewNewsContent = ViewBindings.findChildViewById(rootView, id);
      if (webViewNewsContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after every lookup has succeeded.
      return new ItemTopNewBinding((LinearLayoutCompat) rootView, llSource, tvContentNewsArticle,
          tvNewsArticleSource, tvNewsArticleSourceLabel, webViewNewsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
