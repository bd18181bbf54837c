/*
 * Wraps the fragment_dash_board_screen view tree in an object with typed references to its root
 * LinearLayout and ten identified descendants. These include a DrawerLayout, two fragment
 * containers, a ViewPager2, a bottom navigation view and three plain views. The inflate overloads
 * inflate the layout and pass the root to bind. bind resolves every descendant in a fixed order
 * and either returns a fully populated instance or throws for the first ID it cannot find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.mainview.BottomNavigationCustomView;

public final class FragmentDashBoardScreenBinding implements ViewBinding {
  /**
   * Supplied to bind as the view itself rather than found by ID, and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationCustomView bottomNavDashBoard;

  @NonNull
  public final FragmentContainerView dlColumnSetting;

  @NonNull
  public final FragmentContainerView dlContentDashBoard;

  @NonNull
  public final DrawerLayout dlDashBoard;

  @NonNull
  public final FrameLayout flMenuView;

  @NonNull
  public final ViewPager2 pagerDashBoard;

  @NonNull
  public final ShimmerFrameLayout shimmerLoadingFirst;

  /**
   * Typed only as View, so callers need a cast to reach any subclass methods; the same holds for
   * viewBottom and viewTop.
   */
  @NonNull
  public final View vOpacity;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  private FragmentDashBoardScreenBinding(@NonNull LinearLayout rootView, @NonNull BottomNavigationCustomView bottomNavDashBoard, @NonNull FragmentContainerView dlColumnSetting, @NonNull FragmentContainerView dlContentDashBoard, @NonNull DrawerLayout dlDashBoard, @NonNull FrameLayout flMenuView, @NonNull ViewPager2 pagerDashBoard, @NonNull ShimmerFrameLayout shimmerLoadingFirst, @NonNull View vOpacity, @NonNull View viewBottom, @NonNull View viewTop) {
    this.rootView = rootView;
    this.bottomNavDashBoard = bottomNavDashBoard;
    this.dlColumnSetting = dlColumnSetting;
    this.dlContentDashBoard = dlContentDashBoard;
    this.dlDashBoard = dlDashBoard;
    this.flMenuView = flMenuView;
    this.pagerDashBoard = pagerDashBoard;
    this.shimmerLoadingFirst = shimmerLoadingFirst;
    this.vOpacity = vOpacity;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's XML layout_* attributes are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static FragmentDashBoardScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is never attached during inflation; when attachToParent is true, the root is added
   * by hand, so the binding still wraps the layout root. A true flag with a null parent fails at
   * addView.
   */
  @NonNull
  public static FragmentDashBoardScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dash_board_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and each first records its ID in id, so a failed search leaves id
   * naming that view. If pagerDashBoard is missing, five lookups succeed and the sixth breaks out
   * with the pager's ID.
   */
  @NonNull
  public static FragmentDashBoardScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomNavDashBoard;
      BottomNavigationCustomView bottomNavDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavDashBoard == null) {
        break missingId;
      }

      id = R.id.dlColumnSetting;
      FragmentContainerView dlColumnSetting = ViewBindings.findChildViewById(rootView, id);
      if (dlColumnSetting == null) {
        break missingId;
      }

      id = R.id.dlContentDashBoard;
      FragmentContainerView dlContentDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (dlContentDashBoard == null) {
        break missingId;
      }

      // The drawer is searched for among the root's descendants like the other views, so it must
      // sit inside the root LinearLayout rather than be the root itself.
      id = R.id.dlDashBoard;
      DrawerLayout dlDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (dlDashBoard == null) {
        break missingId;
      }

      id = R.id.flMenuView;
      FrameLayout flMenuView = ViewBindings.findChildViewById(rootView, id);
      if (flMenuView == null) {
        break missingId;
      }

      id = R.id.pagerDashBoard;
      ViewPager2 pagerDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (pagerDashBoard == null) {
        break missingId;
      }

      id = R.id.shimmerLoadingFirst;
      ShimmerFrameLayout shimmerLoadingFirst = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoadingFirst == null) {
        break missingId;
      }

      id = R.id.vOpacity;
      View vOpacity = ViewBindings.findChildViewById(rootView, id);
      if (vOpacity == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // All ten views are non-null here. The cast requires the given root to be a LinearLayout,
      // otherwise ClassCastException is thrown.
      return new FragmentDashBoardScreenBinding((LinearLayout) rootView, bottomNavDashBoard, dlColumnSetting, dlContentDashBoard, dlDashBoard, flMenuView, pagerDashBoard, shimmerLoadingFirst, vOpacity, viewBottom, viewTop);
    }
    // Only reachable by a break. The numeric ID is turned into its full resource name so the
    // NullPointerException message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
