/*
 * Binds the layout_learn_more_introduce_robo layout: a header text, an expand icon and a detail
 * view stored with the plain View type. Inflating goes through bind, which checks the three
 * children in order and throws naming the first one missing.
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

public final class LayoutLearnMoreIntroduceRoboBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies bind. Callers must cast the
   * field to use methods of a specific view type.
   */
  @NonNull
  public final View groupDetail;

  @NonNull
  public final ImageView iconExpand;

  @NonNull
  public final TextView tvHeader;

  private LayoutLearnMoreIntroduceRoboBinding(@NonNull LinearLayout rootView, @NonNull View groupDetail, @NonNull ImageView iconExpand, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.groupDetail = groupDetail;
    this.iconExpand = iconExpand;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLearnMoreIntroduceRoboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearnMoreIntroduceRoboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_learn_more_introduce_robo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLearnMoreIntroduceRoboBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if every child is absent the error names groupDetail.
      id = R.id.groupDetail;
      View groupDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupDetail == null) {
        break missingId;
      }

      id = R.id.iconExpand;
      ImageView iconExpand = ViewBindings.findChildViewById(rootView, id);
      if (iconExpand == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // All three lookups succeeded. The root cast throws ClassCastException if the layout's root
      // is not a LinearLayout.
      return new LayoutLearnMoreIntroduceRoboBinding((LinearLayout) rootView, groupDetail, iconExpand, tvHeader);
    }
    // id still holds the last id looked up, which after a break is the missing child's.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
