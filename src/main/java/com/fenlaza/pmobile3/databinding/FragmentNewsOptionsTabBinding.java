/*
 * Gives typed access to the single RecyclerView in the fragment_news_options_tab layout, under a
 * LinearLayout root. inflate creates the layout and hands it to bind. bind finds the RecyclerView
 * and returns an instance holding it and the root, or throws when it is absent.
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

public final class FragmentNewsOptionsTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNewsSettingOption;

  private FragmentNewsOptionsTabBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvNewsSettingOption) {
    this.rootView = rootView;
    this.rvNewsSettingOption = rvNewsSettingOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsOptionsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsOptionsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent, when given, only informs the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_news_options_tab, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsOptionsTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The one lookup in this block, so on failure the exception can name only
      // R.id.rvNewsSettingOption.
      id = R.id.rvNewsSettingOption;
      RecyclerView rvNewsSettingOption = ViewBindings.findChildViewById(rootView, id);
      if (rvNewsSettingOption == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new FragmentNewsOptionsTabBinding((LinearLayout) rootView, rvNewsSettingOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
