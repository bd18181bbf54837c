/*
 * Binds the conversation list layout: a LinearLayout root plus eleven required views. The views
 * include two RecyclerView and SwipeRefreshLayout pairs, one pair for the normal list and one for
 * search results, together with the search field and header controls. inflate creates the tree
 * from fragment_conversation_message_list_screen and hands it to bind. bind checks the ids one
 * after another and either returns a fully populated instance or throws naming the first absent
 * view.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentConversationMessageListScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final EditText edtSearch;

  /**
   * Declared as View rather than a specific widget class, so callers cast before using any
   * widget-specific methods.
   */
  @NonNull
  public final View fabCreateNewMessage;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RecyclerView rcvConversation;

  @NonNull
  public final RecyclerView rcvConversationSearch;

  /**
   * refreshLayout and refreshLayoutSearch are distinct ids, and each must be present for binding
   * to succeed.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutSearch;

  @NonNull
  public final TextView txtMessageRequests;

  @NonNull
  public final TextView txtTitle;

  /**
   * Reachable only from bind; the fields it sets are final, so a binding never switches to a
   * different view tree.
   */
  private FragmentConversationMessageListScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull EditText edtSearch, @NonNull View fabCreateNewMessage, @NonNull ImageView imgMenu, @NonNull ImageView imgSearch, @NonNull RecyclerView rcvConversation, @NonNull RecyclerView rcvConversationSearch, @NonNull SwipeRefreshLayout refreshLayout, @NonNull SwipeRefreshLayout refreshLayoutSearch, @NonNull TextView txtMessageRequests, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.edtSearch = edtSearch;
    this.fabCreateNewMessage = fabCreateNewMessage;
    this.imgMenu = imgMenu;
    this.imgSearch = imgSearch;
    this.rcvConversation = rcvConversation;
    this.rcvConversationSearch = rcvConversationSearch;
    this.refreshLayout = refreshLayout;
    this.refreshLayoutSearch = refreshLayoutSearch;
    this.txtMessageRequests = txtMessageRequests;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationMessageListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationMessageListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is this layout's root; attachment, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_conversation_message_list_screen, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise a NullPointerException
      // is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationMessageListScreenBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, which is what the error path reports after an early break.
    int id;
    missingId: {
      id = R.id.btnBack;
      // The search covers views below rootView; if the id appears more than once, only one of
      // those views is bound.
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.fabCreateNewMessage;
      View fabCreateNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (fabCreateNewMessage == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.rcvConversation;
      RecyclerView rcvConversation = ViewBindings.findChildViewById(rootView, id);
      if (rcvConversation == null) {
        break missingId;
      }

      id = R.id.rcvConversationSearch;
      // The search list is looked up separately from rcvConversation, so both RecyclerViews must
      // exist even though a screen may show only one at a time.
      RecyclerView rcvConversationSearch = ViewBindings.findChildViewById(rootView, id);
      if (rcvConversationSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayoutSearch;
      SwipeRefreshLayout refreshLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutSearch == null) {
        break missingId;
      }

      id = R.id.txtMessageRequests;
      TextView txtMessageRequests = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageRequests == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All eleven references are non-null at this point. The LinearLayout cast fails with
      // ClassCastException if the layout's root has another type.
      return new FragmentConversationMessageListScreenBinding((LinearLayout) rootView, btnBack, edtSearch, fabCreateNewMessage, imgMenu, imgSearch, rcvConversation, rcvConversationSearch, refreshLayout, refreshLayoutSearch, txtMessageRequests, txtTitle);
    }
    // Example: if every view up to refreshLayoutSearch exists but txtMessageRequests does not, the
    // message names the txtMessageRequests id resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
