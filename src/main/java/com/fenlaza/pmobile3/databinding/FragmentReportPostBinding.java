/*
 * Binds the fragment_report_post layout, which exposes two TextViews, an ImageView and a
 * RecyclerView alongside a back TextView under a LinearLayout root. bind resolves five ids in
 * field order and constructs the object only after all five are found. Otherwise it throws a
 * NullPointerException naming the first id that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentReportPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so the lookup needs a TextView or a subclass under this id.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView imgBack;

  /**
   * Only located here; the caller supplies the adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvReasonReporting;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReportPost;

  private FragmentReportPostBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull ImageView imgBack, @NonNull RecyclerView rvReasonReporting, @NonNull TextView tvReason, @NonNull TextView tvReportPost) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgBack = imgBack;
    this.rvReasonReporting = rvReasonReporting;
    this.tvReason = tvReason;
    this.tvReportPost = tvReportPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run btnBack, imgBack, rvReasonReporting, tvReason, tvReportPost. For example, with
   * imgBack absent, the break happens at the second check and the error names imgBack even if
   * later ids are missing too.
   */
  @NonNull
  public static FragmentReportPostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rvReasonReporting;
      RecyclerView rvReasonReporting = ViewBindings.findChildViewById(rootView, id);
      if (rvReasonReporting == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvReportPost;
      TextView tvReportPost = ViewBindings.findChildViewById(rootView, id);
      if (tvReportPost == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentReportPostBinding((LinearLayout) rootView, btnBack, imgBack, rvReasonReporting, tvReason, tvReportPost);
    }
    // id still holds the failing lookup when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
