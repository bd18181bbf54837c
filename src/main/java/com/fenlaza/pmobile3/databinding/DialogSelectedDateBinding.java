/*
 * Binds the dialog_selected_date layout to typed view references. Both inflate overloads build the
 * view tree and pass its root to bind, which finds each child by id and hands all six to the
 * private constructor. A binding therefore either holds every view or is never created, because
 * bind throws on the first lookup that fails. Callers show getRoot() as the dialog content and
 * work with the public fields.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogSelectedDateBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the inflated root to that class; a root of any other
   * class makes bind throw ClassCastException before a binding exists.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final RecyclerView rvContainerGroupItem;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View verticalLine;

  private DialogSelectedDateBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull View horizontalLine,
      @NonNull RecyclerView rvContainerGroupItem, @NonNull TextView tvTitle,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.horizontalLine = horizontalLine;
    this.rvContainerGroupItem = rvContainerGroupItem;
    this.tvTitle = tvTitle;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static DialogSelectedDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectedDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // params from it. Attaching is done separately below, so the value handed to bind is the
    // inflated root and not the parent. If attachToParent is true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_selected_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedDateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Each step sets id before its lookup and breaks out on null, so the code after this block
    // runs only on failure. For example, if btnCancel is found but btnConfirm is not, id still
    // holds R.id.btnConfirm and the exception names that id.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.rvContainerGroupItem;
      RecyclerView rvContainerGroupItem = ViewBindings.findChildViewById(rootView, id);
      if (rvContainerGroupItem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      return new DialogSelectedDateBinding((FrameLayout) rootView, btnCancel, btnConfirm,
          horizontalLine, rvContainerGroupItem, tvTitle, verticalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
