/*
 * Binds the fragment_detail_announcement_screen layout: its root LinearLayout and nine identified
 * descendants, including a WebView, a ConstraintLayout, a shimmer layout and several TextViews.
 * The inflate overloads inflate the layout and pass the root to bind. bind looks each view up in a
 * fixed order and returns an instance only when all nine are found. Otherwise it throws with the
 * name of the first missing ID.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentDetailAnnouncementScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCloseWebSite;

  @NonNull
  public final ConstraintLayout ctWebView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as plain View, so any subclass behaviour needs a cast by the caller.
   */
  @NonNull
  public final View prgWebView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutInbox;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDateDetail;

  @NonNull
  public final TextView tvTitleDetail;

  /**
   * A WebView reference, held directly, with no wrapper around it.
   */
  @NonNull
  public final WebView webViewDetail;

  private FragmentDetailAnnouncementScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCloseWebSite, @NonNull ConstraintLayout ctWebView, @NonNull ImageView ivBack, @NonNull View prgWebView, @NonNull ShimmerFrameLayout shimmerLayoutInbox, @NonNull TextView tvBack, @NonNull TextView tvDateDetail, @NonNull TextView tvTitleDetail, @NonNull WebView webViewDetail) {
    this.rootView = rootView;
    this.btnCloseWebSite = btnCloseWebSite;
    this.ctWebView = ctWebView;
    this.ivBack = ivBack;
    this.prgWebView = prgWebView;
    this.shimmerLayoutInbox = shimmerLayoutInbox;
    this.tvBack = tvBack;
    this.tvDateDetail = tvDateDetail;
    this.tvTitleDetail = tvTitleDetail;
    this.webViewDetail = webViewDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailAnnouncementScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; when attachToParent is true the root is added by hand afterwards.
   * The parent must then be non-null, or addView throws.
   */
  @NonNull
  public static FragmentDetailAnnouncementScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detail_announcement_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is written to id just before its search, so the break leaves id pointing at the first
   * view not found. For example, if ctWebView is absent, only btnCloseWebSite has been resolved
   * when the method exits.
   */
  @NonNull
  public static FragmentDetailAnnouncementScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCloseWebSite;
      TextView btnCloseWebSite = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseWebSite == null) {
        break missingId;
      }

      id = R.id.ctWebView;
      ConstraintLayout ctWebView = ViewBindings.findChildViewById(rootView, id);
      if (ctWebView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.prgWebView;
      View prgWebView = ViewBindings.findChildViewById(rootView, id);
      if (prgWebView == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutInbox;
      ShimmerFrameLayout shimmerLayoutInbox = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutInbox == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvDateDetail;
      TextView tvDateDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDetail == null) {
        break missingId;
      }

      id = R.id.tvTitleDetail;
      TextView tvTitleDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDetail == null) {
        break missingId;
      }

      // Checked last, so a missing WebView is reported only when all eight earlier views were
      // found.
      id = R.id.webViewDetail;
      WebView webViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (webViewDetail == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown even with all children present.
      return new FragmentDetailAnnouncementScreenBinding((LinearLayout) rootView, btnCloseWebSite, ctWebView, ivBack, prgWebView, shimmerLayoutInbox, tvBack, tvDateDetail, tvTitleDetail, webViewDetail);
    }
    // Reached only by a break; the numeric ID is expanded to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
