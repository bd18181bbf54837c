/*
 * Gives typed access to the quest milestone detail dialog's views under a LinearLayout root: a
 * bottom container, a nested scroll view, an image, a web view and two text views. Callers go
 * through inflate, which inflates the layout and hands its root to bind, or they call bind on a
 * root they already have. bind builds the instance only after all six lookups succeed, and
 * otherwise throws, naming the first missing id.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class DialogQuestMilestoneDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatImageView rectangle;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WebView webViewDetail;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been checked
   * for null.
   */
  private DialogQuestMilestoneDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat llBottom, @NonNull NestedScrollView nestedScrollView,
      @NonNull AppCompatImageView rectangle, @NonNull TextView tvGo,
      @NonNull AppCompatTextView tvTitle, @NonNull WebView webViewDetail) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.nestedScrollView = nestedScrollView;
    this.rectangle = rectangle;
    this.tvGo = tvGo;
    this.tvTitle = tvTitle;
    this.webViewDetail = webViewDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestMilestoneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the returned root
    // somewhere and it gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestMilestoneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded, so the returned view is the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.dialog_quest_milestone_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestMilestoneDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so breaking out of this block tells the error path which
    // view was absent.
    missingId: {
      id = R.id.llBottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rectangle;
      AppCompatImageView rectangle = ViewBindings.findChildViewById(rootView, id);
      if (rectangle == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If only webViewDetail is missing, the five earlier lookups succeed and the message names
      // R.id.webViewDetail.
      id = R.id.webViewDetail;
      WebView webViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (webViewDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogQuestMilestoneDetailBinding((LinearLayout) rootView, llBottom,
          nestedScrollView, rectangle, tvGo, tvTitle, webViewDetail);
    }
    // Converts the last recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
