/*
 * Inflates fragment_trade_sbp_notify_submit_screen and binds its six TextViews, with no included
 * sub-layouts. inflate produces the root and bind looks each id up in order, returning an instance
 * only when all six exist and otherwise throwing a NullPointerException that names the first
 * missing id.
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

public final class FragmentTradeSbpNotifySubmitScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContentNotifySbp;

  @NonNull
  public final TextView tvDoneSubmit;

  @NonNull
  public final TextView tvDownloadFormSbp;

  @NonNull
  public final TextView tvSPBTeam;

  @NonNull
  public final TextView tvTitleNotifySbp;

  @NonNull
  public final TextView tvTitleSuccessSbp;

  private FragmentTradeSbpNotifySubmitScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContentNotifySbp, @NonNull TextView tvDoneSubmit, @NonNull TextView tvDownloadFormSbp, @NonNull TextView tvSPBTeam, @NonNull TextView tvTitleNotifySbp, @NonNull TextView tvTitleSuccessSbp) {
    // Stores the references only; bind has already checked each for null before calling.
    this.rootView = rootView;
    this.tvContentNotifySbp = tvContentNotifySbp;
    this.tvDoneSubmit = tvDoneSubmit;
    this.tvDownloadFormSbp = tvDownloadFormSbp;
    this.tvSPBTeam = tvSPBTeam;
    this.tvTitleNotifySbp = tvTitleNotifySbp;
    this.tvTitleSuccessSbp = tvTitleSuccessSbp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradeSbpNotifySubmitScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attaching off, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeSbpNotifySubmitScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself; attaching happens on
    // the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trade_sbp_notify_submit_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeSbpNotifySubmitScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below sets id first, so breaking out of this block leaves id pointing at the
    // missing view.
    missingId: {
      id = R.id.tvContentNotifySbp;
      // A view found here that is not a TextView throws ClassCastException at this assignment,
      // bypassing the missing-id message.
      TextView tvContentNotifySbp = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNotifySbp == null) {
        break missingId;
      }

      id = R.id.tvDoneSubmit;
      TextView tvDoneSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneSubmit == null) {
        break missingId;
      }

      id = R.id.tvDownloadFormSbp;
      TextView tvDownloadFormSbp = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadFormSbp == null) {
        break missingId;
      }

      id = R.id.tvSPBTeam;
      TextView tvSPBTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvSPBTeam == null) {
        break missingId;
      }

      id = R.id.tvTitleNotifySbp;
      TextView tvTitleNotifySbp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNotifySbp == null) {
        break missingId;
      }

      id = R.id.tvTitleSuccessSbp;
      TextView tvTitleSuccessSbp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSuccessSbp == null) {
        break missingId;
      }

      // Reached only after all six checks pass; the root must be a LinearLayout for the cast to
      // succeed.
      return new FragmentTradeSbpNotifySubmitScreenBinding((LinearLayout) rootView, tvContentNotifySbp, tvDoneSubmit, tvDownloadFormSbp, tvSPBTeam, tvTitleNotifySbp, tvTitleSuccessSbp);
    }
    // Resolves the id to its resource name, e.g. one ending in "id/tvSPBTeam" if that view is
    // absent, so the exception text can be traced to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
