package com.fenlaza.pmobile3.app

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.DashBoardMenuPortal
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.fragment.currentFragment
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.model.DeepLinkCustomModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.auth.start.StartPageScreen
import com.fenlaza.pmobile3.ui.screens.dashboard.DashBoardScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabCommunity.WritePostScreen
import com.fenlaza.pmobile3.ui.screens.globalsearch.GlobalSearchScreen
import com.fenlaza.pmobile3.ui.screens.promo.PromoLandingPageDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class MainActivity : AppCompatActivity() {

    private var job: Job? = null
    private val appsflyerManager: AppsflyerManager? = AppsflyerManager

    private var promoDialog: PromoLandingPageDialog? = null
    private var mBundleAppsflyer: Bundle? = null
    private var exitsDialog: Dialog? = null
    private var mIsComeFromNewIntent: Boolean = false
    private var mOldIntent: Intent? = null

    private fun onHandleAppsflyer(mOldIntent: Intent, intent: Intent) {
        // Returns early only when isNoNeedHandleAppsflyer says so and this call did not come from
        // a new intent. A flagged new intent is always handled.
        if (isNoNeedHandleAppsflyer(mOldIntent, intent)) {
            if (mIsComeFromNewIntent.not()) {
                return
            }
        }
        // Records this intent as the last one handled and clears the new-intent flag, so a later
        // call is not treated as a new intent unless the flag is set again.
        this.mOldIntent = intent
        this.mIsComeFromNewIntent = false
        var afScreenName = intent.getStringExtra("NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY")
        var afRawData = intent.getStringExtra("RAW_DATA_TO_DEEP_LINK_RESULT_KEY")
        var afDeepLinkError = intent.getStringExtra("ERROR_TO_DEEP_LINK_RESULT_KEY")
        val isHaveDataDeepLink = afScreenName.isNotNullOrEmpty() &&
            afRawData.isNotNullOrEmpty()
        val currentFragment = this.currentFragment()
        // After a session-timeout logout, all three values come from the saved model and replace
        // the intent extras, even when the saved fields are null. The saved copy is then cleared.
        if (onLogoutWithSessionTimeout()) {
            // Restore the deep link data saved before the session timed out
            val deepLinkCustomModel = PrefData.getDeepLinkDataCustom()
            afRawData = deepLinkCustomModel?.afRawData
            afScreenName = deepLinkCustomModel?.afScreenName
            afDeepLinkError = deepLinkCustomModel?.afDeepLinkError
            clearDataOnLogoutSessionTimeout()
        } else if (isHaveDataDeepLink) {
            PrefData.saveDeepLinkDataCustom(
                DeepLinkCustomModel(afScreenName, afRawData, afDeepLinkError)
            )
        }

        // An error takes priority over any screen or raw data.
        if (afDeepLinkError.isNotNullOrEmpty()) {
            // WritePostScreen runs its own back handling first. The error is reported from its
            // callback.
            if (currentFragment is WritePostScreen) {
                currentFragment.handleOnBackPressFromAppsFlyer {
                    this.onSetDeeplinkError(afDeepLinkError, true)
                }
            } else {
                this.onSetDeeplinkError(afDeepLinkError, true)
            }
        } else {
            // Either value being present is enough to dispatch now. Otherwise this subscribes to
            // AppsflyerManager and waits for a result.
            if (afScreenName.isNotNullOrEmpty() || afRawData.isNotNullOrEmpty()) {
                Timber.tag("APPSFLYER").d("NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY intent: $afScreenName")
                Timber.tag("APPSFLYER").d("RAW_DATA_TO_DEEP_LINK_RESULT_KEY intent: $afRawData")

                if (currentFragment is WritePostScreen) {
                    currentFragment.handleOnBackPressFromAppsFlyer {
                        onSetDeeplinkSuccess(afScreenName, afRawData)
                    }
                } else if (currentFragment is GlobalSearchScreen) {
                    currentFragment.handleOnBackPressFromAppsFlyerGlobalSearch {
                        onSetDeeplinkSuccess(afScreenName, afRawData)
                    }
                } else {
                    onSetDeeplinkSuccess(afScreenName, afRawData)
                }
            } else
                appsflyerManager?.onSubscribeForDeepLink({ screenName, rawData ->
                    clearProgress()
                    // The callback values overwrite the captured locals before dispatch.
                    afScreenName = screenName
                    afRawData = rawData

                    Timber.tag("APPSFLYER").d("NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY intent: $afScreenName")
                    Timber.tag("APPSFLYER").d("RAW_DATA_TO_DEEP_LINK_RESULT_KEY intent: $afRawData")

                    // currentFragment was captured when this method ran, not when the callback
                    // fires.
                    if (currentFragment is WritePostScreen) {
                        currentFragment.handleOnBackPressFromAppsFlyer {
                            onSetDeeplinkSuccess(afScreenName, afRawData)
                        }
                    } else if (currentFragment is GlobalSearchScreen) {
                        currentFragment.handleOnBackPressFromAppsFlyerGlobalSearch {
                            onSetDeeplinkSuccess(afScreenName, afRawData)
                        }
                    } else {
                        onSetDeeplinkSuccess(afScreenName, afRawData)
                    }
                }, {
                    clearProgress()
                    onSetDeeplinkError(it.name, false)
                })
        }

        // The extras are removed after dispatch, so handling the same intent again finds no deep
        // link data in it.
        intent.removeExtra("NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY")
        intent.removeExtra("RAW_DATA_TO_DEEP_LINK_RESULT_KEY")
        intent.removeExtra("ERROR_TO_DEEP_LINK_RESULT_KEY")
    }

    fun setBundleAppsflyer(bundle: Bundle?) {
        mBundleAppsflyer = bundle
    }

    fun getBundleAppsflyer(): Bundle? {
        return mBundleAppsflyer
    }

    private fun getCurrentFragmentInScreen(): Fragment? {
        val fragmentInScreen =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment
        return fragmentInScreen
    }

    /**
     * Walks the whole child fragment tree. BaseFragment uses its own dismissal, and a plain
     * DialogFragment is dismissed directly. An exception at one level stops the remaining siblings
     * at that level.
     */
    private fun dismissAllDialog(fragment: Fragment?) {
        try {
            val listFragment = fragment?.childFragmentManager?.fragments
            if (listFragment.isNullOrEmpty()) return

            listFragment.forEach {
                if (it is BaseFragment) {
                    it.dismissDialogFromAppsFlyers()
                } else if (it is DialogFragment) {
                    it.dismiss()
                }
                dismissAllDialog(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun onSetDeeplinkSuccess(afScreenName: String?, afRawData: String?) {
        // Login and sign-up targets: a logged-in user goes to the watchlist tab, or to the
        // dashboard if it is not current. Otherwise onHandleBeforeLogin takes the screen name.
        if (afScreenName == AppsFlyerValue.SIGNUP_MOBILE.value ||
            afScreenName == AppsFlyerValue.SIGNUP_EMAIL.value ||
            afScreenName == AppsFlyerValue.LOGIN_EMAIL.value ||
            afScreenName == AppsFlyerValue.LOGIN_MOBILE.value ||
            afScreenName == AppsFlyerValue.LOGIN_ACCOUNT.value
        ) {
            if (onLoginDone()) {
                val currentFragmentId = this.currentFragment() as? DashBoardScreen
                if (currentFragmentId != null) {
                    currentFragmentId.toNavigationMenu(DashBoardMenuPortal.WATCHLIST_SCREEN)
                } else {
                    // The bundle is stored before navigating.
                    setBundleAppsflyer(createBundle(afScreenName, afRawData))
                    findNavController()?.navigateWithAnim(R.id.dashBoardScreen)
                }
            } else {
                onHandleBeforeLogin(afScreenName)
            }
        } else {
            // The landing page is shown whatever the login state. Every other target depends on
            // login.
            val isShowLandingPage = afScreenName == AppsFlyerValue.ADS_LANDING_PAGE.value
            val data = createBundle(afScreenName, afRawData)
            setBundleAppsflyer(data)

            if (isShowLandingPage) {
                onShowPromoLandingPage(afRawData)
            } else {
                if (onLoginDone()) {
                    handleDeeplinkAfterLogin(data)
                } else {
                    onHandleBeforeLogin(afScreenName)
                }
            }
        }
    }

    private fun createBundle(afScreenName: String?, afRawData: String?): Bundle {
        return Bundle().apply {
            putString("NAME_SCREEN_TO_DEEP_LINK_RESULT_KEY", afScreenName)
            putString("RAW_DATA_TO_DEEP_LINK_RESULT_KEY", afRawData)
        }
    }

    fun onShowPromoLandingPage(afRawData: String? = null) {
        // Any earlier promo dialog gets onDestroy before it is replaced.
        if (promoDialog != null) {
            promoDialog?.onDestroy()
        }
        promoDialog = PromoLandingPageDialog().apply {
            this.setRawData(afRawData)
            this.setOnBackClickListener {
                onHandleClickBackInPromoDialog()
            }
            this.setOnSignUpClickedListener {
                onGoToSignUpScreen()
            }
            this.setOnLoginClickListener {
                onGoToLoginScreen()
            }
            this.setOnOpenAccountClickedListener {
                navigateLink(it)
            }
            this.show(supportFragmentManager, null)
        }

        // Only the nav host's primary fragment tree is cleared. The promo dialog lives in
        // supportFragmentManager, so it is not among them.
        dismissAllDialog(getCurrentFragmentInScreen())
        exitsDialog?.dismiss()
    }

    private fun onHandleClickBackInPromoDialog(){
        // A user who is not logged in is first sent back to the start page.
        if (onLoginDone().not()) {
            onBackToStartPageScreen()
        }

        // Repeated back taps restart the 500 ms timer, so only the last one dismisses the dialog.
        job?.cancel()
        job = CoroutineScope(Dispatchers.Main).launch {
            delay(500L)
            promoDialog?.dismiss()
        }
    }

    private fun onBackToStartPageScreen() {
        val currentFragment: Fragment? = currentFragment()
        // inclusive = false keeps the start page and pops everything above it.
        if (currentFragment !is StartPageScreen) {
            findNavController(R.id.nav_host_fragment)
                .popBackStack(R.id.startPageScreen, false)
        }
    }

    private fun onGoToSignUpScreen() {
        exitsDialog?.dismiss()
        dismissAllDialog(getCurrentFragmentInScreen())
        // Nothing is navigated when the sign-up screen is already the current destination.
        val isHaveFragment = findNavController()?.currentDestination?.id == R.id.signUpScreen
        if (isHaveFragment.not()) {
            this.onBackToStartPageScreen()
            this.findNavController()?.navigateWithAnim(R.id.signUpScreen)
        }
    }
}
