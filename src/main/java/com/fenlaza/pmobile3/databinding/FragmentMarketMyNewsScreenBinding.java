/*
 * Binds the fragment_market_my_news_screen layout, whose root ConstraintLayout is also exposed as
 * layoutMyNewsScreen, to typed fields for its shimmer include, top line, empty view and list. Each
 * inflate call leads to bind, which checks four child ids in order and throws with the name of the
 * first one missing.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.EmptyView;

public final class FragmentMarketMyNewsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the one getRoot returns, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout layoutMyNewsScreen;

  /**
   * Binding for the included shimmer layout, created from the view found under the layoutShimmer
   * id.
   */
  @NonNull
  public final LayoutMarketNewShimmerBinding layoutShimmer;

  @NonNull
  public final View lineTop;

  @NonNull
  public final EmptyView newsEmptyView;

  @NonNull
  public final RecyclerView rvMarketMyNews;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * layoutMyNewsScreen.
   */
  private FragmentMarketMyNewsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutMyNewsScreen,
      @NonNull LayoutMarketNewShimmerBinding layoutShimmer, @NonNull View lineTop,
      @NonNull EmptyView newsEmptyView, @NonNull RecyclerView rvMarketMyNews) {
    this.rootView = rootView;
    this.layoutMyNewsScreen = layoutMyNewsScreen;
    this.layoutShimmer = layoutShimmer;
    this.lineTop = lineTop;
    this.newsEmptyView = newsEmptyView;
    this.rvMarketMyNews = rvMarketMyNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketMyNewsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketMyNewsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, so a non-null parent only supplies layout params; the next lines
    // add the view when asked, and a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_market_my_news_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself is not looked up; it is cast directly, and only the four children are searched
   * with findChildViewById.
   */
  @NonNull
  public static FragmentMarketMyNewsScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast needs the layout root to be a ConstraintLayout; the id is not set for this step,
      // so the first assignment to id happens at the shimmer lookup.
      ConstraintLayout layoutMyNewsScreen = (ConstraintLayout) rootView;

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // The included view is wrapped before the other lookups, so the constructor receives the
      // LayoutMarketNewShimmerBinding rather than the raw view.
      LayoutMarketNewShimmerBinding binding_layoutShimmer = LayoutMarketNewShimmerBinding.bind(layoutShimmer);

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.newsEmptyView;
      EmptyView newsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (newsEmptyView == null) {
        break missingId;
      }

      id = R.id.rvMarketMyNews;
      RecyclerView rvMarketMyNews = ViewBindings.findChildViewById(rootView, id);
      if (rvMarketMyNews == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; passing rootView again makes the two root
      // fields refer to the same view.
      return new FragmentMarketMyNewsScreenBinding((ConstraintLayout) rootView, layoutMyNewsScreen,
          binding_layoutShimmer, lineTop, newsEmptyView, rvMarketMyNews);
    }
    // Gives the resource name of the missing child, such as com.fenlaza.pmobile3:id/lineTop, so
    // the thrown message identifies the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
