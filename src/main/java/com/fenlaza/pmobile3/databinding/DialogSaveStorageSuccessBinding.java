/*
 * Gives typed access to the save-result dialog's views under a FrameLayout root: an OK text view,
 * a divider, a content container and two status text views. inflate inflates the layout and passes
 * its root to bind. bind finds five ids in order and builds the instance only if all are present;
 * otherwise it throws, naming the first missing one.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogSaveStorageSuccessBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSaveOk;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final LinearLayout llContainerContentEnets;

  @NonNull
  public final TextView tvSaveStatus;

  @NonNull
  public final TextView tvTitleSave;

  private DialogSaveStorageSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnSaveOk, @NonNull View horizontalLine,
      @NonNull LinearLayout llContainerContentEnets, @NonNull TextView tvSaveStatus,
      @NonNull TextView tvTitleSave) {
    this.rootView = rootView;
    this.btnSaveOk = btnSaveOk;
    this.horizontalLine = horizontalLine;
    this.llContainerContentEnets = llContainerContentEnets;
    this.tvSaveStatus = tvSaveStatus;
    this.tvTitleSave = tvTitleSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveStorageSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveStorageSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_save_storage_success, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveStorageSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so a break leaves the missing view's id for the error path
    // below.
    missingId: {
      id = R.id.btnSaveOk;
      TextView btnSaveOk = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveOk == null) {
        break missingId;
      }

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.llContainerContentEnets;
      LinearLayout llContainerContentEnets = ViewBindings.findChildViewById(rootView, id);
      if (llContainerContentEnets == null) {
        break missingId;
      }

      id = R.id.tvSaveStatus;
      TextView tvSaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveStatus == null) {
        break missingId;
      }

      id = R.id.tvTitleSave;
      TextView tvTitleSave = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSave == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new DialogSaveStorageSuccessBinding((FrameLayout) rootView, btnSaveOk, horizontalLine,
          llContainerContentEnets, tvSaveStatus, tvTitleSave);
    }
    // For example, if only tvTitleSave is missing, four lookups pass, id is left at
    // R.id.tvTitleSave, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
