/*
 * Binds the item_articles_bonds layout, holding one image and three text views next to the
 * LinearLayout root. Creation flows through inflate into bind, which validates all four ids in
 * field order and throws on the first one absent. The constructor is reached only after all four
 * succeed.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemArticlesBondsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArticles;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvTitleArticles;

  @NonNull
  public final TextView tvViews;

  private ItemArticlesBondsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgArticles, @NonNull TextView tvDatetime, @NonNull TextView tvTitleArticles, @NonNull TextView tvViews) {
    this.rootView = rootView;
    this.imgArticles = imgArticles;
    this.tvDatetime = tvDatetime;
    this.tvTitleArticles = tvTitleArticles;
    this.tvViews = tvViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticlesBondsBinding inflate(@NonNull LayoutInflater inflater) {
    // The result's root has no parent and was given no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticlesBondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and any attaching is done separately below, so bind
    // receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.item_articles_bonds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticlesBondsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which error is seen: imgArticles is checked first and tvViews last.
    missingId: {
      id = R.id.imgArticles;
      ImageView imgArticles = ViewBindings.findChildViewById(rootView, id);
      if (imgArticles == null) {
        break missingId;
      }

      id = R.id.tvDatetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tvTitleArticles;
      TextView tvTitleArticles = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleArticles == null) {
        break missingId;
      }

      id = R.id.tvViews;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      // All four views were found by this point.
      return new ItemArticlesBondsBinding((LinearLayout) rootView, imgArticles, tvDatetime, tvTitleArticles, tvViews);
    }
    // Example: if both tvDatetime and tvViews are missing, id holds R.id.tvDatetime and only that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
