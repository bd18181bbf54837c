package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.getStringValue
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.ui.common.BaseFragment
import org.json.JSONObject

/**
 * The robo account sign-up: hosts the account setup steps (StartAccountSetupSecondScreen, with this
 * screen's arguments ACC_TYPE and TRANSACTION_ID). MainActivity hands the back press to
 * handleBackPressed.
 */
class StartAccountSetupDetailScreen : BaseFragment() {

    private var containerId = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { containerId = it.getInt(KEY_CONTAINER_ID, containerId) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            id = containerId
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(containerId) == null) {
            childFragmentManager.beginTransaction()
                .replace(containerId, StartAccountSetupSecondScreen().apply { arguments = this@StartAccountSetupDetailScreen.arguments })
                .commit()
        }
    }

    private companion object {
        const val KEY_CONTAINER_ID = "containerId"
    }

    /** A step opened on top of the setup is closed first; otherwise the sign-up is left. */
    fun handleBackPressed() {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            findNavController().popBackStack()
        }
    }
}

/**
 * Opens the robo account sign-up from the robo account status, given the account type and the
 * transaction of the sign-up link (its ACC_TYPE and TRANSACTION_ID values).
 */
internal fun navigateToTradeLiveAccRobSignUp(fragment: Fragment) {
    val link = (fragment.parentFragment as? TabRoboGeneralScreen)?.mSettingViewModel?.deepLinkSrs?.rawData?.let { JSONObject(it) }
    fragment.findNavController().navigateWithAnim(
        R.id.toStartAccountSetupDetailScreen,
        bundleOf("ACC_TYPE" to link?.getStringValue("ACC_TYPE"), "TRANSACTION_ID" to link?.getStringValue("TRANSACTION_ID")?.toIntOrNull())
    )
}
