/*
 * Binds the layout_item_your_groups_vertical layout to typed fields: an ImageView for a group
 * avatar and three text views for the group name, a join action and extra text. The inflate
 * methods create the tree and hand it to bind. bind checks the four children in the order image,
 * extra text, join, name. It returns a new instance only when all four are present and otherwise
 * throws naming the first missing one.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutItemYourGroupsVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAvtGroup;

  @NonNull
  public final TextView tvExtraText;

  @NonNull
  public final TextView tvJoinGroups;

  @NonNull
  public final TextView tvNameGroup;

  private LayoutItemYourGroupsVerticalBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAvtGroup, @NonNull TextView tvExtraText, @NonNull TextView tvJoinGroups, @NonNull TextView tvNameGroup) {
    this.rootView = rootView;
    this.imgAvtGroup = imgAvtGroup;
    this.tvExtraText = tvExtraText;
    this.tvJoinGroups = tvJoinGroups;
    this.tvNameGroup = tvNameGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemYourGroupsVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflate: passes a null parent and no attach, and returns the bound result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemYourGroupsVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to size the root's layout params. Attaching is done
    // explicitly below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_your_groups_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemYourGroupsVerticalBinding bind(@NonNull View rootView) {
    // Remembers which id is being looked up, so a failed lookup can be reported by name after the
    // labeled block.
    int id;
    missingId: {
      id = R.id.imgAvtGroup;
      ImageView imgAvtGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgAvtGroup == null) {
        break missingId;
      }

      id = R.id.tvExtraText;
      TextView tvExtraText = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraText == null) {
        break missingId;
      }

      id = R.id.tvJoinGroups;
      TextView tvJoinGroups = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinGroups == null) {
        break missingId;
      }

      id = R.id.tvNameGroup;
      TextView tvNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvNameGroup == null) {
        break missingId;
      }

      // All four children are non-null here. The cast fails with ClassCastException if the bound
      // root is not a LinearLayout.
      return new LayoutItemYourGroupsVerticalBinding((LinearLayout) rootView, imgAvtGroup, tvExtraText, tvJoinGroups, tvNameGroup);
    }
    // Example: if imgAvtGroup and tvExtraText are found but tvJoinGroups is not, id is
    // R.id.tvJoinGroups and the thrown message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
