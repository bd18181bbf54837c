/*
 * Holds typed references to the RecyclerView and TabLayout of layout_watch_list_home. Both inflate
 * overloads end in bind, which finds each required child by id and either builds the object or
 * throws a NullPointerException naming the first missing id. getRoot returns the LinearLayout that
 * was bound.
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

import com.fenlaza.pmobile3.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutWatchListHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCounter;

  @NonNull
  public final TabLayout tabLayoutWatchList;

  private LayoutWatchListHomeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCounter, @NonNull TabLayout tabLayoutWatchList) {
    this.rootView = rootView;
    this.rvCounter = rvCounter;
    this.tabLayoutWatchList = tabLayoutWatchList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatchListHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatchListHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned, then adds it to parent only when asked;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_watch_list_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatchListHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves the first missing id; rvCounter is checked
    // before tabLayoutWatchList.
    missingId: {
      id = R.id.rvCounter;
      RecyclerView rvCounter = ViewBindings.findChildViewById(rootView, id);
      if (rvCounter == null) {
        break missingId;
      }

      id = R.id.tabLayoutWatchList;
      TabLayout tabLayoutWatchList = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutWatchList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutWatchListHomeBinding((LinearLayout) rootView, rvCounter, tabLayoutWatchList);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
