/*
 * Gives typed access to fragment_screen_in_group: plain views, a RecyclerView, a ViewPager2 and
 * four included layouts, each wrapped in its own binding class. Both inflate overloads pass the
 * root to bind. bind walks the ids in declaration order and turns each include's root into its
 * nested binding as soon as that root is found. Any missing id, whether a top-level view or an
 * include root, ends the walk with a NullPointerException naming it. Otherwise the private
 * constructor receives the root plus nineteen resolved values.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;

public final class FragmentScreenInGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerGroup;

  @NonNull
  public final ConstraintLayout ctTabPost;

  /**
   * Typed as the ViewGroup base class, so callers get only ViewGroup methods without casting,
   * while the XML may use any ViewGroup subclass.
   */
  @NonNull
  public final ViewGroup flMemberPic;

  /**
   * The four icl fields are bindings of included layouts, not views; each one wraps its include's
   * root view.
   */
  @NonNull
  public final ItemAcceptDeclineInviteBinding iclAcceptInvited;

  @NonNull
  public final IclGroupPrivacyBinding iclGroupPrivacy;

  /**
   * Bound from the include with id iclTopDetailGroup; the binding class name follows the included
   * layout, not this id.
   */
  @NonNull
  public final LayoutTopBarMarketBinding iclTopDetailGroup;

  @NonNull
  public final IclWritePostBinding iclWritePost;

  @NonNull
  public final ImageView imgBackgroundGroup;

  @NonNull
  public final ImageView ivAvatarCircle;

  @NonNull
  public final ImageView ivAvatarLastMore;

  @NonNull
  public final LinearLayout llGroupPrivacy;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final RecyclerView rvSubTabGroup;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupStatus;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvRecent;

  @NonNull
  public final TextView tvSumMember;

  @NonNull
  public final ViewPager2 vpSubTabGroup;

  private FragmentScreenInGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerGroup, @NonNull ConstraintLayout ctTabPost, @NonNull ViewGroup flMemberPic, @NonNull ItemAcceptDeclineInviteBinding iclAcceptInvited, @NonNull IclGroupPrivacyBinding iclGroupPrivacy, @NonNull LayoutTopBarMarketBinding iclTopDetailGroup, @NonNull IclWritePostBinding iclWritePost, @NonNull ImageView imgBackgroundGroup, @NonNull ImageView ivAvatarCircle, @NonNull ImageView ivAvatarLastMore, @NonNull LinearLayout llGroupPrivacy, @NonNull LinearLayout llMember, @NonNull RecyclerView rvSubTabGroup, @NonNull TextView tvGroupName, @NonNull TextView tvGroupStatus, @NonNull TextView tvInvite, @NonNull TextView tvRecent, @NonNull TextView tvSumMember, @NonNull ViewPager2 vpSubTabGroup) {
    this.rootView = rootView;
    this.containerGroup = containerGroup;
    this.ctTabPost = ctTabPost;
    this.flMemberPic = flMemberPic;
    this.iclAcceptInvited = iclAcceptInvited;
    this.iclGroupPrivacy = iclGroupPrivacy;
    this.iclTopDetailGroup = iclTopDetailGroup;
    this.iclWritePost = iclWritePost;
    this.imgBackgroundGroup = imgBackgroundGroup;
    this.ivAvatarCircle = ivAvatarCircle;
    this.ivAvatarLastMore = ivAvatarLastMore;
    this.llGroupPrivacy = llGroupPrivacy;
    this.llMember = llMember;
    this.rvSubTabGroup = rvSubTabGroup;
    this.tvGroupName = tvGroupName;
    this.tvGroupStatus = tvGroupStatus;
    this.tvInvite = tvInvite;
    this.tvRecent = tvRecent;
    this.tvSumMember = tvSumMember;
    this.vpSubTabGroup = vpSubTabGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenInGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached and gets no XML layout params, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenInGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_screen_in_group, parent, false);
    // Attaching happens manually after inflation, so a null parent with attachToParent true fails
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenInGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits this block with id set to the failed lookup, so later ids are never
    // searched.
    missingId: {
      id = R.id.containerGroup;
      LinearLayout containerGroup = ViewBindings.findChildViewById(rootView, id);
      if (containerGroup == null) {
        break missingId;
      }

      id = R.id.ctTabPost;
      ConstraintLayout ctTabPost = ViewBindings.findChildViewById(rootView, id);
      if (ctTabPost == null) {
        break missingId;
      }

      id = R.id.flMemberPic;
      // Found with the ViewGroup type; the implicit cast accepts any ViewGroup subclass at this
      // id.
      ViewGroup flMemberPic = ViewBindings.findChildViewById(rootView, id);
      if (flMemberPic == null) {
        break missingId;
      }

      id = R.id.iclAcceptInvited;
      // Include roots are fetched as plain View, since only their presence is checked before they
      // go to the nested bind.
      View iclAcceptInvited = ViewBindings.findChildViewById(rootView, id);
      if (iclAcceptInvited == null) {
        break missingId;
      }
      // Nested bindings are built in lookup order, so a later missing top-level id still throws
      // after earlier nested bindings were created and then discarded.
      ItemAcceptDeclineInviteBinding binding_iclAcceptInvited = ItemAcceptDeclineInviteBinding.bind(iclAcceptInvited);

      id = R.id.iclGroupPrivacy;
      View iclGroupPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (iclGroupPrivacy == null) {
        break missingId;
      }
      IclGroupPrivacyBinding binding_iclGroupPrivacy = IclGroupPrivacyBinding.bind(iclGroupPrivacy);

      id = R.id.iclTopDetailGroup;
      View iclTopDetailGroup = ViewBindings.findChildViewById(rootView, id);
      if (iclTopDetailGroup == null) {
        break missingId;
      }
      LayoutTopBarMarketBinding binding_iclTopDetailGroup = LayoutTopBarMarketBinding.bind(iclTopDetailGroup);

      id = R.id.iclWritePost;
      View iclWritePost = ViewBindings.findChildViewById(rootView, id);
      if (iclWritePost == null) {
        break missingId;
      }
      IclWritePostBinding binding_iclWritePost = IclWritePostBinding.bind(iclWritePost);

      id = R.id.imgBackgroundGroup;
      ImageView imgBackgroundGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgBackgroundGroup == null) {
        break missingId;
      }

      id = R.id.ivAvatarCircle;
      ImageView ivAvatarCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCircle == null) {
        break missingId;
      }

      id = R.id.ivAvatarLastMore;
      ImageView ivAvatarLastMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLastMore == null) {
        break missingId;
      }

      id = R.id.llGroupPrivacy;
      LinearLayout llGroupPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llGroupPrivacy == null) {
        break missingId;
      }

      id = R.id.llMember;
      LinearLayout llMember = ViewBindings.findChildViewById(rootView, id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.rvSubTabGroup;
      RecyclerView rvSubTabGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvSubTabGroup == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvGroupStatus;
      TextView tvGroupStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupStatus == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvRecent;
      TextView tvRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
        break missingId;
      }

      id = R.id.tvSumMember;
      TextView tvSumMember = ViewBindings.findChildViewById(rootView, id);
      if (tvSumMember == null) {
        break missingId;
      }

      id = R.id.vpSubTabGroup;
      // This is the last lookup; vpSubTabGroup and rvSubTabGroup are resolved independently, and
      // nothing here connects them.
      ViewPager2 vpSubTabGroup = ViewBindings.findChildViewById(rootView, id);
      if (vpSubTabGroup == null) {
        break missingId;
      }

      // The argument order mirrors the private constructor, and the four binding_ locals go where
      // the include fields are.
      return new FragmentScreenInGroupBinding((LinearLayout) rootView, containerGroup, ctTabPost, flMemberPic, binding_iclAcceptInvited, binding_iclGroupPrivacy, binding_iclTopDetailGroup, binding_iclWritePost, imgBackgroundGroup, ivAvatarCircle, ivAvatarLastMore, llGroupPrivacy, llMember, rvSubTabGroup, tvGroupName, tvGroupStatus, tvInvite, tvRecent, tvSumMember, vpSubTabGroup);
    }
    // For example, if every view through tvInvite is found but tvRecent is missing, the message
    // ends with id/tvRecent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
