/*
 * Binds the create-message conversation layout, a LinearLayout root with a contact RecyclerView
 * and an included toolbar. bind finds the RecyclerView, then the toolbar's root, wraps the toolbar
 * root in a LayoutToolbarConversationCreateMessageBinding and only then builds the instance; a
 * missing id throws a NullPointerException naming it.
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

public final class FragmentConversationCreateMessageScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvSelectContact;

  @NonNull
  public final LayoutToolbarConversationCreateMessageBinding toolbar;

  /**
   * Only reached from bind, so every argument has already passed its null check.
   */
  private FragmentConversationCreateMessageScreenBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvSelectContact, @NonNull LayoutToolbarConversationCreateMessageBinding toolbar) {
    this.rootView = rootView;
    this.rcvSelectContact = rcvSelectContact;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationCreateMessageScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationCreateMessageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conversation_create_message_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationCreateMessageScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcvSelectContact;
      RecyclerView rcvSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (rcvSelectContact == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because it is handed straight to the nested binding's bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarConversationCreateMessageBinding binding_toolbar = LayoutToolbarConversationCreateMessageBinding.bind(toolbar);

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FragmentConversationCreateMessageScreenBinding((LinearLayout) rootView, rcvSelectContact, binding_toolbar);
    }
    // id identifies the failed lookup: a missing toolbar gives a message naming id/toolbar, not
    // rcvSelectContact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
