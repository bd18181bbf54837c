/*
 * Binds the article layout and exposes its single tag FlowLayout. inflate and bind follow the same
 * path of inflating and then looking up views, and bind throws a NullPointerException naming the
 * id when the FlowLayout is absent.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.nex3z.flowlayout.FlowLayout;

public final class LayoutArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FlowLayout from the nex3z library, found by id among the root's descendants.
   */
  @NonNull
  public final FlowLayout flowLayoutTag;

  private LayoutArticleBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flowLayoutTag) {
    this.rootView = rootView;
    this.flowLayoutTag = flowLayoutTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flowLayoutTag;
      // The generic lookup is cast to FlowLayout at this assignment, so a view of another type
      // under this id fails here with a ClassCastException.
      FlowLayout flowLayoutTag = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutTag == null) {
        break missingId;
      }

      return new LayoutArticleBinding((LinearLayout) rootView, flowLayoutTag);
    }
    // With only one lookup, the only way to reach this line is a missing flowLayoutTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
