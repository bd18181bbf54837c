/*
 * Holds typed references to nine views of the fragment_news_section layout, which has a
 * ConstraintLayout root. The inflate overloads build the view tree and pass it to bind. bind looks
 * up each id in declaration order, so the first absent id ends the search and is reported through
 * a thrown NullPointerException. When every view is found, bind calls the private constructor, so
 * each public field of a returned binding refers to a real view. getRoot returns the same
 * ConstraintLayout that bind received, for the caller to attach.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentNewsSectionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to ConstraintLayout, so a root
   * of any other class throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNews;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llButtonTrade;

  @NonNull
  public final RecyclerView rvCounterNews;

  @NonNull
  public final ShimmerFrameLayout shimmerNews;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvCounterNewsTitle;

  @NonNull
  public final AppCompatTextView tvSell;

  /**
   * Typed as plain View, so any view class with the viewSpace id satisfies the lookup; only its
   * absence makes bind fail.
   */
  @NonNull
  public final View viewSpace;

  /**
   * Private, so every instance comes from bind after its nine null checks have passed.
   */
  private FragmentNewsSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNews, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayoutCompat llButtonTrade, @NonNull RecyclerView rvCounterNews,
      @NonNull ShimmerFrameLayout shimmerNews, @NonNull AppCompatTextView tvBuy,
      @NonNull AppCompatTextView tvCounterNewsTitle, @NonNull AppCompatTextView tvSell,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.clNews = clNews;
    this.ivBack = ivBack;
    this.llButtonTrade = llButtonTrade;
    this.rvCounterNews = rvCounterNews;
    this.shimmerNews = shimmerNews;
    this.tvBuy = tvBuy;
    this.tvCounterNewsTitle = tvCounterNewsTitle;
    this.tvSell = tvSell;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent shape layout params while inflate returns the root
    // itself, which bind requires.
    View root = inflater.inflate(R.layout.fragment_news_section, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsSectionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Lookups run from clNews to viewSpace. If ivBack and tvSell are both absent, ivBack is
      // found missing first and named in the message, and tvSell is never checked.
      id = R.id.clNews;
      ConstraintLayout clNews = ViewBindings.findChildViewById(rootView, id);
      if (clNews == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llButtonTrade;
      LinearLayoutCompat llButtonTrade = ViewBindings.findChildViewById(rootView, id);
      if (llButtonTrade == null) {
        break missingId;
      }

      id = R.id.rvCounterNews;
      // The result is cast to RecyclerView through the variable type. A different class under this
      // id throws ClassCastException rather than the missing-view error.
      RecyclerView rvCounterNews = ViewBindings.findChildViewById(rootView, id);
      if (rvCounterNews == null) {
        break missingId;
      }

      id = R.id.shimmerNews;
      ShimmerFrameLayout shimmerNews = ViewBindings.findChildViewById(rootView, id);
      if (shimmerNews == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvCounterNewsTitle;
      AppCompatTextView tvCounterNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterNewsTitle == null) {
        break missingId;
      }

      id = R.id.tvSell;
      AppCompatTextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Runs only once all nine views resolved. The root cast happens here without a type check.
      return new FragmentNewsSectionBinding((ConstraintLayout) rootView, clNews, ivBack,
          llButtonTrade, rvCounterNews, shimmerNews, tvBuy, tvCounterNewsTitle, tvSell, viewSpace);
    }
    // id keeps the value from the lookup that broke out. getResourceName expands it to a
    // package-qualified name, for example one ending in id/shimmerNews.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException makes a layout missing any of these views fail at bind
    // time, before fragment code can touch a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
