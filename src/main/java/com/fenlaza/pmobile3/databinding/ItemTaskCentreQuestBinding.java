/*
 * Binds the task-centre quest item layout to typed fields. inflate builds the view tree from
 * R.layout.item_task_centre_quest and passes it to bind. bind takes the root ConstraintLayout as
 * ctlQuest and then finds sixteen children by ID in a fixed order. Only when every child is found
 * does it build an instance through the private constructor, so an instance never holds a null
 * view. The first child that is not found makes bind throw a NullPointerException naming that
 * view's resource.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemTaskCentreQuestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlQuest;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final Group layoutComplete;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final Group layoutNormal;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final LinearLayoutCompat llInfoTask;

  @NonNull
  public final ProgressBar pbQuestProgress;

  @NonNull
  public final AppCompatTextView tvCoinsTask;

  @NonNull
  public final AppCompatTextView tvCompleteLabel;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPercent;

  @NonNull
  public final AppCompatTextView tvShowAll;

  @NonNull
  public final AppCompatTextView tvStartQuest;

  @NonNull
  public final ConstraintLayout vLayoutQuest;

  @NonNull
  public final LinearLayoutCompat vLayoutShowAll;

  private ItemTaskCentreQuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlQuest, @NonNull AppCompatImageView ivIcon,
      @NonNull Group layoutComplete, @NonNull LinearLayoutCompat layoutContent,
      @NonNull Group layoutNormal, @NonNull LinearLayout llComplete,
      @NonNull LinearLayoutCompat llInfoTask, @NonNull ProgressBar pbQuestProgress,
      @NonNull AppCompatTextView tvCoinsTask, @NonNull AppCompatTextView tvCompleteLabel,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPercent, @NonNull AppCompatTextView tvShowAll,
      @NonNull AppCompatTextView tvStartQuest, @NonNull ConstraintLayout vLayoutQuest,
      @NonNull LinearLayoutCompat vLayoutShowAll) {
    // Only bind calls this, after all sixteen lookups have succeeded, so each field is set once
    // and is non-null for the life of the instance.
    this.rootView = rootView;
    this.ctlQuest = ctlQuest;
    this.ivIcon = ivIcon;
    this.layoutComplete = layoutComplete;
    this.layoutContent = layoutContent;
    this.layoutNormal = layoutNormal;
    this.llComplete = llComplete;
    this.llInfoTask = llInfoTask;
    this.pbQuestProgress = pbQuestProgress;
    this.tvCoinsTask = tvCoinsTask;
    this.tvCompleteLabel = tvCompleteLabel;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
    this.tvShowAll = tvShowAll;
    this.tvStartQuest = tvStartQuest;
    this.vLayoutQuest = vLayoutQuest;
    this.vLayoutShowAll = vLayoutShowAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCentreQuestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCentreQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, and the root is
    // added by hand below. A non-null parent still lets the inflater build the root's layout
    // params. If attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_task_centre_quest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so a missing child throws when the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemTaskCentreQuestBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-ID error.
      ConstraintLayout ctlQuest = (ConstraintLayout) rootView;

      // id is set before each search, so after a null result it still names the view that was not
      // found. Lookups run in this fixed order: if tvName and tvPercent are both absent, the
      // message reports tvName.
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutComplete;
      Group layoutComplete = ViewBindings.findChildViewById(rootView, id);
      if (layoutComplete == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutNormal;
      Group layoutNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormal == null) {
        break missingId;
      }

      id = R.id.llComplete;
      LinearLayout llComplete = ViewBindings.findChildViewById(rootView, id);
      if (llComplete == null) {
        break missingId;
      }

      id = R.id.llInfoTask;
      LinearLayoutCompat llInfoTask = ViewBindings.findChildViewById(rootView, id);
      if (llInfoTask == null) {
        break missingId;
      }

      id = R.id.pbQuestProgress;
      ProgressBar pbQuestProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbQuestProgress == null) {
        break missingId;
      }

      id = R.id.tvCoinsTask;
      AppCompatTextView tvCoinsTask = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsTask == null) {
        break missingId;
      }

      id = R.id.tvCompleteLabel;
      AppCompatTextView tvCompleteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteLabel == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      AppCompatTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      AppCompatTextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tvStartQuest;
      AppCompatTextView tvStartQuest = ViewBindings.findChildViewById(rootView, id);
      if (tvStartQuest == null) {
        break missingId;
      }

      id = R.id.vLayoutQuest;
      ConstraintLayout vLayoutQuest = ViewBindings.findChildViewById(rootView, id);
      if (vLayoutQuest == null) {
        break missingId;
      }

      id = R.id.vLayoutShowAll;
      LinearLayoutCompat vLayoutShowAll = ViewBindings.findChildViewById(rootView, id);
      if (vLayoutShowAll == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so getRoot() and ctlQuest return the same
      // instance.
      return new ItemTaskCentreQuestBinding((ConstraintLayout) rootView, ctlQuest, ivIcon,
          layoutComplete, layoutContent, layoutNormal, llComplete, llInfoTask, pbQuestProgress,
          tvCoinsTask, tvCompleteLabel, tvDescription, tvName, tvPercent, tvShowAll, tvStartQuest,
          vLayoutQuest, vLayoutShowAll);
    }
    // getResourceName turns the int ID into its full resource name, of the form
    // package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only tvStartQuest is absent, the first thirteen lookups succeed and the
    // message carries the tvStartQuest name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
