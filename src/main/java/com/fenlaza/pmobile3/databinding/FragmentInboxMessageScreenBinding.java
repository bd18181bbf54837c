/*
 * Binds the fragment_inbox_message_screen layout: inflate builds the tree and defers to bind,
 * which finds five children by ID, among them custom toggle widgets, a shimmer container and a
 * ViewPager2, and stores them in final fields beside the LinearLayout root. Lookups run in
 * declaration order, and the first one that returns null ends binding with an exception naming
 * that ID.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup;

public final class FragmentInboxMessageScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomMaterialToggleButton generalTab;

  /**
   * Stored as plain View, so callers need a cast to use anything beyond View's own methods.
   */
  @NonNull
  public final View messageTypeName;

  @NonNull
  public final SingleSelectToggleGroup rgGroupProduct;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutInbox;

  @NonNull
  public final ViewPager2 viewpagerInbox;

  /**
   * Private; bind is the only caller and passes each view after confirming it is non-null.
   */
  private FragmentInboxMessageScreenBinding(@NonNull LinearLayout rootView, @NonNull CustomMaterialToggleButton generalTab, @NonNull View messageTypeName, @NonNull SingleSelectToggleGroup rgGroupProduct, @NonNull ShimmerFrameLayout shimmerLayoutInbox, @NonNull ViewPager2 viewpagerInbox) {
    this.rootView = rootView;
    this.generalTab = generalTab;
    this.messageTypeName = messageTypeName;
    this.rgGroupProduct = rgGroupProduct;
    this.shimmerLayoutInbox = shimmerLayoutInbox;
    this.viewpagerInbox = viewpagerInbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxMessageScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxMessageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_inbox_message_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxMessageScreenBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID into id, so the code after this block knows which view was
    // missing; for example, if viewpagerInbox is absent, the four earlier checks pass and id ends
    // as that view's ID.
    missingId: {
      id = R.id.generalTab;
      CustomMaterialToggleButton generalTab = ViewBindings.findChildViewById(rootView, id);
      if (generalTab == null) {
        break missingId;
      }

      id = R.id.messageTypeName;
      View messageTypeName = ViewBindings.findChildViewById(rootView, id);
      if (messageTypeName == null) {
        break missingId;
      }

      id = R.id.rgGroupProduct;
      SingleSelectToggleGroup rgGroupProduct = ViewBindings.findChildViewById(rootView, id);
      if (rgGroupProduct == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutInbox;
      ShimmerFrameLayout shimmerLayoutInbox = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutInbox == null) {
        break missingId;
      }

      id = R.id.viewpagerInbox;
      ViewPager2 viewpagerInbox = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerInbox == null) {
        break missingId;
      }

      // All five views exist here; the cast still throws if the root is not a LinearLayout.
      return new FragmentInboxMessageScreenBinding((LinearLayout) rootView, generalTab, messageTypeName, rgGroupProduct, shimmerLayoutInbox, viewpagerInbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
