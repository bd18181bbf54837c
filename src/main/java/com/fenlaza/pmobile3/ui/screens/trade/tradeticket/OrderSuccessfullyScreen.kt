/*
 * Shows the order-confirmation view. When its continue control is tapped, it resets the activity's
 * navigation host to the dashboard graph. If a trade screen name came in the arguments, it then
 * posts that name as a fragment result under KEY_GO_TO_TRADE_SCREEN. The binding is created in
 * onCreateView, used by onViewCreated to attach the listener, and cleared in onDestroyView, so
 * listener setup depends on that lifecycle order.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentOrderSuccessfullyScreenBinding
import com.fenlaza.pmobile3.local.KEY_GO_TO_TRADE_SCREEN
import com.fenlaza.pmobile3.ui.common.BaseFragment

class OrderSuccessfullyScreen : BaseFragment() {
    /**
     * Null outside the view's lifetime; every access uses a safe call, so calls after
     * onDestroyView do nothing.
     */
    private var mOrderSuccessfullyScreenBinding: FragmentOrderSuccessfullyScreenBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    private fun initListener() {
        // The fragment itself is the listener; the binding is already set because onCreateView
        // runs before onViewCreated.
        mOrderSuccessfullyScreenBinding?.tvContinue?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Compares by reference against the bound view, so clicks on any other view skip
        // navigation.
        if (v == mOrderSuccessfullyScreenBinding?.tvContinue) {
            activity?.let {
                // Switch back to the dashboard graph and report which trade screen to open
                Navigation.findNavController(
                    it,
                    R.id.nav_host_fragment
                ).setGraph(R.navigation.nav_graph_dash_board)

                // With no TRADE_SCREEN argument, the graph is still reset but no result is posted.
                val tradeStack = arguments?.getString(TRADE_SCREEN)

                if (tradeStack != null) {
                    // The bundle key is the literal "ARG_TO_DASH_BOARD", so the result listener
                    // must read that exact key to get the screen name.
                    activity?.supportFragmentManager
                        ?.setFragmentResult(KEY_GO_TO_TRADE_SCREEN, bundleOf(Pair("ARG_TO_DASH_BOARD", tradeStack)))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mOrderSuccessfullyScreenBinding = FragmentOrderSuccessfullyScreenBinding.inflate(inflater)
        return mOrderSuccessfullyScreenBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy.
        mOrderSuccessfullyScreenBinding = null
    }

    companion object {

        const val TRADE_SCREEN = "TRADE_SCREEN"
        const val GO_TO_TRADE_SCREEN = "GO_TO_TRADE_SCREEN"


        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of fragment OrderSuccessfullyScreen.
         */
        @JvmStatic
        fun newInstance() = OrderSuccessfullyScreen()
    }
}
