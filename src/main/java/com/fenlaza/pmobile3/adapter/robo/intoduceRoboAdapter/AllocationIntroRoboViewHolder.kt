/*
 * Binds an expandable allocation card. A tab bar picks the low, medium or high level. For the high
 * level only, a two-button switch picks between a general set and a US equity set. Each bind wires
 * listeners that write these choices back into the ui state item. After any change, showView sets
 * the arrow and which sections are visible, and setDataToView fills the row list, header text and
 * minimum amount from that same state. Because the choices live on the item, a holder rebound to
 * the same item shows the same tab, sub-choice and expanded state.
 */
package com.fenlaza.pmobile3.adapter.robo.intoduceRoboAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.TooltipCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.robo.messageIntroduceRoboAdapter.SimpleRecyclerViewAdapter
import com.fenlaza.pmobile3.constant.AssetAllocationIntroRoboType
import com.fenlaza.pmobile3.databinding.ItemAllocationIntroRoboBinding
import com.fenlaza.pmobile3.databinding.LayoutAllocationIntroRoboBinding
import com.fenlaza.pmobile3.extensions.setFontFamilyTabLayout
import com.fenlaza.pmobile3.model.uiState.robo.AllocationIntroduceRoboUiSate
import com.fenlaza.pmobile3.model.uiState.robo.DataRowAssetAllocationIntroRobo

class AllocationIntroRoboViewHolder(val mBinding: LayoutAllocationIntroRoboBinding) :
    IntroduceRoboScreenAdapter.ViewHolder(mBinding) {
    companion object {
        /**
         * Both values are passed as the format argument of
         * minimum_amount_smart_portfolio_formatted; only the US equity sub-choice of the high tab
         * uses the larger one.
         */
        const val MINIMUM_NORMAL = "300"
        const val MINIMUM_US_EQUITY = "3000"

        /**
         * Inflates without attaching to the parent, since the RecyclerView attaches item views
         * itself.
         */
        fun createViewHolder(parent: ViewGroup): AllocationIntroRoboViewHolder {
            return AllocationIntroRoboViewHolder(
                LayoutAllocationIntroRoboBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * One row adapter per holder, reused on every bind: the first lambda fills a row and the
     * second inflates it. The safe cast leaves rows with any other binding type untouched.
     */
    private val adapter = SimpleRecyclerViewAdapter<DataRowAssetAllocationIntroRobo>(
        { binding, data ->
            (binding as? ItemAllocationIntroRoboBinding)?.apply {
                tvName.setText(data.text)
                tvValue.text = data.value
            }
        },
        { parent ->
            ItemAllocationIntroRoboBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
    )

    /**
     * Items of any other type are ignored. At the end, the card is drawn straight from the item,
     * then selectTab moves the tab bar to the stored tab, which runs onTabSelected only if that
     * tab is not already selected.
     */
    override fun bindView(item: Any) {
        if (item is AllocationIntroduceRoboUiSate) {
            mBinding.rcv.adapter = adapter
            mBinding.tabLayout.apply {
                // Clears the long-press tooltip on every tab view, on each bind.
                repeat(this.tabCount) {
                    getTabAt(it)?.view?.apply { TooltipCompat.setTooltipText(this, null) }
                }
                // The previous bind's listener goes first, so only this item's one is left.
                this.clearOnTabSelectedListeners()
                this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // Each label's font follows its own activated state, so the newly selected
                        // tab gets the active font.
                        tab?.view?.children?.forEach {
                            (it as? TextView)?.setFontFamilyTabLayout(it.isActivated)
                        }
                        // Any position other than LOW's or MEDIUM's index, including a null tab,
                        // maps to HIGH.
                        when (tab?.position) {
                            AssetAllocationIntroRoboType.LOW.index -> {
                                item.tabSelected = AssetAllocationIntroRoboType.LOW
                            }
                            AssetAllocationIntroRoboType.MEDIUM.index -> {
                                item.tabSelected = AssetAllocationIntroRoboType.MEDIUM
                            }
                            else -> {
                                item.tabSelected = AssetAllocationIntroRoboType.HIGH
                            }
                        }
                        // showView must rerun here because the switch card's visibility depends on
                        // the tab being HIGH.
                        showView(item)
                        setDataToView(item)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        tab?.view?.children?.forEach {
                            (it as? TextView)?.setFontFamilyTabLayout(it.isActivated)
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                })
            }
            // Stores 1 when the US equity button is checked and 0 for any other checked id. This
            // listener is attached before the bind-time setDataToView, so that call's
            // swButton.check may fire it; it then stores the value the item already has and
            // redraws.
            mBinding.swButton.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == mBinding.btnUsEquity.id) {
                    item.childTabSelected = 1
                } else {
                    item.childTabSelected = 0
                }
                setDataToView(item)
            }
            // Flips the stored expanded flag and redraws, so the state survives recycling.
            mBinding.tvHeader.setOnClickListener {
                item.isExpended = !item.isExpended
                showView(item)
                setDataToView(item)
            }
            // Gives the stored tab's label the active font up front, because selectTab below calls
            // only onTabReselected, which does nothing, when that tab is already selected.
            mBinding.tabLayout.getTabAt(item.tabSelected.index)?.view?.children?.forEach {
                (it as? TextView)?.setFontFamilyTabLayout(true)
            }
            showView(item)
            setDataToView(item)
            mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(item.tabSelected.index))
        }
    }


    /**
     * Arrow and detail group follow isExpended. The switch card needs both HIGH and expanded: for
     * example, MEDIUM while expanded hides it.
     */
    private fun showView(item: AllocationIntroduceRoboUiSate) {
        with(mBinding) {
            this.iconExpand.setImageResource(
                if (item.isExpended) {
                    R.drawable.ic_arrow_up
                } else {
                    R.drawable.ic_arrow_down
                }
            )
            groupDetail.isVisible = item.isExpended
            cardSwButton.isVisible =
                item.tabSelected == AssetAllocationIntroRoboType.HIGH && item.isExpended
        }
    }

    /**
     * Chooses the list, header and minimum from tabSelected; HIGH then splits on childTabSelected,
     * where 0 is the general set and any other value is the US equity set. Each list goes to the
     * adapter through toMutableList, so the adapter gets a new list rather than the item's own.
     */
    private fun setDataToView(item: AllocationIntroduceRoboUiSate) {
        when (item.tabSelected) {
            AssetAllocationIntroRoboType.LOW -> {
                adapter.setData(item.dataLow.toMutableList())
                mBinding.tvHeaderContent.text =
                    mBinding.root.context.getString(item.headerTextLow)
                setMinimumTextNormal()
            }
            AssetAllocationIntroRoboType.MEDIUM -> {
                adapter.setData(item.dataMedium.toMutableList())
                mBinding.tvHeaderContent.text =
                    mBinding.root.context.getString(item.headerTextMedium)
                setMinimumTextNormal()
            }
            else -> {
                if (item.childTabSelected == 0) {
                    mBinding.tvHeaderContent.text =
                        mBinding.root.context.getString(item.headerTextHigh)
                    adapter.setData(item.dataHighGenInvestment.toMutableList())
                    // Keeps the switch in step with childTabSelected, for example after a rebind
                    // to a recycled holder.
                    mBinding.swButton.check(mBinding.btnGenInvestment.id)
                    setMinimumTextNormal()
                } else {
                    mBinding.tvHeaderContent.text =
                        mBinding.root.context.getString(R.string.usEquityRoboHeader)
                    adapter.setData(item.dataUsEquity.toMutableList())
                    mBinding.swButton.check(mBinding.btnUsEquity.id)
                    setMinimumTextUSEquity()
                }
            }
        }
    }

    private fun setMinimumTextNormal() {
        mBinding.tvMinimumAmount.text = mBinding.root.context.getString(
            R.string.minimum_amount_smart_portfolio_formatted,
            MINIMUM_NORMAL
        )
    }

    private fun setMinimumTextUSEquity() {
        mBinding.tvMinimumAmount.text = mBinding.root.context.getString(
            R.string.minimum_amount_smart_portfolio_formatted,
            MINIMUM_US_EQUITY
        )
    }
}
