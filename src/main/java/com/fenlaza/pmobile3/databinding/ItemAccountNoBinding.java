/*
 * Binds the item_account_no layout: a LinearLayoutCompat root with a ProgressBar and three
 * TextViews, all exposed as final fields. inflate builds the layout and delegates to bind. bind
 * resolves progressBar, tvAccountNo, tvAccountNoLinked and tvOtp in that order. It either returns
 * a fully populated instance or throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemAccountNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvAccountNoLinked;

  @NonNull
  public final TextView tvOtp;

  /**
   * All four children are required, so no field is null once an instance exists. Three parameters
   * share the TextView type, so swapping them would compile but bind views to the wrong fields.
   */
  private ItemAccountNoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvAccountNo,
      @NonNull TextView tvAccountNoLinked, @NonNull TextView tvOtp) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvAccountNo = tvAccountNo;
    this.tvAccountNoLinked = tvAccountNoLinked;
    this.tvOtp = tvOtp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater's return value as the layout's own root for bind. Attaching happens
    // on the next lines, and only with a non-null parent.
    View root = inflater.inflate(R.layout.item_account_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountNoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAccountNo;
      TextView tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tvAccountNoLinked;
      TextView tvAccountNoLinked = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNoLinked == null) {
        break missingId;
      }

      id = R.id.tvOtp;
      TextView tvOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvOtp == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root of another type throws a
      // ClassCastException rather than the missing-view exception.
      return new ItemAccountNoBinding((LinearLayoutCompat) rootView, progressBar, tvAccountNo,
          tvAccountNoLinked, tvOtp);
    }
    // Example: if only tvOtp is absent, the first three checks pass and id equals R.id.tvOtp. The
    // message is then the fixed prefix followed by that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
