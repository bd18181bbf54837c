/*
 * Binds the fragment_about_group_screen layout: a LinearLayout root with two ConstraintLayout
 * sections, a member-picture ViewGroup, two included subtrees, three ImageViews, a rules
 * RecyclerView and four TextViews. The inflate methods create the tree and call bind. bind
 * resolves the children in a fixed order. For the two included views, it wraps the found root in
 * an IclPrivacyGroupBinding, so callers reach the include's children through that nested binding
 * instead of a raw View. Any missing ID aborts with NullPointerException naming it.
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

import com.fenlaza.pmobile3.R;

public final class FragmentAboutGroupScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ctAboutGroupInfo;

  @NonNull
  public final ConstraintLayout ctMemberAboutGroup;

  /**
   * Typed as ViewGroup rather than a concrete layout, so callers can add or remove children
   * without depending on the layout class used.
   */
  @NonNull
  public final ViewGroup flMemberPic;

  /**
   * Both this field and iclStatusGroup use IclPrivacyGroupBinding, so the two included blocks
   * expose the same child set under different IDs.
   */
  @NonNull
  public final IclPrivacyGroupBinding iclPrivacyGroup;

  @NonNull
  public final IclPrivacyGroupBinding iclStatusGroup;

  @NonNull
  public final ImageView ivAvatarCircle;

  @NonNull
  public final ImageView ivAvatarLastMore;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvRules;

  @NonNull
  public final TextView tvLastTimeCreate;

  @NonNull
  public final TextView tvNameGroupEdit;

  @NonNull
  public final TextView tvTittleGroup;

  @NonNull
  public final TextView tvquantityMembers;

  /**
   * Parameter order must match the call at the end of bind; the two IclPrivacyGroupBinding
   * parameters share a type, so swapping them would still compile.
   */
  private FragmentAboutGroupScreenBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout ctAboutGroupInfo, @NonNull ConstraintLayout ctMemberAboutGroup, @NonNull ViewGroup flMemberPic, @NonNull IclPrivacyGroupBinding iclPrivacyGroup, @NonNull IclPrivacyGroupBinding iclStatusGroup, @NonNull ImageView ivAvatarCircle, @NonNull ImageView ivAvatarLastMore, @NonNull ImageView ivBack, @NonNull RecyclerView rvRules, @NonNull TextView tvLastTimeCreate, @NonNull TextView tvNameGroupEdit, @NonNull TextView tvTittleGroup, @NonNull TextView tvquantityMembers) {
    this.rootView = rootView;
    this.ctAboutGroupInfo = ctAboutGroupInfo;
    this.ctMemberAboutGroup = ctMemberAboutGroup;
    this.flMemberPic = flMemberPic;
    this.iclPrivacyGroup = iclPrivacyGroup;
    this.iclStatusGroup = iclStatusGroup;
    this.ivAvatarCircle = ivAvatarCircle;
    this.ivAvatarLastMore = ivAvatarLastMore;
    this.ivBack = ivBack;
    this.rvRules = rvRules;
    this.tvLastTimeCreate = tvLastTimeCreate;
    this.tvNameGroupEdit = tvNameGroupEdit;
    this.tvTittleGroup = tvTittleGroup;
    this.tvquantityMembers = tvquantityMembers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutGroupScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutGroupScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; when attachToParent is true, addView
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_about_group_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutGroupScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before testing for null and breaks out of this block on failure, so the
    // message after it names the first missing view in this order.
    missingId: {
      id = R.id.ctAboutGroupInfo;
      ConstraintLayout ctAboutGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (ctAboutGroupInfo == null) {
        break missingId;
      }

      id = R.id.ctMemberAboutGroup;
      ConstraintLayout ctMemberAboutGroup = ViewBindings.findChildViewById(rootView, id);
      if (ctMemberAboutGroup == null) {
        break missingId;
      }

      id = R.id.flMemberPic;
      ViewGroup flMemberPic = ViewBindings.findChildViewById(rootView, id);
      if (flMemberPic == null) {
        break missingId;
      }

      // The include's root is fetched as a plain View first, because the stored field is the
      // nested binding built from it on the next line.
      id = R.id.iclPrivacyGroup;
      View iclPrivacyGroup = ViewBindings.findChildViewById(rootView, id);
      if (iclPrivacyGroup == null) {
        break missingId;
      }
      // No try block surrounds this call, so any exception from IclPrivacyGroupBinding.bind
      // propagates out of this method unchanged instead of producing the message below.
      IclPrivacyGroupBinding binding_iclPrivacyGroup = IclPrivacyGroupBinding.bind(iclPrivacyGroup);

      id = R.id.iclStatusGroup;
      View iclStatusGroup = ViewBindings.findChildViewById(rootView, id);
      if (iclStatusGroup == null) {
        break missingId;
      }
      // Same wrapping as for iclPrivacyGroup, applied to a different included view; the result
      // becomes the iclStatusGroup field.
      IclPrivacyGroupBinding binding_iclStatusGroup = IclPrivacyGroupBinding.bind(iclStatusGroup);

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

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvRules;
      RecyclerView rvRules = ViewBindings.findChildViewById(rootView, id);
      if (rvRules == null) {
        break missingId;
      }

      id = R.id.tvLastTimeCreate;
      TextView tvLastTimeCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTimeCreate == null) {
        break missingId;
      }

      id = R.id.tvNameGroupEdit;
      TextView tvNameGroupEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvNameGroupEdit == null) {
        break missingId;
      }

      id = R.id.tvTittleGroup;
      TextView tvTittleGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvTittleGroup == null) {
        break missingId;
      }

      id = R.id.tvquantityMembers;
      TextView tvquantityMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvquantityMembers == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed and both nested bindings were built; the
      // root cast can still throw if the layout's root is not a LinearLayout.
      return new FragmentAboutGroupScreenBinding((LinearLayout) rootView, ctAboutGroupInfo, ctMemberAboutGroup, flMemberPic, binding_iclPrivacyGroup, binding_iclStatusGroup, ivAvatarCircle, ivAvatarLastMore, ivBack, rvRules, tvLastTimeCreate, tvNameGroupEdit, tvTittleGroup, tvquantityMembers);
    }
    // For example, a layout lacking rvRules passes eight lookups and both nested binds, then the
    // message ends with id/rvRules.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
