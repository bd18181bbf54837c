/*
 * Shows the cart as two linked RecyclerViews: a name column (NameCartAdapter) and a value column
 * (CartBasketOrderAdapter), both filled from TradeCartViewModel's basket live data. The CART_ARG
 * argument picks the mode: CART_EDIT lets rows be marked for deletion and saves edits,
 * CART_CONFIRM shows a confirm bar, and any other value or a missing argument gives the plain
 * cart, which validates before trading. Data flows from loadData through the observer into the
 * name adapter, whose completion callback then copies its data into the value adapter. Both view
 * models are scoped to nav_graph_cash_basket, so every destination in that graph shares them.
 */
package com.fenlaza.pmobile3.ui.screens.trade.cart

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.CartBasketOrderAdapter
import com.fenlaza.pmobile3.adapter.NameCartAdapter
import com.fenlaza.pmobile3.databinding.FragmentCartBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.hideKeyBoard
import com.fenlaza.pmobile3.extensions.setTextViewEnable
import com.fenlaza.pmobile3.model.UpdateCartBasketModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeBasketOrderModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.common.showDialogConfirmDeleteBasket
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.viewmodels.trade.TradeCartViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeCastBasketShareViewModel

class CartFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses safe calls, so callbacks
     * that arrive after the view is gone do nothing.
     */
    private var mFragmentCartBinding: FragmentCartBinding? = null
    /**
     * Internal so the action classes in this package can call it; navGraphViewModels keeps one
     * instance while the graph stays on the back stack.
     */
    internal val mTradeCartViewModel: TradeCartViewModel by navGraphViewModels(R.id.nav_graph_cash_basket)
    private val mTradeCastBasketShareViewModel: TradeCastBasketShareViewModel by navGraphViewModels(R.id.nav_graph_cash_basket)
    private lateinit var mCartBasketOrderAdapter: CartBasketOrderAdapter
    private lateinit var mCartNameBasketAdapter: NameCartAdapter
    /**
     * Passed to view model calls so they can toggle the shimmer while requests run.
     */
    internal val onLoading = { isShow: Boolean -> showShimmerLoading(isShow) }
    /**
     * Holds the last dialog opened so dismissDialogFromAppsFlyers can close it.
     */
    private var dialogGlobal: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapters are built in onCreate rather than with the view, so their data outlives
        // view recreation; the flag is true only when CART_ARG equals CART_EDIT.
        mCartBasketOrderAdapter =
            CartBasketOrderAdapter(arguments?.getString(CART_ARG) == CART_EDIT)
        val listener = View.OnClickListener { hideKeyBoard() }
        mCartBasketOrderAdapter.clickItem = listener

        mCartNameBasketAdapter =
            NameCartAdapter(arguments?.getString(CART_ARG) == CART_EDIT)
        mCartNameBasketAdapter.onClickItem = listener
    }

    override fun loadData() {
        super.loadData()
        activity?.let {
            // Fetches only when the value adapter holds no rows, so returning with a filled
            // adapter skips the request.
            if (mCartBasketOrderAdapter.getListData().isNullOrEmpty()) {
                mTradeCartViewModel.getListCart(it, false, onLoading)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        FragmentCartBinding.inflate(inflater).also { mFragmentCartBinding = it }
        return mFragmentCartBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupRecyclerView()
        initListener()
        initObserver()
        if (mTradeCartViewModel.mIsReload)
            setReloadData(mTradeCartViewModel.mIsReload)
    }

    private fun setupRecyclerView() {
        mFragmentCartBinding?.apply {
            rvValueCart.apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = mCartBasketOrderAdapter
            }
            // Runs once the name adapter has finished its views, and only if the basket live data
            // has a value; posting to rvCounterCart defers setList until the current layout pass
            // ends.
            mCartNameBasketAdapter.setCompleteViews {
                mTradeCartViewModel.mListBasketOrderLiveData.value?.let {
                    val data = mCartNameBasketAdapter.getData()
                    mFragmentCartBinding?.rvCounterCart?.post {
                        mCartBasketOrderAdapter.setList(data)
                    }
                }
            }
            rvCounterCart.apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = mCartNameBasketAdapter

            }
        }
    }

    private fun initObserver() {
        // Every basket emission updates the cash text, maps basketOrders into rows, sets the
        // action button state and switches between the data and empty layouts.
        mTradeCartViewModel.mListBasketOrderLiveData.observe(viewLifecycleOwner) {
            updateUIWithBasket(it)
            val listBasketOrder =
                context?.let { context -> mTradeCartViewModel.getListBasketOrder(context, it.basketOrders) }
                    ?: ArrayList()
            // In edit mode the button is enabled only if some row has isDelete == true (three
            // rows, none marked, leaves it disabled); in other modes any non-empty list enables
            // it.
            if (arguments?.getString(CART_ARG) == CART_EDIT) {
                val isDelete = listBasketOrder.any { it.isDelete == true }
                mFragmentCartBinding?.iclCastBasketBottom?.tvTradeClick?.let{tvTradeClick ->
                    tvTradeClick.setEnableButton(isDelete)
                }
            } else
                mFragmentCartBinding?.iclCastBasketBottom?.tvTradeClick?.let { tvTradeClick ->
                    tvTradeClick.setEnableButton(listBasketOrder.isNotEmpty())
                }

            // For an empty list the name adapter and the share view model are not updated, so they
            // keep whatever they held before.
            if (listBasketOrder.isEmpty()) {
                mFragmentCartBinding?.layoutData?.visibility = View.GONE
                mFragmentCartBinding?.iclTradeCastBasketHeader?.ivTradeToggle?.visibility =
                    View.GONE
                mFragmentCartBinding?.emptyCartLabel?.visibility = View.VISIBLE
            } else {
                mFragmentCartBinding?.layoutData?.visibility = View.VISIBLE
                mFragmentCartBinding?.emptyCartLabel?.visibility = View.GONE
                mFragmentCartBinding?.iclTradeCastBasketHeader?.ivTradeToggle?.visibility =
                    View.VISIBLE
                mCartNameBasketAdapter.setList(listBasketOrder)
                mTradeCastBasketShareViewModel.setBasketOrder(it)
            }
        }

        mTradeCartViewModel.mToastMessageLiveData.observe(viewLifecycleOwner) { resource ->
            val message = resource.data()
            message?.let {
                activity?.showCustomToast(it)
            }
        }
    }

    private fun updateUIWithBasket(data: TradeBasketOrderModel?) {
        mFragmentCartBinding?.iclCastBasketBottom?.tvAvailableCash?.text = data?.availableCash
    }

    private fun initListener() {
        mFragmentCartBinding?.let {
            it.iclTradeCastBasketHeader.tvTradeLiveAccount.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            it.iclTradeCastBasketHeader.btnBack.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            when (arguments?.getString(CART_ARG)) {
                CART_EDIT -> {
                    // In edit mode the name adapter also drives the remove button's enabled state
                    // directly, alongside the observer.
                    mCartNameBasketAdapter.setCallback { isEnable ->
                        it.iclCastBasketBottom.tvTradeClick.setTextViewEnable(isEnable)
                        hideKeyBoard()
                    }
                    with(it.iclTradeCastBasketHeader) {
                        tvSave.visibility = View.VISIBLE
                        tvSave.setOnClickListener {
                            tvSave.hideKeyBoard()
                            updateCartFund()
                        }
                        ivTradeToggle.visibility = View.GONE
                    }

                    it.iclCastBasketBottom.tvTradeClick.setOnClickListener {
                        // Does nothing when no row is marked; otherwise a confirmation dialog
                        // shows the marked count and receives a callback built from the marked
                        // list.
                        val listDelete = mCartBasketOrderAdapter.getListDelete()
                        if (listDelete.isEmpty()) return@setOnClickListener
                        context?.let { context ->
                            val messDelete = getString(
                                R.string.messDeleteOrderLabel,
                                mCartBasketOrderAdapter.getListDelete().size.toString()
                            )
                            dialogGlobal =
                                context.showDialogConfirmDeleteBasket(
                                    messDelete,
                                    deleteBasketCallback(this, context, listDelete)
                                )

                        }
                    }
                }
                CART_CONFIRM -> {
                    it.iclTradeCastBasketHeader.ivTradeToggle.setOnClickListener {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
                else -> {
                    // An empty or unloaded basket shows an alert instead of calling
                    // validateBasket.
                    it.iclCastBasketBottom.tvTradeClick.setOnClickListener { view ->
                        context?.let {context->
                            if (mTradeCartViewModel.mListBasketOrderLiveData.value?.basketOrders.isNullOrEmpty()) {
                                dialogGlobal =
                                    context.showAlertDialog(
                                        getString(R.string.cartIsEmptyLabel),
                                        getString(R.string.okLabel)
                                    )
                            } else {
                                mTradeCartViewModel.validateBasket(context, validateBasketCallback(this, context))
                            }
                        }
                    }
                    // Opens the same fragment in edit mode; initViews hides this toggle until the
                    // observer finds a non-empty list.
                    it.iclTradeCastBasketHeader.ivTradeToggle.setOnClickListener {
                        setNavigate(R.id.toCartEditFragment, CART_EDIT)
                    }
                }
            }
            handleOnScrollChangeListener(it)
            it.iclCastBasketBar.root.setOnClickListener {
                hideKeyBoard()
            }
            it.cartFragmentRoot.setOnClickListener {
                hideKeyBoard()
            }

            it.tvBuyOrder.setOnClickListener {
                hideKeyBoard()
            }
        }
    }

    // Keeps the title row and the data rows scrolled together horizontally.
    private fun handleOnScrollChangeListener(binding: FragmentCartBinding) {
        binding.apply {
            scTitle.setOnScrollChangeListener { _, scrollX, scrollY, _, _ ->
                rvhInfoCart.scrollX = scrollX
            }
            rvhInfoCart.setOnScrollChangeListener { _, scrollX, scrollY, _, _ ->
                val maxRvhScroll = rvhInfoCart.getChildAt(0).width - rvhInfoCart.width
                val maxScTitleScroll = scTitle.getChildAt(0).width - scTitle.width
                val newScroll = if (scrollX == maxRvhScroll) maxScTitleScroll else scrollX
                scTitle.scrollX = newScroll
            }
        }
    }

    /**
     * Clicking and focusing tvChangeFocus pulls focus off any input row before the root view hides
     * the keyboard.
     */
    override fun hideKeyBoard() {
        mFragmentCartBinding?.tvChangeFocus?.callOnClick()
        mFragmentCartBinding?.tvChangeFocus?.requestFocus()
        mFragmentCartBinding?.root?.let { it.hideKeyBoard() }
    }

    private fun updateCartFund() {
        // Guards the context!! below; returns silently if the fragment is detached or its view is
        // gone.
        if (context == null || mFragmentCartBinding == null) return

        // Sends the value adapter's whole list as JSON, and the completion lambda goes back once
        // the update finishes.
        mTradeCartViewModel.updateCartBasketOrder(
            context!!,
            mapListUpdateCartToJson(mCartBasketOrderAdapter.getListData()),
            true,
            false,
            onLoading
        ) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun setNavigate(navigateId: Int, bundleArg: String) {
        // The target reads CART_ARG in onCreate and initViews to pick its mode.
        findNavController().navigateWithAnim(
            navigateId,
            bundleOf(CART_ARG to bundleArg)
        )
    }

    private fun mapListUpdateCartToJson(list: ArrayList<UpdateCartBasketModel>): String {
        // A new Gson instance serializes the list on each call.
        return Gson().toJson(list)
    }

    private fun initViews() {
        mFragmentCartBinding?.apply {
            with(iclTradeCastBasketHeader) {
                // Sets only the static look for each mode; click handling is set in initListener.
                when (arguments?.getString(CART_ARG)) {
                    CART_EDIT -> {
                        tvTradeLiveAccount.text = getString(R.string.editCartLabel)
                        ivTradeToggle.visibility = View.GONE
                        iclCastBasketBottom.tvTradeClick.apply {
                            // The remove button starts disabled and is enabled later by the
                            // observer or the adapter callback.
                            isSelected = true
                            setTextViewEnable(false)
                            text = getString(R.string.removeLabel)
                        }
                    }
                    CART_CONFIRM -> {
                        tvTradeLiveAccount.text = getString(R.string.orderConfirmationLabel)
                        ivTradeToggle.setImageResource(R.drawable.ic_close_dialog)
                        // Confirm mode swaps the regular bottom bar for the confirm bar.
                        iclCastBasketBottom.root.visibility = View.GONE
                        iclCastBasketBottomConfirm.root.visibility = View.VISIBLE
                    }
                    else -> {
                        tvTradeLiveAccount.text = getString(R.string.cartLabel)
                        ivTradeToggle.setImageResource(R.drawable.ic_edit_pencil_header)
                        ivTradeToggle.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun showShimmerLoading(isShow: Boolean) {
        mFragmentCartBinding?.apply {
            layoutShimmer.root.setShowShimmer(isShow)
            // When the basket is known to be empty the data layout stays hidden even after loading
            // ends; if the value is still null it just follows isShow.
            if (mTradeCartViewModel.mListBasketOrderLiveData.value?.basketOrders?.isEmpty() == true) {
                layoutData.visibility = View.GONE
            } else {
                layoutData.visibility = if (isShow) View.GONE else View.VISIBLE
            }
            // The bottom bar stays hidden while loading.
            llCastBasketBottom.visibility = if (isShow) View.GONE else View.VISIBLE
        }
    }

    companion object {
        private const val NUM_TAKE_AMOUNT_REPORT = 1
        /**
         * Argument key; values other than CART_EDIT and CART_CONFIRM fall into the plain cart
         * branches.
         */
        private const val CART_ARG = "CART_ARG"
        private const val CART_EDIT = "CART_EDIT"
        private const val CART_CONFIRM = "CART_CONFIRM"
        private const val DIALOG_CART = "DIALOG_CART"

        @JvmStatic
        fun newInstance(): CartFragment {
            return CartFragment()
        }
    }

    override fun dismissDialogFromAppsFlyers() {
        // Only the most recently stored dialog is closed.
        dialogGlobal?.dismiss()
    }

    override fun onDestroyView() {
        // Hides the keyboard before the binding is cleared, since hideKeyBoard reaches the views
        // through it.
        hideKeyBoard()
        super.onDestroyView()
        mFragmentCartBinding = null
    }

}
