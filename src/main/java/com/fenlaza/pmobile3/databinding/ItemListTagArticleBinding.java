/*
 * Binds the item_list_tag_article layout, whose root is itself a CustomMaterialToggleButton, so
 * rootView and tvTagArticle refer to the same object. bind does no child lookup: it rejects a null
 * view, casts it and passes it as both constructor arguments.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;

public final class ItemListTagArticleBinding implements ViewBinding {
  @NonNull
  private final CustomMaterialToggleButton rootView;

  @NonNull
  public final CustomMaterialToggleButton tvTagArticle;

  private ItemListTagArticleBinding(@NonNull CustomMaterialToggleButton rootView, @NonNull CustomMaterialToggleButton tvTagArticle) {
    this.rootView = rootView;
    this.tvTagArticle = tvTagArticle;
  }

  @Override
  @NonNull
  public CustomMaterialToggleButton getRoot() {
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
    // The explicit null check is needed because no findChildViewById call runs that could fail
    // first; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type throws ClassCastException here.
    CustomMaterialToggleButton tvTagArticle = (CustomMaterialToggleButton) rootView;
    return new ItemListTagArticleBinding(tvTagArticle, tvTagArticle);
  }
}
