/*
 * View binding for the item_country_code_name layout. inflate inflates the layout without
 * attaching it and adds it to the parent only when asked. bind then finds the one required text
 * view and wraps it together with the LinearLayout root.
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

import com.fenlaza.pmobile3.R;

public final class ItemCountryCodeNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNameCodeCountry;

  private ItemCountryCodeNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNameCodeCountry) {
    this.rootView = rootView;
    this.tvNameCodeCountry = tvNameCodeCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryCodeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryCodeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand; when attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_country_code_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryCodeNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup break out with id still holding the missing view's
    // id, which is turned into its resource name for the exception.
    missingId: {
      id = R.id.tvNameCodeCountry;
      TextView tvNameCodeCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCodeCountry == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type throws
      // ClassCastException.
      return new ItemCountryCodeNameBinding((LinearLayout) rootView, tvNameCodeCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
