/*
 * Binds the fragment_processing_srs_screen layout, whose root is a ScrollView, to eighteen typed
 * child-view fields: two TextView buttons, two CardViews, four image views, a LinearLayout, two
 * ConstraintLayout containers and seven AppCompatTextViews. Both inflate overloads build the tree
 * and pass it to bind. Bind looks every id up in a fixed order, then either calls the private
 * constructor with all eighteen views or throws on the first absent one. Beyond these references
 * the binding holds no state.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class FragmentProcessingSrsScreenBinding implements ViewBinding {
  /**
   * The root is a ScrollView, and getRoot returns it with that type, so callers can use scroll
   * methods without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Bound from id btn_done. Ids with underscores become camelCase fields, so btn_dowSrs gives
   * btnDowSrs below.
   */
  @NonNull
  public final TextView btnDone;

  @NonNull
  public final TextView btnDowSrs;

  @NonNull
  public final CardView cvDone;

  @NonNull
  public final CardView cvDowSrs;

  @NonNull
  public final AppCompatImageView imageAvatarSrs;

  @NonNull
  public final AppCompatImageView imgIconblue;

  /**
   * imgIconblue, imgIconbluee and imgIconblueee differ only by trailing letters. Each is looked up
   * by an id spelled the same way, so they are three separate views.
   */
  @NonNull
  public final AppCompatImageView imgIconbluee;

  @NonNull
  public final AppCompatImageView imgIconblueee;

  @NonNull
  public final LinearLayout imgLine;

  @NonNull
  public final ConstraintLayout layoutEmails;

  @NonNull
  public final ConstraintLayout layoutTutorial;

  @NonNull
  public final AppCompatTextView tvClickOn;

  @NonNull
  public final AppCompatTextView tvComplete;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvEmails;

  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public final AppCompatTextView tvSrsTeam;

  @NonNull
  public final AppCompatTextView tvYouRsp;

  /**
   * Reached only from bind once all eighteen lookups succeeded, so no field is ever null.
   */
  private FragmentProcessingSrsScreenBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnDone, @NonNull TextView btnDowSrs, @NonNull CardView cvDone,
      @NonNull CardView cvDowSrs, @NonNull AppCompatImageView imageAvatarSrs,
      @NonNull AppCompatImageView imgIconblue, @NonNull AppCompatImageView imgIconbluee,
      @NonNull AppCompatImageView imgIconblueee, @NonNull LinearLayout imgLine,
      @NonNull ConstraintLayout layoutEmails, @NonNull ConstraintLayout layoutTutorial,
      @NonNull AppCompatTextView tvClickOn, @NonNull AppCompatTextView tvComplete,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvEmails,
      @NonNull AppCompatTextView tvSend, @NonNull AppCompatTextView tvSrsTeam,
      @NonNull AppCompatTextView tvYouRsp) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnDowSrs = btnDowSrs;
    this.cvDone = cvDone;
    this.cvDowSrs = cvDowSrs;
    this.imageAvatarSrs = imageAvatarSrs;
    this.imgIconblue = imgIconblue;
    this.imgIconbluee = imgIconbluee;
    this.imgIconblueee = imgIconblueee;
    this.imgLine = imgLine;
    this.layoutEmails = layoutEmails;
    this.layoutTutorial = layoutTutorial;
    this.tvClickOn = tvClickOn;
    this.tvComplete = tvComplete;
    this.tvContent = tvContent;
    this.tvEmails = tvEmails;
    this.tvSend = tvSend;
    this.tvSrsTeam = tvSrsTeam;
    this.tvYouRsp = tvYouRsp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView given to bind, the same instance on each call.
    return rootView;
  }

  @NonNull
  public static FragmentProcessingSrsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container LayoutParams and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcessingSrsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true the root is added below, which requires a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_processing_srs_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown while the root
    // may already sit in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProcessingSrsScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and reaching the
    // throw.
    missingId: {
      // Lookups search the children under rootView in this order, starting with btn_done. When
      // several ids are absent, the first one checked is the one reported.
      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_dowSrs;
      TextView btnDowSrs = ViewBindings.findChildViewById(rootView, id);
      if (btnDowSrs == null) {
        break missingId;
      }

      id = R.id.cvDone;
      CardView cvDone = ViewBindings.findChildViewById(rootView, id);
      if (cvDone == null) {
        break missingId;
      }

      id = R.id.cvDowSrs;
      CardView cvDowSrs = ViewBindings.findChildViewById(rootView, id);
      if (cvDowSrs == null) {
        break missingId;
      }

      id = R.id.imageAvatarSrs;
      AppCompatImageView imageAvatarSrs = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatarSrs == null) {
        break missingId;
      }

      id = R.id.imgIconblue;
      AppCompatImageView imgIconblue = ViewBindings.findChildViewById(rootView, id);
      if (imgIconblue == null) {
        break missingId;
      }

      id = R.id.imgIconbluee;
      AppCompatImageView imgIconbluee = ViewBindings.findChildViewById(rootView, id);
      if (imgIconbluee == null) {
        break missingId;
      }

      id = R.id.imgIconblueee;
      AppCompatImageView imgIconblueee = ViewBindings.findChildViewById(rootView, id);
      if (imgIconblueee == null) {
        break missingId;
      }

      // imgLine is looked up as a LinearLayout, so the view with this id must be a LinearLayout or
      // a subclass for the typed assignment to hold.
      id = R.id.imgLine;
      LinearLayout imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.layoutEmails;
      ConstraintLayout layoutEmails = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmails == null) {
        break missingId;
      }

      id = R.id.layoutTutorial;
      ConstraintLayout layoutTutorial = ViewBindings.findChildViewById(rootView, id);
      if (layoutTutorial == null) {
        break missingId;
      }

      id = R.id.tvClickOn;
      AppCompatTextView tvClickOn = ViewBindings.findChildViewById(rootView, id);
      if (tvClickOn == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      AppCompatTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvEmails;
      AppCompatTextView tvEmails = ViewBindings.findChildViewById(rootView, id);
      if (tvEmails == null) {
        break missingId;
      }

      id = R.id.tvSend;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSrsTeam;
      AppCompatTextView tvSrsTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvSrsTeam == null) {
        break missingId;
      }

      id = R.id.tvYouRsp;
      AppCompatTextView tvYouRsp = ViewBindings.findChildViewById(rootView, id);
      if (tvYouRsp == null) {
        break missingId;
      }

      // The root passed to bind must be a ScrollView; any other class makes this cast throw
      // ClassCastException.
      return new FragmentProcessingSrsScreenBinding((ScrollView) rootView, btnDone, btnDowSrs,
          cvDone, cvDowSrs, imageAvatarSrs, imgIconblue, imgIconbluee, imgIconblueee, imgLine,
          layoutEmails, layoutTutorial, tvClickOn, tvComplete, tvContent, tvEmails, tvSend,
          tvSrsTeam, tvYouRsp);
    }
    // Names the view as "package:type/entry", e.g. "com.fenlaza.pmobile3:id/btn_done" when btnDone is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers get either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
