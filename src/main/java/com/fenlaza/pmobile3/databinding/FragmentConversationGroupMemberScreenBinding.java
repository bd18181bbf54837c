/*
 * Binds the group-member conversation layout: a LinearLayout root with a contact RecyclerView, an
 * included toolbar wrapped in its own binding, and a TextView. bind checks rcvContact, toolbar and
 * txtAddMembers in that order and throws a NullPointerException for the first missing id; both
 * inflate overloads end there.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentConversationGroupMemberScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvContact;

  /**
   * Nested binding over the included view with id R.id.toolbar, the same type used by the
   * create-message and create-group screens.
   */
  @NonNull
  public final LayoutToolbarConversationCreateMessageBinding toolbar;

  @NonNull
  public final TextView txtAddMembers;

  /**
   * Private constructor, so bind is the sole path to an instance.
   */
  private FragmentConversationGroupMemberScreenBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvContact, @NonNull LayoutToolbarConversationCreateMessageBinding toolbar, @NonNull TextView txtAddMembers) {
    this.rootView = rootView;
    this.rcvContact = rcvContact;
    this.toolbar = toolbar;
    this.txtAddMembers = txtAddMembers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationGroupMemberScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationGroupMemberScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root; addView below does it instead and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_conversation_group_member_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationGroupMemberScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcvContact;
      RecyclerView rcvContact = ViewBindings.findChildViewById(rootView, id);
      if (rcvContact == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before txtAddMembers is checked, so a call that then fails discards this nested
      // binding.
      LayoutToolbarConversationCreateMessageBinding binding_toolbar = LayoutToolbarConversationCreateMessageBinding.bind(toolbar);

      id = R.id.txtAddMembers;
      TextView txtAddMembers = ViewBindings.findChildViewById(rootView, id);
      if (txtAddMembers == null) {
        break missingId;
      }

      return new FragmentConversationGroupMemberScreenBinding((LinearLayout) rootView, rcvContact, binding_toolbar, txtAddMembers);
    }
    // Example: rcvContact and toolbar are found but txtAddMembers is absent, so id is
    // R.id.txtAddMembers and the message names id/txtAddMembers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
