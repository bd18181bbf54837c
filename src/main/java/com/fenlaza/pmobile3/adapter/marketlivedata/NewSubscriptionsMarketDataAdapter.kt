/*
 * A RecyclerView adapter that lists market-data subscriptions. Items with a sectionTitle show as
 * header rows and all other items show as subscription cards. A click on a card finds its item by
 * adapter position and passes it to a callback set by the owner; nothing happens if that callback
 * is null. When a new time option is picked, updateSubscriptionTimeOption rewrites the item's
 * price fields in place and posts UPDATE_PRICE_PAYLOAD, so only the price and option text are
 * redrawn.
 */
package com.fenlaza.pmobile3.adapter.marketlivedata

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.common.adapter.BaseAdapter
import com.fenlaza.pmobile3.common.adapter.BaseVH
import com.fenlaza.pmobile3.constant.AccountTypeLevel
import com.fenlaza.pmobile3.databinding.ItemNewSubscriptionMarketDataBinding
import com.fenlaza.pmobile3.databinding.ItemSingleTextTtileMarketDataBinding
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.extensions.setOnSafeClick
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.model.marketdata.domain.MarketDataProduct
import com.fenlaza.pmobile3.model.marketdata.domain.NewSubscribeMarketDataStatus
import com.fenlaza.pmobile3.model.marketdata.domain.NewSubscription
import com.fenlaza.pmobile3.model.marketdata.domain.ServiceOption
import com.fenlaza.pmobile3.utils.formatDecimal
import java.util.Locale

class NewSubscriptionsMarketDataAdapter : BaseAdapter() {
    var onClickSubscribe: ((NewSubscription) -> Unit)? = null
    var onClickRenew: ((NewSubscription) -> Unit)? = null
    var onClickMoreInfo: ((NewSubscription) -> Unit)? = null
    /**
     * The item's current binding position is passed along so the caller can give it back to
     * updateSubscriptionTimeOption once an option is chosen.
     */
    var onTimeOptionClick: ((NewSubscription, Int) -> Unit)? = null


    companion object {
        const val TYPE_SUBSCRIPTION = 1
        const val TYPE_TITLE = 2
        const val UPDATE_PRICE_PAYLOAD = "UPDATE_PRICE_PAYLOAD"
    }


    /**
     * Header rows are still NewSubscription objects, so the cast in getDataAtPosition works for
     * both view types.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getDataList()[position] is NewSubscription) {
            if ((getDataList()[position] as NewSubscription).sectionTitle != null) {
                TYPE_TITLE
            } else {
                TYPE_SUBSCRIPTION
            }
        } else {
            TYPE_SUBSCRIPTION
        }
    }


    override fun getLayoutResource(viewType: Int): Int {
        return when (viewType) {
            TYPE_TITLE -> R.layout.item_single_text_ttile_market_data
            else -> R.layout.item_new_subscription_market_data
        }
    }

    override fun onCreateViewHolder(viewType: Int, binding: ViewDataBinding): BaseVH<*> {
        return when (viewType) {
            TYPE_TITLE -> {
                MarketDataSectionTitleVH(binding)
            }
            else -> NewSubscriptionsMarketDataVH(binding)
        }

    }

    /**
     * Kotlin list equality compares elements with equals, so an equal list, or the same list
     * object mutated in place, is not resubmitted and causes no rebind.
     */
    override fun submitList(dataList: List<Any>) {
        if (dataList != getDataList()) {
            super.submitList(dataList)
        }
    }

    override fun getDataAtPosition(position: Int) = getDataList()[position] as NewSubscription

    inner class NewSubscriptionsMarketDataVH(val binding: ViewDataBinding) :
        BaseVH<NewSubscription>(binding) {
        val viewBinding = binding as ItemNewSubscriptionMarketDataBinding

        init {
            with(viewBinding) {
                tvTimeOption.setOnSafeClick {
                    // bindingAdapterPosition is read when the click happens, so the handler uses
                    // the row's current item even after inserts or removals have moved rows.
                    getDataAtPosition(bindingAdapterPosition).let { option ->
                        onTimeOptionClick?.invoke(option, bindingAdapterPosition)
                    }
                }
                ivDropdown.setOnSafeClick {
                    // The dropdown arrow reuses the time option's click, so both views share one
                    // handler.
                    viewBinding.tvTimeOption.performClick()
                }
                layoutMoreInfo.setOnClickListener {
                    getDataAtPosition(bindingAdapterPosition).let { subs ->
                        onClickMoreInfo?.invoke(subs)
                    }
                }
                tvSubscribe.setOnSafeClick {
                    getDataAtPosition(bindingAdapterPosition).let { subs ->
                        if (subs.status == NewSubscribeMarketDataStatus.EXPIRED) {
                            onClickRenew?.invoke(subs)
                        } else {
                            onClickSubscribe?.invoke(subs)
                        }
                    }

                }
            }
        }

        override fun onBind(data: NewSubscription) {
            with(viewBinding) {
                tvNewSubscriptionsMarketDataStatus.text = data.statusValue
                tvNewSubscriptionsMarketDataStatus.setTextColor(
                    ContextCompat.getColor(
                        viewBinding.root.context,
                        data.statusColor
                    )
                )
                tvSubscriptionName.text = data.name ?: ""
                // This runs before the service option block, so that block can override the picker
                // visibility chosen by showButtonStatus.
                showButtonStatus(data)

                // When serviceOptionList is null, the picker visibility set by showButtonStatus is
                // left as it is.
                data.serviceOptionList?.let {
                    if (data.canShowServiceOptionSpinner()) {
                        tvTimeOption.show()
                        ivDropdown.show()
                        tvTimeOption.text =
                            data.serviceOption.display
                    } else {
                        tvTimeOption.hide()
                        ivDropdown.hide()
                    }
                }

                tvPrice.text = getPriceText(data)
            }
        }

        override fun onBind(data: NewSubscription, payload: List<Any>) {
            // Only the first payload is checked. A partial bind updates the price and option text
            // and leaves status and button state from the last full bind.
            if (payload[0] == UPDATE_PRICE_PAYLOAD) {
                viewBinding.tvPrice.text = getPriceText(data)
                viewBinding.tvTimeOption.text = data.serviceOption.display
            }
        }

        private fun getPriceText(subs: NewSubscription): CharSequence {
            val freeStr =
                binding.root.context.resources.getString(R.string.freeLabel).uppercase(Locale.ROOT)
            // An UN_KNOW service option always shows the free label, whatever the price and show
            // flags are.
            if (subs.serviceOption == ServiceOption.UN_KNOW) return freeStr
            val cashStr = getCashStr(subs.retailPrice, freeStr)
            val pointStr = getPointStr(subs.ptsFull, freeStr)

            // Only flags that are explicitly false lead here. If showCash is null and showPts is
            // false, the code falls through to the last branch and shows cashStr.
            if (subs.showCash == false && subs.showPts == false) {
                return ""
            }

            // Tài khoản NON_LEDGER chỉ hiển thị pts, trừ gói L2 non-pro
            if (subs.accountTypeLevel == AccountTypeLevel.NON_LEDGER && subs.productGroup != MarketDataProduct.L2_NON_PRO.productGroup) {
                return pointStr
            }

            // If both flags are true, a combined string is built. If showCash is false, only
            // points are shown. In every other case, including showCash null, cash is shown.
            return if (subs.showCash == true && subs.showPts == true) {
                getPriceWhenBothIsShown(subs, cashStr, pointStr, freeStr)
            } else if (subs.showCash == false)
                pointStr
            else cashStr
        }

        private fun getPriceWhenBothIsShown(
            subs: NewSubscription,
            cashStr: String,
            pointStr: String,
            freeStr: String
        ) = if (subs.ptsFull == 0 && subs.retailPrice == 0f) {
            freeStr
        } else if (subs.ptsFull == 0) {
            cashStr
        } else {
            if (subs.retailPrice == 0f) {
                pointStr
            } else {
                "$cashStr / ${pointStr.formatDecimal()}"
            }
        }

        /**
         * Null gives an empty string and zero gives defaultZero. Any other value uses the Float's
         * default toString, so 9.5f becomes "$9.5".
         */
        private fun getCashStr(
            cash: Float?,
            defaultZero: String
        ): String {
            return if (cash == null) {
                ""
            } else {
                if (cash != 0f) {
                    "$$cash"
                } else {
                    defaultZero
                }
            }
        }

        /**
         * Null gives an empty string and zero gives defaultZero. Otherwise the digits go through
         * formatDecimal and " Pts" is added, for example from 1500.
         */
        private fun getPointStr(
            point: Int?,
            defaultZero: String
        ): String {
            return if (point == null) {
                ""
            } else {
                if (point != 0) {
                    "${point.toString().formatDecimal()} Pts"
                } else {
                    defaultZero
                }
            }
        }

        /**
         * Showing the status text hides the time picker and hiding it shows the picker, so a card
         * shows one or the other.
         */
        private fun showStatus(statusRes: Int) {
            viewBinding.tvNewSubscriptionsMarketDataStatus.setText(statusRes)
            viewBinding.tvNewSubscriptionsMarketDataStatus.show()
            viewBinding.tvTimeOption.hide()
            viewBinding.ivDropdown.hide()
        }

        private fun hideStatus() {
            viewBinding.tvNewSubscriptionsMarketDataStatus.hide()
            viewBinding.tvTimeOption.show()
            viewBinding.ivDropdown.show()
        }

        private fun showButtonStatus(item: NewSubscription) {
            when (item.status) {
                // Pending and subscribed cards hide the action button and show a status label
                // instead of the picker.
                NewSubscribeMarketDataStatus.PENDING_APPROVAL -> {
                    viewBinding.tvSubscribe.hide()
                    showStatus(R.string.pendingApproveLabel)
                }

                NewSubscribeMarketDataStatus.SUBSCRIBED -> {
                    viewBinding.tvSubscribe.hide()
                    showStatus(R.string.subscribedLabel)
                }

                // Expired cards show both the expired status and a renew button, but the picker
                // stays hidden.
                NewSubscribeMarketDataStatus.EXPIRED -> {
                    viewBinding.tvSubscribe.setText(R.string.renewLabel)
                    viewBinding.tvSubscribe.show()
                    showStatus(R.string.expiredLabel)
                }

                else -> {
                    viewBinding.tvSubscribe.setText(R.string.subscribeLabel)
                    viewBinding.tvSubscribe.show()
                    hideStatus()
                }
            }

            // This runs after the when block and overrides it. The button is set to renew and the
            // picker is shown again, even when a subscribed status label is already visible.
            if (item.isRenewalBeforeExpiry == true) {
                viewBinding.tvSubscribe.setText(R.string.renewLabel)
                viewBinding.tvSubscribe.show()
                viewBinding.tvTimeOption.show()
                viewBinding.ivDropdown.show()
            }
        }
    }

    /**
     * Header rows only set their title text and have no click handling.
     */
    inner class MarketDataSectionTitleVH(val binding: ViewDataBinding) :
        BaseVH<NewSubscription>(binding) {
        val viewBinding = binding as ItemSingleTextTtileMarketDataBinding

        override fun onBind(data: NewSubscription) {
            with(viewBinding) {
                tvMarketLivePriceTitle.text = data.sectionTitle
            }
        }
    }

    /**
     * The item is changed in place, so submitList equality cannot see the change; the explicit
     * notifyItemChanged below is what makes the row redraw. If the map is null or has no entry for
     * the option, price, points, withdrawal code and product id all become null, and getPriceText
     * then builds its text from empty strings.
     */
    fun updateSubscriptionTimeOption(position: Int, selectedOption: ServiceOption) {
        val subscription = getDataAtPosition(position)
        val subscriptionInfo = subscription.subscriptionInfoMap?.get(selectedOption)

        subscription.apply {
            ptsFull = subscriptionInfo?.point
            retailPrice = subscriptionInfoMap?.get(selectedOption)?.price
            serviceOptionSelected = selectedOption

            // serviceOption is what onBind and getPriceText read. serviceOptionSelected is set to
            // the same value but is not read in this adapter.
            serviceOption = selectedOption
            withdrawalCodeSelected = subscriptionInfo?.withdrawalCode
            productId = subscriptionInfo?.productId
        }
        // The payload sends the rebind to the partial onBind, which updates only the price and
        // time-option text.
        notifyItemChanged(position, UPDATE_PRICE_PAYLOAD)
    }
}
