/*
 * Shows the top-volume ranking for one market as a portrait list, a set of landscape columns and a
 * box layout, all filled from the view model's topVolumeMarketModelLD. Taps on a header column
 * record a sort index and a sort type, then ask the view model to sort by that column's name.
 * mTypeFieldSort remembers the last header column tapped, so a change of layout can sort by it
 * again. The percent/change toggle lives in the view model's percentStateChecked, and this screen
 * both writes it and observes it. The include-warrants switch is saved per market in PrefUtil.
 */
package com.fenlaza.pmobile3.ui.screens.market.stocktab.detailmarkettops

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.ProductMarket
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TopMarketType
import com.fenlaza.pmobile3.constant.TypeSortMarketTopVolume
import com.fenlaza.pmobile3.extensions.setRightDrawable
import com.fenlaza.pmobile3.local.KEY_TOP_VOLUME_HK
import com.fenlaza.pmobile3.local.KEY_TOP_VOLUME_SG
import com.fenlaza.pmobile3.local.KEY_UPDATE_TOP_VOL_MARKET
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup

class TopVolumeDetailScreen : FractionalShareTopDetailBaseScreen() {
    /**
     * Holds the TypeSortMarketTopVolume value of the last header column tapped, and starts at
     * volume. Only the layout-change branch of onClick reads it back to choose which field to sort
     * by again.
     */
    private var mTypeFieldSort: Int = TypeSortMarketTopVolume.VOLUME.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDefaultMarketType = TopMarketType.TOP_VOLUME
        mMarketTopNameAdapter.setTextColor(1)
        val nameVolume =
            getString(R.string.volumeKLabel)
        // The second portrait column has no PMPFieldsForSetting entry. It is built from the volume
        // label, so its name matches the text put on tvChangeSort in initViews.
        mListPortraitColumn = arrayListOf(
            PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel, WatchListColumnsSettingModel(
                nameColumn = nameVolume, width = "10"
            )
        )
    }

    override fun initViews() {
        super.initViews()
        // The current market can be null at this point and is passed to showWarrantsByMarket as it
        // is.
        showWarrantsByMarket(
            mCurrentMarketTopModel?.market,
            TopMarketType.TOP_VOLUME
        )
        mMarketTopDetailBinding?.run {
            tvBackMarketTop.text = getString(R.string.topVolumeLabel)
            // The row is shown only when the list-view flag is explicitly false. Both true and a
            // not-yet-set null hide it.
            layoutChangeAndPCTChange.visibility =
                if (mMarketStockVM.mIsListViewTypeMarketTop.value != false) View.GONE else View.VISIBLE
            // The header slot named "change" shows volume on this screen, and a tap on it sorts by
            // TRADE_VOL.
            iclHeaderMarketTopPt.tvChangeSort.text =
                getString(R.string.volumeKLabel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are tied to viewLifecycleOwner, so they are registered again each time the
        // view is created and stop when it is destroyed.
        initObservable()
    }

    override fun initListener() {
        super.initListener()
        mMarketTopDetailBinding?.tvPCTChangeMarketTop?.setOnClickListener(this)
        mMarketTopDetailBinding?.tvChangeMarketTop?.setOnClickListener(this)
    }

    private fun initObservable() {
        mMarketStockVM.percentStateChecked.observe(viewLifecycleOwner) {
            setUpUIChangePctAndChange(it)
        }
        // The flag hides both recycler views when true. The empty fragment result under
        // KEY_UPDATE_TOP_VOL_MARKET is sent on every emission, whether the value is true or false.
        mMarketStockVM.mIsLoadDataFailedLiveData.observe(viewLifecycleOwner) {
            mMarketTopDetailBinding?.apply {
                iclListMarketTop.rvCountersFields.visibility = if (!it) View.VISIBLE else View.GONE
                iclListMarketTop.rvCountersName.visibility = if (!it) View.VISIBLE else View.GONE
            }
            activity?.supportFragmentManager?.setFragmentResult(
                KEY_UPDATE_TOP_VOL_MARKET,
                bundleOf()
            )
        }
        mMarketStockVM.topVolumeMarketModelLD.observe(viewLifecycleOwner) {
            // A null topCounters leaves all three adapters unchanged. A null market is passed on
            // as an empty string.
            it.topCounters?.let { listCounters ->
                mMarketTopNameAdapter.setList(
                    listCounters,
                    currentMarket = mCurrentMarketTopModel?.market.orEmpty()
                )
                mFieldMarketTopColumnsLands.setList(
                    listCounters,
                    mCurrentMarketTopModel?.market.orEmpty()
                )
                mMarketTopBoxTypeAdapter.setList(
                    listCounters
                )
                // The indices flag is set after the landscape columns receive the new list, and it
                // is set again on each emission.
                mFieldMarketTopColumnsLands.setIsIndices(mIsHasIndices)
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mMarketTopDetailBinding?.apply {
            when (v) {
                iclHeaderMarketTopPt.tvNameSort -> {
                    // The indices 0, 1 and 2 follow the order of the header columns: name, price
                    // and volume.
                    mMarketStockVM.mCurrentSortIndexPmpColumn = 0
                    mTypeFieldSort = TypeSortMarketTopVolume.NAME.value
                    mMarketStockVM.sortListCounterByField(
                        PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.nameColumn,
                    )
                }

                iclHeaderMarketTopPt.tvPriceSort -> {
                    mMarketStockVM.mCurrentSortIndexPmpColumn = 1
                    mTypeFieldSort = TypeSortMarketTopVolume.PRICE.value
                    mMarketStockVM.sortListCounterByField(
                        PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.nameColumn
                    )
                }

                iclHeaderMarketTopPt.tvChangeSort -> {
                    mMarketStockVM.mCurrentSortIndexPmpColumn = 2
                    mTypeFieldSort = TypeSortMarketTopVolume.VOLUME.value
                    val field = PMPFieldsForSetting.TRADE_VOL.columnsSettingModel.nameColumn
                    mMarketStockVM.sortListCounterByField(field)
                    // The sort is done first, so the arrow reflects the view model's sort state
                    // after this tap. Only the volume header's drawable is updated in this class.
                    val drawableRight = mMarketStockVM.getSortDrawableID(
                        field == mMarketStockVM.mCurrentSortNamePmPColumn,
                        mIsLightTheme
                    )
                    iclHeaderMarketTopPt.tvChangeSort.setRightDrawable(drawableRight)
                }

                tvPCTChangeMarketTop -> {
                    mMarketStockVM.setStatePercentChecked(true)
                }

                tvChangeMarketTop -> {
                    mMarketStockVM.setStatePercentChecked(false)
                }

                swItemCommon -> {
                    // The switch is flipped by hand here, so its new state is what gets saved. Any
                    // market that is not SG, ignoring case, is saved under the HK key, and that
                    // includes a null market.
                    swItemCommon.isChecked = swItemCommon.isChecked.not()
                    // The "include warrants" switch is stored per market
                    PrefUtil.getInstance().putValue(
                        if (mCurrentMarketTopModel?.market.equals(
                                ProductMarket.SG.value,
                                ignoreCase = true
                            )
                        ) KEY_TOP_VOLUME_SG else KEY_TOP_VOLUME_HK,
                        swItemCommon.isChecked
                    )
                    // The empty result is sent after the preference is saved, so a listener that
                    // reads the preference sees the new value.
                    activity?.supportFragmentManager?.setFragmentResult(
                        "KEY_DELETE_GROUP_WATCH_LIST_TOP_VOLUME",
                        bundleOf()
                    )
                    // Reloads with the type that matches the new switch state, for example
                    // TOP_VOL_INCL_WARRANTS when the switch is now on.
                    initSwitchWarrants(
                        if (swItemCommon.isChecked) TopMarketType.TOP_VOL_INCL_WARRANTS else TopMarketType.TOP_VOLUME
                    )
                }

                imgChangeFormatView -> {
                    // This reads the flag as it stands after super.onClick has run. When it is
                    // false, the counters are sorted by percent or by change, depending on which
                    // toggle is selected. In any other case they are sorted again by the field
                    // mTypeFieldSort points to, with true passed as the second argument.
                    if (mMarketStockVM.mIsListViewTypeMarketTop.value == false) {
                        mMarketStockVM.sortTopVolumeCounterPctChangeAndChange(tvPCTChangeMarketTop.isSelected)
                    } else {
                        val field = when (mTypeFieldSort) {
                            TypeSortMarketTopVolume.NAME.value -> PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.nameColumn
                            TypeSortMarketTopVolume.PRICE.value -> PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.nameColumn
                            else -> {
                                PMPFieldsForSetting.TRADE_VOL.columnsSettingModel.nameColumn
                            }
                        }
                        mMarketStockVM.sortListCounterByField(field, true)
                    }
                    // Uses the same rule as initViews, so the toggle row follows the layout the
                    // user has just switched to.
                    layoutChangeAndPCTChange.visibility =
                        if (mMarketStockVM.mIsListViewTypeMarketTop.value != false) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * isChecked set to true means percent change is selected. The percent toggle is then disabled
     * and white, and the change toggle is enabled and grey. False gives the mirror state. The box
     * adapter gets the inverse value, and the counters are sorted again on every call.
     */
    private fun setUpUIChangePctAndChange(isChecked: Boolean) {
        mMarketTopDetailBinding?.apply {
            tvPCTChangeMarketTop.isEnabled = isChecked.not()
            tvChangeMarketTop.isEnabled = isChecked
            tvPCTChangeMarketTop.isSelected = isChecked
            tvPCTChangeMarketTop.isChecked = isChecked
            tvChangeMarketTop.isSelected = isChecked.not()
            tvChangeMarketTop.isChecked = isChecked.not()
            mMarketTopBoxTypeAdapter.setTypeCheckBrColor(isChecked.not())
            mMarketStockVM.sortTopVolumeCounterPctChangeAndChange(tvPCTChangeMarketTop.isSelected)
            tvChangeMarketTop.setTextColor(
                if (isChecked.not()) ContextCompat.getColor(
                    root.context, android.R.color.white
                )
                else ContextCompat.getColor(
                    root.context,
                    R.color.colorSubText
                )
            )
            tvPCTChangeMarketTop.setTextColor(
                if (isChecked.not()) ContextCompat.getColor(
                    root.context, R.color.colorSubText
                )
                else ContextCompat.getColor(
                    root.context,
                    android.R.color.white
                )
            )
        }
    }

    override fun initLayoutPctChangeAndChange(topMarketType: TopMarketType?) {
        if (mMarketTopDetailBinding != null) {
            // A view-model state that has not been set yet defaults to percent change. The UI
            // update is skipped while there is no binding, but the scroll view is reset in every
            // case.
            setUpUIChangePctAndChange(mMarketStockVM.percentStateChecked.value ?: true)
        }
        resetScrollView()
    }

    /**
     * Both branches do the same thing. Each one sets the default type back to TOP_VOLUME, and only
     * when the list-view flag is false.
     */
    override fun onCheckedChanged(group: SingleSelectToggleGroup?, checkedId: Int) {
        mMarketTopDetailBinding?.apply {
            when (checkedId) {
                tvPCTChangeMarketTop.id -> {
                    if (mMarketStockVM.mIsListViewTypeMarketTop.value == false) {
                        mDefaultMarketType = TopMarketType.TOP_VOLUME
                    }
                }
                tvChangeMarketTop.id -> {
                    if (mMarketStockVM.mIsListViewTypeMarketTop.value == false) {
                        mDefaultMarketType = TopMarketType.TOP_VOLUME
                    }
                }
            }
        }
    }

    /**
     * isLand is true only when the list-view flag is true. A null value counts as not list view.
     */
    override fun toDefaultSorting(isChangingOrientation: Boolean) {
        val isLand = mMarketStockVM.mIsListViewTypeMarketTop.value == true
        // During an orientation change in list view, the sort resets at once. Outside list view,
        // the reset is deferred through hasPendingResetSorting.
        if (isChangingOrientation) {
            if (isLand) {
                mMarketStockVM.setSortType(SortType.NORMAL)
                invokeDefaultSortColumn()
            } else {
                // Not in list view yet: reset the sorting on the next call
                hasPendingResetSorting = true
            }
        } else {
            // The pending flag is cleared before the post is made. If the binding is null, no
            // reset is ever scheduled. Posting to the root view delays the reset until the view's
            // message queue runs it.
            if (hasPendingResetSorting) {
                hasPendingResetSorting = false
                mMarketTopDetailBinding?.root?.post {
                    mMarketStockVM.setSortType(SortType.NORMAL)
                    invokeDefaultSortColumn()
                }
            } else {
                if (isLand) {
                    // When no reset is pending, list view sorts again with isKeepCurrentSort set
                    // to true, and any other view does nothing.
                    mMarketStockVM.sortListCounterByField(isKeepCurrentSort = true)
                }
            }
        }
    }
}
