/*
 * Holds ready references to the views of the task-centre layout so callers reach them without
 * repeated lookups. The two inflate overloads turn R.layout.fragment_task_centre into a view tree,
 * attach it to a parent only when asked, and pass the root to bind. bind resolves each required
 * child id in turn, wraps the four included sub-layouts in their own binding objects, and hands
 * everything to the private constructor. All fields are final and set once, so an instance
 * describes one inflated tree. bind throws instead of returning a partly filled object.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;

/**
 * Instances come only from bind, directly or through inflate, so every public field refers to a
 * view of the one tree it was built from; nothing here updates them if that tree is replaced.
 */
public final class FragmentTaskCentreBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts its argument to that class; a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView circleImageView;

  @NonNull
  public final ConstraintLayout ctlHeader;

  @NonNull
  public final CardView cvImageProfile;

  /**
   * Holds a nested binding rather than a raw view, so the included layout's children are reached
   * through it, and its getRoot() gives the include's top view.
   */
  @NonNull
  public final LayoutQuotesDailyCheckInStreakBinding iclQuotes;

  @NonNull
  public final LayoutTooltipDailyTaskInfoBinding iclTooltipDailyTask;

  /**
   * Shares its binding class with iclTooltipDailyTask, but the two are separate includes found
   * under different ids, so each has its own view objects and changing one does not touch the
   * other.
   */
  @NonNull
  public final LayoutTooltipDailyTaskInfoBinding iclTooltipQuests;

  @NonNull
  public final LayoutHeaderBinding iclViewHeader;

  @NonNull
  public final AppCompatImageView ivBackGroundHeader;

  @NonNull
  public final AppCompatImageView ivIconCoin;

  @NonNull
  public final AppCompatImageView ivIconDailyTask;

  @NonNull
  public final AppCompatImageView ivInfoQuests;

  @NonNull
  public final AppCompatImageView ivMoreQuest;

  @NonNull
  public final LinearLayoutCompat layoutCheckInStreak;

  @NonNull
  public final LinearLayoutCompat llContentDailyTask;

  @NonNull
  public final LinearLayoutCompat llDailyTaskHeader;

  @NonNull
  public final LinearLayout llScreenAccount;

  @NonNull
  public final RecyclerView rvDailyCheckInStreak;

  @NonNull
  public final RecyclerView rvDailyTasks;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvQuests;

  @NonNull
  public final AppCompatTextView tvTimeLeft;

  @NonNull
  public final AppCompatTextView tvTitleDailyCheckInStreak;

  @NonNull
  public final AppCompatTextView tvTitleDailyTasks;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final AppCompatTextView tvValueCoin;

  @NonNull
  public final View viewCoverScreen;

  @NonNull
  public final ViewPager2 vpQuest;

  private FragmentTaskCentreBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView circleImageView, @NonNull ConstraintLayout ctlHeader,
      @NonNull CardView cvImageProfile, @NonNull LayoutQuotesDailyCheckInStreakBinding iclQuotes,
      @NonNull LayoutTooltipDailyTaskInfoBinding iclTooltipDailyTask,
      @NonNull LayoutTooltipDailyTaskInfoBinding iclTooltipQuests,
      @NonNull LayoutHeaderBinding iclViewHeader, @NonNull AppCompatImageView ivBackGroundHeader,
      @NonNull AppCompatImageView ivIconCoin, @NonNull AppCompatImageView ivIconDailyTask,
      @NonNull AppCompatImageView ivInfoQuests, @NonNull AppCompatImageView ivMoreQuest,
      @NonNull LinearLayoutCompat layoutCheckInStreak,
      @NonNull LinearLayoutCompat llContentDailyTask,
      @NonNull LinearLayoutCompat llDailyTaskHeader, @NonNull LinearLayout llScreenAccount,
      @NonNull RecyclerView rvDailyCheckInStreak, @NonNull RecyclerView rvDailyTasks,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView tvQuests,
      @NonNull AppCompatTextView tvTimeLeft, @NonNull AppCompatTextView tvTitleDailyCheckInStreak,
      @NonNull AppCompatTextView tvTitleDailyTasks, @NonNull TextView tvUserName,
      @NonNull AppCompatTextView tvValueCoin, @NonNull View viewCoverScreen,
      @NonNull ViewPager2 vpQuest) {
    this.rootView = rootView;
    this.circleImageView = circleImageView;
    this.ctlHeader = ctlHeader;
    this.cvImageProfile = cvImageProfile;
    this.iclQuotes = iclQuotes;
    this.iclTooltipDailyTask = iclTooltipDailyTask;
    this.iclTooltipQuests = iclTooltipQuests;
    this.iclViewHeader = iclViewHeader;
    this.ivBackGroundHeader = ivBackGroundHeader;
    this.ivIconCoin = ivIconCoin;
    this.ivIconDailyTask = ivIconDailyTask;
    this.ivInfoQuests = ivInfoQuests;
    this.ivMoreQuest = ivMoreQuest;
    this.layoutCheckInStreak = layoutCheckInStreak;
    this.llContentDailyTask = llContentDailyTask;
    this.llDailyTaskHeader = llDailyTaskHeader;
    this.llScreenAccount = llScreenAccount;
    this.rvDailyCheckInStreak = rvDailyCheckInStreak;
    this.rvDailyTasks = rvDailyTasks;
    this.scrollView = scrollView;
    this.tvQuests = tvQuests;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTitleDailyCheckInStreak = tvTitleDailyCheckInStreak;
    this.tvTitleDailyTasks = tvTitleDailyTasks;
    this.tvUserName = tvUserName;
    this.tvValueCoin = tvValueCoin;
    this.viewCoverScreen = viewCoverScreen;
    this.vpQuest = vpQuest;
  }

  /**
   * Returns the FrameLayout passed to bind, narrowing the View return type of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskCentreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not resolved against any container, and
    // the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than the
    // parent; the parent, when given, still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_task_centre, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as it contains every id below;
   * ViewBindings.findChildViewById searches the root's descendants but not the root itself.
   */
  @NonNull
  public static FragmentTaskCentreBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; its id is reported below.
    int id;
    // Each failed check breaks out of this labelled block, which skips the constructor call and
    // falls through to the throw; id is reassigned before every lookup, so after a break it names
    // the view not found. For example, if ctlHeader is absent, id equals R.id.ctlHeader and the
    // already found circleImageView is discarded.
    missingId: {
      id = R.id.circleImageView;
      // findChildViewById casts its result to the declared type, so a view with this id but an
      // unrelated class fails with ClassCastException rather than reaching the null check.
      AppCompatImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.ctlHeader;
      ConstraintLayout ctlHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctlHeader == null) {
        break missingId;
      }

      id = R.id.cvImageProfile;
      CardView cvImageProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvImageProfile == null) {
        break missingId;
      }

      id = R.id.iclQuotes;
      View iclQuotes = ViewBindings.findChildViewById(rootView, id);
      if (iclQuotes == null) {
        break missingId;
      }
      // The nested bind runs only after the include's root is found, and it may itself throw for a
      // child missing from the included layout before the ids further down are checked.
      LayoutQuotesDailyCheckInStreakBinding binding_iclQuotes = LayoutQuotesDailyCheckInStreakBinding.bind(iclQuotes);

      id = R.id.iclTooltipDailyTask;
      View iclTooltipDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (iclTooltipDailyTask == null) {
        break missingId;
      }
      LayoutTooltipDailyTaskInfoBinding binding_iclTooltipDailyTask = LayoutTooltipDailyTaskInfoBinding.bind(iclTooltipDailyTask);

      id = R.id.iclTooltipQuests;
      View iclTooltipQuests = ViewBindings.findChildViewById(rootView, id);
      if (iclTooltipQuests == null) {
        break missingId;
      }
      // Bound from the iclTooltipQuests view, not the one above, so its children come from that
      // copy of the layout even though their ids match those in the other copy.
      LayoutTooltipDailyTaskInfoBinding binding_iclTooltipQuests = LayoutTooltipDailyTaskInfoBinding.bind(iclTooltipQuests);

      id = R.id.iclViewHeader;
      View iclViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (iclViewHeader == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_iclViewHeader = LayoutHeaderBinding.bind(iclViewHeader);

      id = R.id.ivBackGroundHeader;
      AppCompatImageView ivBackGroundHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGroundHeader == null) {
        break missingId;
      }

      id = R.id.ivIconCoin;
      AppCompatImageView ivIconCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCoin == null) {
        break missingId;
      }

      id = R.id.ivIconDailyTask;
      AppCompatImageView ivIconDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (ivIconDailyTask == null) {
        break missingId;
      }

      id = R.id.ivInfoQuests;
      AppCompatImageView ivInfoQuests = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoQuests == null) {
        break missingId;
      }

      id = R.id.ivMoreQuest;
      AppCompatImageView ivMoreQuest = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreQuest == null) {
        break missingId;
      }

      id = R.id.layoutCheckInStreak;
      LinearLayoutCompat layoutCheckInStreak = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInStreak == null) {
        break missingId;
      }

      id = R.id.llContentDailyTask;
      LinearLayoutCompat llContentDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (llContentDailyTask == null) {
        break missingId;
      }

      id = R.id.llDailyTaskHeader;
      LinearLayoutCompat llDailyTaskHeader = ViewBindings.findChildViewById(rootView, id);
      if (llDailyTaskHeader == null) {
        break missingId;
      }

      id = R.id.llScreenAccount;
      LinearLayout llScreenAccount = ViewBindings.findChildViewById(rootView, id);
      if (llScreenAccount == null) {
        break missingId;
      }

      id = R.id.rvDailyCheckInStreak;
      RecyclerView rvDailyCheckInStreak = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyCheckInStreak == null) {
        break missingId;
      }

      id = R.id.rvDailyTasks;
      RecyclerView rvDailyTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyTasks == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvQuests;
      AppCompatTextView tvQuests = ViewBindings.findChildViewById(rootView, id);
      if (tvQuests == null) {
        break missingId;
      }

      id = R.id.tvTimeLeft;
      AppCompatTextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.tvTitleDailyCheckInStreak;
      AppCompatTextView tvTitleDailyCheckInStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDailyCheckInStreak == null) {
        break missingId;
      }

      id = R.id.tvTitleDailyTasks;
      AppCompatTextView tvTitleDailyTasks = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDailyTasks == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvValueCoin;
      AppCompatTextView tvValueCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvValueCoin == null) {
        break missingId;
      }

      id = R.id.viewCoverScreen;
      // Declared as plain View, so any widget class placed under this id passes the lookup without
      // a cast failure.
      View viewCoverScreen = ViewBindings.findChildViewById(rootView, id);
      if (viewCoverScreen == null) {
        break missingId;
      }

      id = R.id.vpQuest;
      // Last required lookup; reaching the constructor call below means all twenty-seven lookups
      // succeeded.
      ViewPager2 vpQuest = ViewBindings.findChildViewById(rootView, id);
      if (vpQuest == null) {
        break missingId;
      }

      // The root cast comes after all child lookups, so a layout with the wrong root type and a
      // missing child reports the missing child first.
      return new FragmentTaskCentreBinding((FrameLayout) rootView, circleImageView, ctlHeader,
          cvImageProfile, binding_iclQuotes, binding_iclTooltipDailyTask, binding_iclTooltipQuests,
          binding_iclViewHeader, ivBackGroundHeader, ivIconCoin, ivIconDailyTask, ivInfoQuests,
          ivMoreQuest, layoutCheckInStreak, llContentDailyTask, llDailyTaskHeader, llScreenAccount,
          rvDailyCheckInStreak, rvDailyTasks, scrollView, tvQuests, tvTimeLeft,
          tvTitleDailyCheckInStreak, tvTitleDailyTasks, tvUserName, tvValueCoin, viewCoverScreen,
          vpQuest);
    }
    // Converts the numeric id into its full resource name, in the package:id/entry form, so the
    // message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
