/*
 * Binds one home-screen section into a shared card layout, choosing what to show from the
 * HomeModel type. That can be a watchlist tab view, an orders summary, a portfolio chart, or a
 * nested list fed by a per-type child adapter. onCreated prepares the nested list once, onBindData
 * resets and fills the card for each model, and onRecycled saves the nested scroll position and
 * clears the bound model. The bound model in currentItem is shared state: the lazy layout manager
 * picks its type from it and the scroll state key is its title. Child clicks usually log an
 * analytics event and then leave through the listener fields set by setListener.
 */
package com.fenlaza.pmobile3.adapter.home

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.EducationHomeAdapter
import com.fenlaza.pmobile3.adapter.home.last_news.LastNewsAdapter
import com.fenlaza.pmobile3.constant.TypeEquivalent
import com.fenlaza.pmobile3.databinding.ItemChildViewHomeBinding
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.getPx
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.showInfoTooltip
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.HomeModel
import com.fenlaza.pmobile3.model.PortfolioDetail
import com.fenlaza.pmobile3.model.PortfolioValue
import com.fenlaza.pmobile3.model.PortfolioViewState
import com.fenlaza.pmobile3.model.StockDetail
import com.fenlaza.pmobile3.model.home.LastNewsModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.NewsHeadline
import com.fenlaza.pmobile3.model.responseapimodel.WatchListTabHome
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData
import com.fenlaza.pmobile3.model.responseapimodel.euducation.ArticlesPostModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.Event
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.model.responseapimodel.promotion.PromotionData

/**
 * widthScreen is only handed, unchanged, to the child adapters created here.
 */
class HomePortalViewHolder(
    var binding: ItemChildViewHomeBinding,
    private val scrollStateHolder: ScrollStateHolder,
    private var widthScreen: Int? = 0
) : RecyclerView.ViewHolder(binding.root), ScrollStateHolder.ScrollStateKeyProvider {

    /**
     * Model of the latest bind. It is null before the first bind and after onRecycled.
     */
    private var currentItem: HomeModel? = null

    /**
     * These callbacks are set through setListener. Each child click is routed to one of them, and
     * a null field makes that click do nothing.
     */
    var directListener: ((HomeModel) -> Unit)? = null
    var openAccountListener: ((HomeModel) -> Unit)? = null
    private var itemSeminarClick: ((Event) -> Unit)? = null
    private var itemWatchListClick: ((CounterDetail, Int, WatchlistData?) -> Unit)? = null
    private var itemEducationClick: ((ArticlesPostModel, Boolean) -> Unit)? = null
    private var itemPromotionClick: ((PromotionData) -> Unit)? = null
    var itemCommunityClick: ((PostModel) -> Unit)? = null
    private var changeCurrency: ((String) -> Unit)? = null
    private var itemChildLastNewsClick: ((NewsHeadline) -> Unit)? = null
    private var itemChildProductPortfolioClick: ((PortfolioValue) -> Unit)? = null
    private var updateViewStateMyPortfolio: ((PortfolioViewState) -> Unit)? = null
    private var buttonEmptyClick: ((HomeModel, WatchlistData?) -> Unit)? = null
    private var showInfoClick: ((Boolean) -> Unit)? = null
    private var tabLayoutSelectionCallback: ((Int) -> Unit)? = null
    /**
     * Measured width of the tooltip layout, refreshed on every global layout pass once an ORDERS
     * bind has added the listener. It is used to center the tooltip over its icon.
     */
    var toolTipWidth: Int = 0
    /**
     * Keeps each ORDERS rebind of this holder from adding another global layout listener.
     */
    private var isToolTipLayoutListenerAdded = false

    /**
     * Created on the first COMMUNITY bind and reused by later binds. The click lambda reads
     * itemCommunityClick at tap time, so a later setListener still takes effect.
     */
    private val communityAdapterAdapter: CommunityAdapter by lazy {
        CommunityAdapter(widthScreen).apply {
            setItemClick { item, _ ->
                itemCommunityClick?.invoke(item)
            }
        }
    }
    /**
     * Built eagerly and kept for the holder's life, so refreshEducation can push a new list into
     * the adapter already attached to the nested list.
     */
    private val educationAdapter = EducationHomeAdapter(widthScreen).apply {
        setItemClick { item, isHot ->
            FirebaseExt.logCustomerPortalEvent("Education_Item")
            itemEducationClick?.invoke(item, isHot)
        }
    }
    /**
     * Chosen once, from the type of currentItem at first access, which happens in onBindData after
     * currentItem is set. Later binds of other types reuse this instance. EDUCATION gets a two-row
     * horizontal grid, WATCH_LIST a vertical list, and every other type a horizontal list.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        when (currentItem?.type) {
            ItemHomeType.WATCH_LIST -> {
                LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
            }
            ItemHomeType.EDUCATION -> {
                GridLayoutManager(binding.root.context, 2, RecyclerView.HORIZONTAL, false)
            }
            else -> {
                LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            }
        }
    }

    /**
     * Replaces the education list without a full rebind. A model of any other type is ignored, and
     * data that is not a List reaches submitList as null through the safe cast.
     */
    fun refreshEducation(homeModel: HomeModel){
        if(homeModel.type == ItemHomeType.EDUCATION){
            educationAdapter.submitList(homeModel.data as? List<ArticlesPostModel>)
        }
    }

    /**
     * Replaces every listener at once. Any argument left out takes its default null and clears the
     * matching field.
     */
    fun setListener(
        openAccount: ((HomeModel) -> Unit)? = null,
        listener: ((HomeModel) -> Unit)?,
        itemSeminarClickListener: ((Event) -> Unit)?,
        itemWatchListClickListener: ((CounterDetail, Int, WatchlistData?) -> Unit)?,
        buttonEmptyClickListener: ((HomeModel, WatchlistData?) -> Unit)?,
        itemCommunityClickListener: ((PostModel) -> Unit)? = null,
        itemEducationClickListener: ((ArticlesPostModel, Boolean) -> Unit)? = null,
        itemPromotionClickListener: ((PromotionData) -> Unit)? = null,
        itemChildLastNewsClickListener: ((NewsHeadline) -> Unit)? = null,
        itemChildProductPortfolioClickListener: ((PortfolioValue) -> Unit)? = null,
        changeCurrencyClickListener: ((String) -> Unit)? = null,
        updateViewStateMyPortfolioListener: ((PortfolioViewState) -> Unit)? = null
    ) {
        this.openAccountListener = openAccount
        this.directListener = listener
        this.itemSeminarClick = itemSeminarClickListener
        this.itemWatchListClick = itemWatchListClickListener
        this.buttonEmptyClick = buttonEmptyClickListener
        this.itemCommunityClick = itemCommunityClickListener
        this.itemEducationClick = itemEducationClickListener
        this.itemPromotionClick = itemPromotionClickListener
        this.itemChildLastNewsClick = itemChildLastNewsClickListener
        this.itemChildProductPortfolioClick = itemChildProductPortfolioClickListener
        this.changeCurrency = changeCurrencyClickListener
        this.updateViewStateMyPortfolio = updateViewStateMyPortfolioListener
    }

    /**
     * Kept apart from setListener. WATCH_LIST binds forward tab selections from the watchlist tab
     * view to this callback.
     */
    fun addTabLayoutSelectionCallback(tabLayoutSelectionCallback: ((Int) -> Unit)? = null){
        this.tabLayoutSelectionCallback = tabLayoutSelectionCallback
    }

    /**
     * Saved scroll positions are keyed by section title, so two sections with the same title share
     * one saved position. The key is null while nothing is bound.
     */
    override fun getScrollStateKey(): String? {
        return currentItem?.titleName
    }

    /**
     * Call once after creation. A zero change duration makes item updates appear without the
     * change animation, and registering with scrollStateHolder lets it track this nested list
     * under this holder's key.
     */
    fun onCreated() {
        binding.recyclerData.setHasFixedSize(true)
        var itemAnimator = binding.recyclerData.itemAnimator
        if (itemAnimator != null) {
            itemAnimator.changeDuration = 0
        }
        scrollStateHolder.setupRecyclerView(binding.recyclerData, this@HomePortalViewHolder)
    }

    /**
     * Picks and fills a child adapter by type, then sets the title, tooltip, orders and portfolio
     * widgets, the detail arrow and the empty-state button, and attaches the adapter last. The
     * hard casts such as as ArrayList<Event>? throw ClassCastException if data has another type,
     * while null data falls back to an empty list.
     */
    fun onBindData(model: HomeModel, viewType: Int) {
        currentItem = model
        var isRegisterUser = false
        var adapter: RecyclerView.Adapter<*>? = null
        // WATCH_LIST and ORDERS leave adapter null, so nothing is newly attached to the nested
        // list. Their content is shown by cvWatchListTab and orderInformation instead.
        when (model.type) {
            ItemHomeType.WATCH_LIST -> {
                val watchlistData = model.data as? WatchListTabHome
                // If data is not a WatchListTabHome, the tab view and the empty widget keep
                // whatever state an earlier bind gave them.
                watchlistData?.let {
                    binding.llEmptyCounter.visibility = View.GONE
                    binding.cvWatchListTab.run {
                        visibility = View.VISIBLE
                        watchList = it
                        itemCounterClick = { item, index, watchlistData ->
                            FirebaseExt.logCustomerPortalEvent("Watchlist_Item")
                            itemWatchListClick?.invoke(item, index, watchlistData)
                        }
                        // Add-counter and empty-button clicks from the tab view both reach the
                        // outer buttonEmptyClick, together with the tab's own watchlist.
                        addCounterClick = {
                            this@HomePortalViewHolder.buttonEmptyClick?.invoke(model, it)
                        }
                        buttonEmptyClick = {
                            this@HomePortalViewHolder.buttonEmptyClick?.invoke(model, it)
                        }
                        tabLayoutSelectionCallback = {
                            this@HomePortalViewHolder.tabLayoutSelectionCallback?.invoke(it)
                        }
                    }
                }
            }
            ItemHomeType.SEMINAR -> {
                binding.llEmptyCounter.visibility = View.GONE
                // A new seminar adapter is built on every bind, unlike the reused education and
                // community adapters.
                adapter = SeminarHomeAdapter(widthScreen).apply {
                    setItemCLick { item ->
                        FirebaseExt.logCustomerPortalEvent("Seminar_Item")
                        itemSeminarClick?.invoke(item)
                    }
                }
                val list = model.data as ArrayList<Event>? ?: arrayListOf()
                adapter.submitList(list)
            }
            ItemHomeType.EDUCATION -> {
                binding.llEmptyCounter.visibility = View.GONE
                adapter = educationAdapter
                // The eager educationAdapter is used here, so a later refreshEducation updates
                // this same list.
                val list = model.data as List<ArticlesPostModel>? ?: emptyList()
                adapter.submitList(list)
            }
            ItemHomeType.COMMUNITY -> {
                // The list is filled only when the outer view type matches. Otherwise adapter
                // stays null and nothing is attached for this bind.
                if (viewType == ItemHomeType.COMMUNITY.type) {
                    binding.llEmptyCounter.visibility = View.GONE
                    adapter = communityAdapterAdapter
                    val list = model.data as ArrayList<PostModel>? ?: arrayListOf()
                    adapter.setList(list)
                }
            }
            ItemHomeType.PROMOTION -> {
                binding.llEmptyCounter.visibility = View.GONE
                adapter = PromotionHomeAdapter(widthScreen).apply {
                    setItemCLick { item ->
                        FirebaseExt.logCustomerPortalEvent("Promotion_Item")
                        itemPromotionClick?.invoke(item)
                    }
                }
                val list = model.data as ArrayList<PromotionData>? ?: arrayListOf()
                adapter.submitList(list)
            }
            ItemHomeType.LATEST_NEWS -> {
                binding.llEmptyCounter.visibility = View.GONE
                adapter = LastNewsAdapter(widthScreen).apply {
                    setItemChildClick { item ->
                        if (item is NewsHeadline) {
                            FirebaseExt.logCustomerPortalEvent("News_Item")
                            itemChildLastNewsClick?.invoke(item)
                        }
                    }
                }
                val list = model.data as ArrayList<LastNewsModel>? ?: arrayListOf()
                adapter.setList(list)
                adapter.notifyDataSetChanged()
            }
            ItemHomeType.ORDERS -> {
            }
            else -> {
                adapter = null
            }
        }
        binding.apply {
            progressLoading.visibility = View.GONE
            // The spinner shows only when data is present and isLoading is set. Null data always
            // leaves it hidden.
            if (model.data != null){
                progressLoading.visibility = if(model.isLoading) View.VISIBLE else View.GONE
            }
            tvTitleChildHome.text = when(model.type){
                ItemHomeType.ORDERS -> {
                    val text = model.titleName ?: ""
                    // Registered users get the plain title. Others get the title formatted into
                    // orderHomeSubText.
                    if(model.isRegisterUser){
                        text
                    }else{
                        binding.root.context.resources.getString(R.string.orderHomeSubText,(model.titleName ?: ""))
                    }
                }
                else -> {
                    model.titleName ?: ""
                }
            }
            ivToolTip.visibility = View.GONE
            when (model.type) {
                ItemHomeType.ORDERS,ItemHomeType.MY_PORTFOLIO,ItemHomeType.POTENTIAL_UPSIDES -> {
                    // The tooltip icon shows only for unregistered users of these three types.
                    // Every other type keeps the hidden state set just above.
                    ivToolTip.visibility = if (!model.isRegisterUser) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                else -> {
                }
            }

            if (model.type == ItemHomeType.ORDERS) {
                iclLayoutTooltip.tvContent.text =
                    root.context.getString(R.string.title_tool_tip_orders)
                // The flag keeps this to one layout listener per holder. The listener keeps firing
                // on later layouts, including binds of other types, and only refreshes
                // toolTipWidth.
                if (!isToolTipLayoutListenerAdded) {
                    isToolTipLayoutListenerAdded = true
                    root.viewTreeObserver.addOnGlobalLayoutListener {
                        toolTipWidth = iclLayoutTooltip.tooltip.measuredWidth
                    }
                }
                // The x offset centers the tooltip over the icon. With a 200 px tooltip and a 24
                // px icon it is -(200 - 24) / 2 = -88. Before the first layout pass toolTipWidth
                // is 0, which gives +12 for that icon.
                binding.ivToolTip.setOnSafeclickListener {
                    root.context.showInfoTooltip(
                        binding.ivToolTip,
                        root.context.getString(R.string.title_tool_tip_orders),
                        -(toolTipWidth - binding.ivToolTip.width) / 2,
                        getPx(3f).toInt(),
                        true
                    )
                }
                val orders = model.data
                isRegisterUser = model.isRegisterUser
                orders?.let {
                    // orderInformation shows for unregistered users, while enableViewRegisterUser
                    // below shows the register view for registered ones. So when data is present,
                    // exactly one of the two is visible.
                    binding.orderInformation.visibility =
                        if (isRegisterUser) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                    binding.orderInformation.orders = it as List<StockDetail>
                    binding.orderInformation.title = binding.orderInformation.context.getString(R.string.title_orders_total_count)
                    // Sums count over all orders: for counts 3 and 5 the total is 8.
                    var total = 0
                    (it as? List<StockDetail>)?.forEach { i ->
                        total += i.count
                    }
                    binding.orderInformation.total = total
                }
                // The viewClickable listener below is replaced on each ORDERS bind, so it always
                // passes the latest model.
                enableViewRegisterUser(isRegisterUser, model)
                viewClickable.setOnSafeclickListener {
                    FirebaseExt.logCustomerPortalEvent("Order_Chart")
                    directListener?.invoke(model)
                }
            }

            if (model.type == ItemHomeType.MY_PORTFOLIO) {
                enableViewRegisterUser(model.isRegisterUser, model)
                // Portfolio data, currency and view-state callbacks are set only for unregistered
                // users. Registered users get only the register view.
                if (model.isRegisterUser == false) {
                    binding.myPortfolio.title = root.context.getString(
                            R.string.title_pie_chart_portfolio
                        )
                    model.data?.let {
                        val portfolio = it as PortfolioDetail
                        binding.myPortfolio.portfolio = portfolio
                        // The portfolio counts as empty when there are no values or the total
                        // converts to 0f. The next block tests the exact opposite, so exactly one
                        // of the chart and the empty widget ends up visible.
                        if (portfolio.portfolioValues.isNullOrEmpty() || portfolio.totalPorfolioValue.convertStringToNumber() == 0f
                        ) {
                            binding.myPortfolio.visibility = View.GONE
                            binding.llEmptyCounter.visibility = View.VISIBLE
                            setupEmptyWidget(
                                binding.llEmptyCounter.context.getText(R.string.title_portfolio_no_data)
                                    .toString(),
                                binding.llEmptyCounter.context.getText(R.string.tradeLabel)
                                    .toString()
                                    .upperCase(),
                                R.drawable.trade_button_drawable,
                                Color.WHITE
                            )

                        }

                        if (portfolio.portfolioValues.isNullOrEmpty() == false && portfolio.totalPorfolioValue.convertStringToNumber() != 0f
                        ) {
                            binding.myPortfolio.visibility = View.VISIBLE
                            binding.llEmptyCounter.visibility = View.GONE
                        }

                        binding.myPortfolio.totalUnrealizeTitle = myPortfolio.context.getString(
                                R.string.title_unrealized_PL
                            )
                        // A null currency falls back to the SGD type.
                        binding.myPortfolio.equivalent = portfolio.currency ?: TypeEquivalent.SGD.type
                        // Expanded and show-info states come from the portfolio's stored view
                        // state, so they survive rebinding. updateViewState below lets the chart
                        // report changes back out.
                        binding.myPortfolio.isExpanded = portfolio.viewState.isExpand
                        binding.myPortfolio.isShowInfo = portfolio.viewState.showInfo
                        toggleIconShowInfo(binding.myPortfolio.isShowInfo)
                    }

                    binding.myPortfolio.changeCurrencyClick = {
                        changeCurrency?.invoke(it)
                    }
                   binding.myPortfolio.updateViewState = {
                        updateViewStateMyPortfolio?.invoke(it)
                    }
                }
                // Flips the show-info flag, reports the new value through showInfoClick and swaps
                // the eye icon. toggleIconShowInfo writes the same value back. On a reused holder
                // this replaces any listener an earlier ORDERS bind set on the icon.
                binding.ivToolTip.setOnClickListener {
                    binding.myPortfolio.apply {
                        isShowInfo = !isShowInfo
                        showInfoClick?.invoke(isShowInfo)
                        toggleIconShowInfo(isShowInfo)
                    }
                }
                // Taps on a portfolio product are forwarded with that product's PortfolioValue.
                binding.myPortfolio.itemOnClick = {
                    itemChildProductPortfolioClick?.invoke(it)
                }
            } else {
                // Any other type hides the chart, because a reused holder may still show it from
                // an earlier MY_PORTFOLIO bind.
                binding.myPortfolio.isVisible = false
            }

            // Every type except MY_PORTFOLIO shows the detail arrow. Its click logs a per-type
            // event where one is listed and then always calls directListener with the model.
            binding.ivMoveDetail.visibility =
                if (model.type != ItemHomeType.MY_PORTFOLIO) View.VISIBLE else View.GONE
            ivMoveDetail.setOnSafeclickListener {
                when (model.type) {
                    ItemHomeType.WATCH_LIST -> {
                        FirebaseExt.logCustomerPortalEvent("Watchlist_Expansion")
                    }
                    ItemHomeType.SEMINAR -> {
                        FirebaseExt.logCustomerPortalEvent("Seminar_Expansion")
                    }
                    ItemHomeType.EDUCATION -> {
                        FirebaseExt.logCustomerPortalEvent("Education_Expansion")
                    }
                    ItemHomeType.COMMUNITY -> {
                        FirebaseExt.logCustomerPortalEvent("Community_Expansion")
                    }
                    ItemHomeType.PROMOTION -> {
                        FirebaseExt.logCustomerPortalEvent("Promotion_Expansion")
                    }
                    ItemHomeType.LATEST_NEWS -> {
                        FirebaseExt.logCustomerPortalEvent("News_Expansion")
                    }
                    ItemHomeType.ORDERS -> {
                        FirebaseExt.logCustomerPortalEvent("Order_Expansion")
                    }
                    else -> {

                    }
                }
                directListener?.invoke(model)
            }

            tvButton.setOnSafeclickListener {
                // The empty-state button passes no watchlist. The watchlist tab passes its own
                // through addCounterClick and buttonEmptyClick.
                buttonEmptyClick?.invoke(model, null)
            }
            // Attaching and scroll restoring happen only when a child adapter was chosen.
            // Restoring runs after the adapter is set, under the title of the model just bound.
            if (adapter != null) {
                binding.recyclerData.layoutManager = layoutManager
                binding.recyclerData.adapter = adapter
                binding.recyclerData.setHasFixedSize(true)
                scrollStateHolder.restoreScrollState(binding.recyclerData, this@HomePortalViewHolder)
            }
        }
    }

    /**
     * Sets the eye icon to match isShow and stores the same flag on the portfolio view, keeping
     * icon and view in step.
     */
    private fun toggleIconShowInfo(isShow: Boolean) {
        binding.ivToolTip.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                if (isShow) R.drawable.ic_eye_visibility else R.drawable.ic_eye_visibility_off
            )
        )
        binding.myPortfolio.isShowInfo = isShow
    }

    /**
     * Fills the empty-state title and button. The returned value is tvButton, since apply returns
     * it as the result of the run block.
     */
    private fun setupEmptyWidget(
        title: String,
        textButton: String,
        backgroundDrawable: Int,
        color: Int
    ): TextView = binding.run {
            val context = root.context
            tvEmptyTitle.text = title
            tvButton.apply {
                text = textButton
                background = ContextCompat.getDrawable(context, backgroundDrawable)
                setTextColor(color)
            }
        }

    /**
     * Shows the register view when isEnable is true and gives it a type-specific title, which is
     * empty for types other than ORDERS and MY_PORTFOLIO. Its open-account tap logs an event with
     * the stored user id for those two types and then calls openAccountListener.
     */
    private fun enableViewRegisterUser(isEnable: Boolean, model: HomeModel) {
        binding.viewRegisterUser.visibility = if (isEnable) View.VISIBLE else View.GONE
        binding.viewRegisterUser.setImgSrc(model.imgSrc)
        binding.viewRegisterUser.setTitle(
            when (model.type) {
                ItemHomeType.ORDERS -> {
                    binding.viewRegisterUser.context.getString(R.string.title_view_your_orrders)
                }
                ItemHomeType.MY_PORTFOLIO -> {
                    binding.viewRegisterUser.context.getString(R.string.title_registed_portfolio)
                }
                else -> {
                    ""
                }
            }
        )
        binding.viewRegisterUser.setOpenAccount {
            if(model.type == ItemHomeType.MY_PORTFOLIO){
                FirebaseExt.logCustomerPortalEvent("Portfolio_OpenAcount" ,"user_id" to PrefUser.getUserId())
            }
            if(model.type == ItemHomeType.ORDERS){
                FirebaseExt.logCustomerPortalEvent("Order_OpenAcount" ,"user_id" to PrefUser.getUserId())
            }
            openAccountListener?.invoke(model)
        }
    }

    /**
     * Saves the scroll state before clearing currentItem, so getScrollStateKey can still return
     * the bound title during the save.
     */
    fun onRecycled() {
        scrollStateHolder.saveScrollState(binding.recyclerData, this@HomePortalViewHolder)
        currentItem = null
    }

    /**
     * Forwards a tab index to the watchlist tab view. It only has an effect once a WATCH_LIST bind
     * has filled that view.
     */
    fun selectTabWatchList(position: Int) {
        binding.cvWatchListTab.selectTab(position)
    }
}
