/*
 * Binds the fragment_inbox_screen layout, whose three required children are an included header, a
 * TextView and a ViewPager2. inflate produces the tree and passes it to bind, which checks each ID
 * in turn and wraps the included header in its own binding. It then either returns the populated
 * instance or throws, naming the missing ID.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlaza.pmobile3.R;

public final class FragmentInboxScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included header layout; its child views are accessed through this object's
   * fields.
   */
  @NonNull
  public final LayoutInboxHeaderBinding containerNavbar;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final ViewPager2 viewPagerInbox;

  private FragmentInboxScreenBinding(@NonNull LinearLayout rootView, @NonNull LayoutInboxHeaderBinding containerNavbar, @NonNull TextView tvDisclaimer, @NonNull ViewPager2 viewPagerInbox) {
    this.rootView = rootView;
    this.containerNavbar = containerNavbar;
    this.tvDisclaimer = tvDisclaimer;
    this.viewPagerInbox = viewPagerInbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the addView step below controls attachment; a true flag
    // with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_inbox_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerNavbar;
      View containerNavbar = ViewBindings.findChildViewById(rootView, id);
      if (containerNavbar == null) {
        break missingId;
      }
      // The header's bind runs before tvDisclaimer is looked up, so a view missing inside the
      // included layout is reported before any absent child here.
      LayoutInboxHeaderBinding binding_containerNavbar = LayoutInboxHeaderBinding.bind(containerNavbar);

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.viewPagerInbox;
      ViewPager2 viewPagerInbox = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerInbox == null) {
        break missingId;
      }

      return new FragmentInboxScreenBinding((LinearLayout) rootView, binding_containerNavbar, tvDisclaimer, viewPagerInbox);
    }
    // Only reached through a break, with id holding the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
