/*
 * Binds the views of layout_save_screener_dialog: a CardView root holding two EditTexts, two line
 * views, header and error TextViews, and the btnNegative and btnPositive views. The inflate
 * overloads create the view tree and delegate to bind, which resolves all eight children by id and
 * only then calls the private constructor. Any absent child aborts bind with a
 * NullPointerException that names it, so callers get either a binding with every field set or
 * none.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutSaveScreenerDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Bound as a TextView while btnPositive is an AppCompatTextView; each lookup result is cast to
   * its field's class, so the layout must use a matching class at each id.
   */
  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final AppCompatTextView btnPositive;

  @NonNull
  public final EditText editTextDes;

  @NonNull
  public final EditText editTextName;

  /**
   * Typed as plain View, so any view class at this id passes the assignment; only its absence
   * makes bind fail. The same holds for verticalLine.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final View verticalLine;

  /**
   * Private; bind calls it only after all eight lookups have succeeded.
   */
  private LayoutSaveScreenerDialogBinding(@NonNull CardView rootView,
      @NonNull TextView btnNegative, @NonNull AppCompatTextView btnPositive,
      @NonNull EditText editTextDes, @NonNull EditText editTextName, @NonNull View horizontalLine,
      @NonNull TextView tvError, @NonNull TextView tvHeader, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.editTextDes = editTextDes;
    this.editTextName = editTextName;
    this.horizontalLine = horizontalLine;
    this.tvError = tvError;
    this.tvHeader = tvHeader;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaveScreenerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the card is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaveScreenerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the attach step under this
    // method's control; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_save_screener_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaveScreenerDialogBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnNegative;
      // Lookups follow field order, which decides which id is reported when several are absent.
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      AppCompatTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.editTextDes;
      // editTextDes is checked before editTextName, so if both are absent the message names
      // editTextDes.
      EditText editTextDes = ViewBindings.findChildViewById(rootView, id);
      if (editTextDes == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Reached after eight successful lookups; a root that is not a CardView fails this cast with
      // ClassCastException.
      return new LayoutSaveScreenerDialogBinding((CardView) rootView, btnNegative, btnPositive,
          editTextDes, editTextName, horizontalLine, tvError, tvHeader, verticalLine);
    }
    // id still holds the lookup that broke out of the block, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
