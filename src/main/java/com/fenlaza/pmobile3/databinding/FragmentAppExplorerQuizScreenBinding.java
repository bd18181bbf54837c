/*
 * Holds the views of fragment_app_explorer_quiz_screen, including a ViewPager2 and three included
 * layouts. bind resolves every child beneath the root in field order. It wraps the includes with
 * ids buttonLeft and tryAgain in ButtonLeftBinding, and the one with id layoutHeader in
 * LayoutHeaderBinding. An instance exists only after all nine lookups succeed; the first missing
 * id triggers a NullPointerException that names it.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;

public final class FragmentAppExplorerQuizScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * buttonLeft and tryAgain share the type ButtonLeftBinding but wrap two separately found views,
   * so each binding is a separate object over its own included root.
   */
  @NonNull
  public final ButtonLeftBinding buttonLeft;

  @NonNull
  public final TextView buttonPlaceholder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LayoutHeaderBinding layoutHeader;

  @NonNull
  public final LinearLayout llButtonHolder;

  @NonNull
  public final ButtonLeftBinding tryAgain;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept as a plain View, so only base View methods such as click listeners and visibility apply
   * to it.
   */
  @NonNull
  public final View vClose;

  @NonNull
  public final ViewPager2 vpAppExplorerQuiz;

  /**
   * Private and called only from bind, which passes nested bindings for the three includes and the
   * found views for the rest.
   */
  private FragmentAppExplorerQuizScreenBinding(@NonNull LinearLayout rootView, @NonNull ButtonLeftBinding buttonLeft, @NonNull TextView buttonPlaceholder, @NonNull ImageView ivBack, @NonNull LayoutHeaderBinding layoutHeader, @NonNull LinearLayout llButtonHolder, @NonNull ButtonLeftBinding tryAgain, @NonNull TextView tvTitle, @NonNull View vClose, @NonNull ViewPager2 vpAppExplorerQuiz) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.buttonPlaceholder = buttonPlaceholder;
    this.ivBack = ivBack;
    this.layoutHeader = layoutHeader;
    this.llButtonHolder = llButtonHolder;
    this.tryAgain = tryAgain;
    this.tvTitle = tvTitle;
    this.vClose = vClose;
    this.vpAppExplorerQuiz = vpAppExplorerQuiz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppExplorerQuizScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppExplorerQuizScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the root itself; addView below needs a non-null parent when attaching.
    View root = inflater.inflate(R.layout.fragment_app_explorer_quiz_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppExplorerQuizScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonLeft;
      View buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }
      ButtonLeftBinding binding_buttonLeft = ButtonLeftBinding.bind(buttonLeft);

      id = R.id.buttonPlaceholder;
      TextView buttonPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlaceholder == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      // Found as a plain View and then wrapped, so the header's own children are resolved by
      // LayoutHeaderBinding.bind.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_layoutHeader = LayoutHeaderBinding.bind(layoutHeader);

      id = R.id.llButtonHolder;
      LinearLayout llButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (llButtonHolder == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      View tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }
      // A second ButtonLeftBinding, built over the view found under tryAgain rather than the one
      // under buttonLeft.
      ButtonLeftBinding binding_tryAgain = ButtonLeftBinding.bind(tryAgain);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vClose;
      View vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.vpAppExplorerQuiz;
      ViewPager2 vpAppExplorerQuiz = ViewBindings.findChildViewById(rootView, id);
      if (vpAppExplorerQuiz == null) {
        break missingId;
      }

      // The LinearLayout cast of the root is the last step and happens only after all nine views
      // are found.
      return new FragmentAppExplorerQuizScreenBinding((LinearLayout) rootView, binding_buttonLeft, buttonPlaceholder, ivBack, binding_layoutHeader, llButtonHolder, binding_tryAgain, tvTitle, vClose, vpAppExplorerQuiz);
    }
    // id is left at the failing lookup; for example, if only tryAgain is missing, the five earlier
    // lookups succeed and the message ends with id/tryAgain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
