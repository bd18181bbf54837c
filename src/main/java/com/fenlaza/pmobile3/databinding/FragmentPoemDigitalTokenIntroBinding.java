/*
 * Binds the views of the fragment_poem_digital_token_intro layout to typed fields. inflate builds
 * the view tree, and bind then looks up each required child by id, so every field is set or
 * construction fails. Callers use the two CardViews, the five TextViews and the nested status-bar
 * binding through public final fields, and pass getRoot to whatever hosts the screen.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentPoemDigitalTokenIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnSetUpLater;

  @NonNull
  public final CardView btnSetUpNow;

  /**
   * Holds a LayoutStatusBarNotificationBinding made over the child with id containerNavbar, so the
   * views inside that child are reached through this object rather than looked up here.
   */
  @NonNull
  public final LayoutStatusBarNotificationBinding containerNavbar;

  @NonNull
  public final TextView tvClickMe;

  @NonNull
  public final TextView tvPlatforms;

  @NonNull
  public final TextView tvSetUpLater;

  @NonNull
  public final TextView tvSetUpNow;

  @NonNull
  public final TextView tvTagAll;

  private FragmentPoemDigitalTokenIntroBinding(@NonNull LinearLayout rootView, @NonNull CardView btnSetUpLater, @NonNull CardView btnSetUpNow, @NonNull LayoutStatusBarNotificationBinding containerNavbar, @NonNull TextView tvClickMe, @NonNull TextView tvPlatforms, @NonNull TextView tvSetUpLater, @NonNull TextView tvSetUpNow, @NonNull TextView tvTagAll) {
    this.rootView = rootView;
    this.btnSetUpLater = btnSetUpLater;
    this.btnSetUpNow = btnSetUpNow;
    this.containerNavbar = containerNavbar;
    this.tvClickMe = tvClickMe;
    this.tvPlatforms = tvPlatforms;
    this.tvSetUpLater = tvSetUpLater;
    this.tvSetUpNow = tvSetUpNow;
    this.tvTagAll = tvTagAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoemDigitalTokenIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoemDigitalTokenIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, even with a parent; the parent only supplies layout
    // params. Attaching is done by the addView below, so a caller passing attachToParent true must
    // also pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_poem_digital_token_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoemDigitalTokenIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id just
    // searched for. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.btnSetUpLater;
      CardView btnSetUpLater = ViewBindings.findChildViewById(rootView, id);
      if (btnSetUpLater == null) {
        break missingId;
      }

      id = R.id.btnSetUpNow;
      CardView btnSetUpNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSetUpNow == null) {
        break missingId;
      }

      id = R.id.containerNavbar;
      View containerNavbar = ViewBindings.findChildViewById(rootView, id);
      if (containerNavbar == null) {
        break missingId;
      }
      // The found child is bound with its own binding class, which runs its own lookups and can
      // fail for ids inside that child.
      LayoutStatusBarNotificationBinding binding_containerNavbar = LayoutStatusBarNotificationBinding.bind(containerNavbar);

      id = R.id.tvClickMe;
      TextView tvClickMe = ViewBindings.findChildViewById(rootView, id);
      if (tvClickMe == null) {
        break missingId;
      }

      id = R.id.tvPlatforms;
      TextView tvPlatforms = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatforms == null) {
        break missingId;
      }

      id = R.id.tvSetUpLater;
      TextView tvSetUpLater = ViewBindings.findChildViewById(rootView, id);
      if (tvSetUpLater == null) {
        break missingId;
      }

      id = R.id.tvSetUpNow;
      TextView tvSetUpNow = ViewBindings.findChildViewById(rootView, id);
      if (tvSetUpNow == null) {
        break missingId;
      }

      id = R.id.tvTagAll;
      TextView tvTagAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTagAll == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentPoemDigitalTokenIntroBinding((LinearLayout) rootView, btnSetUpLater, btnSetUpNow, binding_containerNavbar, tvClickMe, tvPlatforms, tvSetUpLater, tvSetUpNow, tvTagAll);
    }
    // Turns the numeric id into its resource name so the message names the view. For example, a
    // missing tvTagAll gives a name of the form package:id/tvTagAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
