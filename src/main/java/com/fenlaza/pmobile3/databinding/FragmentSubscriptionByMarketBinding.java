/*
 * Inflates the layout fragment_subscription_by_market and resolves four descendant views into
 * public fields: a single-select toggle group, two toggle buttons and a ViewPager2. inflate builds
 * the tree and passes its root to bind, which looks each id up in field order and throws on the
 * first one absent, so a returned binding always has all four views. The ConstraintLayout root is
 * held privately and returned by getRoot.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup;

public final class FragmentSubscriptionByMarketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SingleSelectToggleGroup rdGroupProfessional;

  @NonNull
  public final CustomMaterialToggleButton rdNonPro;

  @NonNull
  public final CustomMaterialToggleButton rdPro;

  @NonNull
  public final ViewPager2 vpSubscription;

  private FragmentSubscriptionByMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingleSelectToggleGroup rdGroupProfessional,
      @NonNull CustomMaterialToggleButton rdNonPro, @NonNull CustomMaterialToggleButton rdPro,
      @NonNull ViewPager2 vpSubscription) {
    this.rootView = rootView;
    this.rdGroupProfessional = rdGroupProfessional;
    this.rdNonPro = rdNonPro;
    this.rdPro = rdPro;
    this.vpSubscription = vpSubscription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionByMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionByMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call yields the layout root; attaching is done
    // explicitly on the next lines, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_subscription_by_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionByMarketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If rdNonPro is absent, the block is left after that lookup and rdPro and vpSubscription are
    // never searched for.
    missingId: {
      id = R.id.rdGroupProfessional;
      SingleSelectToggleGroup rdGroupProfessional = ViewBindings.findChildViewById(rootView, id);
      if (rdGroupProfessional == null) {
        break missingId;
      }

      id = R.id.rdNonPro;
      CustomMaterialToggleButton rdNonPro = ViewBindings.findChildViewById(rootView, id);
      if (rdNonPro == null) {
        break missingId;
      }

      id = R.id.rdPro;
      CustomMaterialToggleButton rdPro = ViewBindings.findChildViewById(rootView, id);
      if (rdPro == null) {
        break missingId;
      }

      id = R.id.vpSubscription;
      ViewPager2 vpSubscription = ViewBindings.findChildViewById(rootView, id);
      if (vpSubscription == null) {
        break missingId;
      }

      // Fails with ClassCastException when rootView is not a ConstraintLayout.
      return new FragmentSubscriptionByMarketBinding((ConstraintLayout) rootView,
          rdGroupProfessional, rdNonPro, rdPro, vpSubscription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
