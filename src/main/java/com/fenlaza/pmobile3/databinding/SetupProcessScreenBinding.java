/*
 * Gives typed access to the setup_process_screen layout: a LinearLayout root with three TextViews
 * and an included header. inflate creates the tree and passes it to bind. bind resolves each child
 * by id in declaration order and stops at the first one missing. The included header is exposed as
 * its own binding object rather than as a raw view.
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

import com.fenlaza.pmobile3.R;

public final class SetupProcessScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btLogOut;

  @NonNull
  public final TextView btnSetUpNowProcess;

  /**
   * A nested binding, so the header's children are reached through this object and never directly
   * from this class.
   */
  @NonNull
  public final ItemHeaderCommonBinding iclHeaderTitle;

  @NonNull
  public final TextView tvClickHerePoems;

  private SetupProcessScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView btLogOut, @NonNull TextView btnSetUpNowProcess, @NonNull ItemHeaderCommonBinding iclHeaderTitle, @NonNull TextView tvClickHerePoems) {
    this.rootView = rootView;
    this.btLogOut = btLogOut;
    this.btnSetUpNowProcess = btnSetUpNowProcess;
    this.iclHeaderTitle = iclHeaderTitle;
    this.tvClickHerePoems = tvClickHerePoems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupProcessScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupProcessScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives this layout's root; the parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.setup_process_screen, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupProcessScreenBinding bind(@NonNull View rootView) {
    int id;
    // On any missing view, control breaks out to the shared throw below, with id naming the view
    // that failed.
    missingId: {
      id = R.id.btLogOut;
      TextView btLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btLogOut == null) {
        break missingId;
      }

      id = R.id.btnSetUpNowProcess;
      TextView btnSetUpNowProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnSetUpNowProcess == null) {
        break missingId;
      }

      id = R.id.iclHeaderTitle;
      View iclHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (iclHeaderTitle == null) {
        break missingId;
      }
      // Only the include's root view is looked up here; the header's own children are resolved by
      // ItemHeaderCommonBinding.bind.
      ItemHeaderCommonBinding binding_iclHeaderTitle = ItemHeaderCommonBinding.bind(iclHeaderTitle);

      id = R.id.tvClickHerePoems;
      TextView tvClickHerePoems = ViewBindings.findChildViewById(rootView, id);
      if (tvClickHerePoems == null) {
        break missingId;
      }

      return new SetupProcessScreenBinding((LinearLayout) rootView, btLogOut, btnSetUpNowProcess, binding_iclHeaderTitle, tvClickHerePoems);
    }
    // getResourceName turns the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
