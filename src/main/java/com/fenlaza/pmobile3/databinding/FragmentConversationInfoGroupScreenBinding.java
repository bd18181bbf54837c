/*
 * Binds the group info conversation layout, a LinearLayout root holding seventeen named views:
 * three btn-prefixed TextViews, a CardView, seven ImageViews, a member RecyclerView and five
 * txt-prefixed TextViews. bind looks each id up in a fixed order and stops at the first absent
 * one, throwing a NullPointerException with that id's resource name. If all are found, it passes
 * them in the same order to the private constructor. Both inflate overloads end in bind, and the
 * resulting fields never change.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentConversationInfoGroupScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDeleteGroup;

  @NonNull
  public final TextView btnExitGroup;

  @NonNull
  public final TextView btnGroupImages;

  @NonNull
  public final CardView cvMultiImage;

  @NonNull
  public final ImageView imgAvatar;

  /**
   * imgAvatar1 to imgAvatar4 are four separate ImageViews; each is looked up and required on its
   * own, and none is optional.
   */
  @NonNull
  public final ImageView imgAvatar1;

  @NonNull
  public final ImageView imgAvatar2;

  @NonNull
  public final ImageView imgAvatar3;

  @NonNull
  public final ImageView imgAvatar4;

  @NonNull
  public final ImageView imgEditGroup;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final RecyclerView rcvMemberGroup;

  @NonNull
  public final TextView txtAddMembers;

  @NonNull
  public final TextView txtDescribeConversation;

  @NonNull
  public final TextView txtMembersConversation;

  @NonNull
  public final TextView txtNameConversation;

  @NonNull
  public final TextView txtViewAllMember;

  /**
   * Parameter order matches the lookup order in bind, so swapping two arguments of the same type,
   * such as two TextViews, would still compile but wire fields to the wrong views.
   */
  private FragmentConversationInfoGroupScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDeleteGroup, @NonNull TextView btnExitGroup, @NonNull TextView btnGroupImages, @NonNull CardView cvMultiImage, @NonNull ImageView imgAvatar, @NonNull ImageView imgAvatar1, @NonNull ImageView imgAvatar2, @NonNull ImageView imgAvatar3, @NonNull ImageView imgAvatar4, @NonNull ImageView imgEditGroup, @NonNull ImageView imvBack, @NonNull RecyclerView rcvMemberGroup, @NonNull TextView txtAddMembers, @NonNull TextView txtDescribeConversation, @NonNull TextView txtMembersConversation, @NonNull TextView txtNameConversation, @NonNull TextView txtViewAllMember) {
    this.rootView = rootView;
    this.btnDeleteGroup = btnDeleteGroup;
    this.btnExitGroup = btnExitGroup;
    this.btnGroupImages = btnGroupImages;
    this.cvMultiImage = cvMultiImage;
    this.imgAvatar = imgAvatar;
    this.imgAvatar1 = imgAvatar1;
    this.imgAvatar2 = imgAvatar2;
    this.imgAvatar3 = imgAvatar3;
    this.imgAvatar4 = imgAvatar4;
    this.imgEditGroup = imgEditGroup;
    this.imvBack = imvBack;
    this.rcvMemberGroup = rcvMemberGroup;
    this.txtAddMembers = txtAddMembers;
    this.txtDescribeConversation = txtDescribeConversation;
    this.txtMembersConversation = txtMembersConversation;
    this.txtNameConversation = txtNameConversation;
    this.txtViewAllMember = txtViewAllMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationInfoGroupScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationInfoGroupScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout params; a true attachToParent with a
    // null parent fails at the addView call.
    View root = inflater.inflate(R.layout.fragment_conversation_info_group_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationInfoGroupScreenBinding bind(@NonNull View rootView) {
    int id;
    // All seventeen lookups share this block and the one id variable, so whichever check breaks
    // leaves id at that view's id for the message below.
    missingId: {
      id = R.id.btnDeleteGroup;
      TextView btnDeleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteGroup == null) {
        break missingId;
      }

      id = R.id.btnExitGroup;
      TextView btnExitGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnExitGroup == null) {
        break missingId;
      }

      id = R.id.btnGroupImages;
      TextView btnGroupImages = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupImages == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to CardView at this assignment; if the
      // view under this id is of another class, the assignment throws ClassCastException.
      id = R.id.cvMultiImage;
      CardView cvMultiImage = ViewBindings.findChildViewById(rootView, id);
      if (cvMultiImage == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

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

      // imgAvatar4 is the last of the avatar images; if any of imgAvatar through imgAvatar4 is
      // missing, later lookups such as imgEditGroup and rcvMemberGroup are never tried.
      id = R.id.imgAvatar4;
      ImageView imgAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar4 == null) {
        break missingId;
      }

      id = R.id.imgEditGroup;
      ImageView imgEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgEditGroup == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      // rcvMemberGroup is the only RecyclerView here, and reaching it means all eleven views above
      // were found.
      id = R.id.rcvMemberGroup;
      RecyclerView rcvMemberGroup = ViewBindings.findChildViewById(rootView, id);
      if (rcvMemberGroup == null) {
        break missingId;
      }

      id = R.id.txtAddMembers;
      TextView txtAddMembers = ViewBindings.findChildViewById(rootView, id);
      if (txtAddMembers == null) {
        break missingId;
      }

      id = R.id.txtDescribeConversation;
      TextView txtDescribeConversation = ViewBindings.findChildViewById(rootView, id);
      if (txtDescribeConversation == null) {
        break missingId;
      }

      id = R.id.txtMembersConversation;
      TextView txtMembersConversation = ViewBindings.findChildViewById(rootView, id);
      if (txtMembersConversation == null) {
        break missingId;
      }

      id = R.id.txtNameConversation;
      TextView txtNameConversation = ViewBindings.findChildViewById(rootView, id);
      if (txtNameConversation == null) {
        break missingId;
      }

      // This is the last check; passing it means all seventeen views exist and the constructor
      // call below cannot receive a null.
      id = R.id.txtViewAllMember;
      TextView txtViewAllMember = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAllMember == null) {
        break missingId;
      }

      // The cast to LinearLayout is not checked against the layout, so a different root type
      // throws ClassCastException here even after every child was found.
      return new FragmentConversationInfoGroupScreenBinding((LinearLayout) rootView, btnDeleteGroup, btnExitGroup, btnGroupImages, cvMultiImage, imgAvatar, imgAvatar1, imgAvatar2, imgAvatar3, imgAvatar4, imgEditGroup, imvBack, rcvMemberGroup, txtAddMembers, txtDescribeConversation, txtMembersConversation, txtNameConversation, txtViewAllMember);
    }
    // Example: if btnDeleteGroup is found but btnExitGroup is not, the second check breaks with id
    // equal to R.id.btnExitGroup, the other fifteen lookups are skipped, and the message names
    // id/btnExitGroup.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so a caller that wants to handle it
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
