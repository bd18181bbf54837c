/*
 * Binds the item_articles_web_content layout under a LinearLayout root. The layout mixes text
 * views, an image, two nested LinearLayouts, a tag container and a WebView. inflate builds the
 * tree and passes its root to bind, which finds all ten required children in field order and
 * throws on the first missing one. A returned binding therefore has every field set.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemArticlesWebContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvArticle;

  @NonNull
  public final LinearLayout layoutTimeAndView;

  @NonNull
  public final LinearLayout layoutViewedGuide;

  /**
   * Declared as ViewGroup, so the layout may use any container type for this id.
   */
  @NonNull
  public final ViewGroup llTagArticle;

  @NonNull
  public final TextView tvContentArticlesBonds;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final TextView tvViewed;

  /**
   * The WebView is part of the layout that bind requires, so it is created every time this layout
   * is inflated.
   */
  @NonNull
  public final WebView wedViewContentArticles;

  private ItemArticlesWebContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvArticle, @NonNull LinearLayout layoutTimeAndView, @NonNull LinearLayout layoutViewedGuide, @NonNull ViewGroup llTagArticle, @NonNull TextView tvContentArticlesBonds, @NonNull TextView tvDate, @NonNull TextView tvTitle, @NonNull TextView tvViewCount, @NonNull TextView tvViewed, @NonNull WebView wedViewContentArticles) {
    this.rootView = rootView;
    this.imvArticle = imvArticle;
    this.layoutTimeAndView = layoutTimeAndView;
    this.layoutViewedGuide = layoutViewedGuide;
    this.llTagArticle = llTagArticle;
    this.tvContentArticlesBonds = tvContentArticlesBonds;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvViewCount = tvViewCount;
    this.tvViewed = tvViewed;
    this.wedViewContentArticles = wedViewContentArticles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticlesWebContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller adds getRoot() to a parent itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticlesWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_articles_web_content, parent, false);
    // addView is called on parent directly, so passing true with a null parent throws before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticlesWebContentBinding bind(@NonNull View rootView) {
    int id;
    // Ten sequential lookups share one failure path: any null result breaks out with id naming
    // that view.
    missingId: {
      id = R.id.imvArticle;
      ImageView imvArticle = ViewBindings.findChildViewById(rootView, id);
      if (imvArticle == null) {
        break missingId;
      }

      id = R.id.layoutTimeAndView;
      // The lookup casts on assignment, so this id must belong to a LinearLayout, or
      // ClassCastException is thrown here.
      LinearLayout layoutTimeAndView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeAndView == null) {
        break missingId;
      }

      id = R.id.layoutViewedGuide;
      LinearLayout layoutViewedGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewedGuide == null) {
        break missingId;
      }

      id = R.id.llTagArticle;
      ViewGroup llTagArticle = ViewBindings.findChildViewById(rootView, id);
      if (llTagArticle == null) {
        break missingId;
      }

      id = R.id.tvContentArticlesBonds;
      TextView tvContentArticlesBonds = ViewBindings.findChildViewById(rootView, id);
      if (tvContentArticlesBonds == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.tvViewed;
      TextView tvViewed = ViewBindings.findChildViewById(rootView, id);
      if (tvViewed == null) {
        break missingId;
      }

      id = R.id.wedViewContentArticles;
      WebView wedViewContentArticles = ViewBindings.findChildViewById(rootView, id);
      if (wedViewContentArticles == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the return type of getRoot.
      return new ItemArticlesWebContentBinding((LinearLayout) rootView, imvArticle, layoutTimeAndView, layoutViewedGuide, llTagArticle, tvContentArticlesBonds, tvDate, tvTitle, tvViewCount, tvViewed, wedViewContentArticles);
    }
    // Example: if only wedViewContentArticles is absent, the first nine lookups succeed and id
    // ends as R.id.wedViewContentArticles, whose name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
