/*
 * Binds a two-text row layout, exposing its content and number TextViews as fields. The inflate
 * overloads call bind, which looks up both views by id and builds the object only when both exist.
 * Otherwise it throws with the missing id's name.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutUsOptionPrice2ndItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView usOption2ndItemContent;

  @NonNull
  public final TextView usOption2ndItemNo;

  private LayoutUsOptionPrice2ndItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView usOption2ndItemContent, @NonNull TextView usOption2ndItemNo) {
    this.rootView = rootView;
    this.usOption2ndItemContent = usOption2ndItemContent;
    this.usOption2ndItemNo = usOption2ndItemNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUsOptionPrice2ndItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUsOptionPrice2ndItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view, so that bind receives the row's own root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_us_option_price_2nd_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUsOptionPrice2ndItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run content first and then number; id is set before each one, so an early exit
    // leaves it naming the missing view.
    missingId: {
      id = R.id.usOption2ndItemContent;
      TextView usOption2ndItemContent = ViewBindings.findChildViewById(rootView, id);
      if (usOption2ndItemContent == null) {
        break missingId;
      }

      id = R.id.usOption2ndItemNo;
      TextView usOption2ndItemNo = ViewBindings.findChildViewById(rootView, id);
      if (usOption2ndItemNo == null) {
        break missingId;
      }

      return new LayoutUsOptionPrice2ndItemBinding((ConstraintLayout) rootView,
          usOption2ndItemContent, usOption2ndItemNo);
    }
    // If only usOption2ndItemNo is missing, id holds R.id.usOption2ndItemNo. The message then ends
    // with a name of the form package:id/usOption2ndItemNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
