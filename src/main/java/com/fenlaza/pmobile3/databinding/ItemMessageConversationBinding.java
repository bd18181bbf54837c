/*
 * Holds typed references to the thirteen required children of item_message_conversation: one
 * CardView, three LinearLayoutCompat containers, five avatar images and four text views. Both
 * inflate paths hand the fresh root to bind, which looks up each child under the root in
 * declaration order. Only when all thirteen are found does bind call the private constructor.
 * Otherwise it throws with the resource name of the first ID that failed. Every field is final and
 * non-null once constructed, so callers can use the views without null checks.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemMessageConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat ctContentImage;

  @NonNull
  public final CardView cvMultiImage;

  /**
   * imgAvatar and imgAvatar1 to imgAvatar4 are five independent lookups. The layout must declare
   * all five IDs or bind throws, whichever of them a caller later uses.
   */
  @NonNull
  public final AppCompatImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgAvatar1;

  @NonNull
  public final AppCompatImageView imgAvatar2;

  @NonNull
  public final AppCompatImageView imgAvatar3;

  @NonNull
  public final AppCompatImageView imgAvatar4;

  @NonNull
  public final LinearLayoutCompat llContent1;

  @NonNull
  public final LinearLayoutCompat llContent2;

  @NonNull
  public final AppCompatTextView txtCounterMessage;

  @NonNull
  public final AppCompatTextView txtMsgLastMessageConversation;

  @NonNull
  public final AppCompatTextView txtNameConversation;

  @NonNull
  public final AppCompatTextView txtTimeAgoConversation;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemMessageConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat ctContentImage, @NonNull CardView cvMultiImage,
      @NonNull AppCompatImageView imgAvatar, @NonNull AppCompatImageView imgAvatar1,
      @NonNull AppCompatImageView imgAvatar2, @NonNull AppCompatImageView imgAvatar3,
      @NonNull AppCompatImageView imgAvatar4, @NonNull LinearLayoutCompat llContent1,
      @NonNull LinearLayoutCompat llContent2, @NonNull AppCompatTextView txtCounterMessage,
      @NonNull AppCompatTextView txtMsgLastMessageConversation,
      @NonNull AppCompatTextView txtNameConversation,
      @NonNull AppCompatTextView txtTimeAgoConversation) {
    this.rootView = rootView;
    this.ctContentImage = ctContentImage;
    this.cvMultiImage = cvMultiImage;
    this.imgAvatar = imgAvatar;
    this.imgAvatar1 = imgAvatar1;
    this.imgAvatar2 = imgAvatar2;
    this.imgAvatar3 = imgAvatar3;
    this.imgAvatar4 = imgAvatar4;
    this.llContent1 = llContent1;
    this.llContent2 = llContent2;
    this.txtCounterMessage = txtCounterMessage;
    this.txtMsgLastMessageConversation = txtMsgLastMessageConversation;
    this.txtNameConversation = txtNameConversation;
    this.txtTimeAgoConversation = txtTimeAgoConversation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching happens explicitly
    // below, so the same bind call handles both cases.
    View root = inflater.inflate(R.layout.item_message_conversation, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageConversationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in field order. With several views absent, the message names the earliest; for
      // example, ctContentImage is reported before txtTimeAgoConversation.
      id = R.id.ctContentImage;
      LinearLayoutCompat ctContentImage = ViewBindings.findChildViewById(rootView, id);
      if (ctContentImage == null) {
        break missingId;
      }

      id = R.id.cvMultiImage;
      CardView cvMultiImage = ViewBindings.findChildViewById(rootView, id);
      if (cvMultiImage == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      AppCompatImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // The numbered avatars are checked in order from 1 to 4, so the lowest-numbered missing
      // avatar is the one reported.
      id = R.id.imgAvatar1;
      AppCompatImageView imgAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar1 == null) {
        break missingId;
      }

      id = R.id.imgAvatar2;
      AppCompatImageView imgAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar2 == null) {
        break missingId;
      }

      id = R.id.imgAvatar3;
      AppCompatImageView imgAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar3 == null) {
        break missingId;
      }

      id = R.id.imgAvatar4;
      AppCompatImageView imgAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar4 == null) {
        break missingId;
      }

      id = R.id.llContent1;
      LinearLayoutCompat llContent1 = ViewBindings.findChildViewById(rootView, id);
      if (llContent1 == null) {
        break missingId;
      }

      id = R.id.llContent2;
      LinearLayoutCompat llContent2 = ViewBindings.findChildViewById(rootView, id);
      if (llContent2 == null) {
        break missingId;
      }

      id = R.id.txtCounterMessage;
      // For typed fields, a view of another class under the right ID fails with ClassCastException
      // at this assignment instead of producing the missing-view message.
      AppCompatTextView txtCounterMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtCounterMessage == null) {
        break missingId;
      }

      id = R.id.txtMsgLastMessageConversation;
      AppCompatTextView txtMsgLastMessageConversation = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgLastMessageConversation == null) {
        break missingId;
      }

      id = R.id.txtNameConversation;
      AppCompatTextView txtNameConversation = ViewBindings.findChildViewById(rootView, id);
      if (txtNameConversation == null) {
        break missingId;
      }

      id = R.id.txtTimeAgoConversation;
      AppCompatTextView txtTimeAgoConversation = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeAgoConversation == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Another root type throws ClassCastException,
      // and only after all thirteen lookups have succeeded.
      return new ItemMessageConversationBinding((ConstraintLayout) rootView, ctContentImage,
          cvMultiImage, imgAvatar, imgAvatar1, imgAvatar2, imgAvatar3, imgAvatar4, llContent1,
          llContent2, txtCounterMessage, txtMsgLastMessageConversation, txtNameConversation,
          txtTimeAgoConversation);
    }
    // Reached only through a break, so id is the ID whose lookup returned null. getResourceName
    // turns it into its readable package:type/name form for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
