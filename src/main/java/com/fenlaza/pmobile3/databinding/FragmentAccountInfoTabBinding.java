/*
 * Connects the fragment_account_info_tab layout to typed fields. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind finds each of the thirty-seven required
 * children by id, wraps the two included layouts in their own bindings, and only then calls the
 * private constructor. The resulting object exposes each child as a public final field, and
 * getRoot returns the top ConstraintLayout. Lookups run in a fixed order, and the first absent id
 * ends bind with a NullPointerException naming that resource, so no partly filled binding is
 * returned.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton;
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup;

/**
 * The constructor is private, so instances come only from bind, called directly or through
 * inflate. Each field is assigned once there and never changes.
 */
public final class FragmentAccountInfoTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned from the last lookup in bind, even though it is the first field and the first
   * constructor argument; field order and lookup order are independent.
   */
  @NonNull
  public final Group gr;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final TextView btnCreateProfileInfoTab;

  @NonNull
  public final FloatingActionButton flPencil;

  /**
   * Holds the binding that BeginCreateCommunityProfileBinding.bind produced over the included
   * view. The raw included view itself is not kept as a field.
   */
  @NonNull
  public final BeginCreateCommunityProfileBinding iclBeginScreen;

  /**
   * Same pattern as iclBeginScreen: the include is exposed through ItemVisualCuesBinding rather
   * than as a View.
   */
  @NonNull
  public final ItemVisualCuesBinding iclProfileVisualCues;

  @NonNull
  public final AppCompatImageView imgMessage;

  @NonNull
  public final AppCompatImageView imgMoreFunction;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutFollow;

  @NonNull
  public final LinearLayout layoutFollowOtherUser;

  @NonNull
  public final ConstraintLayout layoutInformationProfile;

  @NonNull
  public final LinearLayoutCompat layoutShimmer;

  @NonNull
  public final SingleSelectToggleGroup layoutTab;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout llFollowers;

  @NonNull
  public final LinearLayout llFollowing;

  @NonNull
  public final ConstraintLayout menuBarAccount;

  @NonNull
  public final CoordinatorLayout nsvProfile;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshGroup;

  @NonNull
  public final View space;

  @NonNull
  public final HorizontalScrollView tabLayoutOptionProfile;

  /**
   * One of four CustomMaterialToggleButton fields, with tvBookmarks, tvLikes and tvPost. The
   * layout must hold that class at each of these ids, or the assignment in bind throws.
   */
  @NonNull
  public final CustomMaterialToggleButton tvAccountInfor;

  @NonNull
  public final CustomMaterialToggleButton tvBookmarks;

  @NonNull
  public final AppCompatTextView tvEditProfile;

  @NonNull
  public final AppCompatTextView tvFollowStatus;

  @NonNull
  public final TextView tvFollower;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final CustomMaterialToggleButton tvLikes;

  @NonNull
  public final AppCompatTextView tvNameUser;

  @NonNull
  public final CustomMaterialToggleButton tvPost;

  @NonNull
  public final AppCompatTextView tvTittleUser;

  @NonNull
  public final TextView tvValueFollowers;

  @NonNull
  public final TextView tvValueFollowing;

  @NonNull
  public final TextView tvYouHaveNotProfile;

  @NonNull
  public final ViewPager2 vpOptionProfile;

  /**
   * Plain assignment of already-checked references. bind is the only caller and passes every
   * argument non-null.
   */
  private FragmentAccountInfoTabBinding(@NonNull ConstraintLayout rootView, @NonNull Group gr,
      @NonNull AppBarLayout appBar, @NonNull AppCompatTextView btnBack,
      @NonNull TextView btnCreateProfileInfoTab, @NonNull FloatingActionButton flPencil,
      @NonNull BeginCreateCommunityProfileBinding iclBeginScreen,
      @NonNull ItemVisualCuesBinding iclProfileVisualCues, @NonNull AppCompatImageView imgMessage,
      @NonNull AppCompatImageView imgMoreFunction, @NonNull AppCompatImageView ivAvatar,
      @NonNull LinearLayout layoutFollow, @NonNull LinearLayout layoutFollowOtherUser,
      @NonNull ConstraintLayout layoutInformationProfile,
      @NonNull LinearLayoutCompat layoutShimmer, @NonNull SingleSelectToggleGroup layoutTab,
      @NonNull ConstraintLayout layoutTop, @NonNull LinearLayout llFollowers,
      @NonNull LinearLayout llFollowing, @NonNull ConstraintLayout menuBarAccount,
      @NonNull CoordinatorLayout nsvProfile, @NonNull SwipeRefreshLayout pullToRefreshGroup,
      @NonNull View space, @NonNull HorizontalScrollView tabLayoutOptionProfile,
      @NonNull CustomMaterialToggleButton tvAccountInfor,
      @NonNull CustomMaterialToggleButton tvBookmarks,
      @NonNull AppCompatTextView tvEditProfile, @NonNull AppCompatTextView tvFollowStatus,
      @NonNull TextView tvFollower, @NonNull TextView tvFollowing,
      @NonNull CustomMaterialToggleButton tvLikes, @NonNull AppCompatTextView tvNameUser,
      @NonNull CustomMaterialToggleButton tvPost, @NonNull AppCompatTextView tvTittleUser,
      @NonNull TextView tvValueFollowers, @NonNull TextView tvValueFollowing,
      @NonNull TextView tvYouHaveNotProfile, @NonNull ViewPager2 vpOptionProfile) {
    this.rootView = rootView;
    this.gr = gr;
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.btnCreateProfileInfoTab = btnCreateProfileInfoTab;
    this.flPencil = flPencil;
    this.iclBeginScreen = iclBeginScreen;
    this.iclProfileVisualCues = iclProfileVisualCues;
    this.imgMessage = imgMessage;
    this.imgMoreFunction = imgMoreFunction;
    this.ivAvatar = ivAvatar;
    this.layoutFollow = layoutFollow;
    this.layoutFollowOtherUser = layoutFollowOtherUser;
    this.layoutInformationProfile = layoutInformationProfile;
    this.layoutShimmer = layoutShimmer;
    this.layoutTab = layoutTab;
    this.layoutTop = layoutTop;
    this.llFollowers = llFollowers;
    this.llFollowing = llFollowing;
    this.menuBarAccount = menuBarAccount;
    this.nsvProfile = nsvProfile;
    this.pullToRefreshGroup = pullToRefreshGroup;
    this.space = space;
    this.tabLayoutOptionProfile = tabLayoutOptionProfile;
    this.tvAccountInfor = tvAccountInfor;
    this.tvBookmarks = tvBookmarks;
    this.tvEditProfile = tvEditProfile;
    this.tvFollowStatus = tvFollowStatus;
    this.tvFollower = tvFollower;
    this.tvFollowing = tvFollowing;
    this.tvLikes = tvLikes;
    this.tvNameUser = tvNameUser;
    this.tvPost = tvPost;
    this.tvTittleUser = tvTittleUser;
    this.tvValueFollowers = tvValueFollowers;
    this.tvValueFollowing = tvValueFollowing;
    this.tvYouHaveNotProfile = tvYouHaveNotProfile;
    this.vpOptionProfile = vpOptionProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed to bind. ViewBinding asks only for a View, and the
    // narrower return type spares callers a cast.
    return rootView;
  }

  @NonNull
  public static FragmentAccountInfoTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the root is left detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountInfoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true LayoutInflater returns parent instead
    // of the inflated root, and bind would then read parent. A non-null parent still supplies
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_account_info_tab, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null in this case, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountInfoTabBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit. Each step writes id before searching,
    // so after a break id names the missing view, and the code after the block is reached only
    // that way.
    missingId: {
      id = R.id.appBar;
      // findChildViewById returns a generic type, so the cast to AppBarLayout happens at this
      // assignment. A view of another class under this id throws ClassCastException here rather
      // than yielding null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCreateProfileInfoTab;
      TextView btnCreateProfileInfoTab = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateProfileInfoTab == null) {
        break missingId;
      }

      id = R.id.flPencil;
      FloatingActionButton flPencil = ViewBindings.findChildViewById(rootView, id);
      if (flPencil == null) {
        break missingId;
      }

      id = R.id.iclBeginScreen;
      // The include is first found as a plain View and checked for null, and only then passed to
      // BeginCreateCommunityProfileBinding.bind, so that call never receives null.
      View iclBeginScreen = ViewBindings.findChildViewById(rootView, id);
      if (iclBeginScreen == null) {
        break missingId;
      }
      BeginCreateCommunityProfileBinding binding_iclBeginScreen = BeginCreateCommunityProfileBinding.bind(iclBeginScreen);

      id = R.id.iclProfileVisualCues;
      View iclProfileVisualCues = ViewBindings.findChildViewById(rootView, id);
      if (iclProfileVisualCues == null) {
        break missingId;
      }
      // Only the resulting binding is kept in a local; the raw included View is not passed on to
      // the constructor.
      ItemVisualCuesBinding binding_iclProfileVisualCues = ItemVisualCuesBinding.bind(iclProfileVisualCues);

      id = R.id.imgMessage;
      AppCompatImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.imgMoreFunction;
      AppCompatImageView imgMoreFunction = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreFunction == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutFollow;
      LinearLayout layoutFollow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollow == null) {
        break missingId;
      }

      id = R.id.layoutFollowOtherUser;
      LinearLayout layoutFollowOtherUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollowOtherUser == null) {
        break missingId;
      }

      id = R.id.layoutInformationProfile;
      ConstraintLayout layoutInformationProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutInformationProfile == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      LinearLayoutCompat layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      id = R.id.layoutTab;
      SingleSelectToggleGroup layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.llFollowers;
      LinearLayout llFollowers = ViewBindings.findChildViewById(rootView, id);
      if (llFollowers == null) {
        break missingId;
      }

      id = R.id.llFollowing;
      LinearLayout llFollowing = ViewBindings.findChildViewById(rootView, id);
      if (llFollowing == null) {
        break missingId;
      }

      id = R.id.menuBarAccount;
      ConstraintLayout menuBarAccount = ViewBindings.findChildViewById(rootView, id);
      if (menuBarAccount == null) {
        break missingId;
      }

      id = R.id.nsvProfile;
      CoordinatorLayout nsvProfile = ViewBindings.findChildViewById(rootView, id);
      if (nsvProfile == null) {
        break missingId;
      }

      id = R.id.pullToRefreshGroup;
      SwipeRefreshLayout pullToRefreshGroup = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshGroup == null) {
        break missingId;
      }

      id = R.id.space;
      // Declared as a plain View, so any view class under this id passes the type check.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tabLayoutOptionProfile;
      HorizontalScrollView tabLayoutOptionProfile = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutOptionProfile == null) {
        break missingId;
      }

      id = R.id.tvAccountInfor;
      CustomMaterialToggleButton tvAccountInfor = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfor == null) {
        break missingId;
      }

      id = R.id.tvBookmarks;
      CustomMaterialToggleButton tvBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (tvBookmarks == null) {
        break missingId;
      }

      id = R.id.tvEditProfile;
      AppCompatTextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tvFollowStatus;
      AppCompatTextView tvFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowStatus == null) {
        break missingId;
      }

      id = R.id.tvFollower;
      TextView tvFollower = ViewBindings.findChildViewById(rootView, id);
      if (tvFollower == null) {
        break missingId;
      }

      id = R.id.tvFollowing;
      TextView tvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      CustomMaterialToggleButton tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tvNameUser;
      AppCompatTextView tvNameUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNameUser == null) {
        break missingId;
      }

      id = R.id.tvPost;
      CustomMaterialToggleButton tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tvTittleUser;
      AppCompatTextView tvTittleUser = ViewBindings.findChildViewById(rootView, id);
      if (tvTittleUser == null) {
        break missingId;
      }

      id = R.id.tvValueFollowers;
      TextView tvValueFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvValueFollowers == null) {
        break missingId;
      }

      id = R.id.tvValueFollowing;
      TextView tvValueFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvValueFollowing == null) {
        break missingId;
      }

      id = R.id.tvYouHaveNotProfile;
      TextView tvYouHaveNotProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvYouHaveNotProfile == null) {
        break missingId;
      }

      id = R.id.vpOptionProfile;
      ViewPager2 vpOptionProfile = ViewBindings.findChildViewById(rootView, id);
      if (vpOptionProfile == null) {
        break missingId;
      }

      // Looked up last, so a missing gr is reported only when all thirty-six earlier views were
      // found.
      id = R.id.gr;
      Group gr = ViewBindings.findChildViewById(rootView, id);
      if (gr == null) {
        break missingId;
      }

      // Reached only after all thirty-seven lookups succeed. rootView must itself be a
      // ConstraintLayout, or this cast throws ClassCastException after the lookups have already
      // run. Arguments follow constructor order, not lookup order, which is why gr comes second.
      return new FragmentAccountInfoTabBinding((ConstraintLayout) rootView, gr, appBar, btnBack,
          btnCreateProfileInfoTab, flPencil, binding_iclBeginScreen, binding_iclProfileVisualCues,
          imgMessage, imgMoreFunction, ivAvatar, layoutFollow, layoutFollowOtherUser,
          layoutInformationProfile, layoutShimmer, layoutTab, layoutTop, llFollowers, llFollowing,
          menuBarAccount, nsvProfile, pullToRefreshGroup, space, tabLayoutOptionProfile,
          tvAccountInfor, tvBookmarks, tvEditProfile, tvFollowStatus, tvFollower, tvFollowing,
          tvLikes, tvNameUser, tvPost, tvTittleUser, tvValueFollowers, tvValueFollowing,
          tvYouHaveNotProfile, vpOptionProfile);
    }
    // Reached only through a break. getResourceName gives the package:type/name form, for example
    // "com.fenlaza.pmobile3:id/appBar".
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups stop at the first gap, so a call reports only one missing id. A layout lacking
    // several views shows them one at a time, as each earlier one is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
