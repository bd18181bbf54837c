/*
 * Shows one thematic portfolio, loaded by the "KEY_DETAIL" argument through
 * DetailsPortfolioViewModel: a header and HTML description filled once, plus a list handed to
 * DetailThematicPortfolioAdapter. The view model's loading callback shows or hides a shimmer
 * placeholder. Tapping a header column asks the view model to sort, and the sort LiveData observer
 * then redraws the sort icons. Each successful result also submits a view event to the
 * activity-scoped MamboViewModel. The binding exists only between onCreateView and onDestroyView,
 * so every view access goes through a null check.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabIdeas

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.adapter.DetailThematicPortfolioAdapter
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentDetailPortfiloBinding
import com.fenlaza.pmobile3.extensions.hiddenHrefHtm
import com.fenlaza.pmobile3.extensions.glide.loadRoundedImage
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.responseapimodel.tabIdeas.ThematicPortfolioSummary
import com.fenlaza.pmobile3.network.request.ThematicPortfolioRequest
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.discover.DetailsPortfolioViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel

class DetailPortfolioScreen : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views once its
     * view is gone. Callbacks that arrive after that do nothing because of the ?. calls.
     */
    private var mDetailPortfolioScreenBinding: FragmentDetailPortfiloBinding? = null
    private val mDetailsPortfolioVM: DetailsPortfolioViewModel by viewModels()
    /**
     * Created in onCreate rather than with the view, so it outlives view recreation and keeps its
     * list. As lateinit, it must not be read before onCreate.
     */
    lateinit var mDetailThematicPortfolioAdapter: DetailThematicPortfolioAdapter
    /**
     * Lets only the first summary fill the header. Later successful results that reach the
     * observer update only the list.
     */
    private var isUpdateInitView = true

    /**
     * Activity scope means events go to the instance shared with other screens of the same
     * activity.
     */
    private val mMamboViewModel: MamboViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun newInstance() = DetailPortfolioScreen()
    }

    override fun loadData() {
        super.loadData()
        // When the key is missing, detailKey is null and the request is built with null.
        val detailKey = arguments?.getString("KEY_DETAIL")
        // The request is made only while a context is attached. Otherwise nothing loads and no
        // shimmer is shown.
        context?.let {
            mDetailsPortfolioVM.getThematicPortfolios(ThematicPortfolioRequest(detailKey)) { isShow ->
                if (isShow) {
                    showShimmer()
                } else {
                    hideShimmer()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDetailThematicPortfolioAdapter = DetailThematicPortfolioAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDetailPortfolioScreenBinding = FragmentDetailPortfiloBinding.inflate(inflater)
        return mDetailPortfolioScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecyclerView()
        initListener()
        // Reset here so that a recreated view has its header filled again from the next result.
        isUpdateInitView = true
        initObserver()
    }

    private fun initObserver() {
        // Tied to viewLifecycleOwner, so the observer is removed together with the view.
        mDetailsPortfolioVM.mThematicPortfolioDetailLiveData.observe(viewLifecycleOwner) {
            // The Mambo event is sent on every success. Its thematicPortfolioId is the first
            // item's categoryID, or null when the list is null or empty.
            it.handleResult(onSuccess = { response ->
                val dataSummary = response?.data?.thematicPortfolioSummary
                val dataList = response?.data?.thematicPortfolios

                if (isUpdateInitView && dataSummary != null) {
                    initViewsWithData(dataSummary)
                    isUpdateInitView = false
                }

                if (dataList != null) {
                    // A null list leaves the adapter's previous contents in place.
                    mDetailThematicPortfolioAdapter.setList(dataList)
                }

                mMamboViewModel.onMamboSubmit(
                    MamboModel(
                        verb = VerbType.VIEW_THEMATIC_PORTFOLIO_DETAIL.verb,
                        thematicPortfolioId = dataList?.getOrNull(0)?.categoryID
                    )
                )
            })
        }

        // The emitted value is ignored. Any change triggers a full redraw of the header icons.
        mDetailsPortfolioVM.mCurrentSortTypeLiveData.observe(viewLifecycleOwner) {
            updateUIWithSortType()
        }
    }

    private fun updateUIWithSortType() {
        // Header children are matched to column keys by position: child 0 is company, 1 is percent
        // return and 2 is market cap. The child whose key equals mCurrentSortNameColumn gets the
        // active drawable; the others get the inactive one. A non-TextView child is skipped but
        // still uses up an index.
        mDetailPortfolioScreenBinding?.let { binding ->
            binding.layoutHeaderControlBar.children.forEachIndexed { currentIndex, view ->
                val listColumn = listOf(
                    "COMPANY_NAME_FIELD",
                    "PERCENT_RETURN_FIELD",
                    "MARKET_CAP_FIELD",
                )

                (view as? TextView)?.run {
                    // The icon goes in the end slot, which is on the right in left-to-right
                    // layouts.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        mDetailsPortfolioVM.getSortDrawableID(listColumn[currentIndex] == mDetailsPortfolioVM.mCurrentSortNameColumn),
                        0
                    )
                }
            }
        }
    }

    /**
     * Does nothing when the view is gone. If content is null, or hiddenHrefHtm returns null, the
     * WebView is left unloaded.
     */
    fun initViewsWithData(dataSummary: ThematicPortfolioSummary) {
        mDetailPortfolioScreenBinding?.run {
            tvBackDetailPortfolio.text = dataSummary.portfolioName
            imageDetailPortfolio.loadRoundedImage(url = dataSummary.imageThematic?.url)
            ivGradient.alpha = 0.4f
            imageDetailPortfolio.clipToOutline = true
            tvThematicImageTitle.text = dataSummary.portfolioName
            dataSummary.content?.hiddenHrefHtm("<br>")?.let {
                initWebViewDetail(wedViewDetail, it)
            }
        }
    }

    /**
     * The fragment itself is the listener, and onClick dispatches by view identity.
     */
    private fun initListener() {
        mDetailPortfolioScreenBinding?.run {
            imageBack.setOnClickListener(this@DetailPortfolioScreen)
            tvCompany.setOnClickListener(this@DetailPortfolioScreen)
            tvPercentReturn.setOnClickListener(this@DetailPortfolioScreen)
            tvMarketCap.setOnClickListener(this@DetailPortfolioScreen)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mDetailPortfolioScreenBinding?.run {
            when (v) {
                // Going through the dispatcher lets any registered back callbacks run first.
                imageBack -> activity?.onBackPressedDispatcher?.onBackPressed()
                // These keys must match the listColumn strings in updateUIWithSortType, or no
                // header shows the active icon.
                tvCompany -> mDetailsPortfolioVM.sortListPortfolioByField("COMPANY_NAME_FIELD")
                tvPercentReturn -> mDetailsPortfolioVM.sortListPortfolioByField("PERCENT_RETURN_FIELD")
                tvMarketCap -> mDetailsPortfolioVM.sortListPortfolioByField("MARKET_CAP_FIELD")
            }
        }
    }

    private fun setUpRecyclerView() {
        mDetailPortfolioScreenBinding?.run {
            rvDetailPortfolio?.apply {
                adapter = mDetailThematicPortfolioAdapter
            }
        }
    }

    private fun showShimmer() {
        mDetailPortfolioScreenBinding?.layoutShimmer?.layoutShimmer?.setShowShimmer(true)
        mDetailPortfolioScreenBinding?.layoutShimmer?.root?.isVisible = true
        // Invisible rather than gone, so the header keeps its space while loading.
        mDetailPortfolioScreenBinding?.layoutHeaderControlBar?.isInvisible = true
    }

    private fun hideShimmer() {
        mDetailPortfolioScreenBinding?.layoutShimmer?.layoutShimmer?.setShowShimmer(false)
        // Gone removes the placeholder from the layout completely once loading ends.
        mDetailPortfolioScreenBinding?.layoutShimmer?.root?.isGone = true
        mDetailPortfolioScreenBinding?.layoutHeaderControlBar?.isVisible = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDetailPortfolioScreenBinding = null
    }

    private fun initWebViewDetail(webView: WebView, content: String) {
        // Tapped links are passed to another app with ACTION_VIEW. Returning true stops the
        // WebView from loading them itself. If starting the activity throws, the error is printed
        // and false lets the WebView load the URL.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url == null) return false
                try {
                    webView.context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                    )
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return false
            }
        }

        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = false
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false
        val mimeType = "text/html"
        val urlCSS =
            "<link rel=\"stylesheet\" type=\"text/css\" href=\"${"styleGuide.css"}\"/>"
        val mainUrl = urlCSS.plus(content)
        val encoding = "utf-8"

        // The history URL is null.
        webView.loadDataWithBaseURL(
            "file:///android_asset/",
            mainUrl,
            mimeType,
            encoding,
            null
        )
    }
}
