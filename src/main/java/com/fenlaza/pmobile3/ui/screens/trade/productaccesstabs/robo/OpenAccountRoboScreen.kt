/*
 * Shows an account-opening screen as a fragment. When the view is initialised, it reads arguments
 * for header visibility, fills a list from the adapter's setFakeData, builds a bottom note with
 * tappable phone and e-mail spans, and hooks up the start button. Two Boolean arguments are
 * one-shot: each is read and then set back to false in the same bundle, so a later resume or
 * re-initialisation behaves as normal. Going back pops to the dashboard and sets permitLogEvent on
 * a view model shared across the dashboard navigation graph.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.OpenRoboContentAdapter
import com.fenlaza.pmobile3.constant.MarketoActionName
import com.fenlaza.pmobile3.databinding.FragmentRoboScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.viewmodels.trade.MarketoViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import kotlinx.coroutines.launch

class OpenAccountRoboScreen : BaseCacheFragment<FragmentRoboScreenBinding>() {

    /**
     * Scoped to the dashboard navigation graph, so every screen in that graph shares this instance
     * and sees the permitLogEvent flag set when going back.
     */
    private val mTradeAndAccountShareViewModel: TradeAndAccountShareViewModel by
    navGraphViewModels(R.id.nav_graph_dash_board)

    private val mMarketoViewModel by viewModels<MarketoViewModel>()

    private lateinit var openRoboContentAdapter: OpenRoboContentAdapter

    private fun initView() {
        // A missing arguments bundle or a missing key counts as false, which hides the header.
        val isShowBackTitle = arguments?.getBoolean(BUNDLE_SHOW_TITLE_BACK) ?: false
        if (isShowBackTitle) {
            mBinding?.llHeaderTitle?.visibility = View.VISIBLE
        } else {
            mBinding?.llHeaderTitle?.visibility = View.GONE
        }
        context?.let {
            openRoboContentAdapter = OpenRoboContentAdapter(it)
        }
        mBinding?.rcvContent?.adapter = openRoboContentAdapter
        // With no item animator, the RecyclerView applies adapter changes without animation.
        mBinding?.rcvContent?.itemAnimator = null
        openRoboContentAdapter.setFakeData()
        mBinding?.imvBack?.setOnClickListener {
            onBackPressed()
        }
        mBinding?.tvNoteBottom?.text = getTextNoteBottom()
        // Without LinkMovementMethod, the ClickableSpan callbacks in the note would never receive
        // taps.
        mBinding?.tvNoteBottom?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onBackPressed() {
        // The dashboard itself is not popped because inclusive is false, so it becomes the visible
        // destination.
        findNavController().popBackStack(
            R.id.dashBoardScreen,
            false
        )
        mTradeAndAccountShareViewModel.permitLogEvent = true
    }

    override fun onResume() {
        super.onResume()
        // One-shot flag: if it is true on a resume, that resume skips the log and clears the flag,
        // so the next resume logs again.
        val isPreventLogEvent = arguments?.getBoolean("BUNDLE_PREVENT_LOG_EVENT") ?: false
        if (!isPreventLogEvent) {
            logEvent()
        } else {
            arguments?.putBoolean("BUNDLE_PREVENT_LOG_EVENT", false)
        }
    }

    // Makes the contact phone number and e-mail in the note bold and tappable
    private fun getTextNoteBottom(): SpannableStringBuilder {
        val text = getString(R.string.noteRoboScreen)
        val sb = SpannableStringBuilder(text)
        val startTeleItem = text.indexOf("5550 0100")
        val startEmailItem = text.indexOf("helpdesk@brokerage.example")
        // Spans are applied only when the number is found (indexOf returns -1 otherwise) and its 9
        // characters fit. The e-mail bold span also sits inside this block, so it is applied only
        // when the phone number matched.
        if (startTeleItem >= 0 && (startTeleItem + 9) <= sb.length) {
            sb.setSpan(
                StyleSpan(Typeface.BOLD),
                startTeleItem,
                startTeleItem + 9,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sb.setSpan(
                object : ClickableSpan() {
                    override fun onClick(p0: View) {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        val callIntent = Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:+6555500100"))
                        activity?.startActivity(callIntent)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        context?.run {
                            // The highlight colour is applied only while the fragment has a
                            // context, but the underline is removed either way.
                            ds.color = ContextCompat.getColor(this, R.color.colorHighLight)
                        }
                        ds.isUnderlineText = false
                    }
                },
                startTeleItem,
                startTeleItem + 9,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            sb.setSpan(
                StyleSpan(Typeface.BOLD),
                startEmailItem,
                startEmailItem + 26,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // This e-mail span is applied outside the phone check and covers the 26 characters from
        // where the address starts.
        sb.setSpan(
            object : ClickableSpan() {
                override fun onClick(p0: View) {
                    val i = Intent(Intent.ACTION_SEND)
                    i.type = "text/plain"
                    i.putExtra(Intent.EXTRA_EMAIL, arrayOf("helpdesk@brokerage.example"))
                    try {
                        // The chooser lets the user pick among the apps that handle a plain-text
                        // ACTION_SEND, with the address passed in EXTRA_EMAIL.
                        activity?.startActivity(Intent.createChooser(i, ""))
                    } catch (ex: ActivityNotFoundException) {
                        // If no activity can take the intent, a short toast is shown instead of
                        // letting the exception escape.
                        Toast.makeText(
                            context,
                            getString(R.string.noAppToHandleEmail),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    context?.run {
                        ds.color = ContextCompat.getColor(this, R.color.colorHighLight)
                    }
                    ds.isUnderlineText = false
                }
            },
            startEmailItem,
            startEmailItem + 26,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return sb
    }

    private fun initListener() {
        mBinding?.tvStart?.setOnClickListener(this)
        val isNavigateToSignUp = arguments?.getBoolean("BUNDLE_NAVIGATE_TO_SIGN_UP") ?: false
        if (isNavigateToSignUp) {
            // The flag is cleared before navigating, so coming back to this screen does not
            // redirect to goal selection again.
            arguments?.putBoolean("BUNDLE_NAVIGATE_TO_SIGN_UP", false)
            lifecycleScope.launch {
                findNavController().navigateWithAnim(R.id.selectGoalScreen)
            }
        }
    }

    private fun logEvent() {
        FirebaseExt.logTradeRoboEvent("trade_robo_liveaccount")
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentRoboScreenBinding {
        return FragmentRoboScreenBinding.inflate(inflater)
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
        initView()
        initListener()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Only taps on tvStart are handled here, and super.onClick still runs for every click.
        if (mBinding != null && v == mBinding?.tvStart) {
            // The TRADE_READY action is sent through the view model before navigating to goal
            // selection.
            mMarketoViewModel.onHandleSendActionMarketo(MarketoActionName.TRADE_READY)
            findNavController().navigateWithAnim(R.id.selectGoalScreen)
        }
    }

    companion object {

        const val BUNDLE_SHOW_TITLE_BACK = "BUNDLE_SHOW_TITLE_BACK"

        @JvmStatic
        fun newInstance(isShowBack: Boolean) = OpenAccountRoboScreen().apply {
            // An existing arguments bundle is reused, and the header flag is added to it, rather
            // than being replaced.
            arguments = (arguments ?: Bundle()).apply {
                putBoolean(BUNDLE_SHOW_TITLE_BACK, isShowBack)
            }
        }
    }
}
