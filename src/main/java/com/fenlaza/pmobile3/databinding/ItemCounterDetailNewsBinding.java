/*
 * Binds the item_counter_detail_news layout, a ConstraintLayout root holding a card and four text
 * views. inflate creates the tree from the layout resource and hands its root to bind. bind can
 * also be called directly on a root that was inflated elsewhere. In both cases it returns a holder
 * whose fields were all found, or throws.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemCounterDetailNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardCounterProductNews;

  @NonNull
  public final TextView tvNameCompanyNews;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvProductCounterNews;

  private ItemCounterDetailNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardCounterProductNews, @NonNull TextView tvNameCompanyNews,
      @NonNull TextView tvNewsTime, @NonNull TextView tvNewsTitle,
      @NonNull TextView tvProductCounterNews) {
    this.rootView = rootView;
    this.cardCounterProductNews = cardCounterProductNews;
    this.tvNameCompanyNews = tvNameCompanyNews;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
    this.tvProductCounterNews = tvProductCounterNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounterDetailNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounterDetailNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout's root; attaching
    // happens next, and only when asked.
    View root = inflater.inflate(R.layout.item_counter_detail_news, parent, false);
    // A null parent combined with attachToParent true ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounterDetailNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      // Each id is written to id before its lookup, so after a break id holds exactly the view
      // that was not found.
      id = R.id.cardCounterProductNews;
      CardView cardCounterProductNews = ViewBindings.findChildViewById(rootView, id);
      if (cardCounterProductNews == null) {
        break missingId;
      }

      id = R.id.tvNameCompanyNews;
      TextView tvNameCompanyNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCompanyNews == null) {
        break missingId;
      }

      id = R.id.tvNewsTime;
      TextView tvNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTime == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tvProductCounterNews;
      TextView tvProductCounterNews = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCounterNews == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded; the cast still needs a ConstraintLayout
      // root.
      return new ItemCounterDetailNewsBinding((ConstraintLayout) rootView, cardCounterProductNews,
          tvNameCompanyNews, tvNewsTime, tvNewsTitle, tvProductCounterNews);
    }
    // Resolves the int id into a full name such as "com.fenlaza.pmobile3:id/tvNewsTime" so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
