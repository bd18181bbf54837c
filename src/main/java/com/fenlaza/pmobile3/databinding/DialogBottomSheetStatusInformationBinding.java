/*
 * View-binding holder for the dialog_bottom_sheet_status_information layout, whose LinearLayout
 * root must contain a RecyclerView with id rcvStatusInformation. inflate loads the layout
 * detached, optionally adds it to the parent, and calls bind. bind returns the holder or throws a
 * NullPointerException naming the missing id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogBottomSheetStatusInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvStatusInformation;

  private DialogBottomSheetStatusInformationBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvStatusInformation) {
    this.rootView = rootView;
    this.rcvStatusInformation = rcvStatusInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetStatusInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetStatusInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is what reaches bind, even when a parent is
    // supplied for layout params.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_status_information, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes addView throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetStatusInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcvStatusInformation;
      // A view with this id whose class is not RecyclerView fails on the cast rather than being
      // reported as missing.
      RecyclerView rcvStatusInformation = ViewBindings.findChildViewById(rootView, id);
      if (rcvStatusInformation == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new DialogBottomSheetStatusInformationBinding((LinearLayout) rootView, rcvStatusInformation);
    }
    // Only reached after the single lookup fails, with id still holding rcvStatusInformation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
