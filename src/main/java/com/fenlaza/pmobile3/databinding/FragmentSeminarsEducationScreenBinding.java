/*
 * Binds the seminars/education screen layout to typed view references so callers avoid repeated
 * lookups. A caller either inflates the layout through one of the two inflate methods, which then
 * call bind, or passes an already inflated root straight to bind. bind looks up nine required
 * children in a fixed order and fails fast on the first missing one. The resulting object keeps
 * the root and every child in final fields, so a successful binding always holds non-null views
 * for its whole life.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Instances come only from bind, because the constructor is private, so every published field was
 * found in the view tree before construction.
 */
public final class FragmentSeminarsEducationScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerTag;

  @NonNull
  public final FlowLayout flowLayoutTag;

  @NonNull
  public final LinearLayout layoutUpcomingSeminar;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvPostSeminars;

  @NonNull
  public final RecyclerView rvUpcomingEvent;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutCategory;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutUpcomingEvent;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutViewPostSeminar;

  /**
   * Only stores references and performs no validation; bind has already checked every argument for
   * null before calling it.
   */
  private FragmentSeminarsEducationScreenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerTag, @NonNull FlowLayout flowLayoutTag, @NonNull LinearLayout layoutUpcomingSeminar, @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView rvPostSeminars, @NonNull RecyclerView rvUpcomingEvent, @NonNull ShimmerFrameLayout shimmerLayoutCategory, @NonNull ShimmerFrameLayout shimmerLayoutUpcomingEvent, @NonNull ShimmerFrameLayout shimmerLayoutViewPostSeminar) {
    this.rootView = rootView;
    this.containerTag = containerTag;
    this.flowLayoutTag = flowLayoutTag;
    this.layoutUpcomingSeminar = layoutUpcomingSeminar;
    this.nestedScroll = nestedScroll;
    this.rvPostSeminars = rvPostSeminars;
    this.rvUpcomingEvent = rvUpcomingEvent;
    this.shimmerLayoutCategory = shimmerLayoutCategory;
    this.shimmerLayoutUpcomingEvent = shimmerLayoutUpcomingEvent;
    this.shimmerLayoutViewPostSeminar = shimmerLayoutViewPostSeminar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent to resolve against,
   * and the caller must attach the root itself.
   */
  @NonNull
  public static FragmentSeminarsEducationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent adds the root to parent after inflation; when it is true, parent must be a real
   * ViewGroup.
   */
  @NonNull
  public static FragmentSeminarsEducationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root itself rather than parent,
    // which bind needs; parent is still passed so it can build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_seminars_education_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, for example a fragment's view, and requires it to be a
   * LinearLayout containing every listed id.
   */
  @NonNull
  public static FragmentSeminarsEducationScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below exits this labeled block on failure, skipping the return and falling
    // through to the error path with id still set.
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the view that was not
      // found; for example, a missing nestedScroll leaves id equal to R.id.nestedScroll.
      id = R.id.containerTag;
      LinearLayout containerTag = ViewBindings.findChildViewById(rootView, id);
      if (containerTag == null) {
        break missingId;
      }

      id = R.id.flowLayoutTag;
      FlowLayout flowLayoutTag = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutTag == null) {
        break missingId;
      }

      id = R.id.layoutUpcomingSeminar;
      LinearLayout layoutUpcomingSeminar = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpcomingSeminar == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rvPostSeminars;
      RecyclerView rvPostSeminars = ViewBindings.findChildViewById(rootView, id);
      if (rvPostSeminars == null) {
        break missingId;
      }

      id = R.id.rvUpcomingEvent;
      RecyclerView rvUpcomingEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvUpcomingEvent == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutCategory;
      ShimmerFrameLayout shimmerLayoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutCategory == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutUpcomingEvent;
      ShimmerFrameLayout shimmerLayoutUpcomingEvent = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutUpcomingEvent == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutViewPostSeminar;
      ShimmerFrameLayout shimmerLayoutViewPostSeminar = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutViewPostSeminar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout,
      // even when every child lookup succeeded.
      return new FragmentSeminarsEducationScreenBinding((LinearLayout) rootView, containerTag, flowLayoutTag, layoutUpcomingSeminar, nestedScroll, rvPostSeminars, rvUpcomingEvent, shimmerLayoutCategory, shimmerLayoutUpcomingEvent, shimmerLayoutViewPostSeminar);
    }
    // getResourceName turns the numeric id into a readable "package:id/name" string, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
