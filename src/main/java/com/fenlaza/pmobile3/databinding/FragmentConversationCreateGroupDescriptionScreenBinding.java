/*
 * Gives typed access to the eighteen child views of the group creation form, among them two text
 * fields with their TextInputLayouts, a floating action button, a RecyclerView, ConstraintLayout
 * Guidelines and a Group. The inflate overloads load
 * R.layout.fragment_conversation_create_group_description_screen and pass its root to bind. bind
 * finds each id in a fixed order and, only when all are present, passes them to the private
 * constructor with the root cast to ConstraintLayout. If any id is absent, bind stops at that
 * lookup and throws a NullPointerException that names it, so no binding is ever built with a
 * missing view.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlaza.pmobile3.R;

/**
 * Fields are public and final, set once by the private constructor, so callers read views directly
 * while each binding stays tied to one view tree.
 */
public final class FragmentConversationCreateGroupDescriptionScreenBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final TextInputEditText edtGroupDescription;

  @NonNull
  public final TextInputEditText edtGroupName;

  @NonNull
  public final FloatingActionButton fabNextStepCreateGroup;

  /**
   * A ConstraintLayout Group has no content of its own; setting its visibility changes the views
   * it references, so callers can toggle several views through this one field.
   */
  @NonNull
  public final Group groupMembers;

  /**
   * Guidelines are invisible positioning helpers; they are looked up like the other views, so a
   * layout without them fails bind as well.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView imgAvatarGroup;

  @NonNull
  public final AppCompatImageView imgSelectAvatar;

  @NonNull
  public final ConstraintLayout layoutFillFormGroup;

  @NonNull
  public final RecyclerView rcvMember;

  @NonNull
  public final TextInputLayout tlGroupDescription;

  @NonNull
  public final TextInputLayout tlGroupName;

  /**
   * Typed as a ConstraintLayout, so only ConstraintLayout and View methods are available on it
   * without a cast.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvErrorGroupName;

  @NonNull
  public final AppCompatTextView txtMembersLabel;

  @NonNull
  public final AppCompatTextView txtTitleContact;

  /**
   * Held as a plain View, so any narrower type in the layout is not visible through this field.
   */
  @NonNull
  public final View viewLineBottomForm;

  /**
   * Private; instances come only from bind, and each argument has already been checked against
   * null.
   */
  private FragmentConversationCreateGroupDescriptionScreenBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnBack,
      @NonNull TextInputEditText edtGroupDescription, @NonNull TextInputEditText edtGroupName,
      @NonNull FloatingActionButton fabNextStepCreateGroup, @NonNull Group groupMembers,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageView imgAvatarGroup, @NonNull AppCompatImageView imgSelectAvatar,
      @NonNull ConstraintLayout layoutFillFormGroup, @NonNull RecyclerView rcvMember,
      @NonNull TextInputLayout tlGroupDescription, @NonNull TextInputLayout tlGroupName,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvErrorGroupName,
      @NonNull AppCompatTextView txtMembersLabel, @NonNull AppCompatTextView txtTitleContact,
      @NonNull View viewLineBottomForm) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.edtGroupDescription = edtGroupDescription;
    this.edtGroupName = edtGroupName;
    this.fabNextStepCreateGroup = fabNextStepCreateGroup;
    this.groupMembers = groupMembers;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgAvatarGroup = imgAvatarGroup;
    this.imgSelectAvatar = imgSelectAvatar;
    this.layoutFillFormGroup = layoutFillFormGroup;
    this.rcvMember = rcvMember;
    this.tlGroupDescription = tlGroupDescription;
    this.tlGroupName = tlGroupName;
    this.toolbar = toolbar;
    this.tvErrorGroupName = tvErrorGroupName;
    this.txtMembersLabel = txtMembersLabel;
    this.txtTitleContact = txtTitleContact;
    this.viewLineBottomForm = viewLineBottomForm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for callers without a parent; the root's layout_ attributes are then not turned into
   * LayoutParams.
   */
  @NonNull
  public static FragmentConversationCreateGroupDescriptionScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationCreateGroupDescriptionScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root rather than the parent;
    // bind depends on that to cast and search the right tree.
    View root = inflater.inflate(R.layout.fragment_conversation_create_group_description_screen, parent, false);
    // Attaching is done by hand after inflating, and needs parent to be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works for a view tree inflated by other means, provided its root is a ConstraintLayout
   * and it holds all eighteen ids.
   */
  @NonNull
  public static FragmentConversationCreateGroupDescriptionScreenBinding bind(
      @NonNull View rootView) {
    // Updated before every lookup, so after a break it still identifies the view that was missing.
    int id;
    // A break jumps past the constructor call to the code that builds the error, so the first
    // missing id ends the search. Example: if only tlGroupName is absent, the twelve lookups
    // before it succeed, the thirteenth breaks, and the five after it never run.
    missingId: {
      id = R.id.btnBack;
      // Each search starts from rootView and not from a view found earlier, so nesting in the
      // layout does not affect the lookup order.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.edtGroupDescription;
      TextInputEditText edtGroupDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtGroupDescription == null) {
        break missingId;
      }

      id = R.id.edtGroupName;
      TextInputEditText edtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (edtGroupName == null) {
        break missingId;
      }

      id = R.id.fabNextStepCreateGroup;
      FloatingActionButton fabNextStepCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (fabNextStepCreateGroup == null) {
        break missingId;
      }

      id = R.id.groupMembers;
      // A Group or Guideline is found like any other child view, because both are View subclasses.
      Group groupMembers = ViewBindings.findChildViewById(rootView, id);
      if (groupMembers == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imgAvatarGroup;
      AppCompatImageView imgAvatarGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarGroup == null) {
        break missingId;
      }

      id = R.id.imgSelectAvatar;
      AppCompatImageView imgSelectAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectAvatar == null) {
        break missingId;
      }

      id = R.id.layoutFillFormGroup;
      ConstraintLayout layoutFillFormGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutFillFormGroup == null) {
        break missingId;
      }

      id = R.id.rcvMember;
      RecyclerView rcvMember = ViewBindings.findChildViewById(rootView, id);
      if (rcvMember == null) {
        break missingId;
      }

      id = R.id.tlGroupDescription;
      TextInputLayout tlGroupDescription = ViewBindings.findChildViewById(rootView, id);
      if (tlGroupDescription == null) {
        break missingId;
      }

      id = R.id.tlGroupName;
      TextInputLayout tlGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tlGroupName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvErrorGroupName;
      TextView tvErrorGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorGroupName == null) {
        break missingId;
      }

      id = R.id.txtMembersLabel;
      AppCompatTextView txtMembersLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtMembersLabel == null) {
        break missingId;
      }

      id = R.id.txtTitleContact;
      AppCompatTextView txtTitleContact = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleContact == null) {
        break missingId;
      }

      id = R.id.viewLineBottomForm;
      View viewLineBottomForm = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottomForm == null) {
        break missingId;
      }

      // The cast runs only after all eighteen lookups succeed; a root of another type then fails
      // with ClassCastException instead.
      return new FragmentConversationCreateGroupDescriptionScreenBinding((ConstraintLayout) rootView,
          btnBack, edtGroupDescription, edtGroupName, fabNextStepCreateGroup, groupMembers,
          guidelineEnd, guidelineStart, imgAvatarGroup, imgSelectAvatar, layoutFillFormGroup,
          rcvMember, tlGroupDescription, tlGroupName, toolbar, tvErrorGroupName, txtMembersLabel,
          txtTitleContact, viewLineBottomForm);
    }
    // The resource name makes the error readable, for example "Missing required view with ID:
    // com.fenlaza.pmobile3:id/btnBack".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException matches the @NonNull contract of the fields, so the layout and this
    // binding falling out of step is caught when bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
