/*
 * Binds the start page layout: a login text button, four progress bars, a sign-up prompt and a
 * ViewPager2. inflate creates the view tree and passes its root to bind. bind resolves the seven
 * children in order and constructs the binding only if every one is present, otherwise it throws
 * naming the first missing id. The caller owns the coordination between the pager and the four
 * progress bars, since nothing here links them.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;

public final class FragmentStartPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLogin;

  /**
   * Four separate ProgressBar fields, one per view; their declaration order differs from the
   * "First/Second/Third/Fourth" order the names suggest, so match by name, not by position.
   */
  @NonNull
  public final ProgressBar progressBarFirst;

  @NonNull
  public final ProgressBar progressBarFourth;

  @NonNull
  public final ProgressBar progressBarSecond;

  @NonNull
  public final ProgressBar progressBarThird;

  @NonNull
  public final TextView tvDoNotHaveAccount;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentStartPageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogin, @NonNull ProgressBar progressBarFirst, @NonNull ProgressBar progressBarFourth, @NonNull ProgressBar progressBarSecond, @NonNull ProgressBar progressBarThird, @NonNull TextView tvDoNotHaveAccount, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.progressBarFirst = progressBarFirst;
    this.progressBarFourth = progressBarFourth;
    this.progressBarSecond = progressBarSecond;
    this.progressBarThird = progressBarThird;
    this.tvDoNotHaveAccount = tvDoNotHaveAccount;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent and no attaching, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentStartPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_start_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order; for example, if both progressBarSecond and vpContent are missing,
   * only progressBarSecond is reported because the first break stops the search.
   */
  @NonNull
  public static FragmentStartPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.progressBarFirst;
      ProgressBar progressBarFirst = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFirst == null) {
        break missingId;
      }

      id = R.id.progressBarFourth;
      ProgressBar progressBarFourth = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFourth == null) {
        break missingId;
      }

      id = R.id.progressBarSecond;
      ProgressBar progressBarSecond = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSecond == null) {
        break missingId;
      }

      id = R.id.progressBarThird;
      ProgressBar progressBarThird = ViewBindings.findChildViewById(rootView, id);
      if (progressBarThird == null) {
        break missingId;
      }

      id = R.id.tvDoNotHaveAccount;
      TextView tvDoNotHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDoNotHaveAccount == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The constructor argument order must match its parameter list exactly, since four arguments
      // share the ProgressBar type and a swap would still compile.
      return new FragmentStartPageBinding((LinearLayout) rootView, btnLogin, progressBarFirst, progressBarFourth, progressBarSecond, progressBarThird, tvDoNotHaveAccount, vpContent);
    }
    // id still holds the failing lookup's id because it was assigned before that lookup and the
    // break skipped every later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
