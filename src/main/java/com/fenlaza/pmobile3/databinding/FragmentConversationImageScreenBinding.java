/*
 * Binds the conversation image screen layout, exposing a back TextView, a RecyclerView and a
 * SwipeRefreshLayout under a LinearLayout root. bind tries btnBack, rcvConversation and
 * refreshLayout in that order, and the first failed lookup becomes a NullPointerException naming
 * that id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentConversationImageScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final RecyclerView rcvConversation;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Fields are assigned once here and are final, so rebinding requires a new call to bind.
   */
  private FragmentConversationImageScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull RecyclerView rcvConversation, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rcvConversation = rcvConversation;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationImageScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationImageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent only decides whether addView runs, so it requires a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_conversation_image_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationImageScreenBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks out here, leaving id at the id last searched for.
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      return new FragmentConversationImageScreenBinding((LinearLayout) rootView, btnBack, rcvConversation, refreshLayout);
    }
    // Example: a missing refreshLayout leaves id at R.id.refreshLayout after two successful
    // lookups, so the message names id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
