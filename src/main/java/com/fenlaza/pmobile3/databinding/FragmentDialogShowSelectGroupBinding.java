/*
 * Holds typed references to the root and six required descendants of the
 * fragment_dialog_show_select_group layout, resolved once by bind. The two inflate overloads
 * produce the view tree and route it through bind. bind can also wrap a tree built elsewhere,
 * provided its root is a LinearLayout and every listed ID exists beneath it. The fields are final,
 * so a re-inflated layout needs a new binding.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentDialogShowSelectGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clGroupSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivSearchOrDelete;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final TextView tvBrowseGroup;

  private FragmentDialogShowSelectGroupBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clGroupSearch, @NonNull EditText edtSearch, @NonNull ImageView ivSearchOrDelete, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvGroup, @NonNull TextView tvBrowseGroup) {
    this.rootView = rootView;
    this.clGroupSearch = clGroupSearch;
    this.edtSearch = edtSearch;
    this.ivSearchOrDelete = ivSearchOrDelete;
    this.llEmpty = llEmpty;
    this.rvGroup = rvGroup;
    this.tvBrowseGroup = tvBrowseGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogShowSelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogShowSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed here. The ID checks in bind must stay in step with the views
    // that layout declares, or every inflate call fails with the exception at the end of bind.
    View root = inflater.inflate(R.layout.fragment_dialog_show_select_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogShowSelectGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first absent ID, so a layout missing both
    // edtSearch and rvGroup reports only edtSearch.
    missingId: {
      id = R.id.clGroupSearch;
      ConstraintLayout clGroupSearch = ViewBindings.findChildViewById(rootView, id);
      if (clGroupSearch == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchOrDelete;
      ImageView ivSearchOrDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchOrDelete == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvGroup;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.tvBrowseGroup;
      TextView tvBrowseGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseGroup == null) {
        break missingId;
      }

      // The cast is checked only at run time. A root of any other type passes every lookup above
      // and then fails here with ClassCastException, not with the missing-view exception.
      return new FragmentDialogShowSelectGroupBinding((LinearLayout) rootView, clGroupSearch, edtSearch, ivSearchOrDelete, llEmpty, rvGroup, tvBrowseGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
