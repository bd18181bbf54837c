/*
 * Wraps the layout R.layout.fragment_country_region_screen in typed, final references to four of
 * its views. inflate builds the tree and passes the root to bind. bind finds a back TextView, an
 * input TextView, a ViewGroup and a RecyclerView by ID, in that order. It returns an instance only
 * when all four exist; otherwise it throws a NullPointerException naming the first ID it could not
 * find.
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

import com.fenlaza.pmobile3.R;

public final class FragmentCountryRegionScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBackCountryRegion;

  @NonNull
  public final TextView edtInputCountryCode;

  @NonNull
  public final ViewGroup llAlphabetSearch;

  @NonNull
  public final RecyclerView rvCountryCodeName;

  /**
   * Private, so bind is the only way to get an instance, and bind only calls it after every lookup
   * succeeded.
   */
  private FragmentCountryRegionScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBackCountryRegion, @NonNull TextView edtInputCountryCode, @NonNull ViewGroup llAlphabetSearch, @NonNull RecyclerView rvCountryCodeName) {
    this.rootView = rootView;
    this.btnBackCountryRegion = btnBackCountryRegion;
    this.edtInputCountryCode = edtInputCountryCode;
    this.llAlphabetSearch = llAlphabetSearch;
    this.rvCountryCodeName = rvCountryCodeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryRegionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryRegionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToParent stays false here; attaching happens
    // below, and calling with true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_country_region_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryRegionScreenBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the message thrown after the block names the exact view that
    // failed, for example R.id.llAlphabetSearch if only that one is absent.
    int id;
    missingId: {
      id = R.id.btnBackCountryRegion;
      TextView btnBackCountryRegion = ViewBindings.findChildViewById(rootView, id);
      if (btnBackCountryRegion == null) {
        break missingId;
      }

      id = R.id.edtInputCountryCode;
      TextView edtInputCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (edtInputCountryCode == null) {
        break missingId;
      }

      id = R.id.llAlphabetSearch;
      // findChildViewById has a generic return type, so if the layout declares something other
      // than a ViewGroup under this ID, the assignment throws ClassCastException.
      ViewGroup llAlphabetSearch = ViewBindings.findChildViewById(rootView, id);
      if (llAlphabetSearch == null) {
        break missingId;
      }

      id = R.id.rvCountryCodeName;
      RecyclerView rvCountryCodeName = ViewBindings.findChildViewById(rootView, id);
      if (rvCountryCodeName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentCountryRegionScreenBinding((LinearLayout) rootView, btnBackCountryRegion, edtInputCountryCode, llAlphabetSearch, rvCountryCodeName);
    }
    // Runs only after a break out of the labeled block; a normal path returns inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
