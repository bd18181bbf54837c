/*
 * Binds the fragment_tab_ideas layout to typed references: a FrameLayout, a LinearLayout, a
 * NestedScrollView, a RadioGroup, three RecyclerViews, four ShimmerFrameLayouts, five TextViews, a
 * ViewPager, and two included layouts wrapped in their own bindings. Either inflate overload leads
 * to bind, which resolves all nineteen ids one after another in a fixed order. It constructs the
 * binding only when each one is found. The first absent id stops the sequence and is reported in a
 * NullPointerException, so a returned binding never carries a null field.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;

public final class FragmentTabIdeasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPencil;

  @NonNull
  public final IclLayoutNodataBinding iclLayoutDownCommunity;

  /**
   * Found by id below the root, so this is a different LinearLayout from the one returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout layoutDataMarketPulse;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RadioGroup radioGrp;

  @NonNull
  public final RecyclerView rvAnalystCallIdeas;

  @NonNull
  public final RecyclerView rvPeopleAlsoBought;

  @NonNull
  public final RecyclerView rvThematicPortfolio;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutAnalystCall;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutMarketPulse;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutPeopleAlsoBought;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutThematicPortfolio;

  @NonNull
  public final TextView tvAnalystCall;

  @NonNull
  public final TextView tvPeopleAlsoBought;

  @NonNull
  public final TextView tvSubHeaderPeopleAlsoBought;

  @NonNull
  public final TextView tvThematicPortfolio;

  @NonNull
  public final TextView tvUncoverLongTermTrends;

  @NonNull
  public final LayoutGroupOptionBinding vGroupOption;

  @NonNull
  public final ViewPager vpMarketPulseContent;

  /**
   * Private; reached only from bind, with all nineteen views already verified and passed in the
   * same order as the fields.
   */
  private FragmentTabIdeasBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flPencil, @NonNull IclLayoutNodataBinding iclLayoutDownCommunity, @NonNull LinearLayout layoutDataMarketPulse, @NonNull NestedScrollView nestedScrollView, @NonNull RadioGroup radioGrp, @NonNull RecyclerView rvAnalystCallIdeas, @NonNull RecyclerView rvPeopleAlsoBought, @NonNull RecyclerView rvThematicPortfolio, @NonNull ShimmerFrameLayout shimmerLayoutAnalystCall, @NonNull ShimmerFrameLayout shimmerLayoutMarketPulse, @NonNull ShimmerFrameLayout shimmerLayoutPeopleAlsoBought, @NonNull ShimmerFrameLayout shimmerLayoutThematicPortfolio, @NonNull TextView tvAnalystCall, @NonNull TextView tvPeopleAlsoBought, @NonNull TextView tvSubHeaderPeopleAlsoBought, @NonNull TextView tvThematicPortfolio, @NonNull TextView tvUncoverLongTermTrends, @NonNull LayoutGroupOptionBinding vGroupOption, @NonNull ViewPager vpMarketPulseContent) {
    this.rootView = rootView;
    this.flPencil = flPencil;
    this.iclLayoutDownCommunity = iclLayoutDownCommunity;
    this.layoutDataMarketPulse = layoutDataMarketPulse;
    this.nestedScrollView = nestedScrollView;
    this.radioGrp = radioGrp;
    this.rvAnalystCallIdeas = rvAnalystCallIdeas;
    this.rvPeopleAlsoBought = rvPeopleAlsoBought;
    this.rvThematicPortfolio = rvThematicPortfolio;
    this.shimmerLayoutAnalystCall = shimmerLayoutAnalystCall;
    this.shimmerLayoutMarketPulse = shimmerLayoutMarketPulse;
    this.shimmerLayoutPeopleAlsoBought = shimmerLayoutPeopleAlsoBought;
    this.shimmerLayoutThematicPortfolio = shimmerLayoutThematicPortfolio;
    this.tvAnalystCall = tvAnalystCall;
    this.tvPeopleAlsoBought = tvPeopleAlsoBought;
    this.tvSubHeaderPeopleAlsoBought = tvSubHeaderPeopleAlsoBought;
    this.tvThematicPortfolio = tvThematicPortfolio;
    this.tvUncoverLongTermTrends = tvUncoverLongTermTrends;
    this.vGroupOption = vGroupOption;
    this.vpMarketPulseContent = vpMarketPulseContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentTabIdeasBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false, so nothing is added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabIdeasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself. With true, it would
    // return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_tab_ideas, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabIdeasBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block to the throw after it. id is reassigned before
    // every lookup, so it names the view that was missing. For example, if flPencil and the
    // include are found but layoutDataMarketPulse is not, the message reports
    // layoutDataMarketPulse.
    missingId: {
      id = R.id.flPencil;
      // The generic result is cast to FrameLayout at this assignment, so a view of an unrelated
      // class at this id throws ClassCastException rather than reaching the null check.
      FrameLayout flPencil = ViewBindings.findChildViewById(rootView, id);
      if (flPencil == null) {
        break missingId;
      }

      id = R.id.iclLayoutDownCommunity;
      View iclLayoutDownCommunity = ViewBindings.findChildViewById(rootView, id);
      if (iclLayoutDownCommunity == null) {
        break missingId;
      }
      // The nested binding is created from the include root right after its null check, before any
      // later id is examined.
      IclLayoutNodataBinding binding_iclLayoutDownCommunity = IclLayoutNodataBinding.bind(iclLayoutDownCommunity);

      id = R.id.layoutDataMarketPulse;
      LinearLayout layoutDataMarketPulse = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataMarketPulse == null) {
        break missingId;
      }

      // Each lookup searches the descendants of rootView, so these views need not be direct
      // children of the root.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.radioGrp;
      RadioGroup radioGrp = ViewBindings.findChildViewById(rootView, id);
      if (radioGrp == null) {
        break missingId;
      }

      // The three RecyclerView lookups run in this order; a missing rvAnalystCallIdeas is reported
      // even if the other two are also absent.
      id = R.id.rvAnalystCallIdeas;
      RecyclerView rvAnalystCallIdeas = ViewBindings.findChildViewById(rootView, id);
      if (rvAnalystCallIdeas == null) {
        break missingId;
      }

      id = R.id.rvPeopleAlsoBought;
      RecyclerView rvPeopleAlsoBought = ViewBindings.findChildViewById(rootView, id);
      if (rvPeopleAlsoBought == null) {
        break missingId;
      }

      id = R.id.rvThematicPortfolio;
      RecyclerView rvThematicPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (rvThematicPortfolio == null) {
        break missingId;
      }

      // Each typed assignment such as this casts to the shimmer library's ShimmerFrameLayout, so
      // the layout must declare that class or a subclass at this id.
      id = R.id.shimmerLayoutAnalystCall;
      ShimmerFrameLayout shimmerLayoutAnalystCall = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutAnalystCall == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutMarketPulse;
      ShimmerFrameLayout shimmerLayoutMarketPulse = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutMarketPulse == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutPeopleAlsoBought;
      ShimmerFrameLayout shimmerLayoutPeopleAlsoBought = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutPeopleAlsoBought == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutThematicPortfolio;
      ShimmerFrameLayout shimmerLayoutThematicPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutThematicPortfolio == null) {
        break missingId;
      }

      // The five TextView lookups follow; any View subclass other than TextView at one of these
      // ids fails the cast.
      id = R.id.tvAnalystCall;
      TextView tvAnalystCall = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalystCall == null) {
        break missingId;
      }

      id = R.id.tvPeopleAlsoBought;
      TextView tvPeopleAlsoBought = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleAlsoBought == null) {
        break missingId;
      }

      id = R.id.tvSubHeaderPeopleAlsoBought;
      TextView tvSubHeaderPeopleAlsoBought = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeaderPeopleAlsoBought == null) {
        break missingId;
      }

      id = R.id.tvThematicPortfolio;
      TextView tvThematicPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (tvThematicPortfolio == null) {
        break missingId;
      }

      id = R.id.tvUncoverLongTermTrends;
      TextView tvUncoverLongTermTrends = ViewBindings.findChildViewById(rootView, id);
      if (tvUncoverLongTermTrends == null) {
        break missingId;
      }

      // Like iclLayoutDownCommunity, this include is located as a plain View first and then
      // wrapped by LayoutGroupOptionBinding.bind.
      id = R.id.vGroupOption;
      View vGroupOption = ViewBindings.findChildViewById(rootView, id);
      if (vGroupOption == null) {
        break missingId;
      }
      LayoutGroupOptionBinding binding_vGroupOption = LayoutGroupOptionBinding.bind(vGroupOption);

      // This is the last lookup; the view here must be a ViewPager from androidx.viewpager,
      // matching the declared field type.
      id = R.id.vpMarketPulseContent;
      ViewPager vpMarketPulseContent = ViewBindings.findChildViewById(rootView, id);
      if (vpMarketPulseContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, after all nineteen lookups succeeded; a
      // different root class fails with ClassCastException.
      return new FragmentTabIdeasBinding((LinearLayout) rootView, flPencil, binding_iclLayoutDownCommunity, layoutDataMarketPulse, nestedScrollView, radioGrp, rvAnalystCallIdeas, rvPeopleAlsoBought, rvThematicPortfolio, shimmerLayoutAnalystCall, shimmerLayoutMarketPulse, shimmerLayoutPeopleAlsoBought, shimmerLayoutThematicPortfolio, tvAnalystCall, tvPeopleAlsoBought, tvSubHeaderPeopleAlsoBought, tvThematicPortfolio, tvUncoverLongTermTrends, binding_vGroupOption, vpMarketPulseContent);
    }
    // getResourceName turns the failing id into its package:type/entry name, which becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
