package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

/**
 * Binds the preferred-counter dialog layout. Its FrameLayout root contains a ConstraintLayout
 * container, a plain View named horizontalLine, and five TextViews including btnOkDialog. Both
 * inflate overloads end in bind, which looks up the seven children in a fixed order and stops at
 * the first one absent. The constructor runs only when all seven are present. The binding then
 * holds those references unchanged, and getRoot returns the FrameLayout.
 */
public final class LayoutDialogPerferredCounterBinding implements ViewBinding {
  /**
   * The root is a FrameLayout and is distinct from containerDialogAlert, which is found beneath it
   * by id; getRoot never returns the container.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView rather than Button; click handling goes through View.setOnClickListener,
   * which any View supports.
   */
  @NonNull
  public final TextView btnOkDialog;

  @NonNull
  public final ConstraintLayout containerDialogAlert;

  /**
   * Typed as plain View, so the lookup accepts any view class carrying this id, and only View
   * methods are available through the field.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final TextView tvContentFirst;

  @NonNull
  public final TextView tvContentSecond;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvTitle;

  /**
   * The five TextView parameters share a type, so a reordering here that bind does not repeat
   * would compile but mix up fields.
   */
  private LayoutDialogPerferredCounterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnOkDialog, @NonNull ConstraintLayout containerDialogAlert,
      @NonNull View horizontalLine, @NonNull TextView tvContentFirst,
      @NonNull TextView tvContentSecond, @NonNull TextView tvFirst, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOkDialog = btnOkDialog;
    this.containerDialogAlert = containerDialogAlert;
    this.horizontalLine = horizontalLine;
    this.tvContentFirst = tvContentFirst;
    this.tvContentSecond = tvContentSecond;
    this.tvFirst = tvFirst;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPerferredCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPerferredCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own FrameLayout root even when a
    // parent is given. An attach request with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_dialog_perferred_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPerferredCounterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups follow this order, btnOkDialog first. For example, if tvFirst and tvTitle are both
      // absent, only tvFirst is reported, because the first null breaks out.
      id = R.id.btnOkDialog;
      TextView btnOkDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnOkDialog == null) {
        break missingId;
      }

      id = R.id.containerDialogAlert;
      ConstraintLayout containerDialogAlert = ViewBindings.findChildViewById(rootView, id);
      if (containerDialogAlert == null) {
        break missingId;
      }

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.tvContentFirst;
      TextView tvContentFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvContentFirst == null) {
        break missingId;
      }

      id = R.id.tvContentSecond;
      TextView tvContentSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSecond == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeed. The cast requires a FrameLayout root, and any
      // other type throws ClassCastException here.
      return new LayoutDialogPerferredCounterBinding((FrameLayout) rootView, btnOkDialog,
          containerDialogAlert, horizontalLine, tvContentFirst, tvContentSecond, tvFirst, tvTitle);
    }
    // Resolves the id left by the failed lookup into its resource name, so the
    // NullPointerException message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
