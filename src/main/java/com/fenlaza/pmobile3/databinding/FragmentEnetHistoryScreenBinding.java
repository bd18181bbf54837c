/*
 * Binds the views of the fragment_enet_history_screen layout to typed fields so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or hands an already inflated root straight to bind. bind
 * looks up four required children by id in a fixed order and builds the object only when every one
 * is found. Otherwise it throws, naming the first missing id. getRoot returns the LinearLayout
 * that the caller puts on screen.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentEnetHistoryScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEnetHistoryControlBar;

  @NonNull
  public final RecyclerView rvEnetHistory;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvPageNotData;

  private FragmentEnetHistoryScreenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEnetHistoryControlBar, @NonNull RecyclerView rvEnetHistory, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvPageNotData) {
    this.rootView = rootView;
    this.llEnetHistoryControlBar = llEnetHistoryControlBar;
    this.rvEnetHistory = rvEnetHistory;
    this.shimmerLayout = shimmerLayout;
    this.tvPageNotData = tvPageNotData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnetHistoryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnetHistoryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout parameters.
    // Attaching happens on the next line, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_enet_history_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnetHistoryScreenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor. id keeps the last id
    // tried, so the exception below names the first view that was not found. For example, a
    // missing shimmerLayout leaves id at R.id.shimmerLayout after the two earlier lookups succeed.
    missingId: {
      id = R.id.llEnetHistoryControlBar;
      LinearLayout llEnetHistoryControlBar = ViewBindings.findChildViewById(rootView, id);
      if (llEnetHistoryControlBar == null) {
        break missingId;
      }

      id = R.id.rvEnetHistory;
      RecyclerView rvEnetHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvEnetHistory == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvPageNotData;
      TextView tvPageNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNotData == null) {
        break missingId;
      }

      return new FragmentEnetHistoryScreenBinding((LinearLayout) rootView, llEnetHistoryControlBar, rvEnetHistory, shimmerLayout, tvPageNotData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
