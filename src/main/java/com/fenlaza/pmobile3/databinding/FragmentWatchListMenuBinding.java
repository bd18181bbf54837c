/*
 * Inflates the fragment_watch_list_menu layout and keeps typed references to an ImageView, a
 * RecyclerView and a TextView. inflate creates the tree and hands its root to bind, which checks
 * the three ids in order and throws on the first absent one; only then does the private
 * constructor run.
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

public final class FragmentWatchListMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvSettingWatchList;

  @NonNull
  public final RecyclerView rvWatchListMenu;

  @NonNull
  public final TextView tvCreateGroup;

  /**
   * Only bind calls this, so all three fields are non-null in every instance.
   */
  private FragmentWatchListMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvSettingWatchList, @NonNull RecyclerView rvWatchListMenu, @NonNull TextView tvCreateGroup) {
    this.rootView = rootView;
    this.imvSettingWatchList = imvSettingWatchList;
    this.rvWatchListMenu = rvWatchListMenu;
    this.tvCreateGroup = tvCreateGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies LayoutParams for the root; attaching is done separately just
    // below.
    View root = inflater.inflate(R.layout.fragment_watch_list_menu, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchListMenuBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and leaves id set to the lookup that returned
    // null.
    missingId: {
      id = R.id.imvSettingWatchList;
      ImageView imvSettingWatchList = ViewBindings.findChildViewById(rootView, id);
      if (imvSettingWatchList == null) {
        break missingId;
      }

      id = R.id.rvWatchListMenu;
      RecyclerView rvWatchListMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvWatchListMenu == null) {
        break missingId;
      }

      id = R.id.tvCreateGroup;
      TextView tvCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateGroup == null) {
        break missingId;
      }

      return new FragmentWatchListMenuBinding((LinearLayout) rootView, imvSettingWatchList, rvWatchListMenu, tvCreateGroup);
    }
    // If imvSettingWatchList is absent, the later two ids are never tried, so the message reports
    // imvSettingWatchList even when all three are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
