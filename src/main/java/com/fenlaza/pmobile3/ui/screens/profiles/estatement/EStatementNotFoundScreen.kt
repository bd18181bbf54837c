/*
 * Shows the e-statement not-found layout, whose only interaction is a back icon that calls
 * onBackPressed. Like the linked-account screen, each resume posts a delayed tracking runnable on
 * a main-thread handler. The runnable is guarded by isBlockTracking, so the event goes out once
 * per instance, and onDestroy cancels any run still pending.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.estatement

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentEStatementNotFoundScreenBinding
import com.fenlaza.pmobile3.ui.common.BaseFragment

class EStatementNotFoundScreen: BaseFragment() {

    /**
     * Set to true after the runnable's first run; reset only in onDestroy.
     */
    private var isBlockTracking = false

    val handler = Handler(Looper.getMainLooper())

    // Sends the E-Statements tracking event only once until the screen is destroyed
    val runnable = Runnable {
        if (!isBlockTracking) {
            AppsflyerManager.sendEvent(context, "E_Statements", HashMap())
        }
        isBlockTracking = true
    }

    private var mEStatementNotFoundScreenBinding: FragmentEStatementNotFoundScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mEStatementNotFoundScreenBinding = FragmentEStatementNotFoundScreenBinding.inflate(inflater)
        return mEStatementNotFoundScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Every resume re-posts the runnable after 500 ms, but once the flag is set, later runs
        // send nothing.
        handler.postDelayed(runnable, 500L)
    }

    private fun initListener() {
        mEStatementNotFoundScreenBinding?.apply {
            // ivBack is nullable in the binding, so the listener is attached only when the
            // inflated layout contains that view.
            ivBack?.setOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to the destroyed views.
        mEStatementNotFoundScreenBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        isBlockTracking = false
        handler.removeCallbacks(runnable)
    }

}
