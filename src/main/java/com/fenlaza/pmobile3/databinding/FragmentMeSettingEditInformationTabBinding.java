/*
 * Provides typed fields for the fragment_me_setting_edit_information_tab layout: five
 * EditBankInfoItemView children and one TextView, tvLabel, under a LinearLayout root. The inflate
 * overloads inflate the layout and give its root to bind. bind resolves all six IDs in order and
 * constructs the binding only after every one is found. Otherwise it throws naming the first ID it
 * could not find.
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
import com.fenlaza.pmobile3.ui.customview.EditBankInfoItemView;

public final class FragmentMeSettingEditInformationTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Five of the six child fields share the EditBankInfoItemView type; tvLabel is the one plain
   * TextView.
   */
  @NonNull
  public final EditBankInfoItemView tvAccountNo;

  @NonNull
  public final EditBankInfoItemView tvAgentBank;

  @NonNull
  public final EditBankInfoItemView tvDateOfBirth;

  @NonNull
  public final EditBankInfoItemView tvInvAccountNo;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final EditBankInfoItemView tvNricNo;

  private FragmentMeSettingEditInformationTabBinding(@NonNull LinearLayout rootView, @NonNull EditBankInfoItemView tvAccountNo, @NonNull EditBankInfoItemView tvAgentBank, @NonNull EditBankInfoItemView tvDateOfBirth, @NonNull EditBankInfoItemView tvInvAccountNo, @NonNull TextView tvLabel, @NonNull EditBankInfoItemView tvNricNo) {
    this.rootView = rootView;
    this.tvAccountNo = tvAccountNo;
    this.tvAgentBank = tvAgentBank;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvInvAccountNo = tvInvAccountNo;
    this.tvLabel = tvLabel;
    this.tvNricNo = tvNricNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeSettingEditInformationTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent, so the root's layout_ attributes are not
    // applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeSettingEditInformationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value equal to the inflated root rather than parent;
    // attaching is done by addView, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_me_setting_edit_information_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeSettingEditInformationTabBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so a break reports exactly the view that failed. For
    // example, with tvAccountNo and tvAgentBank present but tvDateOfBirth missing, the message
    // names tvDateOfBirth and the last three are never checked.
    missingId: {
      id = R.id.tvAccountNo;
      EditBankInfoItemView tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tvAgentBank;
      EditBankInfoItemView tvAgentBank = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentBank == null) {
        break missingId;
      }

      id = R.id.tvDateOfBirth;
      EditBankInfoItemView tvDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tvInvAccountNo;
      EditBankInfoItemView tvInvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInvAccountNo == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      // Inferred as TextView here, while the neighbouring lookups infer EditBankInfoItemView; a
      // view of the wrong class under any of these IDs throws ClassCastException at its
      // assignment.
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvNricNo;
      EditBankInfoItemView tvNricNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNricNo == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new FragmentMeSettingEditInformationTabBinding((LinearLayout) rootView, tvAccountNo, tvAgentBank, tvDateOfBirth, tvInvAccountNo, tvLabel, tvNricNo);
    }
    // Converts the numeric ID into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
