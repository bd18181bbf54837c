/*
 * Binds the dialog_date_order layout: a FrameLayout root with a close image view, two dividers, a
 * RecyclerView and a title. The inflate overloads create the views and call bind. bind resolves
 * the five children by id in order and constructs an instance only when each is found. No field
 * aliases the root here; it is reached only through getRoot.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogDateOrderBinding implements ViewBinding {
  /**
   * Private and final; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * An AppCompatImageView, so the view under this id must be that type or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final RecyclerView rvContainerDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View verticalLine;

  private DialogDateOrderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull View horizontalLine,
      @NonNull RecyclerView rvContainerDate, @NonNull TextView tvTitle, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.horizontalLine = horizontalLine;
    this.rvContainerDate = rvContainerDate;
    this.tvTitle = tvTitle;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root has no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root that bind expects; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_date_order, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateOrderBinding bind(@NonNull View rootView) {
    // Remembers the id under lookup, letting the error path name the first missing view.
    int id;
    // Breaking out of this labeled block on a null lookup skips construction and falls through to
    // the throw.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.rvContainerDate;
      RecyclerView rvContainerDate = ViewBindings.findChildViewById(rootView, id);
      if (rvContainerDate == null) {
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

      // The root cast runs only after all five lookups, so a root that is not a FrameLayout throws
      // ClassCastException only once every child was found.
      return new DialogDateOrderBinding((FrameLayout) rootView, btnClose, horizontalLine,
          rvContainerDate, tvTitle, verticalLine);
    }
    // Example: if rvContainerDate is missing, id equals R.id.rvContainerDate, and the message ends
    // with a name in the package:id/rvContainerDate form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
