/*
 * Adapter for the home screen's vertical list, where each HomeModel section becomes one row and
 * its type picks the view holder. setItems replaces the sections and getItemViewType maps each one
 * to a view type, splitting community sections into post lists and group lists. onCreateViewHolder
 * builds the holders: calendar, community-group and smart park rows reuse a single cached holder
 * each, and the rest get a new portal holder. onBindViewHolder passes each holder its section, the
 * adapter's callbacks and, for smart park, the fields the smart park setters store. The watchlist
 * update methods change the counters inside the watch list section directly, without notifying the
 * adapter.
 */
package com.fenlaza.pmobile3.adapter.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet

import com.fenlaza.pmobile3.adapter.home.calendar.CalendarHomeViewHolder
import com.fenlaza.pmobile3.adapter.home.smart_park.SmartParkHolderOptedHomeHolder
import com.fenlaza.pmobile3.constant.CalendarTab
import com.fenlaza.pmobile3.databinding.ItemChildViewHomeBinding
import com.fenlaza.pmobile3.databinding.ItemHomeCommunityBinding
import com.fenlaza.pmobile3.databinding.LayoutHomeCalendarBinding
import com.fenlaza.pmobile3.databinding.LayoutHomeSmartParkHolderOptedBinding
import com.fenlaza.pmobile3.model.AnnualisedValueModel
import com.fenlaza.pmobile3.model.HomeModel
import com.fenlaza.pmobile3.model.PortfolioValue
import com.fenlaza.pmobile3.model.PortfolioViewState
import com.fenlaza.pmobile3.model.ResponseGroup
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.EventDate
import com.fenlaza.pmobile3.model.responseapimodel.NewsHeadline
import com.fenlaza.pmobile3.model.responseapimodel.WatchListTabHome
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData
import com.fenlaza.pmobile3.model.responseapimodel.euducation.ArticlesPostModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.Event
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.model.responseapimodel.promotion.PromotionData
import com.fenlaza.pmobile3.model.smartPark.SmartParkPortfolioValueModel

/**
 * widthScreen is passed only to the portal holders built in the first branch of
 * onCreateViewHolder.
 */
class ParentHomeAdapter(
    private val scrollStateHolder: ScrollStateHolder,
    private var widthScreen: Int? = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        // View type for community items that hold groups instead of posts
        const val TYPE_COMMUNITY_GROUP = 12
    }

    /**
     * Indexed by adapter position in both getItemViewType and onBindViewHolder, so they must read
     * the same list. setItems stores the caller's list itself, not a copy.
     */
    private var mItems = arrayListOf<HomeModel>()
    /**
     * The callbacks are read again on every bind and handed to the holder, so a change reaches a
     * row only when that row is bound again.
     */
    var openAccountListener: ((HomeModel) -> Unit)? = null
    var directListener: ((HomeModel) -> Unit)? = null
    /**
     * Null until checkAccountSmartPark is called. It is only passed on to the smart park holder.
     */
    private var isApproveAccountOptedIn: Boolean? = null
    var itemSeminarClick: ((Event) -> Unit)? = null
    var itemWatchListClick: ((CounterDetail, position: Int?, titleSource: WatchlistData?) -> Unit)? = null
    var buttonEmptyClick: ((HomeModel, WatchlistData?) -> Unit)? = null
    var itemCommunityClick: ((PostModel?,) -> Unit)? = null
    var itemEducationClick: ((ArticlesPostModel?, Boolean) -> Unit)? = null
    var itemPromotionClick: ((PromotionData?,) -> Unit)? = null
    var itemChildLastNewsClick: ((NewsHeadline?,) -> Unit)? = null
    var itemChildProductPortfolioClick: ((PortfolioValue,) -> Unit)? = null
    var changeCurrencyClick: ((String,) -> Unit)? = null
    var updateViewStateMyPortfolio: ((PortfolioViewState) -> Unit)? = null
    var tabLayoutSelectionCallback: ((position: Int?) -> Unit)? = null
    private var viewHolder: CalendarHomeViewHolder? = null
    private var smartParkHolderOptedView: SmartParkHolderOptedHomeHolder? = null
    var tabCalendarClickListener: ((tab: CalendarTab) -> Unit)? = null
    var itemCalendarClickListener: ((eventDate: EventDate) -> Unit)? = null
    var onClickApproveAccount: ((SmartParkPortfolioValueModel?) -> Unit)? = null
    var onClickRegisterAccount: (() -> Unit)? = null
    private var annualisedValueModel: AnnualisedValueModel? = null
    private var portfolioValueModel: SmartParkPortfolioValueModel? = null
    var onClickGroup: ((ResponseGroup) -> Unit)? = null
    var onClickMore: (() -> Unit)? = null
    /**
     * A one-shot watchlist tab index. changeItem stores it, and the next portal holder to be bound
     * selects that tab and clears it.
     */
    private var preSelectedTabPosition: Int? = null
    private var communityView: CommunityViewHolder? = null

    /**
     * Each smart park setter stores its value and rebinds every row, not only the smart park one.
     */
    fun checkAccountSmartPark(approveAccountOptedIn: Boolean?) {
        isApproveAccountOptedIn = approveAccountOptedIn
        notifyDataSetChanged()
    }

    fun setDataAnnualisedSmartPark(dataAnnualised: AnnualisedValueModel?) {
        annualisedValueModel = dataAnnualised
        notifyDataSetChanged()
    }

    fun setDataPortfolioSmartPark(dataPortfolio: SmartParkPortfolioValueModel?) {
        portfolioValueModel = dataPortfolio
        notifyDataSetChanged()
    }

    /**
     * The view type comes from getItemViewType, so TYPE_COMMUNITY_GROUP must not equal any
     * ItemHomeType value, or the first matching branch would win.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // These section types share one portal layout and also get the screen width.
            ItemHomeType.WATCH_LIST.type, ItemHomeType.SEMINAR.type, ItemHomeType.LATEST_NEWS.type, ItemHomeType.PROMOTION.type, ItemHomeType.ORDERS.type,
            ItemHomeType.COMMUNITY.type,ItemHomeType.EDUCATION.type,ItemHomeType.MY_PORTFOLIO.type -> {
                val binding = ItemChildViewHomeBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                HomePortalViewHolder(binding, scrollStateHolder,widthScreen).apply {
                    onCreated()
                }
            }
            TYPE_COMMUNITY_GROUP -> {
                // The community group holder is built once and returned again while it is not
                // attached; an attached one is replaced by a new holder. onClickGroup and
                // onClickMore are captured here, so setting them after creation does not reach it.
                if (communityView?.itemView?.parent != null || communityView == null) {
                    val binding = ItemHomeCommunityBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                    communityView = CommunityViewHolder(binding, onClickGroup, onClickMore)
                }
                // Never null here: the holder is either the cached one or the one just created
                // above.
                communityView as CommunityViewHolder
            }
            ItemHomeType.CALENDAR.type -> {
                // Reused while not attached, like the community group holder.
                if (viewHolder?.itemView?.parent != null || viewHolder == null) {
                    val binding = LayoutHomeCalendarBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                    viewHolder = CalendarHomeViewHolder(binding)
                }
                return viewHolder as CalendarHomeViewHolder
            }
            ItemHomeType.SMART_PARK_AS_EXISTING_HOLDER_OPTED.type -> {
                // Reused while not attached; its data comes from the adapter fields set by the smart
                // park setters.
                if (smartParkHolderOptedView?.itemView?.parent != null || smartParkHolderOptedView == null) {
                    val binding = LayoutHomeSmartParkHolderOptedBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                    smartParkHolderOptedView = SmartParkHolderOptedHomeHolder(binding)
                }
                return smartParkHolderOptedView as SmartParkHolderOptedHomeHolder
            }
            else -> {
                // Any type not listed above still gets a portal holder, but built without
                // widthScreen.
                val binding = ItemChildViewHomeBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                HomePortalViewHolder(binding, scrollStateHolder).apply {
                    onCreated()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val parentItem = mItems[position]
        // The view type is worked out again from the item so the portal holder knows which section
        // it is showing.
        val itemViewType = getItemViewType(position)
        when (holder) {
            is HomePortalViewHolder -> {
                holder.onBindData(parentItem, itemViewType)
                holder.setListener(
                    this.openAccountListener,
                    this.directListener,
                    this.itemSeminarClick,
                    this.itemWatchListClick,
                    this.buttonEmptyClick,
                    this.itemCommunityClick,
                    this.itemEducationClick,
                    this.itemPromotionClick,
                    this.itemChildLastNewsClick,
                    this.itemChildProductPortfolioClick,
                    this.changeCurrencyClick,
                    this.updateViewStateMyPortfolio)
                holder.addTabLayoutSelectionCallback(tabLayoutSelectionCallback)

                // Only applied when changeItem stored a position. Clearing it right after keeps
                // later binds from selecting the tab again.
                if (preSelectedTabPosition != null) {
                    holder.selectTabWatchList(preSelectedTabPosition!!)
                    preSelectedTabPosition = null
                }
            }

            is CalendarHomeViewHolder -> {
                holder.onBindData(parentItem)
                holder.setListener(this.tabCalendarClickListener, this.itemCalendarClickListener)
            }

            is CommunityViewHolder -> {
                // Data that is not an ArrayList arrives as null. The element type is not checked
                // at runtime, so a list of anything else still passes the cast.
                holder.bindData(parentItem.data as? ArrayList<ResponseGroup>)
            }

            is SmartParkHolderOptedHomeHolder -> {
                holder.onBind(
                    annualisedData = annualisedValueModel,
                    portfolioValueData = portfolioValueModel,
                    isApproveAccountOptedIn = isApproveAccountOptedIn,
                )
                // Each callback is passed only if it is set. The two setListener calls differ by
                // the callback's parameter list.
                onClickApproveAccount?.let { it1 -> holder.setListener(it1) }
                onClickRegisterAccount?.let { it1 -> holder.setListener(it1) }
            }
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Rebinds the whole list. Later changes the caller makes to this list show up only after
     * another notify.
     */
    fun setItems(list: ArrayList<HomeModel>) {
        mItems = list
        notifyDataSetChanged()
    }

    /**
     * Live prices for the home watchlist: position indexes its counters across all tabs, in tab
     * order. The prices are merged into the counter's price map, which its row is bound to.
     */
    fun updateWatchListPmpData(position: Int, hashMapPMP: LinkedHashMap<String, String>) {
        // Does nothing if there is no watch list section or the position is past the last counter.
        val counter = watchListCounters().getOrNull(position) ?: return
        // The current map is copied and merged so the counter gets a new map object: {a=1} merged
        // with {a=3, b=2} becomes {a=3, b=2}.
        val prices = HashMap(counter.hashMapPmpPricesDataBindDing.get() ?: hashMapOf())
        prices.putAll(hashMapPMP)
        counter.isBlinkPmp = true
        counter.hashMapPmpPricesDataBindDing.set(prices)
    }

    /** The day's price history of a home watchlist counter (indexed as above), for its spark chart. */
    fun updateWatchListQueryData(position: Int, list: List<String>) {
        val counter = watchListCounters().getOrNull(position) ?: return
        // Values that do not parse are dropped but keep their index, so ["1.0", "x", "2.5"] gives
        // points (0, 1.0) and (2, 2.5), with a gap at x = 1.
        val entries = list.mapIndexedNotNull { index, value ->
            value.toFloatOrNull()?.let { Entry(index.toFloat(), it) }
        }
        // The data set is labelled with the counter's ID.
        counter.lineDataSetDataBindDing.set(LineDataSet(entries, counter.counterID))
    }

    /**
     * Uses only the first WATCH_LIST section, and only if its data is a WatchListTabHome. It joins
     * the per-tab counter lists in order, so with tabs of 3 and 2 counters, position 3 is the
     * first counter of the second tab. If anything is missing the result is empty.
     */
    private fun watchListCounters(): List<CounterDetail> =
        (mItems.firstOrNull { it.type == ItemHomeType.WATCH_LIST }?.data as? WatchListTabHome)
            ?.counters?.flatten().orEmpty()

    /**
     * Matches by section type, so only the first section of that type is redrawn. If no section
     * matches, the tab position is not stored.
     */
    fun changeItem(item: HomeModel,preSelectedTabPosition: Int? = null) {
        val index = mItems.indexOfFirst { it.type == item.type }
        if (index >= 0) {
            this.preSelectedTabPosition = preSelectedTabPosition
            notifyItemChanged(index)
        }
    }

    /**
     * Only community sections can vary. Null data, or a list whose first element is a PostModel,
     * gives the normal community type. An empty list, a list of anything else, or data that is not
     * a list gives TYPE_COMMUNITY_GROUP. Every other section uses its ItemHomeType value.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mItems[position]
        if (item.type == ItemHomeType.COMMUNITY) {
            val dataList = item.data
            if (dataList != null) {
                if (dataList is ArrayList<*>) {
                    if (dataList.firstOrNull() is PostModel) {
                        return item.type.type
                    } else {
                        return TYPE_COMMUNITY_GROUP
                    }
                } else {
                    return TYPE_COMMUNITY_GROUP
                }
            } else {
                return item.type.type
            }
        }
        return item.type.type
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder){
            is HomePortalViewHolder -> {
                // Only portal holders need cleanup when recycled. The cached holders get none.
                holder.onRecycled()
            }
        }

    }
}
