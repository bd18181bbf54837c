/*
 * Inflates fragment_top_gainer_tab and binds its three required views: an included header wrapped
 * in its own binding, a RecyclerView and a TextView. Both inflate overloads funnel into bind,
 * which either returns a fully populated instance or throws NullPointerException naming the first
 * id it failed to find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentTopGainerTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding; the header's inner views are fields of this object, not of the outer one.
   */
  @NonNull
  public final IclHeaderMarketTopBinding iclHeaderMarketTop;

  @NonNull
  public final RecyclerView rvListMarketTop;

  @NonNull
  public final TextView tvPageNotData;

  private FragmentTopGainerTabBinding(@NonNull LinearLayout rootView, @NonNull IclHeaderMarketTopBinding iclHeaderMarketTop, @NonNull RecyclerView rvListMarketTop, @NonNull TextView tvPageNotData) {
    this.rootView = rootView;
    this.iclHeaderMarketTop = iclHeaderMarketTop;
    this.rvListMarketTop = rvListMarketTop;
    this.tvPageNotData = tvPageNotData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopGainerTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopGainerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets matching layout params; attaching, if requested,
    // happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_top_gainer_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopGainerTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so the error path below can name this id if it is absent.
      id = R.id.iclHeaderMarketTop;
      View iclHeaderMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (iclHeaderMarketTop == null) {
        break missingId;
      }
      IclHeaderMarketTopBinding binding_iclHeaderMarketTop = IclHeaderMarketTopBinding.bind(iclHeaderMarketTop);

      id = R.id.rvListMarketTop;
      RecyclerView rvListMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (rvListMarketTop == null) {
        break missingId;
      }

      id = R.id.tvPageNotData;
      TextView tvPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNotData == null) {
        break missingId;
      }

      // Runs only when all three lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new FragmentTopGainerTabBinding((LinearLayout) rootView, binding_iclHeaderMarketTop, rvListMarketTop, tvPageNotData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
