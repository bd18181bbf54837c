/*
 * Renders a portfolio card: a donut chart with the total, a row of compact EQ/UT/CFD product
 * chips, and a stack of detailed product cards that expand with height and slide animations.
 * Setting portfolio drives everything: it fills text, colours and visibility through
 * checkCurrency, addDataList and showOrHideField, then fills the unrealized-P/L chart. isExpanded
 * and isShowInfo are the two toggles. Each writes back into portfolio.viewState, reports the pair
 * through updateViewState, and re-renders the layout or the masked values. avaiableList and
 * avaiableListHorizontal, rebuilt per portfolio, are the shared state the animations read by
 * index.
 */
package com.fenlaza.pmobile3.ui.customview

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ProductMyPortfolio.CFD
import com.fenlaza.pmobile3.constant.ProductMyPortfolio.EQ
import com.fenlaza.pmobile3.constant.ProductMyPortfolio.UT
import com.fenlaza.pmobile3.databinding.LayoutMyPortfolioViewBinding
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.getPx
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.setHeight
import com.fenlaza.pmobile3.extensions.setLeftDrawable
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.showInfoTooltip
import com.fenlaza.pmobile3.extensions.showInfoUnrealized
import com.fenlaza.pmobile3.extensions.showPass
import com.fenlaza.pmobile3.extensions.showPass3Char
import com.fenlaza.pmobile3.extensions.showPass3CharWithParenthesis
import com.fenlaza.pmobile3.extensions.toStringOrEmpty
import com.fenlaza.pmobile3.extensions.wrapByParenthesis
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.ChartInformation
import com.fenlaza.pmobile3.model.FundSource
import com.fenlaza.pmobile3.model.PortfolioDetail
import com.fenlaza.pmobile3.model.PortfolioValue
import com.fenlaza.pmobile3.model.PortfolioViewState

class CustomMyPortfolio : FrameLayout {

    companion object {
        /**
         * Duration of every height animation built by getHeightAnimation; the slide animations in
         * setAnimationExpand use the same 500 as a literal, so both finish together.
         */
        private const val DELAY_MILLIS = 500L
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Held per instance, so each view tracks its own last applied layout; showProductExpand
     * compares against it, not against the instance's own isExpanded.
     */
    private var isCurrentExpand = false

    /**
     * Collapsed height of the horizontal chip row llProduct, which the height animations run
     * between and zero.
     */
    private val productHeight = getPx(48).toInt()
    /**
     * Full height of one vertical product card; also the vertical step used to offset the second
     * and third cards in the slide animation.
     */
    private val productDetailHeight = getPx(112).toInt()

    /**
     * Root views of the vertical cards for products present in the portfolio, always in EQ, UT,
     * CFD order; setAnimationExpand pairs index i with the i-th slide animation.
     */
    private val avaiableList = mutableListOf<View>()
    /**
     * Root views of the horizontal chips, filled in the same order as avaiableList so index i
     * names the same product in both lists; their x positions are the slide starting or ending
     * points.
     */
    private val avaiableListHorizontal = mutableListOf<View>()
    private val binding =
        LayoutMyPortfolioViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Rebuilt with one entry per portfolio value each time portfolio is set.
     */
    private val listFundSource = mutableListOf<FundSource>()

    var title: String = ""
        set(value) {
            field = value
            binding.customChart.title = value
        }
    /**
     * Re-runs checkCurrency on the current portfolio so the rest of the card is redrawn with the
     * new label text.
     */
    var equivalent: String = ""
        set(value) {
            field = value
            binding.tvEquivalent.text =
                context.getString(R.string.myPortfolioEquivalent, value)
            portfolio?.let { checkCurrency(it) }
        }

    /**
     * When false, values are passed to the showPass helpers with the hidden flag and the account
     * number is replaced by bullets; the new flag is saved in portfolio.viewState and reported
     * with the current isExpanded.
     */
    var isShowInfo = true
        set(value) {
            field = value
            portfolio?.viewState?.showInfo = value
            updateViewState?.invoke(
                PortfolioViewState(
                    isExpand = isExpanded,
                    showInfo = value
                )
            )
            showOrHideInfo(isShow = value)
        }

    var changeCurrencyClick: ((currency: String) -> Unit)? = null

    /**
     * Saves the flag in portfolio.viewState, reports it with the current isShowInfo, then
     * relayouts the product cards and shows or hides the P/L chart.
     */
    var isExpanded = false
        set(value) {
            field = value
            portfolio?.viewState?.isExpand = value
            updateViewState?.invoke(
                PortfolioViewState(
                    isExpand = value,
                    showInfo = isShowInfo
                )
            )
            showProductExpand(isExpand = value)
            showOrHideUnrealizedPLChart(isExpand = value)
        }

    var itemOnClick: ((portfolioDetail: PortfolioValue) -> Unit)? = null

    /**
     * Setting a non-null portfolio redraws the whole card; setting null only clears the field and
     * leaves the views as they were.
     */
    var portfolio: PortfolioDetail? = null
        set(value) {
            field = value
            value?.let {
                listFundSource.clear()
                it.portfolioValues?.forEach { portfolioDetail ->
                    listFundSource += FundSource(
                        context.getString(
                            R.string.myPortfolioEquivalent,
                            portfolioDetail.productKey
                        ), portfolioDetail.productKey
                    )
                }
                // checkCurrency runs before setupUnrealizedPLChart, and the legends that
                // setupUnrealizedPLChart writes are plain values, so the masking is re-applied
                // afterwards when info is hidden.
                checkCurrency(it)
                setupUnrealizedPLChart()
                if (!isShowInfo) showOrHideInfo(isShow = false)
            }
        }

    /**
     * A null assignment is ignored and the previous title stays both in the field and on screen.
     */
    var totalUnrealizeTitle: String? = null
        set(value) {
            value?.let {
                field = value
                binding.tvUnrealizeTitle.text = field
            }
        }

    var updateViewState: ((PortfolioViewState) -> Unit)? = null

    /**
     * Runs after the property initializers, so binding is already inflated here.
     */
    init {
        binding.customChart.title = title
        portfolio?.let {
            binding.tvAccountType.text = "${it.accountType}: ${getAccountNo()}"
        }
        initActions()

        // The donut chart shows only when no account number is stored; account holders instead get
        // the unrealized P/L chart when expanded.
        binding.customChart.isShowChart = !isAccountHolder()

        // Higher translationZ draws on top, so during the slide the chip row stays above EQ, EQ
        // above UT and UT above CFD while the cards pass under one another.
        binding.llProduct.translationZ = 0.4f
        binding.productEQVertical.root.translationZ = 0.3f
        binding.productUTVertical.root.translationZ = 0.2f
        binding.productCFDVertical.root.translationZ = 0.1f
    }

    /**
     * Builds the chart entries in the fixed order EQ, UT, CFD; a product missing from
     * portfolioValues still gets an entry with "0%", so the chart always has three slices.
     */
    private fun setupUnrealizedPLChart() {
        val eqPL =
            portfolio?.portfolioValues?.firstOrNull { it.productIcon == EQ.productIcon }?.portfolioValuePercentage
                ?: "0%"
        val utPL =
            portfolio?.portfolioValues?.firstOrNull { it.productIcon == UT.productIcon }?.portfolioValuePercentage
                ?: "0%"
        val cfdPL =
            portfolio?.portfolioValues?.firstOrNull { it.productIcon == CFD.productIcon }?.portfolioValuePercentage
                ?: "0%"
        val listChartInformation = mutableListOf<ChartInformation>()
        listChartInformation.add(ChartInformation(title = EQ.productIcon, value = eqPL))
        listChartInformation.add(ChartInformation(title = UT.productIcon, value = utPL))
        listChartInformation.add(ChartInformation(title = CFD.productIcon, value = cfdPL))
        binding.unrealizedPLChart.setList(listChartInformation)
        binding.tvEQLegend.text = eqPL
        binding.tvUTLegend.text = utPL
        binding.tvCFDLegend.text = cfdPL
    }

    /**
     * Visible only when expanded and an account number is stored, the opposite condition to the
     * donut chart set up in init.
     */
    private fun showOrHideUnrealizedPLChart(isExpand: Boolean) {
        binding.unrealizedPLChart.visibility =
            if (isExpand && isAccountHolder()) View.VISIBLE else View.GONE
        binding.clLegend.visibility =
            if (isExpand && isAccountHolder()) View.VISIBLE else View.GONE
    }

    private fun isAccountHolder(): Boolean {
        return isNotNullOrEmpty(PrefUser.getAccountNo())
    }

    /**
     * Pushes each value through the showPass helpers together with isShow, so one call either
     * reveals or masks every figure on the card.
     */
    private fun showOrHideInfo(isShow: Boolean) {
        binding.apply {
            showOrHideAccountType(isShow)

            customChart.isShow = isShow
            productEQ.tvPercent.showPass3Char(
                isShow,
                portfolio?.portfolioValues?.firstOrNull { it.productIcon == EQ.productIcon }?.portfolioValuePercentage
            )
            productUT.tvPercent.showPass3Char(
                isShow,
                portfolio?.portfolioValues?.firstOrNull { it.productIcon == UT.productIcon }?.portfolioValuePercentage
            )
            productCFD.tvPercent.showPass3Char(
                isShow,
                portfolio?.portfolioValues?.firstOrNull { it.productIcon == CFD.productIcon }?.portfolioValuePercentage
            )

            // Legends fall back to "0%" like setupUnrealizedPLChart does, so masking and unmasking
            // show the same text it wrote.
            tvEQLegend.showPass3Char(
                isShow,
                portfolio?.portfolioValues?.firstOrNull { it.productIcon == EQ.productIcon }?.portfolioValuePercentage
                    ?: "0%"
            )
            tvUTLegend.showPass3Char(
                isShow,
                portfolio?.portfolioValues?.firstOrNull { it.productIcon == UT.productIcon }?.portfolioValuePercentage
                    ?: "0%"
            )
            tvCFDLegend.showPass3Char(
                isShow,
                portfolio?.portfolioValues?.firstOrNull { it.productIcon == CFD.productIcon }?.portfolioValuePercentage
                    ?: "0%"
            )

            // Vertical cards wrap the percentage in parentheses and prefix cash and value with
            // "$"; a missing product yields "()" and "$" from toStringOrEmpty.
            productEQVertical.apply {
                val eq =
                    portfolio?.portfolioValues?.firstOrNull { it.productIcon == EQ.productIcon }
                tvPercent.showPass3CharWithParenthesis(
                    isShow,
                    "(".plus(eq?.portfolioValuePercentage.toStringOrEmpty()).plus(")")
                )
                availableCashValue.showPass(isShow, "$".plus(eq?.cashAvailable.toStringOrEmpty()))
                tvPrice.showPass(isShow, "$".plus(eq?.portfolioValue.toStringOrEmpty()))
            }
            productUTVertical.apply {
                val ut =
                    portfolio?.portfolioValues?.firstOrNull { it.productIcon == UT.productIcon }
                tvPercent.showPass3CharWithParenthesis(
                    isShow,
                    "(".plus(ut?.portfolioValuePercentage.toStringOrEmpty()).plus(")")
                )
                availableCashValue.showPass(isShow, "$".plus(ut?.cashAvailable.toStringOrEmpty()))
                tvPrice.showPass(isShow, "$".plus(ut?.portfolioValue.toStringOrEmpty()))
            }
            productCFDVertical.apply {
                val cfd =
                    portfolio?.portfolioValues?.firstOrNull { it.productIcon == CFD.productIcon }
                tvPercent.showPass3CharWithParenthesis(
                    isShow,
                    "(".plus(cfd?.portfolioValuePercentage.toStringOrEmpty()).plus(")")
                )
                availableCashValue.showPass(isShow, "$".plus(cfd?.cashAvailable.toStringOrEmpty()))
                tvPrice.showPass(isShow, "$".plus(cfd?.portfolioValue.toStringOrEmpty()))
            }

            // Colour follows the sign of unrealizedPl after convertStringToNumber: above zero
            // positive, below zero negative, zero regular.
            tvUnrealize.showInfoUnrealized(
                isShow, portfolio?.unrealizedPl, portfolio?.unrealizedPlPercentage,
                ContextCompat.getColor(
                    context, when {
                        portfolio?.unrealizedPl.convertStringToNumber() > 0 -> R.color.colorPositive
                        portfolio?.unrealizedPl.convertStringToNumber() < 0 -> R.color.colorNegative
                        else -> R.color.colorRegular
                    }
                )
            )
        }
    }

    /**
     * Shows "type: number" when visible, otherwise seven bullet characters in place of the number
     * so its real length is not shown.
     */
    private fun showOrHideAccountType(isShow: Boolean) {
        binding.tvAccountType.text = "${portfolio?.accountType}: ${
            if (isShow) getAccountNo()
            else StringBuilder().apply {
                repeat(7) {
                    append("•")
                }
            }.toString()
        }"
    }

    /**
     * When the requested state differs from the last applied one it animates; otherwise it sets
     * the final layout at once, which is the path taken on the first call, when both are false.
     */
    private fun showProductExpand(isExpand: Boolean) {
        binding.apply {
            if (isCurrentExpand != isExpand) {
                isCurrentExpand = isExpand
                setAnimationExpand(isExpand)
            } else {
                // Collapsed layout: chip row visible at full height and only the first vertical
                // card shown; expanded layout: chip row gone and every present card at full
                // height.
                llProduct.visibility = if (isExpand) View.GONE else View.VISIBLE
                if (isExpand) {
                    avaiableList.forEach {
                        it.visibility = View.VISIBLE
                        it.setHeight(productDetailHeight)
                    }
                } else {
                    llProduct.setHeight(productHeight)
                    avaiableList.forEach {
                        it.visibility = View.GONE
                    }
                    avaiableList.firstOrNull()?.let {
                        it.visibility = View.VISIBLE
                        it.setHeight(productDetailHeight)
                    }
                }
            }
            // Icon points up when expanded, down when collapsed.
            imgExpand.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (isExpand) R.drawable.ic_expand_less else R.drawable.ic_expand_more
                )
            )
        }
    }

    /**
     * Builds, but does not start, a ValueAnimator from startValue to endValue over DELAY_MILLIS;
     * every frame passes the receiver view and the current Int to doOnUpdate, which here sets the
     * height.
     */
    private fun View.getHeightAnimation(
        startValue: Int,
        endValue: Int,
        onAnimationStart: ((View) -> Unit) = {},
        onAnimationEnd: ((View) -> Unit) = {},
        doOnUpdate: ((View, Int) -> Unit)
    ): ValueAnimator {
        return ValueAnimator.ofInt(startValue, endValue).apply {
            duration = DELAY_MILLIS
            doOnStart { onAnimationStart.invoke(this@getHeightAnimation) }
            addUpdateListener { doOnUpdate.invoke(this@getHeightAnimation, it.animatedValue as Int) }
            doOnEnd { onAnimationEnd.invoke(this@getHeightAnimation) }
        }
    }

    /**
     * Expanding shrinks the chip row to zero and grows every card after the first from zero, while
     * each card slides down from above; collapsing runs the same steps in reverse and slides the
     * cards back up.
     */
    private fun setAnimationExpand(isExpand: Boolean) {
        binding.apply {
            if (isExpand) {
                // With no products the chip row is left as it is.
                if (avaiableListHorizontal.isNotEmpty())
                    llProduct.getHeightAnimation(
                        productHeight,
                        0,
                        {},
                        { it.visibility = View.GONE }
                    ) { view, value ->
                        view.setHeight(value)
                    }.start()
                // The first card is skipped because it stays visible in both states; only the
                // cards below it change height.
                avaiableList.run {
                    firstOrNull()?.let {
                        forEach { view ->
                            if (view != it)
                                view.getHeightAnimation(
                                    0,
                                    productDetailHeight,
                                    { v -> v.visibility = View.VISIBLE },
                                    {}
                                ) { v, value ->
                                    v.setHeight(value)
                                }.start()
                        }
                    }
                }
                // Card at index i starts i card heights higher and, for i of 1 or 2, at the x of
                // the matching chip. Example: with EQ and CFD only, the CFD card is index 1 and
                // starts one card height up at the CFD chip's x. Three entries cover the at most
                // three cards avaiableList can hold.
                val translateAnimationList = listOf(
                    translate(fromYDelta = -0f).apply { duration = 500 },
                    translate(
                        fromXDelta = avaiableListHorizontal.getOrNull(1)?.x ?: 0f,
                        fromYDelta = -productDetailHeight.toFloat()
                    ).apply { duration = 500 },
                    translate(
                        fromXDelta = avaiableListHorizontal.getOrNull(2)?.x ?: 0f,
                        fromYDelta = -productDetailHeight * 2.toFloat()
                    ).apply {
                        duration = 500
                    }
                )
                avaiableList.forEachIndexed { index, view ->
                    view.startAnimation(translateAnimationList[index])
                }
            } else {
                // Collapse mirrors expand: the chip row becomes visible at its start and grows
                // back to productHeight.
                if (avaiableListHorizontal.isNotEmpty())
                    llProduct.getHeightAnimation(
                        0,
                        productHeight,
                        { it.visibility = View.VISIBLE },
                        {}
                    ) { view, value ->
                        view.setHeight(value)
                    }.start()
                // Other cards shrink to zero and are set GONE when done, so only the first card
                // remains under the chip row.
                avaiableList.run {
                    firstOrNull()?.let {
                        forEach { view ->
                            if (view != it)
                                view.getHeightAnimation(
                                    productDetailHeight,
                                    0,
                                    {},
                                    { v -> v.visibility = View.GONE }
                                ) { v, value ->
                                    v.setHeight(value)
                                }.start()
                        }
                    }
                }
                // Reverse slide: each card moves from its place to i card heights up and to the x
                // of its chip, meeting the row it collapses into.
                val translateAnimationList = listOf(
                    translate(toYDelta = -0f).apply { duration = 500 },
                    translate(
                        toXDelta = avaiableListHorizontal.getOrNull(1)?.x ?: 0f,
                        toYDelta = -productDetailHeight.toFloat()
                    ).apply { duration = 500 },
                    translate(
                        toXDelta = avaiableListHorizontal.getOrNull(2)?.x ?: 0f,
                        toYDelta = -productDetailHeight * 2.toFloat()
                    ).apply {
                        duration = 500
                    }
                )
                avaiableList.forEachIndexed { index, view ->
                    view.startAnimation(translateAnimationList[index])
                }
            }
        }
    }

    /**
     * All four deltas are in pixels (ABSOLUTE) and default to zero, so callers give only the axes
     * that move.
     */
    private fun translate(
        fromXDelta: Float = 0f,
        toXDelta: Float = 0f,
        fromYDelta: Float = 0f,
        toYDelta: Float = 0f
    ): TranslateAnimation {
        return TranslateAnimation(
            Animation.ABSOLUTE,
            fromXDelta,
            Animation.ABSOLUTE,
            toXDelta,
            Animation.ABSOLUTE,
            fromYDelta,
            Animation.ABSOLUTE,
            toYDelta
        )
    }

    /**
     * Fills the card from detail; it is called from both the portfolio and equivalent setters, so
     * all of it must be safe to run repeatedly.
     */
    private fun checkCurrency(detail: PortfolioDetail) {
        binding.apply {
            tvUnrealize.text = context.getString(
                R.string.myPortfolioUnrealizedValue,
                detail.unrealizedPl,
                detail.unrealizedPlPercentage,
            )
            // Same sign test as the colour: up arrow when positive, down arrow when negative,
            // plain background drawable when zero.
            tvUnrealize.setLeftDrawable(
                when {
                    detail.unrealizedPl.convertStringToNumber() > 0 -> R.drawable.ic_arrow_up_unrealized
                    detail.unrealizedPl.convertStringToNumber() < 0 -> R.drawable.ic_arrow_down_unrealized
                    else -> R.drawable.bg_cardview_radius_8
                }
            )
            tvUnrealize.setTextColor(
                ContextCompat.getColor(
                    tvUnrealize.context,
                    when {
                        detail.unrealizedPl.convertStringToNumber() > 0 -> R.color.colorPositive
                        detail.unrealizedPl.convertStringToNumber() < 0 -> R.color.colorNegative
                        else -> R.color.colorRegular
                    }
                )
            )
            // Total and slices come straight from detail; the "$" prefix is added here, not by the
            // chart.
            customChart.total = "$" + detail.totalPorfolioValue.toStringOrEmpty()
            // Also rebuilds avaiableList and avaiableListHorizontal through showOrHideField, so
            // the animation lists always match the last portfolio drawn.
            addDataList(detail)
            customChart.ordes = detail.portfolioValues.orEmpty()
            customChart.strokeWidth = 20f
            tvAccountType.text = "${detail.accountType}: ${getAccountNo()}"
            // Replaces any earlier listener on each call; a tap flips isExpanded, which runs the
            // full expand or collapse path.
            imgExpand.setOnSafeclickListener { isExpanded = !isExpanded }
            // Text written above is unmasked, so when info is hidden the masking is applied again
            // afterwards.
            if (!isShowInfo) showOrHideInfo(isShow = false)
        }
    }

    /**
     * Each product is looked up by productIcon with firstOrNull; when none matches, that card
     * keeps its previous text but is hidden by showOrHideField.
     */
    private fun addDataList(detail: PortfolioDetail) {
        binding.apply {
            showOrHideField(detail)
            productEQ.apply {
                cvProduct.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        EQ.colorId
                    )
                )
                detail.portfolioValues?.firstOrNull { it.productIcon == EQ.productIcon }?.let {
                    tvProduct.text = it.productIcon
                    tvPercent.text = it.portfolioValuePercentage?.wrapByParenthesis()
                }
            }
            productUT.apply {
                cvProduct.setCardBackgroundColor(ContextCompat.getColor(context, UT.colorId))
                detail.portfolioValues?.firstOrNull { it.productIcon == UT.productIcon }?.let {
                    tvProduct.text = it.productIcon
                    tvPercent.text = it.portfolioValuePercentage?.wrapByParenthesis()
                }
            }
            productCFD.apply {
                cvProduct.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        CFD.colorId
                    )
                )
                detail.portfolioValues?.firstOrNull { it.productIcon == CFD.productIcon }?.let {
                    tvProduct.text = it.productIcon
                    tvPercent.text = it.portfolioValuePercentage?.wrapByParenthesis()
                }
            }

            productEQVertical.apply {
                cvProduct.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        EQ.colorId
                    )
                )
                detail.portfolioValues?.firstOrNull { it.productIcon == EQ.productIcon }?.let {
                    tvProduct.text = it.productIcon
                    tvPercent.text = it.portfolioValuePercentage?.wrapByParenthesis()
                    availableCashValue.text = "$" + it.cashAvailable.toStringOrEmpty()
                    tvPrice.text = "$" + it.portfolioValue.toStringOrEmpty()
                }
            }
            productUTVertical.apply {
                cvProduct.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        UT.colorId
                    )
                )
                detail.portfolioValues?.firstOrNull { it.productIcon == UT.productIcon }?.let {
                    tvProduct.text = it.productIcon
                    tvPercent.text = it.portfolioValuePercentage?.wrapByParenthesis()
                    availableCashValue.text = "$" + it.cashAvailable.toStringOrEmpty()
                    tvPrice.text = "$" + it.portfolioValue.toStringOrEmpty()
                }
            }
            productCFDVertical.apply {
                // The CFD card never shows the available-cash tooltip icon.
                ivToolTip.visibility = View.GONE
                cvProduct.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        CFD.colorId
                    )
                )
                detail.portfolioValues?.firstOrNull { it.productIcon == CFD.productIcon }?.let {
                    tvProduct.text = it.productIcon
                    tvPercent.text = it.portfolioValuePercentage?.wrapByParenthesis()
                    tvPrice.text = "$" + it.portfolioValue.toStringOrEmpty()
                    availableCashValue.text = "$" + it.cashAvailable.toStringOrEmpty()
                }
            }
        }
    }

    /**
     * Clears both lists first so repeated calls do not add duplicates, then adds present products
     * in EQ, UT, CFD order. If portfolioValues is null, the lists stay empty and the visibilities
     * stay as they were.
     */
    private fun showOrHideField(detail: PortfolioDetail) {
        binding.apply {

            avaiableList.clear()
            avaiableListHorizontal.clear()

            detail.portfolioValues?.let {
                val eq = it.find { p -> p.productIcon == EQ.productIcon }
                val ut = it.find { p -> p.productIcon == UT.productIcon }
                val cfd = it.find { p -> p.productIcon == CFD.productIcon }

                productEQ.root.visibility = if (eq != null) View.VISIBLE else View.GONE
                productEQVertical.root.visibility = if (eq != null) View.VISIBLE else View.GONE
                productUT.root.visibility = if (ut != null) View.VISIBLE else View.GONE
                productUTVertical.root.visibility = if (ut != null) View.VISIBLE else View.GONE
                productCFD.root.visibility = if (cfd != null) View.VISIBLE else View.GONE
                productCFDVertical.root.visibility = if (cfd != null) View.VISIBLE else View.GONE

                tvEQLegendLabel.visibility = if (eq != null) View.VISIBLE else View.GONE
                tvEQLegend.visibility = if (eq != null) View.VISIBLE else View.GONE
                tvUTLegendLabel.visibility = if (ut != null) View.VISIBLE else View.GONE
                tvUTLegend.visibility = if (ut != null) View.VISIBLE else View.GONE
                tvCFDLegendLabel.visibility = if (cfd != null) View.VISIBLE else View.GONE
                tvCFDLegend.visibility = if (cfd != null) View.VISIBLE else View.GONE

                if (eq != null) {
                    avaiableList += productEQVertical.root
                    avaiableListHorizontal += productEQ.root
                }
                if (ut != null) {
                    avaiableList += productUTVertical.root
                    avaiableListHorizontal += productUT.root
                }
                if (cfd != null) {
                    avaiableList += productCFDVertical.root
                    avaiableListHorizontal += productCFD.root
                }

                // Each card's indicator shows only when some product card follows it, so the last
                // card shown never has one.
                productEQVertical.viewIndicator.visibility =
                    if (ut != null || cfd != null) View.VISIBLE else View.GONE
                productUTVertical.viewIndicator.visibility =
                    if (cfd != null) View.VISIBLE else View.GONE
                productCFDVertical.viewIndicator.visibility =
                    View.GONE
            }
        }
    }

    private fun showAvailableTooltip(itemView: View) {
        showCenterInfoTooltip(
            itemView,
            context.getString(R.string.available_cash_tooltip),
            isDefaultBg = true
        )
    }

    /**
     * Centres a tooltip horizontally over itemView by measuring text in the tooltip font. Example:
     * if popupWidth is 300 and the anchor is 60 wide, xoff is -(300 - 60) / 2 = -120, placing the
     * popup's middle over the anchor's middle.
     */
    private fun showCenterInfoTooltip(
        itemView: View,
        text: String,
        yoff: Int? = null,
        isDefaultBg: Boolean = false
    ) {
        val paint = TextPaint().apply {
            typeface =
                ResourcesCompat.getFont(
                    itemView.context,
                    R.font.d_din_pro_regular
                )
            textSize = getPx(14)
        }
        val bounds = paint.measureText(text, 0, text.length)
        val paddingDp = getPx(36)
        // Popup width is the measured text plus the padding from getPx(36), truncated to Int.
        val popupWidth = (bounds + paddingDp).toInt()

        itemView.context.showInfoTooltip(
            anchor = itemView,
            content = text,
            xoff = -(popupWidth - itemView.width) / 2,
            yoff = yoff ?: getPx(3f).toInt(),
            isDefaultBg = isDefaultBg
        )
    }

    /**
     * Wires every click once at construction; the handlers read portfolio when clicked, so they
     * pick up whatever portfolio is set later.
     */
    private fun initActions() {
        binding.apply {
            productEQVertical.ivToolTip.setOnSafeclickListener { showAvailableTooltip(it) }
            productUTVertical.ivToolTip.setOnSafeclickListener { showAvailableTooltip(it) }
            productCFDVertical.ivToolTip.setOnSafeclickListener { showAvailableTooltip(it) }

            // Hands the label currently shown, not the equivalent field, to the callback.
            tvEquivalent.setOnSafeclickListener {
                changeCurrencyClick?.invoke(tvEquivalent.text.toString())
            }

            // Logs the event even when there is no EQ value, but calls itemOnClick only when one
            // exists.
            productEQVertical.imgNavigateProduct.setOnSafeclickListener {
                FirebaseExt.logCustomerPortalEvent("Portfolio_Expansion_EQ")
                portfolio?.portfolioValues?.firstOrNull { it.productIcon == EQ.productIcon }
                    ?.let { itemOnClick?.invoke(it) }
            }

            productUTVertical.imgNavigateProduct.setOnSafeclickListener {
                FirebaseExt.logCustomerPortalEvent("Portfolio_Expansion_UT")
                portfolio?.portfolioValues?.firstOrNull { it.productIcon == UT.productIcon }
                    ?.let { itemOnClick?.invoke(it) }
            }

            productCFDVertical.imgNavigateProduct.setOnSafeclickListener {
                FirebaseExt.logCustomerPortalEvent("Portfolio_Expansion_CFD")
                portfolio?.portfolioValues?.firstOrNull { it.productIcon == CFD.productIcon }
                    ?.let { itemOnClick?.invoke(it) }
            }

            // A tap on the chart area opens the EQ product, the same as the EQ card's navigate
            // button.
            viewClickable.setOnSafeclickListener {
                FirebaseExt.logCustomerPortalEvent("Portfolio_Chart")
                portfolio?.portfolioValues?.firstOrNull { it.productIcon == EQ.productIcon }
                    ?.let { itemOnClick?.invoke(it) }
            }
        }
    }

    /**
     * Empty string when no account number is stored.
     */
    private fun getAccountNo(): String {
        return PrefUser.getAccountNo(context).orEmpty()
    }
}
