package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.LimitOrderNoCFDAdapter
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicketCFD
import com.fenlaza.pmobile3.databinding.ItemLimitOrderNoCfdBinding
import com.fenlaza.pmobile3.model.Action
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.common.BaseTabCFD
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketCFDViewModel

/**
 * The condition picker of the CFD trade tickets. For an If Done order it lists the account's
 * open limit orders (loaded by the ticket into its TradeTicketCFDViewModel) and hands back the
 * chosen one's text and number; for the other order types it lists the trigger conditions (those
 * given by setListAction, else the ticket tab's own) and hands back the chosen one.
 */
abstract class BaseDialogLimitOrderCFD(
    private val orderType: String,
    private val mCodeOrder: String,
    private val mCodeProduct: String,
    private val onSaveDataClicked: ((String, String) -> Unit)?
) : DialogFragment() {

    private var mListAction: List<Action>? = null

    fun setListAction(listAction: List<Action>?) {
        mListAction = listAction
    }

    protected abstract fun onConditionSelected(action: Action)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its constructor's values and callbacks are not saved, so when the system recreates it (the
        // device turned, the process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        val recyclerView = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        if (orderType == OrderTypeTradeTicketCFD.IF_DONE_ORDER.type) {
            recyclerView.adapter = LimitOrderNoCFDAdapter().apply {
                setItemSelected(mCodeProduct)
                setCallBack { text, orderNo ->
                    onSaveDataClicked?.invoke(text, orderNo)
                    dismiss()
                }
                setList(ArrayList(findTicketViewModel()?.mLimitOrderCFDLiveData?.value?.orders.orEmpty()))
            }
        } else {
            val listAction = mListAction ?: (parentFragment as? BaseTabCFD)?.mListCondition
            recyclerView.adapter = ConditionAdapter(listAction.orEmpty())
        }
        dialog.setContentView(recyclerView)
        return dialog
    }

    /** The ticket's view model lives in the navigation graph of its ticket type. */
    private fun findTicketViewModel(): TradeTicketCFDViewModel? {
        val navController = runCatching { findNavController() }.getOrNull() ?: return null
        return TICKET_GRAPHS.firstNotNullOfOrNull { graphId ->
            runCatching { navController.getBackStackEntry(graphId) }.getOrNull()
        }?.let { ViewModelProvider(it)[TradeTicketCFDViewModel::class.java] }
    }

    private inner class ConditionAdapter(private val listAction: List<Action>) :
        RecyclerView.Adapter<ConditionAdapter.ConditionViewHolder>() {

        inner class ConditionViewHolder(val itemBinding: ItemLimitOrderNoCfdBinding) :
            RecyclerView.ViewHolder(itemBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ConditionViewHolder(
            ItemLimitOrderNoCfdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBindViewHolder(holder: ConditionViewHolder, position: Int) {
            val action = listAction[position]
            holder.itemBinding.tvLimitOrderNoCFD.apply {
                setText(action.text)
                setTextColor(
                    ContextCompat.getColor(
                        context, if (action.text == mCodeOrder) R.color.colorSecondary else R.color.colorRegular
                    )
                )
            }
            holder.itemBinding.root.setOnClickListener {
                onConditionSelected(action)
                dismiss()
            }
        }

        override fun getItemCount(): Int = listAction.size
    }

    companion object {
        private val TICKET_GRAPHS = listOf(
            R.id.nav_trade_ticket_cfd,
            R.id.nav_trade_ticket_cfd_dma,
            R.id.nav_trade_ticket_cfd_fx,
            R.id.nav_trade_ticket_cfd_index
        )
    }
}
