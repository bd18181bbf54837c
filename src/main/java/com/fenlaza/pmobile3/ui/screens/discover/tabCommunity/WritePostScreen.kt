package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import com.luck.picture.lib.entity.LocalMedia
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.SuggestionTagAdapter
import com.fenlaza.pmobile3.adapter.WritePostPhotoAdapter
import com.fenlaza.pmobile3.constant.TagType
import com.fenlaza.pmobile3.databinding.FragmentWritePostScreenBinding
import com.fenlaza.pmobile3.model.PostCommentModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.posts.CreatePostModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.ResourcePost
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.imagepicker.ImagePickerViewModel
import com.fenlaza.pmobile3.viewmodels.auth.account.profilescreen.RepostPostShareViewModel
import com.fenlaza.pmobile3.viewmodels.dashboard.DashBoardViewModel
import com.fenlaza.pmobile3.viewmodels.discover.CommunityViewModel
import com.fenlaza.pmobile3.viewmodels.discover.FollowViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel

class WritePostScreen : BaseFragment() {
    private lateinit var mBinding: FragmentWritePostScreenBinding
    private var mNumberSelectedMedia = 0 //Number image selected
    private val mCommunityViewModel: CommunityViewModel by activityViewModels()
    private val mFollowViewModel: FollowViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val mDashBoardViewModel: DashBoardViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val mWritePostPhotoAdapter by lazy { WritePostPhotoAdapter() }
    private var mPostModel: PostModel? = null
    private var listSelectedImage: ArrayList<LocalMedia> = arrayListOf()
    private val mImagePickerViewModel: ImagePickerViewModel by viewModels()
    private var mType: Char? = null
    private val mTradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val repostPostShareViewModel: RepostPostShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val mMamboViewModel: MamboViewModel by navGraphViewModels(R.id.nav_graph_dash_board)

    private val isCreatePostFromAnotherTab by lazy {
        // These three stay nullable and are null without arguments, unlike the two below, so
        // callers must compare them with true.
        arguments?.getBoolean("KEY_CREATE_POST_FROM_ANOTHER_TAB", false)
    }

    private val isPostOnYourWall by lazy {
        arguments?.getBoolean("KEY_POST_FROM_POST_ON_YOUR_WALL", false)
    }

    private val isPostOnYourGroup by lazy {
        arguments?.getBoolean("KEY_POST_FROM_POST_ON_YOUR_GROUP", false)
    }

    private val isPostFromUserProfile by lazy {
        arguments?.getBoolean("KEY_POST_FROM_USER_PROFILE", false) ?: false
    }

    private val isPostFromGroup by lazy {
        arguments?.getBoolean("KEY_POST_FROM_GROUP", false) ?: false
    }

    private val mTypeWritePost by lazy {
        // Falls back to the default write mode when no type argument is passed.
        arguments?.getString("ARG_TYPE_WRITE_POST") ?: "WRITE_POST_DEFAULT"
    }

    private var isBackFromSearchCounter: Boolean = false
    private var isCheckBackCounter: Boolean = false
    private var numberImageEditPost = 0

    private var totalSizeImageSelected = 0f
    private val counterDetail: CounterDetail? by lazy {
        arguments?.let {
            // The typed getParcelable exists only from API 33. Older versions use the untyped call
            // with a safe cast, so a value of another type gives null instead of throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(KEY_COUNTER_DETAIL, CounterDetail::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(KEY_COUNTER_DETAIL) as? CounterDetail
            }
        }
    }
    private val urlWebTV by lazy {
        // Empty when the argument is absent.
        arguments?.getString("ARG_URL_IMAGE_TV") ?: ""
    }
    private var urlImageTV = ""

    private var mCreatePostModel: CreatePostModel = CreatePostModel()
    private var mIsShowImageThumb = false
    private var isExpand = false
    private val postCommentModel: PostCommentModel? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Same version split as counterDetail; a missing or mismatched value gives null.
                it.getParcelable("KEY_POST_COMMENT", PostCommentModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("KEY_POST_COMMENT") as? PostCommentModel
            }
        }
    }
    private val mListImage: ArrayList<ResourcePost> = arrayListOf()
    private val mListRemove: ArrayList<ResourcePost> = arrayListOf()
    private var isContentLimitExceeded = false
    private lateinit var suggestionTagAdapter: SuggestionTagAdapter
    private val mPosition by lazy {
        // Bundle.getInt returns 0 when the key is missing, so -1 only results when there are no
        // arguments at all.
        arguments?.getInt("ARG_POSITION") ?: -1
    }

    private var mTag: String = ""

    private var dialogGlobal: Dialog? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created; registering later throws. The callback continues if any one permission
     * was granted, so partial media access still opens the gallery.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if (permissions.isNotEmpty() && permissions.values.any { it }) {
                mImagePickerViewModel.loadImages(NUMBER_LOAD_IMAGE, false)
                openGallery()
            }
        }

    /**
     * Bound to the main looper, so posted runnables always run on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    // Loads tag suggestions matching the current tag type
    val runnable = Runnable {
        when (mType) {
            TagType.PEOPLE.value -> {
                mFollowViewModel.getTagUser(mTag)
            }

            TagType.TOPIC.value -> {
                mFollowViewModel.getTagTopic(mTag)
            }

            TagType.COUNTER.value -> {
                mFollowViewModel.getTagCounter(mTag)
            }
        }
    }

    companion object {
        const val USER_THRESHOLD = 3
        const val TOPIC_THRESHOLD = 2
        const val COUNTER_THRESHOLD = 1
        const val MAX_TOTAL_SIZE = 200
        const val HYPER_LINK_MODEL = "HYPER_LINK_MODEL"
        const val HYPER_LINK_DIALOG = "HYPER_LINK_DIALOG"
        const val BUNDLE_ARG_POST = "BUNDLE_ARG_POST"
        const val BUNDLE_ARG_SHARE = "BUNDLE_ARG_SHARE"
        const val BUNDLE_ARG_REPOST = "BUNDLE_ARG_REPOST"
        const val NAVIGATE_GROUP_AFTER_SHARE = "NAVIGATE_GROUP_AFTER_SHARE"
        const val START_POSITION_TEXT = "START_POSITION_TEXT"
        const val END_POSITION_TEXT = "END_POSITION_TEXT"
        const val KEY_COUNTER_DETAIL = "COUNTER_DETAIL"
        const val NUMBER_LOAD_IMAGE = 10

        @JvmStatic
        fun newInstance() = WritePostScreen()
    }
}
