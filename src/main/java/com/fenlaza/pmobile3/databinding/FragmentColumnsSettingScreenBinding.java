/*
 * Holds typed references to three children of the column-settings layout: a ConstraintLayout, a
 * RecyclerView and a TextView under a LinearLayout root. bind checks the ids in a fixed order
 * (clSettingColumn, rvContainerSettingItem, then tvEditColumn) and reports only the first one that
 * is missing, so later gaps stay hidden until that one is fixed. Both inflate overloads delegate
 * to bind.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentColumnsSettingScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSettingColumn;

  @NonNull
  public final RecyclerView rvContainerSettingItem;

  @NonNull
  public final TextView tvEditColumn;

  /**
   * Fields are final and assigned only here, so the binding keeps pointing at the same views for
   * its whole life.
   */
  private FragmentColumnsSettingScreenBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clSettingColumn, @NonNull RecyclerView rvContainerSettingItem, @NonNull TextView tvEditColumn) {
    this.rootView = rootView;
    this.clSettingColumn = clSettingColumn;
    this.rvContainerSettingItem = rvContainerSettingItem;
    this.tvEditColumn = tvEditColumn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColumnsSettingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColumnsSettingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_columns_setting_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColumnsSettingScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the error path, leaving id at the lookup that failed.
    missingId: {
      id = R.id.clSettingColumn;
      ConstraintLayout clSettingColumn = ViewBindings.findChildViewById(rootView, id);
      if (clSettingColumn == null) {
        break missingId;
      }

      id = R.id.rvContainerSettingItem;
      RecyclerView rvContainerSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (rvContainerSettingItem == null) {
        break missingId;
      }

      id = R.id.tvEditColumn;
      TextView tvEditColumn = ViewBindings.findChildViewById(rootView, id);
      if (tvEditColumn == null) {
        break missingId;
      }

      return new FragmentColumnsSettingScreenBinding((LinearLayout) rootView, clSettingColumn, rvContainerSettingItem, tvEditColumn);
    }
    // Example: with the ConstraintLayout and RecyclerView present but tvEditColumn absent, the
    // third check breaks and the message names id/tvEditColumn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
