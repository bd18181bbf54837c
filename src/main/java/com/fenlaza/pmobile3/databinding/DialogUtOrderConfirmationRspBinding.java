/*
 * Gives typed access to the thirty child views of the dialog_ut_order_confirmation_rsp layout,
 * whose root is a ConstraintLayout. Both inflate overloads build the tree and pass its root to
 * bind. bind looks up each id in a fixed order and throws at the first one that is absent;
 * otherwise it calls the private constructor with all thirty views. The binding only holds
 * references: bind sets no text, adapter, listener or visibility, so all such setup falls to the
 * caller after bind returns.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

/**
 * Every field is final and set once in the private constructor, which only bind calls. An instance
 * therefore never holds a null view and never switches to another tree. Binding a fresh tree means
 * calling bind or inflate again to get a new instance.
 */
public final class DialogUtOrderConfirmationRspBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText edtConfirmationUT;

  /**
   * A Guideline is a ConstraintLayout helper that anchors constraints; bind still treats it as a
   * required view and fails if the id is absent.
   */
  @NonNull
  public final Guideline glOrderConfirmationUT;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references. Visibility set
   * directly on those views can be overridden when the group is laid out.
   */
  @NonNull
  public final Group groupRcv2;

  @NonNull
  public final AppCompatImageView ivCloseDialogUT;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutReminderUT;

  @NonNull
  public final LinearLayout llCheckPermissionUT;

  @NonNull
  public final LinearLayout llHeaderColumnUT;

  @NonNull
  public final LinearLayout llHeaderColumnUT2;

  /**
   * Views looked up later in bind may sit inside this scroll view, because the search reaches any
   * depth below the root.
   */
  @NonNull
  public final NestedScrollView nstContainerOrderUT;

  /**
   * bind sets neither an adapter nor a layout manager on the four RecyclerView fields. A
   * RecyclerView shows no rows until both are set.
   */
  @NonNull
  public final RecyclerView rvListCounterUTConfirm;

  @NonNull
  public final RecyclerView rvListCounterUTConfirm2;

  @NonNull
  public final RecyclerView rvListNameCounterUT;

  @NonNull
  public final RecyclerView rvListNameCounterUT2;

  /**
   * The four HorizontalScrollView fields are independent references; nothing here links their
   * scroll positions to one another.
   */
  @NonNull
  public final HorizontalScrollView svhCounterUT;

  @NonNull
  public final HorizontalScrollView svhCounterUT2;

  @NonNull
  public final HorizontalScrollView svhHeaderUT;

  @NonNull
  public final HorizontalScrollView svhHeaderUT2;

  @NonNull
  public final TextView tvConfirmationUT;

  @NonNull
  public final TextView tvFundHeaderUTLabel;

  @NonNull
  public final TextView tvFundHeaderUTLabel2;

  @NonNull
  public final TextView tvNoteUT;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderConfirmationLabel;

  @NonNull
  public final TextView tvOrderInstructionUT;

  @NonNull
  public final TextView tvOrderInstructionUT2;

  /**
   * These three are typed as plain View, so their lookups can only fail by absence, never by a
   * class mismatch.
   */
  @NonNull
  public final View viewDialogUT;

  @NonNull
  public final View viewLineTitle;

  @NonNull
  public final View viewLineTitleNewInstruction;

  private DialogUtOrderConfirmationRspBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull EditText edtConfirmationUT,
      @NonNull Guideline glOrderConfirmationUT, @NonNull Group groupRcv2,
      @NonNull AppCompatImageView ivCloseDialogUT, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutReminderUT, @NonNull LinearLayout llCheckPermissionUT,
      @NonNull LinearLayout llHeaderColumnUT, @NonNull LinearLayout llHeaderColumnUT2,
      @NonNull NestedScrollView nstContainerOrderUT, @NonNull RecyclerView rvListCounterUTConfirm,
      @NonNull RecyclerView rvListCounterUTConfirm2, @NonNull RecyclerView rvListNameCounterUT,
      @NonNull RecyclerView rvListNameCounterUT2, @NonNull HorizontalScrollView svhCounterUT,
      @NonNull HorizontalScrollView svhCounterUT2, @NonNull HorizontalScrollView svhHeaderUT,
      @NonNull HorizontalScrollView svhHeaderUT2, @NonNull TextView tvConfirmationUT,
      @NonNull TextView tvFundHeaderUTLabel, @NonNull TextView tvFundHeaderUTLabel2,
      @NonNull TextView tvNoteUT, @NonNull TextView tvOrderAmount,
      @NonNull TextView tvOrderConfirmationLabel, @NonNull TextView tvOrderInstructionUT,
      @NonNull TextView tvOrderInstructionUT2, @NonNull View viewDialogUT,
      @NonNull View viewLineTitle, @NonNull View viewLineTitleNewInstruction) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtConfirmationUT = edtConfirmationUT;
    this.glOrderConfirmationUT = glOrderConfirmationUT;
    this.groupRcv2 = groupRcv2;
    this.ivCloseDialogUT = ivCloseDialogUT;
    this.layoutBottom = layoutBottom;
    this.layoutReminderUT = layoutReminderUT;
    this.llCheckPermissionUT = llCheckPermissionUT;
    this.llHeaderColumnUT = llHeaderColumnUT;
    this.llHeaderColumnUT2 = llHeaderColumnUT2;
    this.nstContainerOrderUT = nstContainerOrderUT;
    this.rvListCounterUTConfirm = rvListCounterUTConfirm;
    this.rvListCounterUTConfirm2 = rvListCounterUTConfirm2;
    this.rvListNameCounterUT = rvListNameCounterUT;
    this.rvListNameCounterUT2 = rvListNameCounterUT2;
    this.svhCounterUT = svhCounterUT;
    this.svhCounterUT2 = svhCounterUT2;
    this.svhHeaderUT = svhHeaderUT;
    this.svhHeaderUT2 = svhHeaderUT2;
    this.tvConfirmationUT = tvConfirmationUT;
    this.tvFundHeaderUTLabel = tvFundHeaderUTLabel;
    this.tvFundHeaderUTLabel2 = tvFundHeaderUTLabel2;
    this.tvNoteUT = tvNoteUT;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderConfirmationLabel = tvOrderConfirmationLabel;
    this.tvOrderInstructionUT = tvOrderInstructionUT;
    this.tvOrderInstructionUT2 = tvOrderInstructionUT2;
    this.viewDialogUT = viewDialogUT;
    this.viewLineTitle = viewLineTitle;
    this.viewLineTitleNewInstruction = viewLineTitleNewInstruction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static DialogUtOrderConfirmationRspBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout attributes get no LayoutParams from a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUtOrderConfirmationRspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below so that bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_ut_order_confirmation_rsp, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUtOrderConfirmationRspBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step writes id before searching, so a break leaves id naming exactly the view that
      // was not found.
      id = R.id.btnConfirm;
      // findChildViewById returns null when no view below rootView has the id. The value is cast
      // to TextView on assignment, so a wrong class throws ClassCastException instead of reaching
      // the null check.
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edtConfirmationUT;
      // Only the reference is captured; the EditText's contents are neither read nor cleared here.
      EditText edtConfirmationUT = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmationUT == null) {
        break missingId;
      }

      id = R.id.glOrderConfirmationUT;
      // Guideline and Group are found by id like ordinary views, so the layout must give both an
      // id inside this tree.
      Guideline glOrderConfirmationUT = ViewBindings.findChildViewById(rootView, id);
      if (glOrderConfirmationUT == null) {
        break missingId;
      }

      id = R.id.groupRcv2;
      Group groupRcv2 = ViewBindings.findChildViewById(rootView, id);
      if (groupRcv2 == null) {
        break missingId;
      }

      id = R.id.ivCloseDialogUT;
      AppCompatImageView ivCloseDialogUT = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialogUT == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutReminderUT;
      LinearLayout layoutReminderUT = ViewBindings.findChildViewById(rootView, id);
      if (layoutReminderUT == null) {
        break missingId;
      }

      id = R.id.llCheckPermissionUT;
      LinearLayout llCheckPermissionUT = ViewBindings.findChildViewById(rootView, id);
      if (llCheckPermissionUT == null) {
        break missingId;
      }

      id = R.id.llHeaderColumnUT;
      LinearLayout llHeaderColumnUT = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderColumnUT == null) {
        break missingId;
      }

      id = R.id.llHeaderColumnUT2;
      LinearLayout llHeaderColumnUT2 = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderColumnUT2 == null) {
        break missingId;
      }

      id = R.id.nstContainerOrderUT;
      // Later lookups can succeed for views nested inside this NestedScrollView; the search does
      // not stop at scroll containers.
      NestedScrollView nstContainerOrderUT = ViewBindings.findChildViewById(rootView, id);
      if (nstContainerOrderUT == null) {
        break missingId;
      }

      id = R.id.rvListCounterUTConfirm;
      // Four RecyclerViews are checked in a row. Whichever is absent first is the only one named,
      // even if others are missing too.
      RecyclerView rvListCounterUTConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rvListCounterUTConfirm == null) {
        break missingId;
      }

      id = R.id.rvListCounterUTConfirm2;
      RecyclerView rvListCounterUTConfirm2 = ViewBindings.findChildViewById(rootView, id);
      if (rvListCounterUTConfirm2 == null) {
        break missingId;
      }

      id = R.id.rvListNameCounterUT;
      RecyclerView rvListNameCounterUT = ViewBindings.findChildViewById(rootView, id);
      if (rvListNameCounterUT == null) {
        break missingId;
      }

      id = R.id.rvListNameCounterUT2;
      RecyclerView rvListNameCounterUT2 = ViewBindings.findChildViewById(rootView, id);
      if (rvListNameCounterUT2 == null) {
        break missingId;
      }

      id = R.id.svhCounterUT;
      // All four HorizontalScrollViews must be present; a layout variant that drops one makes bind
      // throw for every caller.
      HorizontalScrollView svhCounterUT = ViewBindings.findChildViewById(rootView, id);
      if (svhCounterUT == null) {
        break missingId;
      }

      id = R.id.svhCounterUT2;
      HorizontalScrollView svhCounterUT2 = ViewBindings.findChildViewById(rootView, id);
      if (svhCounterUT2 == null) {
        break missingId;
      }

      id = R.id.svhHeaderUT;
      HorizontalScrollView svhHeaderUT = ViewBindings.findChildViewById(rootView, id);
      if (svhHeaderUT == null) {
        break missingId;
      }

      id = R.id.svhHeaderUT2;
      HorizontalScrollView svhHeaderUT2 = ViewBindings.findChildViewById(rootView, id);
      if (svhHeaderUT2 == null) {
        break missingId;
      }

      id = R.id.tvConfirmationUT;
      // Nine TextViews in all, counting btnConfirm, are checked. Each must be a TextView or
      // subclass, such as a Button.
      TextView tvConfirmationUT = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationUT == null) {
        break missingId;
      }

      id = R.id.tvFundHeaderUTLabel;
      TextView tvFundHeaderUTLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFundHeaderUTLabel == null) {
        break missingId;
      }

      id = R.id.tvFundHeaderUTLabel2;
      TextView tvFundHeaderUTLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFundHeaderUTLabel2 == null) {
        break missingId;
      }

      id = R.id.tvNoteUT;
      // Worked case: if tvNoteUT is absent, the 22 earlier lookups have already succeeded and this
      // is the 23rd. The thrown message names tvNoteUT even if later ids are also missing.
      TextView tvNoteUT = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteUT == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderConfirmationLabel;
      TextView tvOrderConfirmationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderConfirmationLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderInstructionUT;
      TextView tvOrderInstructionUT = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInstructionUT == null) {
        break missingId;
      }

      id = R.id.tvOrderInstructionUT2;
      TextView tvOrderInstructionUT2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInstructionUT2 == null) {
        break missingId;
      }

      id = R.id.viewDialogUT;
      // Typed View, so any view class with this id is accepted.
      View viewDialogUT = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogUT == null) {
        break missingId;
      }

      id = R.id.viewLineTitle;
      View viewLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTitle == null) {
        break missingId;
      }

      id = R.id.viewLineTitleNewInstruction;
      // This is the last check; passing it guarantees every constructor argument is non-null.
      View viewLineTitleNewInstruction = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTitleNewInstruction == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. The arguments
      // must follow the constructor's parameter order. Because many share a type, nine being
      // TextViews, swapping two would still compile but would store the wrong view in a field.
      return new DialogUtOrderConfirmationRspBinding((ConstraintLayout) rootView, btnConfirm,
          edtConfirmationUT, glOrderConfirmationUT, groupRcv2, ivCloseDialogUT, layoutBottom,
          layoutReminderUT, llCheckPermissionUT, llHeaderColumnUT, llHeaderColumnUT2,
          nstContainerOrderUT, rvListCounterUTConfirm, rvListCounterUTConfirm2,
          rvListNameCounterUT, rvListNameCounterUT2, svhCounterUT, svhCounterUT2, svhHeaderUT,
          svhHeaderUT2, tvConfirmationUT, tvFundHeaderUTLabel, tvFundHeaderUTLabel2, tvNoteUT,
          tvOrderAmount, tvOrderConfirmationLabel, tvOrderInstructionUT, tvOrderInstructionUT2,
          viewDialogUT, viewLineTitle, viewLineTitleNewInstruction);
    }
    // getResourceName gives "package:type/entry", e.g. "Missing required view with ID:
    // com.fenlaza.pmobile3:id/tvNoteUT".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
