/*
 * Wraps a layout whose root is a LinearLayout and exposes its three detail rows and the
 * market-name container as fields. Both inflate overloads inflate the layout resource and then
 * call bind, and callers may also call bind directly on a view that is already inflated. bind
 * either returns an instance with every field filled or throws, so a built object never holds a
 * null view. The first row is wrapped in its own binding, so its children are reached through that
 * nested object.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class IclMoreAccountDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IclAccountDetailFirstRowBinding iclAccountDetailFirstRow;

  @NonNull
  public final View iclAccountDetailSecondRow;

  @NonNull
  public final View iclAccountDetailThirdRow;

  @NonNull
  public final ViewGroup layoutMarketName;

  private IclMoreAccountDetailBinding(@NonNull LinearLayout rootView, @NonNull IclAccountDetailFirstRowBinding iclAccountDetailFirstRow, @NonNull View iclAccountDetailSecondRow, @NonNull View iclAccountDetailThirdRow, @NonNull ViewGroup layoutMarketName) {
    this.rootView = rootView;
    this.iclAccountDetailFirstRow = iclAccountDetailFirstRow;
    this.iclAccountDetailSecondRow = iclAccountDetailSecondRow;
    this.iclAccountDetailThirdRow = iclAccountDetailThirdRow;
    this.layoutMarketName = layoutMarketName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IclMoreAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IclMoreAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attaching is done by the explicit
    // addView below; attachToParent set to true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.icl_more_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IclMoreAccountDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first view that
    // was not found.
    missingId: {
      id = R.id.iclAccountDetailFirstRow;
      View iclAccountDetailFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (iclAccountDetailFirstRow == null) {
        break missingId;
      }
      // Runs before the later rows are looked up, so a child missing inside the first row makes
      // the nested bind throw first.
      IclAccountDetailFirstRowBinding binding_iclAccountDetailFirstRow = IclAccountDetailFirstRowBinding.bind(iclAccountDetailFirstRow);

      id = R.id.iclAccountDetailSecondRow;
      View iclAccountDetailSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (iclAccountDetailSecondRow == null) {
        break missingId;
      }

      id = R.id.iclAccountDetailThirdRow;
      View iclAccountDetailThirdRow = ViewBindings.findChildViewById(rootView, id);
      if (iclAccountDetailThirdRow == null) {
        break missingId;
      }

      id = R.id.layoutMarketName;
      ViewGroup layoutMarketName = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarketName == null) {
        break missingId;
      }

      return new IclMoreAccountDetailBinding((LinearLayout) rootView, binding_iclAccountDetailFirstRow, iclAccountDetailSecondRow, iclAccountDetailThirdRow, layoutMarketName);
    }
    // Reached only through a break; the resource name makes the message readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
