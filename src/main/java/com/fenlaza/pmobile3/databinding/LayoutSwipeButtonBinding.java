/*
 * Inflates layout_swipe_button and binds its ImageView, MotionLayout and TextView under a
 * LinearLayout root, for a swipe-style control. Each inflate overload inflates the tree and hands
 * it to bind. bind finds each required view by id in a fixed order and throws at the first one
 * that is absent, so the returned binding never holds null views.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutSwipeButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSwipe;

  /**
   * Typed as MotionLayout, so the view with this id in the layout must be a MotionLayout or a
   * subclass of it.
   */
  @NonNull
  public final MotionLayout layLockMain;

  @NonNull
  public final TextView tvSwipeRedeem;

  private LayoutSwipeButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSwipe, @NonNull MotionLayout layLockMain, @NonNull TextView tvSwipeRedeem) {
    this.rootView = rootView;
    this.ivSwipe = ivSwipe;
    this.layLockMain = layLockMain;
    this.tvSwipeRedeem = tvSwipeRedeem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwipeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller has to attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwipeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false, which lets the parent's layout params apply while the
    // actual add is done just below. A null parent with attachToParent true would make addView
    // throw.
    View root = inflater.inflate(R.layout.layout_swipe_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwipeButtonBinding bind(@NonNull View rootView) {
    // Stays set to the id of the lookup in progress, so the message after a break names the right
    // view.
    int id;
    missingId: {
      // The order is ivSwipe, layLockMain, then tvSwipeRedeem. If ivSwipe and tvSwipeRedeem are
      // both missing, the error names ivSwipe.
      id = R.id.ivSwipe;
      ImageView ivSwipe = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipe == null) {
        break missingId;
      }

      id = R.id.layLockMain;
      // If the view with this id is not a MotionLayout, the assignment fails with a
      // ClassCastException instead of the missing-view error.
      MotionLayout layLockMain = ViewBindings.findChildViewById(rootView, id);
      if (layLockMain == null) {
        break missingId;
      }

      id = R.id.tvSwipeRedeem;
      TextView tvSwipeRedeem = ViewBindings.findChildViewById(rootView, id);
      // This lookup searches the whole subtree under rootView, so tvSwipeRedeem can sit anywhere
      // below the root.
      if (tvSwipeRedeem == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast needs a LinearLayout root.
      return new LayoutSwipeButtonBinding((LinearLayout) rootView, ivSwipe, layLockMain, tvSwipeRedeem);
    }
    // Turns the failed id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
