/*
 * Inflates or wraps the message introduction layout and exposes its group, expand icon, list and
 * two text views as typed final fields. Callers get an instance from either inflate overload or
 * from bind on an already inflated view. Both inflate paths end in bind, which looks up each child
 * by id and stops at the first one that is absent.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutMessageIntroduceRoboBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, and the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupDetail;

  @NonNull
  public final ImageView iconExpand;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHeader;

  private LayoutMessageIntroduceRoboBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupDetail, @NonNull ImageView iconExpand, @NonNull RecyclerView rcvContent,
      @NonNull TextView tvContent, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.groupDetail = groupDetail;
    this.iconExpand = iconExpand;
    this.rcvContent = rcvContent;
    this.tvContent = tvContent;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageIntroduceRoboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageIntroduceRoboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, and the literal false stops
    // the inflater from attaching, so bind always receives the layout's own root and never the
    // parent.
    View root = inflater.inflate(R.layout.layout_message_introduce_robo, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageIntroduceRoboBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null result breaks out with id still holding
    // that view's id, so only the first missing view is reported.
    missingId: {
      id = R.id.groupDetail;
      Group groupDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupDetail == null) {
        break missingId;
      }

      id = R.id.iconExpand;
      ImageView iconExpand = ViewBindings.findChildViewById(rootView, id);
      if (iconExpand == null) {
        break missingId;
      }

      id = R.id.rcvContent;
      RecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // five children were found.
      return new LayoutMessageIntroduceRoboBinding((ConstraintLayout) rootView, groupDetail,
          iconExpand, rcvContent, tvContent, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
