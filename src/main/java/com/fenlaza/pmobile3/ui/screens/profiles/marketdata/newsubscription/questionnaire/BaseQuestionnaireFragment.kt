/*
 * Shared helpers for questionnaire screens: subclasses call toSubscriptionDetail to open the
 * subscription detail screen with their result, and handleLoading to show or hide the progress
 * indicator.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.marketdata.newsubscription.questionnaire

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.model.marketdata.domain.NewSubscription
import com.fenlaza.pmobile3.ui.common.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseQuestionnaireFragment : BaseFragment() {

  protected fun toSubscriptionDetail(subscription: NewSubscription, totalPoint: Int) {
    // Packs the subscription, a false continue-button visibility flag and the point total under
    // fixed keys for the detail screen.
    val data = Bundle().apply {
      putParcelable("SUBSCRIPTION_MARKET_KEY_BUNDLE", subscription)
      putBoolean("BUNDLE_KEY_CONTINUE_BUTTON_VISIBILITY_STATE", false)
      putInt("TOTAL_POINT_KEY_BUNDLE", totalPoint)
    }
    findNavController().navigateWithAnim(
      R.id.toSubscriptionDetailScreen,
      data
    )
  }

  protected fun handleLoading(isLoading: Boolean) {
    // Runs on the main dispatcher, so callers on any thread can toggle the progress UI.
    CoroutineScope(Dispatchers.Main).launch {
      if (isLoading) {
        showProgress()
      } else {
        dismissProgress()
      }
    }
  }

}
