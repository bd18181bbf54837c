/*
 * Shows one article or guide in a RecyclerView that joins a web-content adapter, the comment
 * adapter and a follow adapter from the base screen. The arguments choose the mode. KEY_FROM_GUIDE
 * switches the detail request, the comment query and the analytics to guides. KEY_IS_GUIDE is
 * copied into the shared companion flag that the title reads. loadData records a page view and
 * then fetches the detail; the observed result feeds setData, sends an Appsflyer event and a read
 * action to the activity-scoped Mambo view model, and going back reports the view count to the
 * list screen.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabEducation.articles

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.AbilityCommentType
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_UPDATE_LIST_ARTICLES
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.PostCommentModel
import com.fenlaza.pmobile3.model.responseapimodel.euducation.ArticlesPostModel
import com.fenlaza.pmobile3.network.request.ArticlesDetailRequest
import com.fenlaza.pmobile3.network.request.SearchPostRequest
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.discover.ArticlesViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import kotlinx.coroutines.launch

class ArticlesDetailScreen : BaseArticlesDetailScreen(), View.OnClickListener {
    companion object {
        const val KEY_BACK_ARTICLE = "KEY_BACK_ARTICLE"

        /**
         * Opens the screen with guide loading chosen by isFromGuide. A null articleId is stored as
         * null, and getInt later reads it as 0.
         */
        fun openFragment(fragment: BaseFragment, articleId : Int?, isFromGuide: Boolean = false) {
            fragment.findNavController()
                .navigateWithAnim(
                    R.id.detailArticlesScreen, bundleOf(
                        "ARG_ARTICLES_ID" to articleId,
                        "KEY_FROM_GUIDE" to isFromGuide
                    )
                )
        }
        /**
         * Leaves KEY_FROM_GUIDE unset, so the screen still loads article detail and article
         * comments while the title reads the guide label.
         */
        fun openFragmentIsGuide(fragment: BaseFragment, articleId : Int?, isGuide: Boolean = false) {
            // Stored on the companion, where title and the web adapter read it, and in the
            // arguments, from which each screen sets it again for itself.
            this.isGuide = isGuide
            fragment.findNavController()
                .navigateWithAnim(
                    R.id.detailArticlesScreen, bundleOf(
                        "ARG_ARTICLES_ID" to articleId,
                        "KEY_IS_GUIDE" to isGuide
                        )
                )
        }
        /**
         * One value shared by every instance; onViewInitialized overwrites it from that screen's
         * arguments, so the screen initialized last decides it.
         */
        var isGuide = false
    }

    private val mArticlesVM: ArticlesViewModel by viewModels()
    /**
     * getBoolean gives false when the key is absent, so this is null only when there are no
     * arguments.
     */
    private val isFromGuide: Boolean? by lazy { arguments?.getBoolean("KEY_FROM_GUIDE") }
    private val mMamboViewModel: MamboViewModel by activityViewModels()

    private val articlesWebAdapter: ArticlesWebAdapter by lazy {
        ArticlesWebAdapter().apply {
            isMarketJournal = arguments?.getBoolean("ARG_IS_MARKET_JOURNAL") ?: false
            isFromGuide = arguments?.getBoolean("KEY_FROM_GUIDE") ?: false
            // Skips opening a second dialog only when the same image is tapped while a
            // ShowImageDialogFragment is still attached; a different image, or the same one after
            // the dialog closed, opens a new one.
            shouldOverrideUrlLoading = { image ->
                if (image != mOldImage || childFragmentManager.fragments.none { it is ShowImageDialogFragment }) {
                    showImageWedView(image)
                    mOldImage = image
                }
            }
        }
    }

    /**
     * getInt returns 0 for a missing or null entry, so this is null only when arguments are
     * absent.
     */
    val articleID : Int? by lazy { arguments?.getInt("ARG_ARTICLES_ID") }
    var mOldImage: String? = null
    private var newViewed : String? = null

    /**
     * Decided only by KEY_FROM_GUIDE; the companion isGuide flag does not change it.
     */
    override val screenType: AbilityCommentType get() {
        return if (isFromGuide == true) {
            AbilityCommentType.GUIDES
        } else {
            AbilityCommentType.ARTICLES
        }
    }

    override fun loadComment(page: Int) {
        mArticlesVM.searchPost(
            page, articleID.toString(),
            if (isFromGuide == true) SearchPostRequest.ContentType.GUIDES.type else SearchPostRequest.ContentType.ARTICLES.type)
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // A screen opened any other way than as a guide from home is no guide.
        isGuide = arguments?.getBoolean("KEY_IS_GUIDE") == true
        // The flag is set before the base initialization runs.
        super.onViewInitialized(view, savedInstanceState, isViewCreated)
    }

    override fun initViews() {
        super.initViews()
        initListener()
    }

    /**
     * The market journal flag takes precedence; either guide flag then gives the guide label.
     */
    override val title: String get() = if (arguments?.getBoolean("ARG_IS_MARKET_JOURNAL") == true) {
        getString(R.string.marketJournalLabel)
    } else if (isFromGuide == true || isGuide) {
        getString(R.string.guideLabel)
    } else {
        getString(R.string.articleLabel)
    }

    private fun initListener() {
        binding?.imvBack?.setOnClickListener(this)
    }

    /**
     * The detail request is sent only from the page-view callback, so the view is recorded before
     * the content loads.
     */
    override fun loadData() {
        arguments?.getInt("ARG_ARTICLES_ID")?.let {
            mArticlesVM.addPageView(ArticlesDetailRequest(it)) {
                if (isFromGuide == true) {
                    mArticlesVM.getEducationGuidesDetail(it) { isShow -> showShimmer(isShow) }

                } else {
                    mArticlesVM.getArticlesDetail(ArticlesDetailRequest(it)) { isShow -> showShimmer(isShow) }
                }
            }
        }
        super.loadData()
    }

    /**
     * Init ConcatAdapter. Add all adapter to Concat adapter to display on RecyclerView
     *
     * RecyclerView in this fragment will show 3 cell :
     *  - articlesWebAdapter for displaying article detail.
     *  - comment adapter for the comment list.
     *  - follow adapter.
     *
     */
    override fun initConcatAdapter(): ConcatAdapter {
        // The adapter order sets the display order: content on top, then comments, then follow;
        // followAdapter must already be non-null here.
        return ConcatAdapter(articlesWebAdapter, commentAdapter, followAdapter!!)
    }

    override fun initObserver() {
        super.initObserver()
        // On article detail, the view fills the screen, logs the articles event and submits a
        // READ_ARTICLE action with the model's id and pro type.
        mArticlesVM.mArticlesDetailLiveData.observe(viewLifecycleOwner) {
            it.handleResult { model ->
                model?.data?.apply {
                    setData(this)
                    sendAppsflyerEvent("community_education_articles", this)
                    mMamboViewModel.onMamboSubmit(
                        MamboModel(
                            verb = VerbType.READ_ARTICLE.verb,
                            articleID = id,
                            articleProType = articleProType
                        )
                    )
                }
            }
        }
        mArticlesVM.mGuideDetail.observe(viewLifecycleOwner) {
            it.handleResult { model ->
                model?.data?.apply {
                    setData(this)
                    sendAppsflyerEvent("community_education_guides", this)
                    // Publishes the loaded guide on the activity's fragment manager under
                    // KEY_BACK_ARTICLE, so any listener registered there receives the model.
                    activity?.supportFragmentManager?.setFragmentResult(KEY_BACK_ARTICLE,
                        bundleOf(KEY_BACK_ARTICLE to this))
                    // The READ_GUIDE action is sent only when the guide has an id.
                    this.id?.let {
                        mMamboViewModel.onMamboSubmit(
                            MamboModel(verb = VerbType.READ_GUIDE.verb,guideId = it))
                    }
                }
            }
        }
        mArticlesVM.listPostModels.observe(viewLifecycleOwner) {
            handleCommentResult(it)
        }
    }

    private fun sendAppsflyerEvent(eventName: String, model: ArticlesPostModel){
        val map = HashMap<String, String>()
        // Categories are joined with the default ", " separator, so ["a", "b"] becomes "a, b"; a
        // null list gives an empty string.
        map["category"] = model.category?.joinToString(transform = { it }) ?: ""
        AppsflyerManager.sendEvent(AppApplication.instance, "freemium_$eventName", map)
    }

    private fun setData(model : ArticlesPostModel) {
        // Takes the first "ViewCount" meta entry, or null if there is none; onBackPressed sends
        // this value back to the list.
        newViewed = model.postMeta?.firstOrNull { it.key == "ViewCount" }?.value
        val typeScreen = if (isFromGuide == true) SearchPostRequest.ContentType.GUIDES.type else SearchPostRequest.ContentType.ARTICLES.type
        // The comment target uses the id from the arguments, not the model's id.
        setPostCommentModel(PostCommentModel(articleID.toString(), typeScreen, model.postTitle, model.imgThumbnail))
        // A one-item list replaces the content, and the list then returns to the top.
        articlesWebAdapter.submitList(arrayListOf(model))
        binding?.rcvComment?.scrollToPosition(0)
    }
    private fun showImageWedView(url: String) {
        // Does nothing once the view binding is gone.
        binding ?: return
        ShowImageDialogFragment.newInstance(url)
            .show(childFragmentManager, "")
    }

    private fun showShimmer(isShow: Boolean) {
        // Runs on the lifecycle scope's main dispatcher, so the shimmer views are changed on the
        // main thread and the update is cancelled once the fragment is destroyed.
        lifecycleScope.launch {
            binding?.apply {
                layoutShimmer.layoutShimmer.setShowShimmer(isShow)
                layoutShimmer.root.visibility = if (isShow) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding?.imvBack -> {
                onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        // The result carries ARG_ARTICLES_POSITION, which is 0 when absent, and newViewed, which
        // stays null if the detail never loaded.
        findNavController().popBackStack()
        activity?.supportFragmentManager?.setFragmentResult(
            KEY_UPDATE_LIST_ARTICLES,
            bundleOf(
                "ARG_ARTICLES_POSITION" to arguments?.getInt("ARG_ARTICLES_POSITION"),
                "ARG_ARTICLES_COUNT" to newViewed))

    }
}
