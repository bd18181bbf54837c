/*
 * Binds the item_news_watchlist layout, a LinearLayout root containing the text view tvNews.
 * inflate creates the tree and forwards its root to bind. bind finds tvNews by id and either
 * constructs the binding or throws, naming the absent id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemNewsWatchlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNews;

  private ItemNewsWatchlistBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNews) {
    this.rootView = rootView;
    this.tvNews = tvNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this form when no container is at hand. The root's own layout params are then not
    // applied, because inflation has no parent to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_watchlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsWatchlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvNews;
      TextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      return new ItemNewsWatchlistBinding((LinearLayout) rootView, tvNews);
    }
    // Produces a message of the form Missing required view with ID: <package>:id/tvNews, which
    // points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
