/*
 * Holds typed references to the views of the news article screen layout, so callers reach them
 * without repeated lookups. A caller gets an instance from inflate, which inflates the layout and
 * hands its root to bind, or from bind directly on an already inflated view. bind looks up each of
 * the ten children by id and wraps the included comment layout in its own LayoutCommentBinding. It
 * builds the object only once every child is found, and otherwise throws naming the first missing
 * id. After construction the instance only holds these final references and changes nothing.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentMarketNewsArticleScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * A nested binding rather than a raw view: bind wraps the included layout's root with
   * LayoutCommentBinding.bind, so the comment section's own children are reached through this
   * object.
   */
  @NonNull
  public final LayoutCommentBinding layoutComment;

  @NonNull
  public final LinearLayout layoutNewsArticleHeader;

  @NonNull
  public final ProgressBar prgWv;

  @NonNull
  public final RecyclerView rcvComment;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNewsArticleBack;

  @NonNull
  public final TextView tvNewsArticleHeader;

  @NonNull
  public final TextView tvNewsArticleTime;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * was found.
   */
  private FragmentMarketNewsArticleScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivShare,
      @NonNull LayoutCommentBinding layoutComment, @NonNull LinearLayout layoutNewsArticleHeader,
      @NonNull ProgressBar prgWv, @NonNull RecyclerView rcvComment,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tvNewsArticleBack,
      @NonNull TextView tvNewsArticleHeader, @NonNull TextView tvNewsArticleTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.layoutComment = layoutComment;
    this.layoutNewsArticleHeader = layoutNewsArticleHeader;
    this.prgWv = prgWv;
    this.rcvComment = rcvComment;
    this.refreshLayout = refreshLayout;
    this.tvNewsArticleBack = tvNewsArticleBack;
    this.tvNewsArticleHeader = tvNewsArticleHeader;
    this.tvNewsArticleTime = tvNewsArticleTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The layout's top view, which bind cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentMarketNewsArticleScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the layout params written on the root in the layout
    // file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketNewsArticleScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root by hand afterwards, so that inflate returns the
    // layout root rather than the parent. The parent is still passed so the root's layout params
    // are built for that container.
    View root = inflater.inflate(R.layout.fragment_market_news_article_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketNewsArticleScreenBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id is overwritten before each one. If ivBack and
      // prgWv are both absent, the exception names ivBack, the first one checked.
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      View layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }
      // Wraps the include's root before the later lookups run, so its children are bound through
      // the nested binding and not through this class.
      LayoutCommentBinding binding_layoutComment = LayoutCommentBinding.bind(layoutComment);

      id = R.id.layoutNewsArticleHeader;
      LinearLayout layoutNewsArticleHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewsArticleHeader == null) {
        break missingId;
      }

      id = R.id.prgWv;
      ProgressBar prgWv = ViewBindings.findChildViewById(rootView, id);
      if (prgWv == null) {
        break missingId;
      }

      id = R.id.rcvComment;
      RecyclerView rcvComment = ViewBindings.findChildViewById(rootView, id);
      if (rcvComment == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNewsArticleBack;
      TextView tvNewsArticleBack = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsArticleBack == null) {
        break missingId;
      }

      id = R.id.tvNewsArticleHeader;
      TextView tvNewsArticleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsArticleHeader == null) {
        break missingId;
      }

      id = R.id.tvNewsArticleTime;
      TextView tvNewsArticleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsArticleTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new FragmentMarketNewsArticleScreenBinding((ConstraintLayout) rootView, ivBack,
          ivShare, binding_layoutComment, layoutNewsArticleHeader, prgWv, rcvComment, refreshLayout,
          tvNewsArticleBack, tvNewsArticleHeader, tvNewsArticleTime);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed.
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
