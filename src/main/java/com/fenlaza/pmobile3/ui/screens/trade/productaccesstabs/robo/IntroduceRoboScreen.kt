/*
 * Shows the robo introduction as one RecyclerView whose sections come from the view model's
 * uiState, and attaches click and setup callbacks to those UI-state objects before passing them to
 * the adapter. The banner section gets a five-page ViewPager2 of child screens whose first and
 * last pages repeat real pages so it can wrap around, plus a looping countdown timer that moves it
 * forward one page at a time. The timer is restarted on every scroll, started in onResume and
 * cancelled in onPause. Clicks lead through findNavController to the robo tab, the dialer, an
 * email chooser or a PDF viewer.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.adapter.robo.intoduceRoboAdapter.IntroduceRoboScreenAdapter
import com.fenlaza.pmobile3.databinding.FragmentIntroduceRoboScreenBinding
import com.fenlaza.pmobile3.databinding.LayoutBannerIntroduceRoboBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.select
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.model.uiState.robo.BannerIntroduceRoboUiState
import com.fenlaza.pmobile3.model.uiState.robo.MessageIntroduceRoboUiSate
import com.fenlaza.pmobile3.model.uiState.robo.NoteIntroduceRoboUiSate
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.countdowntimer.CountDownTimerTask
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.banner.PortfolioBannerChildScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.banner.PortfolioBannerChildScreen.PortfolioBannerType
import com.fenlaza.pmobile3.viewmodels.trade.IntroduceRoboViewModel
import kotlinx.coroutines.launch

class IntroduceRoboScreen : BaseFragment() {
    companion object {
        /**
         * Index of the first real banner page; pages 1 to 3 are real, and 0 and 4 are wrap-around
         * copies.
         */
        const val FIRST_TAB_INDEX = 1
        const val LAST_TAB_INDEX = 3
    }

    /**
     * Set in onCreateView and null before it, so every use goes through a safe call.
     */
    private var mBinding: FragmentIntroduceRoboScreenBinding? = null
    /**
     * Stays null until the banner's init callback runs, so onResume and onPause do nothing before
     * then.
     */
    private var countDownTimerTask: CountDownTimerTask? = null

    /**
     * Created once per fragment instance and attached again in initRcv each time the view is
     * created.
     */
    private val mainScreenAdapter = IntroduceRoboScreenAdapter()

    private val mViewModel: IntroduceRoboViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentIntroduceRoboScreenBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRcv()
        initObserve()

        // A missing key reads as false; only an explicit true forwards the sign-up request to the
        // robo tab. The flag is cleared first so coming back does not forward it again.
        arguments?.getBoolean("BUNDLE_NAVIGATE_TO_SIGN_UP")?.let {
            if (it) {
                arguments?.putBoolean("BUNDLE_NAVIGATE_TO_SIGN_UP", false)
                // The navigation runs in a coroutine tied to the fragment's lifecycle rather than
                // directly inside onViewCreated.
                lifecycleScope.launch {
                    findNavController().navigateWithAnim(
                        R.id.toRoboTab,
                        bundleOf(
                            "BUNDLE_SHOW_TITLE_BACK" to true,
                            "BUNDLE_NAVIGATE_TO_SIGN_UP" to true,
                            "BUNDLE_PREVENT_LOG_EVENT" to true
                        )
                    )
                }
            }
        }
    }

    private fun initObserve() {
        // Null emissions are skipped. The callbacks are attached before setData, so the items the
        // adapter binds already carry them.
        mViewModel.uiState.observe(viewLifecycleOwner) {
            it?.let { uiState ->
                setCallBackBanner(uiState.bannerIntroduceRoboUiState)
                setCallBackNote(uiState.noteIntroduceRoboUiSate)
                setCallBackMessage(uiState.messageIntroduceRoboUiSate)
                // The list order is the order the sections appear on screen, from the banner down
                // to the note.
                mainScreenAdapter.setData(
                    mutableListOf(
                        uiState.bannerIntroduceRoboUiState,
                        uiState.learnMoreIntroduceRoboUiState,
                        uiState.allocationIntroduceRoboUiSate,
                        uiState.messageIntroduceRoboUiSate,
                        uiState.performanceIntroduceRoboUiSate,
                        uiState.noteIntroduceRoboUiSate,
                    )
                )
            }
        }

        mViewModel.cioMessageResourceLiveData.observe(viewLifecycleOwner) {
            it.handleResult(onSuccess = { })
        }
    }

    private fun setCallBackBanner(bannerIntroduceRoboUiState: BannerIntroduceRoboUiState) {
        // Callbacks are set on every uiState emission, so after the fragment is recreated they
        // refer to the current instance, not to the one that first built the state.
        bannerIntroduceRoboUiState.getStartedCallback = {
            findNavController().navigateWithAnim(
                R.id.toRoboTab, bundleOf(
                    "BUNDLE_SHOW_TITLE_BACK" to true,
                )
            )
        }

        // The banner item calls this with its binding once it is laid out, and only that hook
        // builds the pager and starts the timer.
        bannerIntroduceRoboUiState.initBannerCallback = {
            settingInitBannerCallBack(it)
        }
    }

    private fun settingInitBannerCallBack(view: ViewBinding) {
        // Any other binding type is ignored, so no pager or timer is set up for it.
        if (view !is LayoutBannerIntroduceRoboBinding) return
        // Page 0 matches page 3 and page 4 matches page 1, which lets
        // positionItemOnViewPagerForShow jump between pages that look the same.
        val fragmentList = arrayListOf<BaseFragment>(
            PortfolioBannerChildScreen.newInstance(PortfolioBannerType.INVESTMENT_MATCH),
            PortfolioBannerChildScreen.newInstance(PortfolioBannerType.U_S_EQUITY_TYPE),
            PortfolioBannerChildScreen.newInstance(PortfolioBannerType.GENERAL_INVESTMENT_TYPE),
            PortfolioBannerChildScreen.newInstance(PortfolioBannerType.INVESTMENT_MATCH),
            PortfolioBannerChildScreen.newInstance(PortfolioBannerType.U_S_EQUITY_TYPE),
        )
        val adapter = ViewPagerAdapter(this@IntroduceRoboScreen)
        adapter.setListFragment(fragmentList)
        view.vpAccountDepositFundBanner.setFixedAdapter(adapter)

        // Starts on the first real page without animation, so the copy at index 0 is never shown
        // first.
        view.vpAccountDepositFundBanner.setCurrentItem(FIRST_TAB_INDEX, false)

        adapter.setListFragment(fragmentList)

        view.vpAccountDepositFundBanner.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // onPageScrolled fires repeatedly during any swipe or automatic move, so the
                // countdown restarts from the beginning after every movement.
                countDownTimerTask?.cancel()
                countDownTimerTask?.start()

                // An offset of 0 means the page has settled. Example: the timer moves from 3 to 4,
                // the position becomes 1, the pager jumps there without animation, and radio
                // button 0 is selected.
                if (positionOffset == 0f) {
                    val map = positionItemOnViewPagerForShow(position)
                    if (position != map) {
                        view.vpAccountDepositFundBanner.setCurrentItem(map, false)
                    }

                    view.rgBannerIntroduceBanner.select(positionForShowRadioBtn(map))
                }
            }
        })

        initTimerBanner(view)
    }

    override fun onResume() {
        super.onResume()
        countDownTimerTask?.start()
    }

    /**
     * Changes a real page index (1 to 3) into a radio button index (0 to 2).
     */
    fun positionForShowRadioBtn(posForShowViewPager: Int): Int {
        return posForShowViewPager - 1
    }

    // The first and last pages are duplicates used to wrap the banner around
    fun positionItemOnViewPagerForShow(position: Int): Int {
        // Example: settling on 0 gives 3 and settling on 4 gives 1; positions 1 to 3 are returned
        // unchanged.
        return when (position) {
            0 -> LAST_TAB_INDEX
            4 -> FIRST_TAB_INDEX
            else -> position
        }
    }

    private fun initTimerBanner(view: LayoutBannerIntroduceRoboBinding) {
        try {
            // Cancels any existing timer before replacing it, so two timers never advance the same
            // pager.
            countDownTimerTask?.cancel()
            countDownTimerTask =
                CountDownTimerTask(15 * 1000, 1000, null) {
                    view.vpAccountDepositFundBanner.currentItem =
                        view.vpAccountDepositFundBanner.currentItem + 1
                }.apply {
                    setLoop(true)
                }
            countDownTimerTask?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setCallBackNote(noteIntroduceRoboUiSate: NoteIntroduceRoboUiSate) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        noteIntroduceRoboUiSate.callbackPhone = {
            activity?.startActivity(
                Intent(Intent.ACTION_DIAL)
                    .setData(Uri.parse("tel:+6500000000"))
            )
        }

        noteIntroduceRoboUiSate.callbackEmail = {
            val intent = Intent(Intent.ACTION_SEND)

            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@company.example"))
            try {
                // The chooser lets the user pick an email app. If no activity can take it, a short
                // toast is shown and the screen keeps running.
                activity?.startActivity(
                    Intent.createChooser(
                        intent,
                        ""
                    )
                )
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(
                    context,
                    getString(R.string.noAppToHandleEmail),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
    }

    private fun setCallBackMessage(messageIntroduceRoboUiSate: MessageIntroduceRoboUiSate) {
        // Only items that have a url get a click callback; items without one are left unchanged.
        messageIntroduceRoboUiSate.data.forEach {
            if (it.url != null) {
                // The PDF viewer receives the item's display name and link under the keys it
                // reads.
                it.callBackWhenClickItem = {
                    findNavController().navigateWithAnim(
                        R.id.cioMessagePdfViewerScreen,
                        bundleOf(
                            "KEY_FILE_NAME_CIO_MESSAGE" to it.urlName,
                            "KEY_FILE_LINK_CIO_MESSAGE" to it.url
                        )
                    )
                }
            }
        }
    }

    private fun initRcv() {
        mBinding?.rcvMain?.adapter = mainScreenAdapter
    }

    override fun loadData() {
        // Nothing is requested while the fragment has no context. Results come back through
        // cioMessageResourceLiveData, which initObserve watches.
        context?.let {
            mViewModel.getCioMessageData(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops automatic paging while the fragment is not in the foreground; onResume starts it
        // again.
        countDownTimerTask?.cancel()
    }
}
