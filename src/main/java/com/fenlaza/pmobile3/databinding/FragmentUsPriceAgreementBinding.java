/*
 * Inflates the fragment_us_price_agreement layout and keeps typed references to 32 of its views:
 * one ImageView, one EditText, fourteen TextViews, five CompoundButtons and eleven nested
 * LayoutUsOptionPrice2ndItemBinding objects, each for an included copy of one item layout. inflate
 * creates the tree and passes its root to bind, which can also take a tree built elsewhere. bind
 * walks the ids in one fixed order, builds each nested binding as soon as its root is found, and
 * throws at the first id with no view. The private constructor is reached only when all 32 lookups
 * succeed.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentUsPriceAgreementBinding implements ViewBinding {
  /**
   * Stored as LinearLayout so getRoot can return that type; the cast in bind is what guarantees
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackAgreement;

  @NonNull
  public final TextView tvAddressErrorMsg;

  @NonNull
  public final TextView tvUsPriceAgreementTitle;

  /**
   * The only editable view in this binding; getText() on it yields an Editable rather than a
   * String.
   */
  @NonNull
  public final EditText usOptAgreeAddress;

  /**
   * Typed as CompoundButton, so the layout may place any checkable subclass under this id, and
   * only the CompoundButton API, such as isChecked and setChecked, is available through the field;
   * the same holds for the four fields that follow.
   */
  @NonNull
  public final CompoundButton usOptAgreeCb11a;

  @NonNull
  public final CompoundButton usOptAgreeCb11b;

  @NonNull
  public final CompoundButton usOptAgreeCb11c;

  @NonNull
  public final CompoundButton usOptAgreeCbNotify;

  @NonNull
  public final CompoundButton usOptAgreeCbTerm1;

  /**
   * Held as a TextView even though it is named as a button; click handling goes through
   * setOnClickListener, which TextView inherits from View.
   */
  @NonNull
  public final TextView usOptAgreeContinueBtn;

  /**
   * Eleven fields share this type (item10, item11, item11a and item2 to item9). Each wraps a
   * separate included copy of the same layout, so they expose identical child fields and differ
   * only in which copy they reach.
   */
  @NonNull
  public final LayoutUsOptionPrice2ndItemBinding usOptAgreeItem10;

  @NonNull
  public final LayoutUsOptionPrice2ndItemBinding usOptAgreeItem11;

  @NonNull
  public final LayoutUsOptionPrice2ndItemBinding usOptAgreeItem11a;

  /**
   * item11b and item11c sit between binding fields but are plain TextViews, so unlike item11a they
   * offer no nested child fields.
   */
  @NonNull
  public final TextView usOptAgreeItem11b;

  @NonNull
  public final TextView usOptAgreeItem11c;

  @NonNull
  public final LayoutUsOptionPrice2ndItemBinding usOptAgreeItem2;

  @NonNull
  public final LayoutUsOptionPrice2ndItemBinding usOptAgreeItem3;

  @NonNull
  public final LayoutUsOptionPrice2ndItemBinding usOptAgreeItem4;

  @NonNull
  public final LayoutUsOptionPrice2ndItemBinding usOptAgreeItem5;

  @NonNull
  public final LayoutUsOptionPrice2ndItemBinding usOptAgreeItem6;

  @NonNull
  public final LayoutUsOptionPrice2ndItemBinding usOptAgreeItem7;

  @NonNull
  public final LayoutUsOptionPrice2ndItemBinding usOptAgreeItem8;

  @NonNull
  public final LayoutUsOptionPrice2ndItemBinding usOptAgreeItem9;

  @NonNull
  public final TextView usOptAgreeItemNotify;

  @NonNull
  public final TextView usOptAgreeItemTrust;

  @NonNull
  public final TextView usOptAgreeTermHeader;

  @NonNull
  public final TextView usOptionAgreeAddressGroup;

  @NonNull
  public final TextView usOptionAgreeNameGroup;

  @NonNull
  public final TextView usOptionAgreementImportantNotice;

  @NonNull
  public final TextView usOptionAgreementImportantNoticeP3;

  @NonNull
  public final TextView usOptionAgreementItem1;

  @NonNull
  public final TextView usOptionAgreementName;

  /**
   * Private and called only from bind. Many neighbouring parameters share a type, so an order
   * change here that bind does not mirror still compiles and quietly puts views in the wrong
   * fields.
   */
  private FragmentUsPriceAgreementBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackAgreement, @NonNull TextView tvAddressErrorMsg, @NonNull TextView tvUsPriceAgreementTitle, @NonNull EditText usOptAgreeAddress, @NonNull CompoundButton usOptAgreeCb11a, @NonNull CompoundButton usOptAgreeCb11b, @NonNull CompoundButton usOptAgreeCb11c, @NonNull CompoundButton usOptAgreeCbNotify, @NonNull CompoundButton usOptAgreeCbTerm1, @NonNull TextView usOptAgreeContinueBtn, @NonNull LayoutUsOptionPrice2ndItemBinding usOptAgreeItem10, @NonNull LayoutUsOptionPrice2ndItemBinding usOptAgreeItem11, @NonNull LayoutUsOptionPrice2ndItemBinding usOptAgreeItem11a, @NonNull TextView usOptAgreeItem11b, @NonNull TextView usOptAgreeItem11c, @NonNull LayoutUsOptionPrice2ndItemBinding usOptAgreeItem2, @NonNull LayoutUsOptionPrice2ndItemBinding usOptAgreeItem3, @NonNull LayoutUsOptionPrice2ndItemBinding usOptAgreeItem4, @NonNull LayoutUsOptionPrice2ndItemBinding usOptAgreeItem5, @NonNull LayoutUsOptionPrice2ndItemBinding usOptAgreeItem6, @NonNull LayoutUsOptionPrice2ndItemBinding usOptAgreeItem7, @NonNull LayoutUsOptionPrice2ndItemBinding usOptAgreeItem8, @NonNull LayoutUsOptionPrice2ndItemBinding usOptAgreeItem9, @NonNull TextView usOptAgreeItemNotify, @NonNull TextView usOptAgreeItemTrust, @NonNull TextView usOptAgreeTermHeader, @NonNull TextView usOptionAgreeAddressGroup, @NonNull TextView usOptionAgreeNameGroup, @NonNull TextView usOptionAgreementImportantNotice, @NonNull TextView usOptionAgreementImportantNoticeP3, @NonNull TextView usOptionAgreementItem1, @NonNull TextView usOptionAgreementName) {
    this.rootView = rootView;
    this.ivBackAgreement = ivBackAgreement;
    this.tvAddressErrorMsg = tvAddressErrorMsg;
    this.tvUsPriceAgreementTitle = tvUsPriceAgreementTitle;
    this.usOptAgreeAddress = usOptAgreeAddress;
    this.usOptAgreeCb11a = usOptAgreeCb11a;
    this.usOptAgreeCb11b = usOptAgreeCb11b;
    this.usOptAgreeCb11c = usOptAgreeCb11c;
    this.usOptAgreeCbNotify = usOptAgreeCbNotify;
    this.usOptAgreeCbTerm1 = usOptAgreeCbTerm1;
    this.usOptAgreeContinueBtn = usOptAgreeContinueBtn;
    this.usOptAgreeItem10 = usOptAgreeItem10;
    this.usOptAgreeItem11 = usOptAgreeItem11;
    this.usOptAgreeItem11a = usOptAgreeItem11a;
    this.usOptAgreeItem11b = usOptAgreeItem11b;
    this.usOptAgreeItem11c = usOptAgreeItem11c;
    this.usOptAgreeItem2 = usOptAgreeItem2;
    this.usOptAgreeItem3 = usOptAgreeItem3;
    this.usOptAgreeItem4 = usOptAgreeItem4;
    this.usOptAgreeItem5 = usOptAgreeItem5;
    this.usOptAgreeItem6 = usOptAgreeItem6;
    this.usOptAgreeItem7 = usOptAgreeItem7;
    this.usOptAgreeItem8 = usOptAgreeItem8;
    this.usOptAgreeItem9 = usOptAgreeItem9;
    this.usOptAgreeItemNotify = usOptAgreeItemNotify;
    this.usOptAgreeItemTrust = usOptAgreeItemTrust;
    this.usOptAgreeTermHeader = usOptAgreeTermHeader;
    this.usOptionAgreeAddressGroup = usOptionAgreeAddressGroup;
    this.usOptionAgreeNameGroup = usOptionAgreeNameGroup;
    this.usOptionAgreementImportantNotice = usOptionAgreementImportantNotice;
    this.usOptionAgreementImportantNoticeP3 = usOptionAgreementImportantNoticeP3;
    this.usOptionAgreementItem1 = usOptionAgreementItem1;
    this.usOptionAgreementName = usOptionAgreementName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentUsPriceAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has no ViewGroup to build LayoutParams for the root
    // from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsPriceAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attachToRoot stays false so that attaching is
    // decided by the flag below.
    View root = inflater.inflate(R.layout.fragment_us_price_agreement, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // bind receives the freshly inflated root, so the layout resource and the id checks below must
    // describe the same tree.
    return bind(root);
  }

  @NonNull
  public static FragmentUsPriceAgreementBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the id of the missing view.
    int id;
    // The block label and the String declared after it share the name missingId, which Java allows
    // because labels and variables live in separate namespaces.
    missingId: {
      // The first id checked; if the tree lacks it, no later lookup runs.
      id = R.id.ivBackAgreement;
      // findChildViewById is generic over the result type, so a view with this id but an
      // incompatible class fails with ClassCastException on assignment, before the null check is
      // reached.
      ImageView ivBackAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAgreement == null) {
        break missingId;
      }

      id = R.id.tvAddressErrorMsg;
      TextView tvAddressErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvUsPriceAgreementTitle;
      TextView tvUsPriceAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsPriceAgreementTitle == null) {
        break missingId;
      }

      // A view with this id that is not an EditText, such as a plain TextView, fails the implicit
      // cast instead of yielding null.
      id = R.id.usOptAgreeAddress;
      EditText usOptAgreeAddress = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeAddress == null) {
        break missingId;
      }

      id = R.id.usOptAgreeCb11a;
      CompoundButton usOptAgreeCb11a = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeCb11a == null) {
        break missingId;
      }

      id = R.id.usOptAgreeCb11b;
      CompoundButton usOptAgreeCb11b = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeCb11b == null) {
        break missingId;
      }

      id = R.id.usOptAgreeCb11c;
      CompoundButton usOptAgreeCb11c = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeCb11c == null) {
        break missingId;
      }

      id = R.id.usOptAgreeCbNotify;
      CompoundButton usOptAgreeCbNotify = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeCbNotify == null) {
        break missingId;
      }

      id = R.id.usOptAgreeCbTerm1;
      CompoundButton usOptAgreeCbTerm1 = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeCbTerm1 == null) {
        break missingId;
      }

      id = R.id.usOptAgreeContinueBtn;
      TextView usOptAgreeContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeContinueBtn == null) {
        break missingId;
      }

      // Ids are tried in the string order of their names, so item10 and item11 come before item2;
      // with both item2 and item10 absent, the exception names item10.
      id = R.id.usOptAgreeItem10;
      View usOptAgreeItem10 = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeItem10 == null) {
        break missingId;
      }
      // Built right after its root is found and before the next lookup, so the included items are
      // bound in the same order in which the ids are checked.
      LayoutUsOptionPrice2ndItemBinding binding_usOptAgreeItem10 = LayoutUsOptionPrice2ndItemBinding.bind(usOptAgreeItem10);

      id = R.id.usOptAgreeItem11;
      View usOptAgreeItem11 = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeItem11 == null) {
        break missingId;
      }
      LayoutUsOptionPrice2ndItemBinding binding_usOptAgreeItem11 = LayoutUsOptionPrice2ndItemBinding.bind(usOptAgreeItem11);

      id = R.id.usOptAgreeItem11a;
      View usOptAgreeItem11a = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeItem11a == null) {
        break missingId;
      }
      LayoutUsOptionPrice2ndItemBinding binding_usOptAgreeItem11a = LayoutUsOptionPrice2ndItemBinding.bind(usOptAgreeItem11a);

      id = R.id.usOptAgreeItem11b;
      // Looked up directly as a TextView; no nested bind follows, unlike the item11a lookup just
      // above.
      TextView usOptAgreeItem11b = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeItem11b == null) {
        break missingId;
      }

      id = R.id.usOptAgreeItem11c;
      TextView usOptAgreeItem11c = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeItem11c == null) {
        break missingId;
      }

      id = R.id.usOptAgreeItem2;
      View usOptAgreeItem2 = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeItem2 == null) {
        break missingId;
      }
      LayoutUsOptionPrice2ndItemBinding binding_usOptAgreeItem2 = LayoutUsOptionPrice2ndItemBinding.bind(usOptAgreeItem2);

      id = R.id.usOptAgreeItem3;
      View usOptAgreeItem3 = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeItem3 == null) {
        break missingId;
      }
      LayoutUsOptionPrice2ndItemBinding binding_usOptAgreeItem3 = LayoutUsOptionPrice2ndItemBinding.bind(usOptAgreeItem3);

      id = R.id.usOptAgreeItem4;
      View usOptAgreeItem4 = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeItem4 == null) {
        break missingId;
      }
      LayoutUsOptionPrice2ndItemBinding binding_usOptAgreeItem4 = LayoutUsOptionPrice2ndItemBinding.bind(usOptAgreeItem4);

      id = R.id.usOptAgreeItem5;
      View usOptAgreeItem5 = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeItem5 == null) {
        break missingId;
      }
      LayoutUsOptionPrice2ndItemBinding binding_usOptAgreeItem5 = LayoutUsOptionPrice2ndItemBinding.bind(usOptAgreeItem5);

      id = R.id.usOptAgreeItem6;
      View usOptAgreeItem6 = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeItem6 == null) {
        break missingId;
      }
      LayoutUsOptionPrice2ndItemBinding binding_usOptAgreeItem6 = LayoutUsOptionPrice2ndItemBinding.bind(usOptAgreeItem6);

      id = R.id.usOptAgreeItem7;
      View usOptAgreeItem7 = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeItem7 == null) {
        break missingId;
      }
      LayoutUsOptionPrice2ndItemBinding binding_usOptAgreeItem7 = LayoutUsOptionPrice2ndItemBinding.bind(usOptAgreeItem7);

      id = R.id.usOptAgreeItem8;
      View usOptAgreeItem8 = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeItem8 == null) {
        break missingId;
      }
      LayoutUsOptionPrice2ndItemBinding binding_usOptAgreeItem8 = LayoutUsOptionPrice2ndItemBinding.bind(usOptAgreeItem8);

      // The last of the eleven nested item lookups; only TextView lookups remain after it.
      id = R.id.usOptAgreeItem9;
      View usOptAgreeItem9 = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeItem9 == null) {
        break missingId;
      }
      LayoutUsOptionPrice2ndItemBinding binding_usOptAgreeItem9 = LayoutUsOptionPrice2ndItemBinding.bind(usOptAgreeItem9);

      id = R.id.usOptAgreeItemNotify;
      TextView usOptAgreeItemNotify = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeItemNotify == null) {
        break missingId;
      }

      id = R.id.usOptAgreeItemTrust;
      TextView usOptAgreeItemTrust = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeItemTrust == null) {
        break missingId;
      }

      id = R.id.usOptAgreeTermHeader;
      TextView usOptAgreeTermHeader = ViewBindings.findChildViewById(rootView, id);
      if (usOptAgreeTermHeader == null) {
        break missingId;
      }

      id = R.id.usOptionAgreeAddressGroup;
      TextView usOptionAgreeAddressGroup = ViewBindings.findChildViewById(rootView, id);
      if (usOptionAgreeAddressGroup == null) {
        break missingId;
      }

      id = R.id.usOptionAgreeNameGroup;
      TextView usOptionAgreeNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (usOptionAgreeNameGroup == null) {
        break missingId;
      }

      id = R.id.usOptionAgreementImportantNotice;
      TextView usOptionAgreementImportantNotice = ViewBindings.findChildViewById(rootView, id);
      if (usOptionAgreementImportantNotice == null) {
        break missingId;
      }

      id = R.id.usOptionAgreementImportantNoticeP3;
      TextView usOptionAgreementImportantNoticeP3 = ViewBindings.findChildViewById(rootView, id);
      if (usOptionAgreementImportantNoticeP3 == null) {
        break missingId;
      }

      id = R.id.usOptionAgreementItem1;
      TextView usOptionAgreementItem1 = ViewBindings.findChildViewById(rootView, id);
      if (usOptionAgreementItem1 == null) {
        break missingId;
      }

      id = R.id.usOptionAgreementName;
      TextView usOptionAgreementName = ViewBindings.findChildViewById(rootView, id);
      if (usOptionAgreementName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast requires the root to
      // be a LinearLayout and throws ClassCastException otherwise, even with every view present.
      return new FragmentUsPriceAgreementBinding((LinearLayout) rootView, ivBackAgreement, tvAddressErrorMsg, tvUsPriceAgreementTitle, usOptAgreeAddress, usOptAgreeCb11a, usOptAgreeCb11b, usOptAgreeCb11c, usOptAgreeCbNotify, usOptAgreeCbTerm1, usOptAgreeContinueBtn, binding_usOptAgreeItem10, binding_usOptAgreeItem11, binding_usOptAgreeItem11a, usOptAgreeItem11b, usOptAgreeItem11c, binding_usOptAgreeItem2, binding_usOptAgreeItem3, binding_usOptAgreeItem4, binding_usOptAgreeItem5, binding_usOptAgreeItem6, binding_usOptAgreeItem7, binding_usOptAgreeItem8, binding_usOptAgreeItem9, usOptAgreeItemNotify, usOptAgreeItemTrust, usOptAgreeTermHeader, usOptionAgreeAddressGroup, usOptionAgreeNameGroup, usOptionAgreementImportantNotice, usOptionAgreementImportantNoticeP3, usOptionAgreementItem1, usOptionAgreementName);
    }
    // Reached only by a break. getResourceName gives a package:type/entry string, so a layout
    // lacking usOptAgreeAddress yields a message ending in id/usOptAgreeAddress.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is the same whichever kind of view was missing, so only the message tells
    // a missing checkbox from a missing text view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
