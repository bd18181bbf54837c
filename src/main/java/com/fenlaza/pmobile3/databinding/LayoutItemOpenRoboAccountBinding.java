/*
 * Binds the layout_item_open_robo_account layout, whose LinearLayout root holds five nested
 * LinearLayouts (layoutContent, layoutContent1 to layoutContent3, layoutHeader) and six text
 * views. Both inflate overloads produce the tree and pass it to bind. bind looks up the eleven
 * children one by one and either builds the binding or throws, naming the first id not found. All
 * fields are final and assigned once in the private constructor, so a binding keeps referring to
 * the same views.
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

public final class LayoutItemOpenRoboAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutContent1;

  @NonNull
  public final LinearLayout layoutContent2;

  @NonNull
  public final LinearLayout layoutContent3;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHeaderContent;

  @NonNull
  public final TextView tvUpDownArrow;

  /**
   * Arguments are stored in the order bind passes them. Reordering parameters without updating the
   * call in bind would silently swap same-typed views such as tvContent1 and tvContent2.
   */
  private LayoutItemOpenRoboAccountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutContent1, @NonNull LinearLayout layoutContent2, @NonNull LinearLayout layoutContent3, @NonNull LinearLayout layoutHeader, @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvContent3, @NonNull TextView tvHeader, @NonNull TextView tvHeaderContent, @NonNull TextView tvUpDownArrow) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutContent1 = layoutContent1;
    this.layoutContent2 = layoutContent2;
    this.layoutContent3 = layoutContent3;
    this.layoutHeader = layoutHeader;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvHeader = tvHeader;
    this.tvHeaderContent = tvHeaderContent;
    this.tvUpDownArrow = tvUpDownArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOpenRoboAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOpenRoboAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params. Attaching is done separately, so the
    // inflated root is what reaches bind.
    View root = inflater.inflate(R.layout.layout_item_open_robo_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOpenRoboAccountBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in field order and stop at the first null. For example, if
    // layoutHeader and tvHeader are both absent, layoutHeader is reported, because it is checked
    // fifth and tvHeader ninth.
    missingId: {
      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutContent1;
      LinearLayout layoutContent1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent1 == null) {
        break missingId;
      }

      id = R.id.layoutContent2;
      LinearLayout layoutContent2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent2 == null) {
        break missingId;
      }

      id = R.id.layoutContent3;
      LinearLayout layoutContent3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent3 == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tvContent1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvContent3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvHeaderContent;
      TextView tvHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderContent == null) {
        break missingId;
      }

      id = R.id.tvUpDownArrow;
      TextView tvUpDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvUpDownArrow == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new LayoutItemOpenRoboAccountBinding((LinearLayout) rootView, layoutContent, layoutContent1, layoutContent2, layoutContent3, layoutHeader, tvContent1, tvContent2, tvContent3, tvHeader, tvHeaderContent, tvUpDownArrow);
    }
    // id still holds the failed lookup's value, which getResourceName turns into a name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
