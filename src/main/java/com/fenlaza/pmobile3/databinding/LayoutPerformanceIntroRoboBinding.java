/*
 * Binds layout_performance_intro_robo, a LinearLayout root with a header text, an expand icon and
 * a detail view, to typed fields. inflate creates the tree and hands it to bind, which finds the
 * three children by id in order and throws naming the first one absent.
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

import com.fenlaza.pmobile3.R;

public final class LayoutPerformanceIntroRoboBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any child with this id satisfies bind whatever its class.
   */
  @NonNull
  public final View groupDetail;

  @NonNull
  public final ImageView ivPerformanceIntroRoboExpandContent;

  @NonNull
  public final TextView tvPerformanceIntroRoboHeader;

  private LayoutPerformanceIntroRoboBinding(@NonNull LinearLayout rootView, @NonNull View groupDetail, @NonNull ImageView ivPerformanceIntroRoboExpandContent, @NonNull TextView tvPerformanceIntroRoboHeader) {
    this.rootView = rootView;
    this.groupDetail = groupDetail;
    this.ivPerformanceIntroRoboExpandContent = ivPerformanceIntroRoboExpandContent;
    this.tvPerformanceIntroRoboHeader = tvPerformanceIntroRoboHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPerformanceIntroRoboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPerformanceIntroRoboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the new root instead of the parent; a true
    // attachToParent then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_performance_intro_robo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPerformanceIntroRoboBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips construction and leaves id on the view that was not found,
    // since id is assigned before each search.
    missingId: {
      id = R.id.groupDetail;
      View groupDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupDetail == null) {
        break missingId;
      }

      id = R.id.ivPerformanceIntroRoboExpandContent;
      ImageView ivPerformanceIntroRoboExpandContent = ViewBindings.findChildViewById(rootView, id);
      if (ivPerformanceIntroRoboExpandContent == null) {
        break missingId;
      }

      id = R.id.tvPerformanceIntroRoboHeader;
      TextView tvPerformanceIntroRoboHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceIntroRoboHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutPerformanceIntroRoboBinding((LinearLayout) rootView, groupDetail, ivPerformanceIntroRoboExpandContent, tvPerformanceIntroRoboHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
