/*
 * Binds the fragment_digital_assets_nft_drop_details_screen layout, which has sixteen required
 * descendants under a LinearLayout root. inflate produces the tree and calls bind. bind looks up
 * each ID beneath the root in the same order as the constructor parameters, then passes all
 * sixteen views to the private constructor, which stores them in public final fields. Three of the
 * views are ShowMoreTextView and one is a ShimmerFrameLayout, so the layout must declare those
 * types, or subtypes of them, at the matching IDs.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.ShowMoreTextView;

public final class FragmentDigitalAssetsNftDropDetailsScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is another LinearLayout besides the root. The other lookups search from the root, not
   * from inside this container, so they succeed wherever those views sit under the root.
   */
  @NonNull
  public final LinearLayout containerDigitalAssetNFTDropDetails;

  @NonNull
  public final RecyclerView rcvClaimMintStages;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * ShowMoreTextView is a View subtype, which is all the generic lookup in bind requires of it.
   */
  @NonNull
  public final ShowMoreTextView tvEligibilityRequirements;

  @NonNull
  public final TextView tvEligibilityRequirementsLabel;

  /**
   * The numbered value and label fields form three pairs, numbered 1 to 3. Each is its own
   * required ID, so dropping any one of the six from the layout makes bind throw.
   */
  @NonNull
  public final TextView tvItemValue1;

  @NonNull
  public final TextView tvItemValue2;

  @NonNull
  public final TextView tvItemValue3;

  @NonNull
  public final TextView tvItemValueLabel1;

  @NonNull
  public final TextView tvItemValueLabel2;

  @NonNull
  public final TextView tvItemValueLabel3;

  @NonNull
  public final ShowMoreTextView tvNoteNFTDropDetailLabel;

  @NonNull
  public final TextView tvReleaseDate;

  @NonNull
  public final TextView tvReleaseTime;

  @NonNull
  public final ShowMoreTextView tvSpecialEligibilityRequirements;

  @NonNull
  public final TextView tvSpecialEligibilityRequirementsLabel;

  /**
   * There are seventeen positional parameters, ten of them TextView. Swapping two TextView
   * arguments here or at the call in bind still compiles and silently wires a field to the wrong
   * view.
   */
  private FragmentDigitalAssetsNftDropDetailsScreenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerDigitalAssetNFTDropDetails, @NonNull RecyclerView rcvClaimMintStages, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ShowMoreTextView tvEligibilityRequirements, @NonNull TextView tvEligibilityRequirementsLabel, @NonNull TextView tvItemValue1, @NonNull TextView tvItemValue2, @NonNull TextView tvItemValue3, @NonNull TextView tvItemValueLabel1, @NonNull TextView tvItemValueLabel2, @NonNull TextView tvItemValueLabel3, @NonNull ShowMoreTextView tvNoteNFTDropDetailLabel, @NonNull TextView tvReleaseDate, @NonNull TextView tvReleaseTime, @NonNull ShowMoreTextView tvSpecialEligibilityRequirements, @NonNull TextView tvSpecialEligibilityRequirementsLabel) {
    this.rootView = rootView;
    this.containerDigitalAssetNFTDropDetails = containerDigitalAssetNFTDropDetails;
    this.rcvClaimMintStages = rcvClaimMintStages;
    this.shimmerLayout = shimmerLayout;
    this.tvEligibilityRequirements = tvEligibilityRequirements;
    this.tvEligibilityRequirementsLabel = tvEligibilityRequirementsLabel;
    this.tvItemValue1 = tvItemValue1;
    this.tvItemValue2 = tvItemValue2;
    this.tvItemValue3 = tvItemValue3;
    this.tvItemValueLabel1 = tvItemValueLabel1;
    this.tvItemValueLabel2 = tvItemValueLabel2;
    this.tvItemValueLabel3 = tvItemValueLabel3;
    this.tvNoteNFTDropDetailLabel = tvNoteNFTDropDetailLabel;
    this.tvReleaseDate = tvReleaseDate;
    this.tvReleaseTime = tvReleaseTime;
    this.tvSpecialEligibilityRequirements = tvSpecialEligibilityRequirements;
    this.tvSpecialEligibilityRequirementsLabel = tvSpecialEligibilityRequirementsLabel;
  }

  /**
   * Returns the same LinearLayout that bind received, typed more narrowly than the View that
   * ViewBinding.getRoot declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalAssetsNftDropDetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalAssetsNftDropDetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only informs the root's layout params at this step; the root
    // joins the parent only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_digital_assets_nft_drop_details_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalAssetsNftDropDetailsScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow constructor order. For a tree missing, say, tvItemValue2 and tvReleaseTime,
      // the chain reaches tvItemValue2 first and the message names only it.
      id = R.id.containerDigitalAssetNFTDropDetails;
      LinearLayout containerDigitalAssetNFTDropDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerDigitalAssetNFTDropDetails == null) {
        break missingId;
      }

      id = R.id.rcvClaimMintStages;
      RecyclerView rcvClaimMintStages = ViewBindings.findChildViewById(rootView, id);
      if (rcvClaimMintStages == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // R.id.shimmerLayout also appears in the notification screen binding; the search here is
      // confined to this root.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvEligibilityRequirements;
      // The generic result is cast on assignment, so a view of another type at
      // R.id.tvEligibilityRequirements throws ClassCastException here instead of taking the
      // missing-ID path.
      ShowMoreTextView tvEligibilityRequirements = ViewBindings.findChildViewById(rootView, id);
      if (tvEligibilityRequirements == null) {
        break missingId;
      }

      id = R.id.tvEligibilityRequirementsLabel;
      TextView tvEligibilityRequirementsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEligibilityRequirementsLabel == null) {
        break missingId;
      }

      id = R.id.tvItemValue1;
      TextView tvItemValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue1 == null) {
        break missingId;
      }

      id = R.id.tvItemValue2;
      TextView tvItemValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue2 == null) {
        break missingId;
      }

      id = R.id.tvItemValue3;
      TextView tvItemValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue3 == null) {
        break missingId;
      }

      id = R.id.tvItemValueLabel1;
      TextView tvItemValueLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValueLabel1 == null) {
        break missingId;
      }

      id = R.id.tvItemValueLabel2;
      TextView tvItemValueLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValueLabel2 == null) {
        break missingId;
      }

      id = R.id.tvItemValueLabel3;
      TextView tvItemValueLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValueLabel3 == null) {
        break missingId;
      }

      // Unlike the other fields ending in Label, this one is typed ShowMoreTextView, so the layout
      // must declare that type at this ID.
      id = R.id.tvNoteNFTDropDetailLabel;
      ShowMoreTextView tvNoteNFTDropDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteNFTDropDetailLabel == null) {
        break missingId;
      }

      id = R.id.tvReleaseDate;
      TextView tvReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDate == null) {
        break missingId;
      }

      id = R.id.tvReleaseTime;
      TextView tvReleaseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseTime == null) {
        break missingId;
      }

      id = R.id.tvSpecialEligibilityRequirements;
      ShowMoreTextView tvSpecialEligibilityRequirements = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialEligibilityRequirements == null) {
        break missingId;
      }

      id = R.id.tvSpecialEligibilityRequirementsLabel;
      TextView tvSpecialEligibilityRequirementsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialEligibilityRequirementsLabel == null) {
        break missingId;
      }

      // Arguments are passed in the order they were looked up, which matches the constructor's
      // parameter order.
      return new FragmentDigitalAssetsNftDropDetailsScreenBinding((LinearLayout) rootView, containerDigitalAssetNFTDropDetails, rcvClaimMintStages, shimmerLayout, tvEligibilityRequirements, tvEligibilityRequirementsLabel, tvItemValue1, tvItemValue2, tvItemValue3, tvItemValueLabel1, tvItemValueLabel2, tvItemValueLabel3, tvNoteNFTDropDetailLabel, tvReleaseDate, tvReleaseTime, tvSpecialEligibilityRequirements, tvSpecialEligibilityRequirementsLabel);
    }
    // Reached only through a break, with id set to the first of the sixteen IDs whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
