/*
 * Binds the call-broker layout: a send-message text view plus six included sections, three wrapped
 * as LayoutInformationCallBrokerBinding and three as ItemContactCallHotLineBinding. inflate
 * inflates unattached, attaches on request and calls bind. bind looks up each id in a fixed order,
 * and after each include it calls that section's own bind on the found view, so a section missing
 * one of its own views can fail there. The first missing top-level id breaks out of the labeled
 * block, and a NullPointerException names it.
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

public final class LayoutCallBrokerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSendMessage;

  /**
   * The same binding type also backs layoutTRCode and layoutTRName; each one wraps a different
   * included view.
   */
  @NonNull
  public final LayoutInformationCallBrokerBinding layoutEmail;

  @NonNull
  public final LayoutInformationCallBrokerBinding layoutTRCode;

  /**
   * A hot-line row binding, the same type used by the two office number sections.
   */
  @NonNull
  public final ItemContactCallHotLineBinding layoutTRMobileNumber;

  @NonNull
  public final LayoutInformationCallBrokerBinding layoutTRName;

  @NonNull
  public final ItemContactCallHotLineBinding layoutTROfficeNumber1;

  @NonNull
  public final ItemContactCallHotLineBinding layoutTROfficeNumber2;

  private LayoutCallBrokerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSendMessage, @NonNull LayoutInformationCallBrokerBinding layoutEmail, @NonNull LayoutInformationCallBrokerBinding layoutTRCode, @NonNull ItemContactCallHotLineBinding layoutTRMobileNumber, @NonNull LayoutInformationCallBrokerBinding layoutTRName, @NonNull ItemContactCallHotLineBinding layoutTROfficeNumber1, @NonNull ItemContactCallHotLineBinding layoutTROfficeNumber2) {
    this.rootView = rootView;
    this.btnSendMessage = btnSendMessage;
    this.layoutEmail = layoutEmail;
    this.layoutTRCode = layoutTRCode;
    this.layoutTRMobileNumber = layoutTRMobileNumber;
    this.layoutTRName = layoutTRName;
    this.layoutTROfficeNumber1 = layoutTROfficeNumber1;
    this.layoutTROfficeNumber2 = layoutTROfficeNumber2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_call_broker, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallBrokerBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it names the lookup that failed.
    int id;
    missingId: {
      id = R.id.btnSendMessage;
      TextView btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      View layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }
      // Runs before later ids are looked up, so a failure inside this section is raised before a
      // missing layoutTRCode would be reported.
      LayoutInformationCallBrokerBinding binding_layoutEmail = LayoutInformationCallBrokerBinding.bind(layoutEmail);

      id = R.id.layoutTRCode;
      View layoutTRCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutTRCode == null) {
        break missingId;
      }
      LayoutInformationCallBrokerBinding binding_layoutTRCode = LayoutInformationCallBrokerBinding.bind(layoutTRCode);

      id = R.id.layoutTRMobileNumber;
      View layoutTRMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutTRMobileNumber == null) {
        break missingId;
      }
      // Wraps the found view in the hot-line row binding, whose own bind checks that row's
      // children.
      ItemContactCallHotLineBinding binding_layoutTRMobileNumber = ItemContactCallHotLineBinding.bind(layoutTRMobileNumber);

      id = R.id.layoutTRName;
      View layoutTRName = ViewBindings.findChildViewById(rootView, id);
      if (layoutTRName == null) {
        break missingId;
      }
      LayoutInformationCallBrokerBinding binding_layoutTRName = LayoutInformationCallBrokerBinding.bind(layoutTRName);

      id = R.id.layoutTROfficeNumber1;
      View layoutTROfficeNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTROfficeNumber1 == null) {
        break missingId;
      }
      ItemContactCallHotLineBinding binding_layoutTROfficeNumber1 = ItemContactCallHotLineBinding.bind(layoutTROfficeNumber1);

      id = R.id.layoutTROfficeNumber2;
      View layoutTROfficeNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTROfficeNumber2 == null) {
        break missingId;
      }
      // The last section is bound only after the five earlier sections have been found and bound.
      ItemContactCallHotLineBinding binding_layoutTROfficeNumber2 = ItemContactCallHotLineBinding.bind(layoutTROfficeNumber2);

      // The argument order must match the private constructor's parameters. Several of them share
      // a type, so swapping two would still compile but would bind the wrong sections.
      return new LayoutCallBrokerBinding((LinearLayout) rootView, btnSendMessage, binding_layoutEmail, binding_layoutTRCode, binding_layoutTRMobileNumber, binding_layoutTRName, binding_layoutTROfficeNumber1, binding_layoutTROfficeNumber2);
    }
    // Reached only by a break, with id holding the top-level view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
