/*
 * Gives typed access to the app bar, header, title, release time and web view of the notification
 * detail screen layout. inflate creates the view tree and passes it to bind. bind finds the six
 * required children by id and builds the binding, or throws naming the first one it could not
 * find.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.digitalassetewallet.ui.customview.AppBarCustomView;

public final class FragmentDigitalAssetsNotificationDetailScreenBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own AppBarCustomView, so the element with this id must be that class or a
   * subclass for the lookup result to be assigned here.
   */
  @NonNull
  public final AppBarCustomView digitalAssetAppBar;

  @NonNull
  public final ConstraintLayout layoutDigitalAssetHeader;

  @NonNull
  public final ConstraintLayout layoutDigitalEWallet;

  @NonNull
  public final TextView tvNotificationReleaseTime;

  @NonNull
  public final TextView tvNotificationTitle;

  /**
   * Looked up like any other child; bind neither loads content into this WebView nor configures
   * it.
   */
  @NonNull
  public final WebView wvDigitalAssetNotificationDetail;

  private FragmentDigitalAssetsNotificationDetailScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarCustomView digitalAssetAppBar,
      @NonNull ConstraintLayout layoutDigitalAssetHeader,
      @NonNull ConstraintLayout layoutDigitalEWallet, @NonNull TextView tvNotificationReleaseTime,
      @NonNull TextView tvNotificationTitle, @NonNull WebView wvDigitalAssetNotificationDetail) {
    this.rootView = rootView;
    this.digitalAssetAppBar = digitalAssetAppBar;
    this.layoutDigitalAssetHeader = layoutDigitalAssetHeader;
    this.layoutDigitalEWallet = layoutDigitalEWallet;
    this.tvNotificationReleaseTime = tvNotificationReleaseTime;
    this.tvNotificationTitle = tvNotificationTitle;
    this.wvDigitalAssetNotificationDetail = wvDigitalAssetNotificationDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalAssetsNotificationDetailScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalAssetsNotificationDetailScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_digital_assets_notification_detail_screen, parent, false);
    // The inflater never attaches on its own here; a true attachToParent needs a non-null parent,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with all six views found or throws; rootView must be a
   * ConstraintLayout because of the cast in the return.
   */
  @NonNull
  public static FragmentDigitalAssetsNotificationDetailScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it still names the missing view. For
    // example, if only tvNotificationTitle is absent, the message carries that id's resource name.
    missingId: {
      id = R.id.digitalAssetAppBar;
      AppBarCustomView digitalAssetAppBar = ViewBindings.findChildViewById(rootView, id);
      if (digitalAssetAppBar == null) {
        break missingId;
      }

      id = R.id.layoutDigitalAssetHeader;
      ConstraintLayout layoutDigitalAssetHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutDigitalAssetHeader == null) {
        break missingId;
      }

      id = R.id.layoutDigitalEWallet;
      ConstraintLayout layoutDigitalEWallet = ViewBindings.findChildViewById(rootView, id);
      if (layoutDigitalEWallet == null) {
        break missingId;
      }

      id = R.id.tvNotificationReleaseTime;
      TextView tvNotificationReleaseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationReleaseTime == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.wvDigitalAssetNotificationDetail;
      WebView wvDigitalAssetNotificationDetail = ViewBindings.findChildViewById(rootView, id);
      if (wvDigitalAssetNotificationDetail == null) {
        break missingId;
      }

      return new FragmentDigitalAssetsNotificationDetailScreenBinding((ConstraintLayout) rootView,
          digitalAssetAppBar, layoutDigitalAssetHeader, layoutDigitalEWallet,
          tvNotificationReleaseTime, tvNotificationTitle, wvDigitalAssetNotificationDetail);
    }
    // Only the first missing id in lookup order is reported, even when more than one view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
