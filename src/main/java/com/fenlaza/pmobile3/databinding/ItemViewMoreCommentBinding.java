/*
 * Binds item_view_more_comment, a LinearLayout containing one text view, to typed fields. inflate
 * inflates the layout and delegates to bind, which requires that text view.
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

public final class ItemViewMoreCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvViewMoreComment;

  private ItemViewMoreCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvViewMoreComment) {
    this.rootView = rootView;
    this.tvViewMoreComment = tvViewMoreComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMoreCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMoreCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added with addView. bind therefore gets the
    // inflated root, not parent, which LayoutInflater returns when it attaches itself.
    View root = inflater.inflate(R.layout.item_view_more_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMoreCommentBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the only exception this block can lead to names
    // tvViewMoreComment.
    missingId: {
      id = R.id.tvViewMoreComment;
      TextView tvViewMoreComment = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreComment == null) {
        break missingId;
      }

      // Reached only when the text view exists. The cast then requires the root itself to be a
      // LinearLayout.
      return new ItemViewMoreCommentBinding((LinearLayout) rootView, tvViewMoreComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
