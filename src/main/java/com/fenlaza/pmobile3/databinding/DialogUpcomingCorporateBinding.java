/*
 * Binds the dialog_upcoming_corporate layout, a ConstraintLayout with two text views and a plain
 * view, to typed fields. inflate inflates the layout and passes the root to bind, which finds the
 * children by id in a fixed order and builds the binding through the private constructor. bind
 * throws on the first child that is absent, so a binding always holds all three views.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogUpcomingCorporateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class with this id passes the lookup. Only its absence makes
   * bind fail.
   */
  @NonNull
  public final View viewTop;

  private DialogUpcomingCorporateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpcomingCorporateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpcomingCorporateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attachToRoot is false, which makes inflate return the
    // root itself. Attaching is a separate step and fails with NullPointerException on a null
    // parent.
    View root = inflater.inflate(R.layout.dialog_upcoming_corporate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpcomingCorporateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // id is set ahead of each lookup, so a break leaves it naming the absent view. If tvContent
    // and tvTitle exist but viewTop does not, the error reports R.id.viewTop.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new DialogUpcomingCorporateBinding((ConstraintLayout) rootView, tvContent, tvTitle,
          viewTop);
    }
    // Reached only after a failed lookup. The numeric id becomes its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
