/*
 * Binds the dialog_success layout to typed view references. inflate builds the view tree and
 * passes its root to bind, which looks up three children by id, reuses the root as the container
 * and then calls the private constructor. The fields are set once and never reassigned. Because
 * containerDialogCreateNewGroup is the root itself, it and getRoot() refer to the same
 * LinearLayout.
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

public final class DialogSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPositive;

  /**
   * Same object as rootView. bind fills it from the cast root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout containerDialogCreateNewGroup;

  @NonNull
  public final TextView tvTitleDialog;

  @NonNull
  public final View viewHorizontalLine;

  private DialogSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPositive,
      @NonNull LinearLayout containerDialogCreateNewGroup, @NonNull TextView tvTitleDialog,
      @NonNull View viewHorizontalLine) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.containerDialogCreateNewGroup = containerDialogCreateNewGroup;
    this.tvTitleDialog = tvTitleDialog;
    this.viewHorizontalLine = viewHorizontalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so bind always receives
    // the inflated root. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // The container is the root view itself, so it is cast instead of searched for;
      // findChildViewById searches below the root and would not return it. No id is set at this
      // step, so this view can never be the one reported missing.
      LinearLayout containerDialogCreateNewGroup = (LinearLayout) rootView;

      id = R.id.tvTitleDialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      id = R.id.viewHorizontalLine;
      View viewHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      return new DialogSuccessBinding((LinearLayout) rootView, btnPositive,
          containerDialogCreateNewGroup, tvTitleDialog, viewHorizontalLine);
    }
    // Reached only through a break. id then holds the id of the lookup that returned null, and
    // getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
