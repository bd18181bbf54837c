/*
 * Wraps the fragment_e_statement_linked_account_screen layout, exposing its LinearLayout root and
 * seven required descendants, among them a TabLayout, a ViewPager2 and a ShimmerFrameLayout.
 * inflate builds the tree and hands it to bind. bind resolves each ID beneath the root in turn and
 * either constructs the binding or throws, naming the first missing ID. The binding only holds
 * references; nothing here connects the tabs to the pager.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentEStatementLinkedAccountScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ctEStatement;

  /**
   * Typed as plain View, so any view type at R.id.item passes the lookup in bind; callers cast it
   * to use subclass members.
   */
  @NonNull
  public final View item;

  @NonNull
  public final ImageView ivStatementGoBack;

  @NonNull
  public final ImageView ivStatementSetting;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutEStatement;

  /**
   * TabLayout comes from the Material Components library, so that dependency must be present for
   * this binding to load.
   */
  @NonNull
  public final TabLayout tlStatement;

  @NonNull
  public final ViewPager2 vpgStatement;

  private FragmentEStatementLinkedAccountScreenBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout ctEStatement, @NonNull View item, @NonNull ImageView ivStatementGoBack, @NonNull ImageView ivStatementSetting, @NonNull ShimmerFrameLayout shimmerLayoutEStatement, @NonNull TabLayout tlStatement, @NonNull ViewPager2 vpgStatement) {
    this.rootView = rootView;
    this.ctEStatement = ctEStatement;
    this.item = item;
    this.ivStatementGoBack = ivStatementGoBack;
    this.ivStatementSetting = ivStatementSetting;
    this.shimmerLayoutEStatement = shimmerLayoutEStatement;
    this.tlStatement = tlStatement;
    this.vpgStatement = vpgStatement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEStatementLinkedAccountScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached and without
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEStatementLinkedAccountScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false regardless of the flag, so the return value is always the
    // layout's own root rather than the parent. That lets bind receive it directly.
    View root = inflater.inflate(R.layout.fragment_e_statement_linked_account_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEStatementLinkedAccountScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this first lookup fails, id already equals R.id.ctEStatement, so the error message
      // names it even though no later ID was tried.
      id = R.id.ctEStatement;
      ConstraintLayout ctEStatement = ViewBindings.findChildViewById(rootView, id);
      if (ctEStatement == null) {
        break missingId;
      }

      id = R.id.item;
      View item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.ivStatementGoBack;
      ImageView ivStatementGoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivStatementGoBack == null) {
        break missingId;
      }

      id = R.id.ivStatementSetting;
      ImageView ivStatementSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivStatementSetting == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutEStatement;
      ShimmerFrameLayout shimmerLayoutEStatement = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutEStatement == null) {
        break missingId;
      }

      id = R.id.tlStatement;
      TabLayout tlStatement = ViewBindings.findChildViewById(rootView, id);
      if (tlStatement == null) {
        break missingId;
      }

      id = R.id.vpgStatement;
      ViewPager2 vpgStatement = ViewBindings.findChildViewById(rootView, id);
      if (vpgStatement == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all seven lookups succeed; a root of another
      // type fails here with ClassCastException.
      return new FragmentEStatementLinkedAccountScreenBinding((LinearLayout) rootView, ctEStatement, item, ivStatementGoBack, ivStatementSetting, shimmerLayoutEStatement, tlStatement, vpgStatement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
