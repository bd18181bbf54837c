/*
 * Binds R.layout.layout_forms, a LinearLayout root holding a HeaderBarView and two TextViews. The
 * inflate overloads inflate the layout and pass the root to bind. bind finds each child by id in a
 * fixed order and returns a binding only when all three exist; otherwise it throws for the first
 * one absent.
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
import com.fenlaza.pmobile3.ui.customview.HeaderBarView;

public final class LayoutFormsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBarView ipoHeaderBarForms;

  @NonNull
  public final TextView tvRwsUS;

  @NonNull
  public final TextView tvW8BenUS;

  private LayoutFormsBinding(@NonNull LinearLayout rootView, @NonNull HeaderBarView ipoHeaderBarForms, @NonNull TextView tvRwsUS, @NonNull TextView tvW8BenUS) {
    this.rootView = rootView;
    this.ipoHeaderBarForms = ipoHeaderBarForms;
    this.tvRwsUS = tvRwsUS;
    this.tvW8BenUS = tvW8BenUS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFormsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses the parent only for layout params. The root joins
    // the parent solely through addView below.
    View root = inflater.inflate(R.layout.layout_forms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFormsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block collects all failures at one exit. Any null lookup breaks out with id left
    // at the id being searched, and the code after the block builds the error from it.
    missingId: {
      id = R.id.ipoHeaderBarForms;
      HeaderBarView ipoHeaderBarForms = ViewBindings.findChildViewById(rootView, id);
      if (ipoHeaderBarForms == null) {
        break missingId;
      }

      id = R.id.tvRwsUS;
      TextView tvRwsUS = ViewBindings.findChildViewById(rootView, id);
      if (tvRwsUS == null) {
        break missingId;
      }

      id = R.id.tvW8BenUS;
      TextView tvW8BenUS = ViewBindings.findChildViewById(rootView, id);
      if (tvW8BenUS == null) {
        break missingId;
      }

      return new LayoutFormsBinding((LinearLayout) rootView, ipoHeaderBarForms, tvRwsUS, tvW8BenUS);
    }
    // If, for example, ipoHeaderBarForms is found but tvRwsUS is not, the message names tvRwsUS.
    // tvW8BenUS is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
