/*
 * Gives the chat screen layout a typed handle on its LinearLayout root and twenty required child
 * views. These include the message input, send and request buttons, four separate avatar image
 * views, a ViewStub for attachments and the chat RecyclerView. inflate builds the tree from
 * fragment_conversation_message_chat_screen and delegates to bind. bind resolves the twenty ids in
 * declaration order, and the first one it does not find stops the search and throws. Once built,
 * the instance only stores references; it adds no listeners and keeps no other state.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentConversationMessageChatScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnBlockOrReport;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnSendMessage;

  @NonNull
  public final CardView cvMultiImage;

  @NonNull
  public final EditText edtContentMessage;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgAvatar1;

  @NonNull
  public final ImageView imgAvatar2;

  @NonNull
  public final ImageView imgAvatar3;

  @NonNull
  public final ImageView imgAvatar4;

  @NonNull
  public final ImageView imgMenuThreeDot;

  /**
   * Refers to the stub itself, not to the layout it may later inflate. Once the stub is inflated
   * it leaves the hierarchy, so this field no longer points at anything on screen.
   */
  @NonNull
  public final ViewStub layoutFileAttach;

  @NonNull
  public final LinearLayout layoutSendMessage;

  @NonNull
  public final LinearLayout layoutWaitingForRequest;

  @NonNull
  public final RecyclerView rcvChat;

  /**
   * Typed as plain View, so code that needs a more specific widget API must cast it.
   */
  @NonNull
  public final View toolbarMessage;

  @NonNull
  public final TextView txtStatusLastTime;

  @NonNull
  public final TextView txtUserName;

  private FragmentConversationMessageChatScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAccept, @NonNull TextView btnBack, @NonNull TextView btnBlockOrReport, @NonNull TextView btnDelete, @NonNull TextView btnSendMessage, @NonNull CardView cvMultiImage, @NonNull EditText edtContentMessage, @NonNull ImageView imgAvatar, @NonNull ImageView imgAvatar1, @NonNull ImageView imgAvatar2, @NonNull ImageView imgAvatar3, @NonNull ImageView imgAvatar4, @NonNull ImageView imgMenuThreeDot, @NonNull ViewStub layoutFileAttach, @NonNull LinearLayout layoutSendMessage, @NonNull LinearLayout layoutWaitingForRequest, @NonNull RecyclerView rcvChat, @NonNull View toolbarMessage, @NonNull TextView txtStatusLastTime, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnBack = btnBack;
    this.btnBlockOrReport = btnBlockOrReport;
    this.btnDelete = btnDelete;
    this.btnSendMessage = btnSendMessage;
    this.cvMultiImage = cvMultiImage;
    this.edtContentMessage = edtContentMessage;
    this.imgAvatar = imgAvatar;
    this.imgAvatar1 = imgAvatar1;
    this.imgAvatar2 = imgAvatar2;
    this.imgAvatar3 = imgAvatar3;
    this.imgAvatar4 = imgAvatar4;
    this.imgMenuThreeDot = imgMenuThreeDot;
    this.layoutFileAttach = layoutFileAttach;
    this.layoutSendMessage = layoutSendMessage;
    this.layoutWaitingForRequest = layoutWaitingForRequest;
    this.rcvChat = rcvChat;
    this.toolbarMessage = toolbarMessage;
    this.txtStatusLastTime = txtStatusLastTime;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationMessageChatScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form for callers with no container; the returned root carries no parent
    // layout params and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationMessageChatScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is done separately below, so the
    // inflater still returns this layout's root.
    View root = inflater.inflate(R.layout.fragment_conversation_message_chat_screen, parent, false);
    if (attachToParent) {
      // Skipped when attachToParent is false. When it is true, parent must not be null or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationMessageChatScreenBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path after the block can report which id was
    // missing.
    int id;
    // A labelled block, so that any failed lookup can jump with break straight to the shared error
    // code after it.
    missingId: {
      id = R.id.btnAccept;
      // Looks the id up among rootView's descendants; a null result means this layout variant
      // lacks the view and triggers the early exit.
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBlockOrReport;
      TextView btnBlockOrReport = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockOrReport == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSendMessage;
      TextView btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.cvMultiImage;
      CardView cvMultiImage = ViewBindings.findChildViewById(rootView, id);
      if (cvMultiImage == null) {
        break missingId;
      }

      id = R.id.edtContentMessage;
      EditText edtContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtContentMessage == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // imgAvatar1 through imgAvatar4 are separate required ids, so a layout that omits any one of
      // them fails binding even if the others exist.
      id = R.id.imgAvatar1;
      ImageView imgAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar1 == null) {
        break missingId;
      }

      id = R.id.imgAvatar2;
      ImageView imgAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar2 == null) {
        break missingId;
      }

      id = R.id.imgAvatar3;
      ImageView imgAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar3 == null) {
        break missingId;
      }

      id = R.id.imgAvatar4;
      ImageView imgAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar4 == null) {
        break missingId;
      }

      id = R.id.imgMenuThreeDot;
      ImageView imgMenuThreeDot = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuThreeDot == null) {
        break missingId;
      }

      id = R.id.layoutFileAttach;
      // Found only while the stub has not been inflated. Calling bind on a tree where the stub was
      // already inflated makes this lookup return null and the method throw.
      ViewStub layoutFileAttach = ViewBindings.findChildViewById(rootView, id);
      if (layoutFileAttach == null) {
        break missingId;
      }

      id = R.id.layoutSendMessage;
      LinearLayout layoutSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendMessage == null) {
        break missingId;
      }

      id = R.id.layoutWaitingForRequest;
      LinearLayout layoutWaitingForRequest = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaitingForRequest == null) {
        break missingId;
      }

      id = R.id.rcvChat;
      RecyclerView rcvChat = ViewBindings.findChildViewById(rootView, id);
      if (rcvChat == null) {
        break missingId;
      }

      id = R.id.toolbarMessage;
      // Only non-null is checked here, so any view type with this id is accepted.
      View toolbarMessage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMessage == null) {
        break missingId;
      }

      id = R.id.txtStatusLastTime;
      TextView txtStatusLastTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusLastTime == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The cast requires the layout's root element
      // to be a LinearLayout, or a ClassCastException is thrown here.
      return new FragmentConversationMessageChatScreenBinding((LinearLayout) rootView, btnAccept, btnBack, btnBlockOrReport, btnDelete, btnSendMessage, cvMultiImage, edtContentMessage, imgAvatar, imgAvatar1, imgAvatar2, imgAvatar3, imgAvatar4, imgMenuThreeDot, layoutFileAttach, layoutSendMessage, layoutWaitingForRequest, rcvChat, toolbarMessage, txtStatusLastTime, txtUserName);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. The
    // exception carries that name, so the log shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
