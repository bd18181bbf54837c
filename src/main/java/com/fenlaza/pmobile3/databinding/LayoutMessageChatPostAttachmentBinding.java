/*
 * Holds typed references to the four named child views of the chat post attachment layout, whose
 * root is a LinearLayout. inflate builds the view tree and passes it to bind, which looks up each
 * id in a fixed order. bind leaves the labelled block at the first id that is absent. The code
 * after the block turns that id into a name and throws NullPointerException, so a binding is never
 * built with a null field.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutMessageChatPostAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAvatarAuthor;

  @NonNull
  public final ImageView imgPostAttachment;

  @NonNull
  public final TextView txtAuthorName;

  @NonNull
  public final TextView txtPostContent;

  private LayoutMessageChatPostAttachmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAvatarAuthor, @NonNull ImageView imgPostAttachment, @NonNull TextView txtAuthorName, @NonNull TextView txtPostContent) {
    this.rootView = rootView;
    this.imgAvatarAuthor = imgAvatarAuthor;
    this.imgPostAttachment = imgPostAttachment;
    this.txtAuthorName = txtAuthorName;
    this.txtPostContent = txtPostContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageChatPostAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageChatPostAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // result is the layout's own root. addView then attaches it, and a true attachToParent with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_message_chat_post_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageChatPostAttachmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.imgAvatarAuthor;
      ImageView imgAvatarAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarAuthor == null) {
        break missingId;
      }

      id = R.id.imgPostAttachment;
      ImageView imgPostAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imgPostAttachment == null) {
        break missingId;
      }

      id = R.id.txtAuthorName;
      TextView txtAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthorName == null) {
        break missingId;
      }

      id = R.id.txtPostContent;
      TextView txtPostContent = ViewBindings.findChildViewById(rootView, id);
      if (txtPostContent == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new LayoutMessageChatPostAttachmentBinding((LinearLayout) rootView, imgAvatarAuthor, imgPostAttachment, txtAuthorName, txtPostContent);
    }
    // getResourceName expands the numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
