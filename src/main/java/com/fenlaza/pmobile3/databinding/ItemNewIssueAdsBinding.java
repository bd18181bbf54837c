/*
 * Gives typed access to the item_new_issue_ads layout: one text view, tvNewIssue, under a
 * LinearLayout root. Both inflate overloads inflate the layout and forward the root to bind. bind
 * is the only caller of the private constructor, so an instance exists only once tvNewIssue has
 * been found.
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

public final class ItemNewIssueAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNewIssue;

  private ItemNewIssueAdsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNewIssue) {
    this.rootView = rootView;
    this.tvNewIssue = tvNewIssue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewIssueAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewIssueAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root receives layout params built for it. Passing attachToRoot
    // true would make inflate return parent, and bind would then look up ids in the container
    // instead of this item.
    View root = inflater.inflate(R.layout.item_new_issue_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewIssueAdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvNewIssue;
      TextView tvNewIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvNewIssue == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, matching the type getRoot declares.
      return new ItemNewIssueAdsBinding((LinearLayout) rootView, tvNewIssue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
