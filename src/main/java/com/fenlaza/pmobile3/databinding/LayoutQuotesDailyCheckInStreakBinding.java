/*
 * Binds the seven views found under the layout_quotes_daily_check_in_streak root, a
 * ConstraintLayout, to final fields, including two ConstraintLayout Group helpers. inflate loads
 * the layout and passes its root to bind. bind resolves the ids in field order and builds the
 * binding through the private constructor, or throws NullPointerException naming the first id it
 * could not find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class LayoutQuotesDailyCheckInStreakBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility also applies to the views it references in
   * the layout. This lets groupError and groupQuotes show or hide several views with one call.
   */
  @NonNull
  public final Group groupError;

  @NonNull
  public final Group groupQuotes;

  @NonNull
  public final ImageView imvError;

  @NonNull
  public final ConstraintLayout llQuotes;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvQuotes;

  /**
   * Private, so bind is the only source of instances, and each argument has passed a null check
   * there.
   */
  private LayoutQuotesDailyCheckInStreakBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupError, @NonNull Group groupQuotes, @NonNull ImageView imvError,
      @NonNull ConstraintLayout llQuotes, @NonNull AppCompatTextView tvAuthor,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvQuotes) {
    this.rootView = rootView;
    this.groupError = groupError;
    this.groupQuotes = groupQuotes;
    this.imvError = imvError;
    this.llQuotes = llQuotes;
    this.tvAuthor = tvAuthor;
    this.tvError = tvError;
    this.tvQuotes = tvQuotes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuotesDailyCheckInStreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuotesDailyCheckInStreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root. parent only supplies
    // layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.layout_quotes_daily_check_in_streak, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuotesDailyCheckInStreakBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a null result breaks out with id naming the missing
    // view. With several ids absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.groupError;
      // Group extends View, so it is looked up by id like any other child; a view of another class
      // here throws ClassCastException on assignment.
      Group groupError = ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }

      id = R.id.groupQuotes;
      Group groupQuotes = ViewBindings.findChildViewById(rootView, id);
      if (groupQuotes == null) {
        break missingId;
      }

      id = R.id.imvError;
      ImageView imvError = ViewBindings.findChildViewById(rootView, id);
      if (imvError == null) {
        break missingId;
      }

      id = R.id.llQuotes;
      ConstraintLayout llQuotes = ViewBindings.findChildViewById(rootView, id);
      if (llQuotes == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      AppCompatTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvQuotes;
      AppCompatTextView tvQuotes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotes == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new LayoutQuotesDailyCheckInStreakBinding((ConstraintLayout) rootView, groupError,
          groupQuotes, imvError, llQuotes, tvAuthor, tvError, tvQuotes);
    }
    // Resolves the stored id to its package:type/entry name so that the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
