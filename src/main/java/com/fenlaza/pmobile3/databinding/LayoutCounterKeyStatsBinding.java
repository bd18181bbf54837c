/*
 * Binds a key-statistics layout made of one progress view and eight text views. inflate builds
 * R.layout.layout_counter_key_stats and calls bind. bind resolves the nine ids one after another
 * and constructs the binding only when all of them exist; the first absent id is reported in a
 * NullPointerException. The binding stores plain references only, so filling the text views and
 * toggling the progress view is left to the caller.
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

public final class LayoutCounterKeyStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View rather than a specific progress widget. Callers get only base View methods, such
   * as visibility changes, without a cast.
   */
  @NonNull
  public final View prgKeyStatistics;

  @NonNull
  public final TextView tv52wHighValueCounter;

  @NonNull
  public final TextView tv52wLowValueCounter;

  @NonNull
  public final TextView tvCloseValueCounter;

  @NonNull
  public final TextView tvCpf;

  @NonNull
  public final TextView tvHighValueCounter;

  @NonNull
  public final TextView tvLowValueCounter;

  @NonNull
  public final TextView tvOpenValueCounter;

  @NonNull
  public final TextView tvRemarkValue;

  /**
   * Parameter order matches bind's lookup order, which is alphabetical by id; tv52w… sorts before
   * tvClose because digits precede letters.
   */
  private LayoutCounterKeyStatsBinding(@NonNull LinearLayout rootView, @NonNull View prgKeyStatistics, @NonNull TextView tv52wHighValueCounter, @NonNull TextView tv52wLowValueCounter, @NonNull TextView tvCloseValueCounter, @NonNull TextView tvCpf, @NonNull TextView tvHighValueCounter, @NonNull TextView tvLowValueCounter, @NonNull TextView tvOpenValueCounter, @NonNull TextView tvRemarkValue) {
    this.rootView = rootView;
    this.prgKeyStatistics = prgKeyStatistics;
    this.tv52wHighValueCounter = tv52wHighValueCounter;
    this.tv52wLowValueCounter = tv52wLowValueCounter;
    this.tvCloseValueCounter = tvCloseValueCounter;
    this.tvCpf = tvCpf;
    this.tvHighValueCounter = tvHighValueCounter;
    this.tvLowValueCounter = tvLowValueCounter;
    this.tvOpenValueCounter = tvOpenValueCounter;
    this.tvRemarkValue = tvRemarkValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCounterKeyStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCounterKeyStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root for bind. The parent
    // only contributes layout parameters, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.layout_counter_key_stats, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCounterKeyStatsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break reports that id. Example: if tvCpf is missing,
    // prgKeyStatistics and the first three text views are found, id becomes R.id.tvCpf, the break
    // skips the constructor, and the four views already found are discarded.
    missingId: {
      id = R.id.prgKeyStatistics;
      // findChildViewById searches only below rootView, not rootView itself, and yields null when
      // the id is absent.
      View prgKeyStatistics = ViewBindings.findChildViewById(rootView, id);
      if (prgKeyStatistics == null) {
        break missingId;
      }

      id = R.id.tv52wHighValueCounter;
      TextView tv52wHighValueCounter = ViewBindings.findChildViewById(rootView, id);
      if (tv52wHighValueCounter == null) {
        break missingId;
      }

      id = R.id.tv52wLowValueCounter;
      TextView tv52wLowValueCounter = ViewBindings.findChildViewById(rootView, id);
      if (tv52wLowValueCounter == null) {
        break missingId;
      }

      id = R.id.tvCloseValueCounter;
      TextView tvCloseValueCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseValueCounter == null) {
        break missingId;
      }

      id = R.id.tvCpf;
      TextView tvCpf = ViewBindings.findChildViewById(rootView, id);
      if (tvCpf == null) {
        break missingId;
      }

      id = R.id.tvHighValueCounter;
      TextView tvHighValueCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvHighValueCounter == null) {
        break missingId;
      }

      id = R.id.tvLowValueCounter;
      TextView tvLowValueCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvLowValueCounter == null) {
        break missingId;
      }

      id = R.id.tvOpenValueCounter;
      TextView tvOpenValueCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenValueCounter == null) {
        break missingId;
      }

      id = R.id.tvRemarkValue;
      TextView tvRemarkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkValue == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast fails with ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new LayoutCounterKeyStatsBinding((LinearLayout) rootView, prgKeyStatistics, tv52wHighValueCounter, tv52wLowValueCounter, tvCloseValueCounter, tvCpf, tvHighValueCounter, tvLowValueCounter, tvOpenValueCounter, tvRemarkValue);
    }
    // Converts the stored id to its package:type/entry resource name so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
