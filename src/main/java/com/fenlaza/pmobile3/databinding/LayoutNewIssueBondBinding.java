/*
 * Holds typed references to the new issue bond layout's subscribe button, page indicator, inner
 * LinearLayout and ads ViewPager, under a LinearLayout root. bind resolves the four ids in
 * declaration order. It leaves the labelled block at the first absent id and throws
 * NullPointerException with its resource name. inflate inflates the layout and calls bind,
 * attaching to the parent first when asked.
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
import androidx.viewpager.widget.ViewPager;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.PageIndicatorView;

public final class LayoutNewIssueBondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final PageIndicatorView layoutIndicator;

  @NonNull
  public final LinearLayout layoutNewIssue;

  @NonNull
  public final ViewPager pagerAds;

  private LayoutNewIssueBondBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubscribe, @NonNull PageIndicatorView layoutIndicator, @NonNull LinearLayout layoutNewIssue, @NonNull ViewPager pagerAds) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.layoutIndicator = layoutIndicator;
    this.layoutNewIssue = layoutNewIssue;
    this.pagerAds = pagerAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewIssueBondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewIssueBondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_new_issue_bond, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException; the inflate
    // call above never attaches on its own.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewIssueBondBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSubscribe;
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.layoutIndicator;
      // Assignment casts to PageIndicatorView, so a different view type under this id throws
      // ClassCastException.
      PageIndicatorView layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      // layoutNewIssue is a child looked up by id, separate from the LinearLayout root that
      // getRoot returns.
      id = R.id.layoutNewIssue;
      LinearLayout layoutNewIssue = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewIssue == null) {
        break missingId;
      }

      id = R.id.pagerAds;
      ViewPager pagerAds = ViewBindings.findChildViewById(rootView, id);
      if (pagerAds == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every field of the new binding is
      // non-null.
      return new LayoutNewIssueBondBinding((LinearLayout) rootView, btnSubscribe, layoutIndicator, layoutNewIssue, pagerAds);
    }
    // id still holds the failed lookup's value because each step assigned it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
