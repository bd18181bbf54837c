/*
 * Binds the fragment_watch_list_tab_improved layout to typed fields: a header LinearLayout and two
 * RecyclerViews held by a LinearLayout root. Both inflate overloads send the inflated root to
 * bind. bind looks up each child by id in a fixed order and builds the instance through the
 * private constructor, so a returned binding holds a non-null view in every field. Callers reach
 * the layout root through getRoot.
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

public final class FragmentWatchListTabImprovedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainerCountersFieldsHeader;

  @NonNull
  public final RecyclerView rvCountersFields;

  @NonNull
  public final RecyclerView rvCountersName;

  private FragmentWatchListTabImprovedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainerCountersFieldsHeader, @NonNull RecyclerView rvCountersFields, @NonNull RecyclerView rvCountersName) {
    this.rootView = rootView;
    this.llContainerCountersFieldsHeader = llContainerCountersFieldsHeader;
    this.rvCountersFields = rvCountersFields;
    this.rvCountersName = rvCountersName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchListTabImprovedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchListTabImprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the attach is done by addView below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_watch_list_tab_improved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchListTabImprovedBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view; if rvCountersFields is absent, the header already found is dropped and the message
    // names rvCountersFields.
    missingId: {
      id = R.id.llContainerCountersFieldsHeader;
      LinearLayout llContainerCountersFieldsHeader = ViewBindings.findChildViewById(rootView, id);
      if (llContainerCountersFieldsHeader == null) {
        break missingId;
      }

      id = R.id.rvCountersFields;
      RecyclerView rvCountersFields = ViewBindings.findChildViewById(rootView, id);
      if (rvCountersFields == null) {
        break missingId;
      }

      id = R.id.rvCountersName;
      RecyclerView rvCountersName = ViewBindings.findChildViewById(rootView, id);
      if (rvCountersName == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentWatchListTabImprovedBinding((LinearLayout) rootView, llContainerCountersFieldsHeader, rvCountersFields, rvCountersName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
