/*
 * Binds seven views of the layout fragment_filter_results under a ConstraintLayout root: two
 * ImageViews, two TextViews, two nested ConstraintLayouts and a RecyclerView. inflate creates the
 * tree and passes it to bind. bind looks the views up in declaration order and throws on the first
 * one missing, so every public field of a returned binding is non-null.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentFilterResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView btEdit;

  @NonNull
  public final TextView btSave;

  @NonNull
  public final ImageView btSearch;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final RecyclerView rvFilterResult;

  /**
   * Private. bind passes the views in the order it found them, which is also the order of the
   * fields.
   */
  private FragmentFilterResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btBack, @NonNull TextView btEdit, @NonNull TextView btSave,
      @NonNull ImageView btSearch, @NonNull ConstraintLayout layoutButtons,
      @NonNull ConstraintLayout layoutTop, @NonNull RecyclerView rvFilterResult) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btEdit = btEdit;
    this.btSave = btSave;
    this.btSearch = btSearch;
    this.layoutButtons = layoutButtons;
    this.layoutTop = layoutTop;
    this.rvFilterResult = rvFilterResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater drops the root's layout params from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_filter_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, bind runs after addView, so if a view is missing, the root
    // stays in parent while the exception propagates.
    return bind(root);
  }

  @NonNull
  public static FragmentFilterResultsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.btBack;
      // Each lookup is cast to its variable's declared type. A view with this id that is not an
      // ImageView fails with ClassCastException rather than the missing-view message.
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btEdit;
      TextView btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.btSave;
      TextView btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.btSearch;
      ImageView btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      ConstraintLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      // The layout id is layout_top while the field is named layoutTop. A missing view is reported
      // under the id name, for example "com.fenlaza.pmobile3:id/layout_top".
      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rvFilterResult;
      RecyclerView rvFilterResult = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterResult == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must itself be a ConstraintLayout
      // for this cast.
      return new FragmentFilterResultsBinding((ConstraintLayout) rootView, btBack, btEdit, btSave,
          btSearch, layoutButtons, layoutTop, rvFilterResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are missing, only the first in lookup order is named. Adding that view
    // may expose the next missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
