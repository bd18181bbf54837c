package com.fenlaza.pmobile3.ui.screens.dashboard

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.fenlaza.pmobile3.appsflyer.AppsFlyerKey
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.constant.DashBoardMenuPortal
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.databinding.FragmentDashBoardScreenBinding
import com.fenlaza.pmobile3.extensions.getSettingsConfig
import com.fenlaza.pmobile3.extensions.getStringValue
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.discover.DiscoverScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabEducation.articles.ArticlesDetailScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabEducation.articles.ArticlesEducationScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabEducation.seminars.EventSeminarsEducationScreen
import com.fenlaza.pmobile3.ui.screens.trade.accountopening.CheckAccountTradeScreen
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppDataManager

class DashBoardScreen : BaseFragment() {
    companion object {
        const val TRADE = "Trade"
    }

    private var binding: FragmentDashBoardScreenBinding? = null

    private lateinit var mListFragment: ArrayList<BaseFragment>

    private fun handleToTradeTab(screenName: String) {
        // The tab is selected before navigating. If the fragment at that position is not
        // CheckAccountTradeScreen, the selection is skipped but navigation still happens.
        if (screenName == AppsFlyerValue.TRADE.value || screenName == AppsFlyerValue.TRADE_GAOP.value) {
            toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
        } else if (screenName == AppsFlyerValue.TRADE_STOCK.value) {
            // Stock is handled only while the view binding exists. Otherwise the link is dropped.
            if (binding != null) {
                (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
                    ProductAccessType.STOCK
                )
                toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
            }
        } else if (screenName == AppsFlyerValue.TRADE_BONDS.value) {
            // The lookup and navigation wait until the fragment is at least RESUMED.
            lifecycleScope.launchWhenResumed {
                (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
                    ProductAccessType.BONDS
                )
                toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
            }
        } else if (screenName == AppsFlyerValue.FUTURE_FX_DASHBOARD.value) {
            lifecycleScope.launchWhenResumed {
                (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
                    ProductAccessType.FUTURE_FX
                )
                toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
            }
        } else if (screenName == AppsFlyerValue.TRADE_UT.value) {
            (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
                ProductAccessType.FUNDS
            )
            toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
        } else if (screenName == AppsFlyerValue.TRADE_SBP.value) {
            (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
                ProductAccessType.RSP_SBP_UNIT_TRUST
            )
            toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)

        } else if (screenName == AppsFlyerValue.TRADE_UT_SBP.value) {
            (mListFragment[DashBoardMenuPortal.TRADE_SCREEN.position] as? CheckAccountTradeScreen)?.setSelectionTradeTab(
                ProductAccessType.RSP_SBP_UNIT_TRUST,
                1
            )
            toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)

        }
    }

    @Throws(JSONException::class)
    private fun handleToCommunityTab(rawData: String?, screenName: String) {
        // Only NumberFormatException is caught. A JSONException from malformed rawData reaches the
        // caller, as the @Throws declares.
        try {
            if (screenName == AppsFlyerValue.COMMUNITY_FOLLOW.value) {
                (mListFragment[DashBoardMenuPortal.COMMUNITY_SCREEN.position] as? DiscoverScreen)?.setSelectionCommunityTab(
                    1
                )
                toNavigationMenu(DashBoardMenuPortal.COMMUNITY_SCREEN)
            } else if (screenName == AppsFlyerValue.COMMUNITY_IDEA.value || screenName == AppsFlyerValue.COMMUNITY_IDEAS_DAILYMORNINGNOTE.value) {

                (mListFragment[DashBoardMenuPortal.COMMUNITY_SCREEN.position] as? DiscoverScreen)?.setSelectionCommunityTab(
                    2
                )
                toNavigationMenu(DashBoardMenuPortal.COMMUNITY_SCREEN)
            } else if (screenName == AppsFlyerValue.COMMUNITY_POST_DETAIL.value || screenName == AppsFlyerValue.COMMUNITY_GROUP_DETAIL.value) {
                // Post and group detail links do not switch tabs here. The view model handles them
                // with rawData.
                getMCommunityViewModel().onCheckUserStatus(context, screenName, rawData)
            } else if (screenName == AppsFlyerValue.COMMUNITY_EDU_SEMINAR.value) {
                (mListFragment[DashBoardMenuPortal.COMMUNITY_SCREEN.position] as? DiscoverScreen)?.setSelectionCommunityTab(
                    3,
                    0
                )
                toNavigationMenu(DashBoardMenuPortal.COMMUNITY_SCREEN)
                rawData?.let {
                    val itemId =
                        JSONObject(it).getStringValue(AppsFlyerKey.URL.value)
                    if (itemId.isNotNullOrEmpty()) {
                        EventSeminarsEducationScreen.openFragment(this, itemId)
                    }
                }
            } else if (screenName == AppsFlyerValue.COMMUNITY_EDU_ARTICLES.value) {
                (mListFragment[DashBoardMenuPortal.COMMUNITY_SCREEN.position] as? DiscoverScreen)?.setSelectionCommunityTab(
                    3,
                    1
                )
                toNavigationMenu(DashBoardMenuPortal.COMMUNITY_SCREEN)
                rawData?.let { it ->
                    val itemId =
                        JSONObject(it).getStringValue(AppsFlyerValue.ID.value)
                    if (itemId.isNotNullOrEmpty()) {
                        // A non-numeric id throws before the detail opens. The tab switch above
                        // has already happened, and onClearData below is skipped.
                        ArticlesEducationScreen.openFragment(this, itemId?.toInt())

                    }
                    // Stored deep-link data is cleared only on this branch, and only when rawData
                    // is non-null.
                    getMAppsflyerViewModel().onClearData()
                }
            } else if (screenName == AppsFlyerValue.COMMUNITY_EDU_GUIDES.value) {
                (mListFragment[DashBoardMenuPortal.COMMUNITY_SCREEN.position] as? DiscoverScreen)?.setSelectionCommunityTab(
                    3,
                    2
                )
                toNavigationMenu(DashBoardMenuPortal.COMMUNITY_SCREEN)
                rawData?.let { it ->
                    val itemId =
                        JSONObject(it).getStringValue(AppsFlyerValue.ID.value)
                    if (itemId.isNotNullOrEmpty()) {
                        ArticlesDetailScreen.openFragment(this, itemId?.toInt(), true)
                    }
                }
            } else if (screenName == AppsFlyerValue.COMMUNITY_GROUP_TAB.value) {

                (mListFragment[DashBoardMenuPortal.COMMUNITY_SCREEN.position] as? DiscoverScreen)?.setSelectionTradeTab(
                    0
                )
                toNavigationMenu(DashBoardMenuPortal.COMMUNITY_SCREEN)
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * A missing key reads as "", so an absent and an empty stored account number both count as
     * having no default.
     */
    private fun haveDefaultAccountNo(): Boolean {
        val defaultAccountNo =
            PrefUtil.getInstance().getValue("KEY_HAVE_DEFAULT_ACCOUNT_NO", "")
        return defaultAccountNo.isNotEmpty()
    }

    fun deepLinkToCorporateAction(screenName: String) {
        lifecycleScope.launchWhenResumed {
            // Without a settings config the corporate action result is still delivered
            if (context?.getSettingsConfig() != null &&
                (!AppDataManager.isConfigCorporateActionEnable(context?.getSettingsConfig()) || !haveDefaultAccountNo())
            ) {
                // Both branches open the Me screen. When corporate action is disabled or no
                // default account is stored, no result is posted.
                toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
            } else {
                toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
                // The result goes to the activity's fragment manager under
                // "CORPORATE_ACTION_SCREEN_KEY", which is both the request key and the bundle key,
                // so the listener must be registered there under that key. It is set after the
                // switch to the Me screen.
                activity?.supportFragmentManager?.setFragmentResult(
                    "CORPORATE_ACTION_SCREEN_KEY",
                    bundleOf("CORPORATE_ACTION_SCREEN_KEY" to screenName)
                )
            }
        }
    }
}
