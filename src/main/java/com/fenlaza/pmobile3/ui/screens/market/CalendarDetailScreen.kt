/*
 * Shows one calendar event on screen: its date, the countdown to it or the time since it, a
 * volatility icon, a country flag, the actual, consensus and previous values, and an HTML
 * description in a WebView. The event is first drawn from a parcelable in the fragment arguments.
 * Whenever the shared list LiveData emits, it is replaced by the list item at a stored index, and
 * initViews redraws every view each time. initViews passes the day, hour and minute parts of the
 * time gap to setTextNextTime, which builds the phrase from string resources. The loaded HTML is
 * kept in mHtmlBody so that an image tap can open a dialog and then reload the same page.
 */
package com.fenlaza.pmobile3.ui.screens.market

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FlagCountry
import com.fenlaza.pmobile3.databinding.FragmentCalendarDetailScreenBinding
import com.fenlaza.pmobile3.extensions.resetCss
import com.fenlaza.pmobile3.extensions.applyBgColorJS
import com.fenlaza.pmobile3.extensions.isImageUrl
import com.fenlaza.pmobile3.extensions.setDrawableToText
import com.fenlaza.pmobile3.extensions.setColorDataActual
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.model.responseapimodel.EventDate
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.discover.tabEducation.articles.ShowImageDialogFragment
import com.fenlaza.pmobile3.utils.TimeUtils
import com.fenlaza.pmobile3.viewmodels.market.MarketCalendarAndDetailShareViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class CalendarDetailScreen : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through a safe call, so
     * callbacks that arrive after the view is destroyed do nothing.
     */
    private var mCalendarDetailScreenBinding: FragmentCalendarDetailScreenBinding? = null

    /**
     * Scoped to the nav_graph_dash_board back stack entry, so every fragment in that graph that
     * uses the same scope gets the same ViewModel instance and list.
     */
    private val mMarketCalendarAndDetailShareViewModel: MarketCalendarAndDetailShareViewModel by navGraphViewModels(
        R.id.nav_graph_dash_board
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mCalendarDetailScreenBinding = FragmentCalendarDetailScreenBinding.inflate(inflater)
        return mCalendarDetailScreenBinding?.root
    }

    /**
     * The stylesheet link plus the event HTML, kept after the first load so the WebView client can
     * reload the same page after an image tap. It is null until initViews runs.
     */
    var mHtmlBody: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initListener()
    }

    private fun initObserver() {


        // Draws at once from the parcelable in the arguments, if there is one, without waiting for
        // the shared list.
        arguments?.run {
            getParcelable<EventDate>("KEY_EVENT_DATE_DETAIL")?.let {
                initViews(it)
            }
        }

        // LiveData delivers its latest value when the view lifecycle starts, so an already loaded
        // list overrides the parcelable draw, and each later emission redraws the same index.
        mMarketCalendarAndDetailShareViewModel.mListEventDateLiveData.observe(viewLifecycleOwner) {
            arguments?.run {
                // A missing index defaults to -1, which fails the indices check, so only the
                // parcelable view is shown.
                val indexOfItem = getInt("KEY_ITEM_DETAIL", -1)
                if (it.isNotEmpty()) {
                    if (indexOfItem in it.indices) {
                        initViews(it[indexOfItem])
                    }

                }
            }

        }

    }

    private fun initViews(eventDateModel: EventDate) {

        val dateStr = eventDateModel.dateTime?.dateStr ?: ""
        val compareObject = TimeUtils.convertStringToCalendar(dateStr)
        val currentDate = Calendar.getInstance()

        // The comparison is strict, so an event whose time equals now counts as happened and gets
        // the past pattern.
        val isEventNotHappened: Boolean = compareObject.time.time > currentDate.time.time
        // This is the absolute gap in milliseconds. For example, an event 1 day, 2 hours and 30
        // minutes ahead gives 95,400,000.
        val timeInMilliseconds: Long
        if (isEventNotHappened) {
            timeInMilliseconds = compareObject.time.time - currentDate.time.time
        } else {
            timeInMilliseconds = currentDate.time.time - compareObject.time.time
        }

        // The gap is split into units by truncation. 95,400,000 ms gives 1 day, 26 % 24 = 2 hours
        // and 1590 % 60 = 30 minutes, and seconds are dropped.
        val days = TimeUnit.MILLISECONDS.toDays(timeInMilliseconds).toString()
        val hours = (TimeUnit.MILLISECONDS.toHours(timeInMilliseconds) % 24).toString()
        val minutes = (TimeUnit.MILLISECONDS.toMinutes(timeInMilliseconds) % 60).toString()
        // Locale.ENGLISH keeps month names in English whatever the device locale, with a full
        // month name, the day and a 24-hour time.
        val format = SimpleDateFormat("MMMM dd, HH:mm", Locale.ENGLISH)

        mCalendarDetailScreenBinding?.let {

            // When the fragment has no activity, nothing is drawn and the views keep their
            // previous content.
            if (activity != null) {
                it.tvTransactionHistoryDate.text = format.format(compareObject.time)

                val webViewCalendarDetail = it.webViewCalendarDetail

                webViewCalendarDetail.webViewClient = object : WebViewClient() {
                    @Suppress("DEPRECATION")
                    override fun onPageFinished(view: WebView, url: String) {
                        // Resource ids, not resolved color values, are handed to applyBgColorJS
                        // each time a page finishes loading, including the reload after an image
                        // tap.
                        val bgColor = R.color.colorMainBackground
                        val colorRegular = R.color.colorRegular
                        webViewCalendarDetail.applyBgColorJS(bgColor, colorRegular)

                        super.onPageFinished(view, url)
                    }

                    @Suppress("DEPRECATION")
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        if (request != null) {
                            val url = request.url.toString()

                            // Image links are not followed. A dialog shows the image, the stored
                            // body is reloaded, and returning true cancels the WebView navigation.
                            // All other links get the default handling.
                            if (url.isImageUrl()) {
                                showImageWedView(url)
                                webViewCalendarDetail.loadDataWithBaseURL(
                                    "file:///android_asset/",
                                    mHtmlBody ?: "",
                                    "text/html",
                                    "utf-8",
                                    null
                                )

                                return true
                            }
                        }
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                }

                webViewCalendarDetail.resetCss(eventDateModel.HTMLDescription.orEmpty())

                webViewCalendarDetail.settings.javaScriptEnabled = true
                webViewCalendarDetail.settings.allowFileAccess = false
                @Suppress("DEPRECATION")
                webViewCalendarDetail.settings.allowFileAccessFromFileURLs = false
                @Suppress("DEPRECATION")
                webViewCalendarDetail.settings.allowUniversalAccessFromFileURLs = false
                val cssHtml = "<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" />"
                mHtmlBody = cssHtml + eventDateModel.HTMLDescription
                webViewCalendarDetail.loadDataWithBaseURL(
                    "file:///android_asset/",
                    mHtmlBody ?: "",
                    "text/html",
                    "utf-8",
                    null
                )
                webViewCalendarDetail.settings.defaultFontSize = HTML_TEXT_SIZE

                // Volatility 1, 2 and 3 pick the success, warning and danger dots. Any other
                // value, null included, falls back to the warning dot.
                val drawText = when (eventDateModel.volatility) {
                    "1" -> {
                        R.drawable.ic_dot_success
                    }
                    "2" -> {
                        R.drawable.ic_dot_warning_l
                    }
                    "3" -> {
                        R.drawable.ic_dot_danger
                    }
                    else -> {
                        R.drawable.ic_dot_warning_l
                    }
                }

                val consensusDisplay = eventDateModel.getConsensusDisplay(it.root.context)
                val actualDisplay = eventDateModel.getActualDisplay(it.root.context)

                // Takes the first FlagCountry whose country code equals internationalCode. With no
                // match, the flag image view is left as it was.
                val flagCountry =
                    FlagCountry.values().find { f ->
                        f.country.countryCode == eventDateModel.internationalCode
                    }
                flagCountry?.country?.countryResource?.let { itFlagCountry ->
                    it.ivCountryFlag.setImageResource(itFlagCountry)
                }

                it.tvNextTime.text = setTextNextTime(isEventNotHappened, days, hours, minutes)
                it.tvMarketName.setDrawableToText(eventDateModel.name, drawText)


                it.iclActualCalendar.let { item ->
                    item.tvCalendarTimeItemLabel.text =
                        item.root.context.getString(R.string.actualLabel)
                    item.tvCalendarTimeItem.text = actualDisplay
                    // Only the actual row gets a color call, and it is given both the actual and
                    // the consensus strings. The consensus and previous rows show plain text.
                    item.tvCalendarTimeItem.setColorDataActual(
                        actualDisplay,
                        consensusDisplay,
                        item.root.context
                    )
                }
                it.iclConCenSusCalendar.let { item ->
                    item.tvCalendarTimeItemLabel.text =
                        item.root.context.getString(R.string.concensusLabel)
                    item.tvCalendarTimeItem.text = consensusDisplay
                }
                it.iclPreviousCalendar.let { item ->
                    item.tvCalendarTimeItemLabel.text =
                        item.root.context.getString(R.string.previousLabel)
                    item.tvCalendarTimeItem.text = eventDateModel.getPreviousDisplay(item.root.context)
                }

            }
        }

    }

    fun showImageWedView(url: String) {
        mCalendarDetailScreenBinding?.let {
            // The binding check only stops the dialog from opening after onDestroyView. The dialog
            // is shown with an empty tag.
            ShowImageDialogFragment.newInstance(url).show(childFragmentManager, "")
        }
    }

    private fun initListener() {
        mCalendarDetailScreenBinding?.run {
            imageBack?.setOnSafeclickListener {
                // Goes through the back-press dispatcher, so registered back callbacks run just as
                // they would for a system back press.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

        }

    }


    /**
     * Builds the relative phrase from three non-negative unit strings. Each unit picks a zero,
     * singular or plural pattern from resources, and each non-zero pattern gets a leading space.
     */
    private fun setTextNextTime(
        isEventNotHappened: Boolean,
        days: String,
        hours: String,
        minutes: String
    ): String {
        var stringDaySuffix = " "
        var stringHourSuffix = " "
        var stringMinuteSuffix = " "

        val hasNoDay: Boolean
        val hasNoHour: Boolean
        val hasNoMinute: Boolean

        // A zero unit uses the empty pattern and drops its value from the format arguments
        when (days.toInt()) {
            0 -> {
                stringDaySuffix = context?.getString(R.string.patternNoHour).toString()
                hasNoDay = true
            }
            1 -> {
                stringDaySuffix += context?.getString(R.string.patternOneDay)
                hasNoDay = false
            }
            else -> {
                stringDaySuffix += context?.getString(R.string.patternMuchDays)
                hasNoDay = false
            }
        }

        when (hours.toInt()) {
            0 -> {
                stringHourSuffix = context?.getString(R.string.patternNoHour).toString()
                hasNoHour = true
            }
            1 -> {
                stringHourSuffix += context?.getString(R.string.patternOneHour)
                hasNoHour = false
            }
            else -> {
                stringHourSuffix += context?.getString(R.string.patternMuchHours)
                hasNoHour = false
            }
        }

        when (minutes.toInt()) {

            0 -> {
                stringMinuteSuffix = context?.getString(R.string.patternNoHour).toString()
                hasNoMinute = true
            }
            1 -> {
                stringMinuteSuffix += context?.getString(R.string.patternOneMinute)
                hasNoMinute = false
            }
            else -> {
                stringMinuteSuffix += context?.getString(R.string.patternMuchMinutes)
                hasNoMinute = false
            }
        }


        // Values are passed in day, hour, minute order to match the joined patterns, and a zero
        // unit passes an empty string. For 0 days, 2 hours and 30 minutes, the day slot gets
        // nothing while the hour and minute slots get 2 and 30.
        val timePattern = String.format(
            "$stringDaySuffix$stringHourSuffix$stringMinuteSuffix ",
            if (hasNoDay) "" else days,
            if (hasNoHour) "" else hours,
            if (hasNoMinute) "" else minutes,
        )

        // Future events are wrapped in patternInDay, and past or current events in patternDayAgo.
        return if (isEventNotHappened) getString(
            R.string.patternInDay, timePattern
        )
        else getString(R.string.patternDayAgo, timePattern)

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive while
        // it sits on the back stack.
        mCalendarDetailScreenBinding = null
    }

    companion object {


        /**
         * Set as the WebView's default font size right after the HTML load call in initViews.
         */
        private const val HTML_TEXT_SIZE = 14
        private const val HTML_SIZE = 13
        @JvmStatic
        fun newInstance(
            ) =
            CalendarDetailScreen().apply {

            }
    }
}
