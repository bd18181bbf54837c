/*
 * Wraps the item_search_topics layout, a LinearLayout holding tvKeyTopic and tvSizeResult, in a
 * binding. inflate builds the tree and calls bind. bind finds both text views by id and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding always has both
 * fields set.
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

public final class ItemSearchTopicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKeyTopic;

  @NonNull
  public final TextView tvSizeResult;

  private ItemSearchTopicsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvKeyTopic, @NonNull TextView tvSizeResult) {
    this.rootView = rootView;
    this.tvKeyTopic = tvKeyTopic;
    this.tvSizeResult = tvSizeResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached view with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens through addView below.
    View root = inflater.inflate(R.layout.item_search_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTopicsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves id set to that view's id. For example, it stays R.id.tvSizeResult if
    // only tvKeyTopic exists.
    int id;
    missingId: {
      id = R.id.tvKeyTopic;
      TextView tvKeyTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyTopic == null) {
        break missingId;
      }

      id = R.id.tvSizeResult;
      TextView tvSizeResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeResult == null) {
        break missingId;
      }

      // Both views were found. The cast requires the root to be a LinearLayout.
      return new ItemSearchTopicsBinding((LinearLayout) rootView, tvKeyTopic, tvSizeResult);
    }
    // The resource name gives the exception a readable id instead of an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
