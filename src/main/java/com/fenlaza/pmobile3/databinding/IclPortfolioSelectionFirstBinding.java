/*
 * Wraps a LinearLayout-rooted layout with a title text view and a content text view. Inflation and
 * direct binding both finish in bind, which finds the content view first and then the title and
 * throws if either is missing, so a built instance always holds both.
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

public final class IclPortfolioSelectionFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Text view for the body; bind looks it up before the title, so a layout missing both reports
   * this one.
   */
  @NonNull
  public final TextView tvPortfolioToSelectionContent;

  /**
   * Second and last lookup; reaching it means the content view was already found.
   */
  @NonNull
  public final TextView tvPortfolioToSelectionTitle;

  private IclPortfolioSelectionFirstBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPortfolioToSelectionContent, @NonNull TextView tvPortfolioToSelectionTitle) {
    this.rootView = rootView;
    this.tvPortfolioToSelectionContent = tvPortfolioToSelectionContent;
    this.tvPortfolioToSelectionTitle = tvPortfolioToSelectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclPortfolioSelectionFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned view is detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclPortfolioSelectionFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView attaches when the flag asks for it, which fails if
    // parent is null.
    View root = inflater.inflate(R.layout.icl_portfolio_selection_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclPortfolioSelectionFirstBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id naming the view that was not found, which the code after
    // the block turns into the error message.
    missingId: {
      id = R.id.tvPortfolioToSelectionContent;
      TextView tvPortfolioToSelectionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPortfolioToSelectionContent == null) {
        break missingId;
      }

      id = R.id.tvPortfolioToSelectionTitle;
      TextView tvPortfolioToSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPortfolioToSelectionTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other view type fails the cast.
      return new IclPortfolioSelectionFirstBinding((LinearLayout) rootView, tvPortfolioToSelectionContent, tvPortfolioToSelectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the missing view's resource name appended to a fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
