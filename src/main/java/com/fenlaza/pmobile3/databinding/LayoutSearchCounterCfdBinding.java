/*
 * Binds layout_search_counter_cfd, a ConstraintLayout root holding a search field, a nested
 * layoutCounterChoose group, a card with an icon text, and several text views. The inflate
 * overloads create the tree and call bind, which checks the seven children by id in field order
 * before building the binding through the private constructor. When a child is absent bind throws
 * a NullPointerException naming the first absent id, so a returned binding has every field set.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutSearchCounterCfdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvProductIcon;

  /**
   * Uses the same R.id.edtSearch constant as LayoutSearchBinding but is cast to AppCompatEditText
   * here; each binding searches only under its own root, so the two do not clash.
   */
  @NonNull
  public final AppCompatEditText edtSearch;

  /**
   * A child ConstraintLayout found by id, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutCounterChoose;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvNameCompany;

  @NonNull
  public final TextView tvProductIcon;

  @NonNull
  public final TextView tvSymbolDisplay;

  /**
   * Private; bind calls it only after all seven lookups succeeded.
   */
  private LayoutSearchCounterCfdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvProductIcon, @NonNull AppCompatEditText edtSearch,
      @NonNull ConstraintLayout layoutCounterChoose, @NonNull TextView tvContract,
      @NonNull TextView tvNameCompany, @NonNull TextView tvProductIcon,
      @NonNull TextView tvSymbolDisplay) {
    this.rootView = rootView;
    this.cvProductIcon = cvProductIcon;
    this.edtSearch = edtSearch;
    this.layoutCounterChoose = layoutCounterChoose;
    this.tvContract = tvContract;
    this.tvNameCompany = tvNameCompany;
    this.tvProductIcon = tvProductIcon;
    this.tvSymbolDisplay = tvSymbolDisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchCounterCfdBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchCounterCfdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards means parent only supplies layout params; it must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_counter_cfd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchCounterCfdBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cvProductIcon;
      // Checks run in field order, so cvProductIcon is reported first if it is absent along with
      // later views.
      CardView cvProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvProductIcon == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.layoutCounterChoose;
      ConstraintLayout layoutCounterChoose = ViewBindings.findChildViewById(rootView, id);
      if (layoutCounterChoose == null) {
        break missingId;
      }

      id = R.id.tvContract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tvNameCompany;
      TextView tvNameCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCompany == null) {
        break missingId;
      }

      id = R.id.tvProductIcon;
      TextView tvProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIcon == null) {
        break missingId;
      }

      id = R.id.tvSymbolDisplay;
      TextView tvSymbolDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolDisplay == null) {
        break missingId;
      }

      // All seven children were found; a root that is not a ConstraintLayout fails this cast with
      // ClassCastException.
      return new LayoutSearchCounterCfdBinding((ConstraintLayout) rootView, cvProductIcon, edtSearch,
          layoutCounterChoose, tvContract, tvNameCompany, tvProductIcon, tvSymbolDisplay);
    }
    // For example, a layout lacking only tvContract passes the first three checks and then throws
    // with a message ending in id/tvContract.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
