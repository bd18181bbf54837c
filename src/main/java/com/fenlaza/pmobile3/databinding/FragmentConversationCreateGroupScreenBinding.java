/*
 * Binds the create-group conversation layout: two RecyclerViews, a plain View field and an
 * included toolbar under a LinearLayout root. bind looks them up in declaration order and wraps
 * the toolbar's root in a LayoutToolbarConversationCreateMessageBinding, the same type used by the
 * create-message and group-member screens. Any missing id stops the process with a
 * NullPointerException carrying that id's resource name.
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

public final class FragmentConversationCreateGroupScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so callers must cast it before using any subclass-specific API.
   */
  @NonNull
  public final View fabNextStepCreateGroup;

  @NonNull
  public final RecyclerView rcvAfterSelected;

  @NonNull
  public final RecyclerView rcvSelectContact;

  /**
   * Nested binding wrapping the included view found under R.id.toolbar.
   */
  @NonNull
  public final LayoutToolbarConversationCreateMessageBinding toolbar;

  private FragmentConversationCreateGroupScreenBinding(@NonNull LinearLayout rootView, @NonNull View fabNextStepCreateGroup, @NonNull RecyclerView rcvAfterSelected, @NonNull RecyclerView rcvSelectContact, @NonNull LayoutToolbarConversationCreateMessageBinding toolbar) {
    this.rootView = rootView;
    this.fabNextStepCreateGroup = fabNextStepCreateGroup;
    this.rcvAfterSelected = rcvAfterSelected;
    this.rcvSelectContact = rcvSelectContact;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationCreateGroupScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationCreateGroupScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so a true flag with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_conversation_create_group_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationCreateGroupScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fabNextStepCreateGroup;
      View fabNextStepCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (fabNextStepCreateGroup == null) {
        break missingId;
      }

      id = R.id.rcvAfterSelected;
      RecyclerView rcvAfterSelected = ViewBindings.findChildViewById(rootView, id);
      if (rcvAfterSelected == null) {
        break missingId;
      }

      id = R.id.rcvSelectContact;
      RecyclerView rcvSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (rcvSelectContact == null) {
        break missingId;
      }

      // toolbar is checked last, so it is only wrapped once the three other views have been found.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarConversationCreateMessageBinding binding_toolbar = LayoutToolbarConversationCreateMessageBinding.bind(toolbar);

      return new FragmentConversationCreateGroupScreenBinding((LinearLayout) rootView, fabNextStepCreateGroup, rcvAfterSelected, rcvSelectContact, binding_toolbar);
    }
    // Example: if rcvSelectContact is missing, the lookup stops there, toolbar is never searched,
    // and the message names id/rcvSelectContact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
