/*
 * Holds typed references to the root NestedScrollView and the views of the
 * fragment_verify_identity_reset_pw layout: a RecyclerView, a ConstraintLayout, two text views and
 * a nested ToolbarCommonBinding. Inflating routes through bind, which checks each id in turn and
 * throws on the first absent one, naming it.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentVerifyIdentityResetPwBinding implements ViewBinding {
  /**
   * Exposed through getRoot as NestedScrollView, the type the bind cast demands.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final ToolbarCommonBinding toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentVerifyIdentityResetPwBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnContinue, @NonNull ConstraintLayout rootContent,
      @NonNull RecyclerView rvQuestion, @NonNull ToolbarCommonBinding toolbar,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.rootContent = rootContent;
    this.rvQuestion = rvQuestion;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyIdentityResetPwBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyIdentityResetPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; adding to it is done here by hand, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_verify_identity_reset_pw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyIdentityResetPwBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the id it was searching for.
    missingId: {
      id = R.id.btnContinue;
      AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.rootContent;
      ConstraintLayout rootContent = ViewBindings.findChildViewById(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      id = R.id.rvQuestion;
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View; its own children are bound by ToolbarCommonBinding.bind before
      // tvTitle is searched.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a NestedScrollView.
      return new FragmentVerifyIdentityResetPwBinding((NestedScrollView) rootView, btnContinue,
          rootContent, rvQuestion, binding_toolbar, tvTitle);
    }
    // Example: if all views but tvTitle exist, id equals R.id.tvTitle here and the message reads
    // "Missing required view with ID: " followed by a name of the form package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
