/*
 * Gives typed access to the back button text, the TabLayout and the ViewPager2 of layout_mt5_cfd,
 * under a LinearLayout root. inflate creates the tree and defers to bind, which resolves the three
 * ids in order. bind stops at the first missing id and throws NullPointerException naming it;
 * otherwise it returns a binding whose fields are all non-null.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutMt5CfdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBackMt5Cfd;

  @NonNull
  public final TabLayout tabLayoutMt5Cfd;

  @NonNull
  public final ViewPager2 vpMt5Cfd;

  private LayoutMt5CfdBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBackMt5Cfd, @NonNull TabLayout tabLayoutMt5Cfd, @NonNull ViewPager2 vpMt5Cfd) {
    this.rootView = rootView;
    this.btnBackMt5Cfd = btnBackMt5Cfd;
    this.tabLayoutMt5Cfd = tabLayoutMt5Cfd;
    this.vpMt5Cfd = vpMt5Cfd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMt5CfdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root has no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMt5CfdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mt5_cfd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMt5CfdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup writes id first, so the throw below reports whichever view is missing first;
      // for example, a missing tabLayoutMt5Cfd is reported even if vpMt5Cfd is missing too.
      id = R.id.btnBackMt5Cfd;
      TextView btnBackMt5Cfd = ViewBindings.findChildViewById(rootView, id);
      if (btnBackMt5Cfd == null) {
        break missingId;
      }

      id = R.id.tabLayoutMt5Cfd;
      TabLayout tabLayoutMt5Cfd = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMt5Cfd == null) {
        break missingId;
      }

      id = R.id.vpMt5Cfd;
      ViewPager2 vpMt5Cfd = ViewBindings.findChildViewById(rootView, id);
      if (vpMt5Cfd == null) {
        break missingId;
      }

      return new LayoutMt5CfdBinding((LinearLayout) rootView, btnBackMt5Cfd, tabLayoutMt5Cfd, vpMt5Cfd);
    }
    // getResourceName gives the full resource name for the id, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
