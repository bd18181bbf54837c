/*
 * Holds typed references to the views of the fragment_cancelable_request_confirmation layout so
 * callers can reach them without repeated lookups. Callers get an instance from either inflate
 * overload, which inflates the layout and hands its root to bind, or by calling bind directly on a
 * root that is already inflated. bind looks up each required child by resource ID in a fixed
 * order. It stops at the first one that is absent and throws with that ID's resource name;
 * otherwise it passes every found view to the private constructor. The object holds no other
 * state, and getRoot returns the top ConstraintLayout.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

/**
 * Final with a private constructor, so every instance comes out of bind and therefore holds a
 * non-null reference in each field below.
 */
public final class FragmentCancelableRequestConfirmationBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts the view it receives to ConstraintLayout at its
   * end, so a root of another class fails with ClassCastException after all lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glCancelableRequestConfirmationV60;

  @NonNull
  public final AppCompatImageView ivCancelableRequestConfirmationBack;

  @NonNull
  public final TextView tvCancelableRequestConfirmationCancel;

  @NonNull
  public final TextView tvCancelableRequestConfirmationConfirm;

  @NonNull
  public final TextView tvCancelableRequestConfirmationMonth;

  @NonNull
  public final TextView tvCancelableRequestConfirmationName;

  @NonNull
  public final TextView tvCancelableRequestConfirmationNotice;

  @NonNull
  public final TextView tvCancelableRequestConfirmationNoticeDescription;

  @NonNull
  public final TextView tvCancelableRequestConfirmationNoticeTitle;

  @NonNull
  public final TextView tvCancelableRequestConfirmationPoint;

  @NonNull
  public final TextView tvCancelableRequestConfirmationPointTotal;

  /**
   * These three are looked up with the plain View type, so the layout may use any view class under
   * their IDs.
   */
  @NonNull
  public final View vCancelableRequestConfirmation;

  @NonNull
  public final View vCancelableRequestConfirmationContent;

  @NonNull
  public final View vCancelableRequestConfirmationLine;

  /**
   * Only stores references; all null checks happen in bind, its sole caller. Argument order must
   * match the call in bind position for position, since many neighbouring parameters share the
   * TextView or View type and a swap would still compile.
   */
  private FragmentCancelableRequestConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glCancelableRequestConfirmationV60,
      @NonNull AppCompatImageView ivCancelableRequestConfirmationBack,
      @NonNull TextView tvCancelableRequestConfirmationCancel,
      @NonNull TextView tvCancelableRequestConfirmationConfirm,
      @NonNull TextView tvCancelableRequestConfirmationMonth,
      @NonNull TextView tvCancelableRequestConfirmationName,
      @NonNull TextView tvCancelableRequestConfirmationNotice,
      @NonNull TextView tvCancelableRequestConfirmationNoticeDescription,
      @NonNull TextView tvCancelableRequestConfirmationNoticeTitle,
      @NonNull TextView tvCancelableRequestConfirmationPoint,
      @NonNull TextView tvCancelableRequestConfirmationPointTotal,
      @NonNull View vCancelableRequestConfirmation,
      @NonNull View vCancelableRequestConfirmationContent,
      @NonNull View vCancelableRequestConfirmationLine) {
    this.rootView = rootView;
    this.glCancelableRequestConfirmationV60 = glCancelableRequestConfirmationV60;
    this.ivCancelableRequestConfirmationBack = ivCancelableRequestConfirmationBack;
    this.tvCancelableRequestConfirmationCancel = tvCancelableRequestConfirmationCancel;
    this.tvCancelableRequestConfirmationConfirm = tvCancelableRequestConfirmationConfirm;
    this.tvCancelableRequestConfirmationMonth = tvCancelableRequestConfirmationMonth;
    this.tvCancelableRequestConfirmationName = tvCancelableRequestConfirmationName;
    this.tvCancelableRequestConfirmationNotice = tvCancelableRequestConfirmationNotice;
    this.tvCancelableRequestConfirmationNoticeDescription = tvCancelableRequestConfirmationNoticeDescription;
    this.tvCancelableRequestConfirmationNoticeTitle = tvCancelableRequestConfirmationNoticeTitle;
    this.tvCancelableRequestConfirmationPoint = tvCancelableRequestConfirmationPoint;
    this.tvCancelableRequestConfirmationPointTotal = tvCancelableRequestConfirmationPointTotal;
    this.vCancelableRequestConfirmation = vCancelableRequestConfirmation;
    this.vCancelableRequestConfirmationContent = vCancelableRequestConfirmationContent;
    this.vCancelableRequestConfirmationLine = vCancelableRequestConfirmationLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelableRequestConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout params declared on the XML root are not resolved against
    // any container; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelableRequestConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // and returns the layout root rather than the parent; bind needs that root to find its
    // children.
    View root = inflater.inflate(R.layout.fragment_cancelable_request_confirmation, parent, false);
    // With attachToParent true the parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelableRequestConfirmationBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when the block is left early it still names the view that
    // was missing.
    int id;
    // Labeled block used as a structured jump: any break lands after it on the exception path, and
    // only passing every check reaches the return inside.
    missingId: {
      id = R.id.glCancelableRequestConfirmationV60;
      // findChildViewById returns null when no view carries the ID; its result is cast to the
      // declared type by inference, so a view of another class under this ID throws
      // ClassCastException here rather than being reported as missing.
      Guideline glCancelableRequestConfirmationV60 = ViewBindings.findChildViewById(rootView, id);
      if (glCancelableRequestConfirmationV60 == null) {
        break missingId;
      }

      id = R.id.ivCancelableRequestConfirmationBack;
      AppCompatImageView ivCancelableRequestConfirmationBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelableRequestConfirmationBack == null) {
        break missingId;
      }

      id = R.id.tvCancelableRequestConfirmationCancel;
      TextView tvCancelableRequestConfirmationCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelableRequestConfirmationCancel == null) {
        break missingId;
      }

      id = R.id.tvCancelableRequestConfirmationConfirm;
      TextView tvCancelableRequestConfirmationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelableRequestConfirmationConfirm == null) {
        break missingId;
      }

      id = R.id.tvCancelableRequestConfirmationMonth;
      TextView tvCancelableRequestConfirmationMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelableRequestConfirmationMonth == null) {
        break missingId;
      }

      id = R.id.tvCancelableRequestConfirmationName;
      TextView tvCancelableRequestConfirmationName = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelableRequestConfirmationName == null) {
        break missingId;
      }

      id = R.id.tvCancelableRequestConfirmationNotice;
      TextView tvCancelableRequestConfirmationNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelableRequestConfirmationNotice == null) {
        break missingId;
      }

      id = R.id.tvCancelableRequestConfirmationNoticeDescription;
      TextView tvCancelableRequestConfirmationNoticeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelableRequestConfirmationNoticeDescription == null) {
        break missingId;
      }

      id = R.id.tvCancelableRequestConfirmationNoticeTitle;
      TextView tvCancelableRequestConfirmationNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelableRequestConfirmationNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tvCancelableRequestConfirmationPoint;
      TextView tvCancelableRequestConfirmationPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelableRequestConfirmationPoint == null) {
        break missingId;
      }

      id = R.id.tvCancelableRequestConfirmationPointTotal;
      TextView tvCancelableRequestConfirmationPointTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelableRequestConfirmationPointTotal == null) {
        break missingId;
      }

      id = R.id.vCancelableRequestConfirmation;
      View vCancelableRequestConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (vCancelableRequestConfirmation == null) {
        break missingId;
      }

      id = R.id.vCancelableRequestConfirmationContent;
      View vCancelableRequestConfirmationContent = ViewBindings.findChildViewById(rootView, id);
      if (vCancelableRequestConfirmationContent == null) {
        break missingId;
      }

      // Lookups run top to bottom, so if several IDs are absent the exception names the earliest
      // one; adding a view means adding a lookup here and a constructor argument in the matching
      // position.
      id = R.id.vCancelableRequestConfirmationLine;
      View vCancelableRequestConfirmationLine = ViewBindings.findChildViewById(rootView, id);
      if (vCancelableRequestConfirmationLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new FragmentCancelableRequestConfirmationBinding((ConstraintLayout) rootView,
          glCancelableRequestConfirmationV60, ivCancelableRequestConfirmationBack,
          tvCancelableRequestConfirmationCancel, tvCancelableRequestConfirmationConfirm,
          tvCancelableRequestConfirmationMonth, tvCancelableRequestConfirmationName,
          tvCancelableRequestConfirmationNotice, tvCancelableRequestConfirmationNoticeDescription,
          tvCancelableRequestConfirmationNoticeTitle, tvCancelableRequestConfirmationPoint,
          tvCancelableRequestConfirmationPointTotal, vCancelableRequestConfirmation,
          vCancelableRequestConfirmationContent, vCancelableRequestConfirmationLine);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; for example, a
    // missing tvCancelableRequestConfirmationName gives a string ending in
    // id/tvCancelableRequestConfirmationName, which keeps the crash message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the layout lacks a required child; callers never receive a partially filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
