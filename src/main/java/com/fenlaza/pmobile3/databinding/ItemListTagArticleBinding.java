package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemListTagArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CompoundButton tvTagArticle;

  private ItemListTagArticleBinding(@NonNull LinearLayout rootView, @NonNull CompoundButton tvTagArticle) {
    this.rootView = rootView;
    this.tvTagArticle = tvTagArticle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListTagArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListTagArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_tag_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListTagArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTagArticle;
      CompoundButton tvTagArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagArticle == null) {
        break missingId;
      }

      return new ItemListTagArticleBinding((LinearLayout) rootView, tvTagArticle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
