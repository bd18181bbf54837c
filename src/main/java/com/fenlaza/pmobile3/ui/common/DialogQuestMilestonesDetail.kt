/*
 * Shows a full-screen bottom-sheet dialog with the details of either a milestone or a quest task,
 * chosen by the key argument, and lets the user follow that item's deep link. onViewCreated asks
 * GamificationViewModel for the data, then registers observers on its two LiveData streams. Each
 * observer stores the deep link in mDeeplink and calls initView, which shows the title and renders
 * the HTML description in a WebView. Tapping the go button sends the stored deep link plus the id,
 * title and type arguments to the parent fragment, but only if that parent implements
 * DeeplinkCallBack.
 */
package com.fenlaza.pmobile3.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.DialogQuestMilestoneDetailBinding
import com.fenlaza.pmobile3.extensions.applyBgColorJS
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.setEnableWithAlpha
import com.fenlaza.pmobile3.viewmodels.profile.gamification.GamificationViewModel

class DialogQuestMilestonesDetail : BaseBottomSheetDialog() {
    private var mBinding: DialogQuestMilestoneDetailBinding? = null
    /**
     * A missing key becomes an empty string, which matches neither KEY_MILESTONES nor KEY_QUEST,
     * so loadData then requests nothing.
     */
    private val mKey by lazy {arguments?.getString(ARG_KEY) ?: ""}
    private val mId by lazy {arguments?.getString(ARG_ID) ?: ""}
    private val mTitle by lazy {(arguments?.getString(ARG_TITLE))}
    private val mType by lazy {arguments?.getString(ARG_TYPE) ?: ""}
    /**
     * Shared state written by whichever observer fires last; initView and the go button both read
     * it, so an observer must assign it before calling initView.
     */
    private var mDeeplink : String? = ""
    private val mGamificationViewModel: GamificationViewModel by viewModels()

    companion object {
        const val KEY_MILESTONES = "KEY_MILESTONES"
        const val KEY_QUEST = "KEY_QUEST"
        const val DEFINE_CSS =
            "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/gamification/reward_history.css\" />"
        const val ARG_KEY = "ARG_KEY"
        const val ARG_ID = "ARG_ID"
        const val ARG_TITLE = "ARG_TITLE"
        const val ARG_TYPE = "ARG_TYPE"
        @JvmStatic
        fun newInstance(
            key: String = KEY_MILESTONES,
            id: String = "",
            title: String? = "",
            type: String = "DEFAULT"
        ): DialogQuestMilestonesDetail {
            // The values go into the arguments Bundle, which the lazy fields above read on first
            // use.
            return DialogQuestMilestonesDetail().apply {
                arguments = Bundle().apply {
                    putString(ARG_KEY, key)
                    putString(ARG_ID, id)
                    putString(ARG_TITLE, title)
                    putString(ARG_TYPE, type)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogQuestMilestoneDetailBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFullScreen = true
        // The request starts before the observers are registered; LiveData hands its latest value
        // to an observer when it becomes active, so a result that arrives early is still shown.
        loadData(mKey)
        initListener()
        initObsever()
    }

    private fun initObsever() {
        mGamificationViewModel.mTaskInfoPanelLiveData.observe(this) { resource ->
            val questTask = resource.data()?.questTaskDTO
            mDeeplink = questTask?.deepLink
            initView(questTask?.title ?: "", questTask?.description ?: "")
        }
        mGamificationViewModel.mMilestoneDetailLiveData.observe(this) { resource ->
            val milestone = resource.data()?.milestone
            mDeeplink = milestone?.deepLink
            initView(milestone?.title ?: "", milestone?.description ?: "")
        }
    }

    private fun initListener() {
        mBinding?.tvGo?.setOnClickListener{
            (parentFragment as? DeeplinkCallBack)?.getDeeplink(mDeeplink.toString(), mId, mTitle, mType)
            dismissAllowingStateLoss()
        }
    }

    private fun loadData(key: String) {
        // Only one of the two LiveData streams is fed, so only the matching observer renders; any
        // other key leaves both silent.
        if(key == KEY_MILESTONES) {
            mGamificationViewModel.getMilestoneDetail(mId)
        } else if(key == KEY_QUEST) {
            mGamificationViewModel.getTaskInfoPanel(mId)
        }
    }

    private fun initView(title : String, description : String) {
        mBinding?.apply {
            webViewDetail.visibility = View.VISIBLE
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = title
            // The button stays enabled for quizzes even without a link: type "QUIZ" with a null
            // deep link gives true, while type "DEFAULT" with a null deep link gives false.
            tvGo.setEnableWithAlpha(mDeeplink.isNotNullOrEmpty() || mType == "QUIZ")
            webViewDetail.apply {
                // The asset base URL lets the stylesheet link and any relative paths in the
                // description load from bundled assets; an empty description renders only the
                // stylesheet.
                loadDataWithBaseURL(
                    "file:///android_asset/",
                    if (description.isNotNullOrEmpty()) {
                            "$DEFINE_CSS$description"
                        } else {
                            DEFINE_CSS
                        },
                    "text/html",
                    "utf-8",
                    null
                )

                // Each initView call installs a new client; once the page finishes loading, it
                // calls applyBgColorJS with the two colour resources.
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        applyBgColorJS(
                            R.color.colorDragOverBackground,
                            R.color.colorRegular
                        )
                        super.onPageFinished(view, url)
                    }
                }
                settings.javaScriptEnabled = true
            }
        }
    }
}
