/*
 * Inflates or wraps the message-requests screen layout and exposes its root ConstraintLayout and
 * five child views as non-null public fields. Both inflate overloads end in bind, which searches
 * for each child by id in a fixed order and passes them to the private constructor, so an instance
 * exists only when every lookup succeeded. A missing child stops binding with a
 * NullPointerException naming the first id not found.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentConversationMessageRequestsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final RecyclerView rcvConversation;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView txtMessageRequests;

  /**
   * Private, so instances come only from bind after every view has passed its null check.
   */
  private FragmentConversationMessageRequestsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBack, @NonNull ConstraintLayout layoutToolbar,
      @NonNull RecyclerView rcvConversation, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull AppCompatTextView txtMessageRequests) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutToolbar = layoutToolbar;
    this.rcvConversation = rcvConversation;
    this.refreshLayout = refreshLayout;
    this.txtMessageRequests = txtMessageRequests;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationMessageRequestsScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationMessageRequestsScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens only through addView below, and parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_conversation_message_requests_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationMessageRequestsScreenBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds the id reported in the exception.
    int id;
    // Each step sets id before searching beneath rootView, and a break skips the constructor and
    // falls through to the throw. For example, if btnBack is found but layoutToolbar is not, the
    // message names layoutToolbar and the remaining ids are never checked.
    missingId: {
      id = R.id.btnBack;
      AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.rcvConversation;
      RecyclerView rcvConversation = ViewBindings.findChildViewById(rootView, id);
      if (rcvConversation == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.txtMessageRequests;
      AppCompatTextView txtMessageRequests = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageRequests == null) {
        break missingId;
      }

      // The bound view itself must be a ConstraintLayout, or this cast fails even when every child
      // was found.
      return new FragmentConversationMessageRequestsScreenBinding((ConstraintLayout) rootView,
          btnBack, layoutToolbar, rcvConversation, refreshLayout, txtMessageRequests);
    }
    // getResourceName gives the full package:type/entry form, ending for example in
    // :id/layoutToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
