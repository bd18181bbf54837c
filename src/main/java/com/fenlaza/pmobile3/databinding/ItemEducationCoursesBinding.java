/*
 * Gives typed access to a LinearLayout row from item_education_courses with one ImageView and two
 * TextViews for the course content and title. inflate builds the tree unattached, optionally adds
 * it to the parent, and hands it to bind. bind resolves the three ids in order and builds the
 * binding only when all are found, otherwise it throws with the missing id's name.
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

public final class ItemEducationCoursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvCourses;

  @NonNull
  public final TextView tvContentCourses;

  @NonNull
  public final TextView tvTitleCourses;

  private ItemEducationCoursesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvCourses, @NonNull TextView tvContentCourses, @NonNull TextView tvTitleCourses) {
    this.rootView = rootView;
    this.imvCourses = imvCourses;
    this.tvContentCourses = tvContentCourses;
    this.tvTitleCourses = tvTitleCourses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEducationCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEducationCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row itself instead of the parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_education_courses, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEducationCoursesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, content, then title. The first null breaks out, and id then holds the id
    // that was missing.
    missingId: {
      id = R.id.imvCourses;
      ImageView imvCourses = ViewBindings.findChildViewById(rootView, id);
      if (imvCourses == null) {
        break missingId;
      }

      id = R.id.tvContentCourses;
      TextView tvContentCourses = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCourses == null) {
        break missingId;
      }

      id = R.id.tvTitleCourses;
      TextView tvTitleCourses = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCourses == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemEducationCoursesBinding((LinearLayout) rootView, imvCourses, tvContentCourses, tvTitleCourses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if imvCourses is missing, neither text view is looked up, and the message names
    // R.id.imvCourses.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
