/*
 * Wraps the fragment_tab_robo_general layout, exposing an account-detail container, a menu list, a
 * shimmer view and a plain view as typed fields. The inflate overloads inflate the layout and hand
 * the root to bind. bind finds the four children by id in a fixed order before calling the private
 * constructor. If one is missing, it throws a NullPointerException naming that id, so no returned
 * binding holds a null field.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentTabRoboGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerRoboAccountDetail;

  @NonNull
  public final RecyclerView rvMenuAccount;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutRobo;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view1;

  private FragmentTabRoboGeneralBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerRoboAccountDetail, @NonNull RecyclerView rvMenuAccount, @NonNull ShimmerFrameLayout shimmerLayoutRobo, @NonNull View view1) {
    this.rootView = rootView;
    this.containerRoboAccountDetail = containerRoboAccountDetail;
    this.rvMenuAccount = rvMenuAccount;
    this.shimmerLayoutRobo = shimmerLayoutRobo;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabRoboGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabRoboGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the new root is what gets bound. If attachToParent is true,
    // the root is added by addView, and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_tab_robo_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabRoboGeneralBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, and id keeps the id that was not found.
    missingId: {
      id = R.id.containerRoboAccountDetail;
      LinearLayout containerRoboAccountDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerRoboAccountDetail == null) {
        break missingId;
      }

      id = R.id.rvMenuAccount;
      RecyclerView rvMenuAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuAccount == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutRobo;
      ShimmerFrameLayout shimmerLayoutRobo = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutRobo == null) {
        break missingId;
      }

      // The untyped lookup can match a view of any class, so this step fails only if the id is
      // absent.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root is cast to LinearLayout here.
      return new FragmentTabRoboGeneralBinding((LinearLayout) rootView, containerRoboAccountDetail, rvMenuAccount, shimmerLayoutRobo, view1);
    }
    // For example, if rvMenuAccount is absent, id equals R.id.rvMenuAccount at the break, and the
    // message ends with a name of the form package:id/rvMenuAccount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
