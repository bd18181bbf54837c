/*
 * Shows the result screen after a market data subscription checkout, built from a product name and
 * a parcelable CheckoutInfo passed in the fragment arguments. After the view is inflated, setTexts
 * fills the views and initListener wires the done button. A status of "P" shows the market name
 * with an activated label. Any other status shows the non-pro message, and when isL2CashNon is
 * true the status views are hidden and the HTML message from the checkout info goes into the
 * payment note instead. In that message the first link is swapped for a span that opens the FAQ
 * screen with the first href Jsoup finds, and line breaks are doubled.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.marketdata.newsubscription

import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentCheckoutSubscriptionMarketSuccessBinding
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.extensions.fragment.setFragmentResultExt
import com.fenlaza.pmobile3.model.marketdata.CheckoutInfo
import com.fenlaza.pmobile3.ui.common.BaseFragment
import org.jsoup.Jsoup

class CheckoutSubscriptionSuccessScreen : BaseFragment() {

    /**
     * Keys for the incoming arguments, plus the two result keys that the done button posts under.
     */
    companion object {
        const val SUBSCRIBE_SUCCESSFULLY_KEY_PRODUCT_NAME = "SUBSCRIBE_SUCCESSFULLY_KEY_PRODUCT_NAME"
        const val SUBSCRIBE_SUCCESSFULLY_KEY_RESULT = "SUBSCRIBE_SUCCESSFULLY_KEY_RESULT"
        const val SUBSCRIBE_SUCCESSFULLY_KEY_RESULT_MY = "SUBSCRIBE_SUCCESSFULLY_KEY_RESULT_MY"
        const val SUBSCRIBE_SUCCESSFULLY_CHECKOUT_INFO = "SUBSCRIBE_SUCCESSFULLY_CHECKOUT_INFO"
    }

    /**
     * Assigned in onCreateView, so any use before the view exists throws.
     */
    private lateinit var binding: FragmentCheckoutSubscriptionMarketSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCheckoutSubscriptionMarketSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTexts()
        initListener()
    }

    private fun setTexts() {
        // With no arguments nothing is set and the layout's own texts and visibility stay as they
        // are.
        arguments?.let {
            it.getString(SUBSCRIBE_SUCCESSFULLY_KEY_PRODUCT_NAME)?.let { productName ->
                binding.tvCOSuccessMarketName.text = getString(
                    R.string.formatted_is,
                    productName
                )
            }

            val checkoutInfo = getCheckoutInfo()
            // A null CheckoutInfo falls into the else branch, which sets an empty status text on a
            // view it has just hidden.
            binding.tvCOSuccessStatus.text = when (checkoutInfo?.status) {
                "P" -> {
                    binding.tvCOSuccessMarketName.show()
                    binding.tvCOSuccessStatus.show()
                    binding.tvCOSuccessNonProMsg.hide()
                    getString(R.string.activated_exclamation_mark)
                }
                else -> {
                    binding.tvCOSuccessMarketName.hide()
                    binding.tvCOSuccessStatus.hide()
                    binding.tvCOSuccessNonProMsg.show()
                    showBillNote(checkoutInfo)
                    ""
                }
            }
        }
    }

    private fun showBillNote(checkoutInfo: CheckoutInfo?) {
        checkoutInfo?.let {
            // Comparing with true treats a null flag as false, leaving the non-pro message as set
            // by setTexts.
            if (it.isL2CashNon == true) {
                binding.tvRequestNote.hide()
                binding.tvCOSuccessStatus.hide()
                binding.tvCOSuccessMarketName.hide()
                binding.tvCOSuccessNonProMsg.hide()
                // A null msg becomes an empty string, which parses to text with no clickable
                // spans, so updateClickSpan hands it back unchanged.
                val message = it.msg.orEmpty()
                val spanMessage = HtmlCompat.fromHtml(
                    message,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                val spannableMsg = updateClickSpan(spanMessage, message)
                binding.tvPaymentProceedNote.text = spannableMsg
                binding.tvPaymentProceedNote.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Only the first ClickableSpan in the parsed text is replaced, and it is paired with the href
     * of the first anchor in the raw HTML. When there are no spans, the text is returned as is and
     * its line breaks are not doubled.
     */
    private fun updateClickSpan(oldSpan: Spanned, originalText: String): Spanned {
        // Without a context the colour is null, and the link keeps the colour set by
        // super.updateDrawState.
        val highlightColor = context?.getColor(R.color.color_0094DA_1FA2FF)
        val spans = oldSpan.getSpans(0, oldSpan.length, ClickableSpan::class.java)
        val url = findUrl(originalText)
        var spannableStringBuilder: SpannableStringBuilder
        val toFAQClick = object: ClickableSpan() {
            override fun onClick(widget: View) {
                toFAQ(url)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                highlightColor?.let {
                    ds.color = it
                }
            }
        }
        return if(spans.isNotEmpty()) {
            val theSpan = spans[0]
            val spanStart = oldSpan.getSpanStart(theSpan)
            val spanEnd = oldSpan.getSpanEnd(theSpan)
            spannableStringBuilder = SpannableStringBuilder(oldSpan)
            spannableStringBuilder.removeSpan(theSpan)
            // If the old span's range is out of bounds, it is removed with no replacement, but
            // line breaks are still doubled.
            if (spanStart >= 0 && spanStart < spannableStringBuilder.length && spanEnd >= 0 && spanEnd <= spannableStringBuilder.length)
                spannableStringBuilder.setSpan(
                    toFAQClick,
                    spanStart,
                    spanEnd,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            addLineForSpanMessage(spannableStringBuilder)

            spannableStringBuilder
        } else {
            oldSpan
        }
    }

    // Doubles every line break in the message.
    private fun addLineForSpanMessage(span: SpannableStringBuilder) {
        // For "a\nb", index 1 gives start 2, the text becomes "a\n\nb", and the search resumes at
        // 3, so an inserted break is never doubled again. Breaks inserted inside the link range
        // widen it, because the span is inclusive at both ends.
        val newLine = System.getProperty("line.separator") ?: "\n" // "\n" is default value for Unix devices
        var index = span.indexOf(newLine)
        while(index >= 0 && index < span.length) {
            val start = index + newLine.length
            span.insert(start, newLine)
            index = span.indexOf(newLine, start + newLine.length)
        }
    }

    private fun findUrl(originalText: String): String {
        // Returns the href of the first anchor that has one, or an empty string when there is
        // none.
        val elements = Jsoup.parse(originalText).select("a[href]")
        return if(elements.isNotEmpty()) {
            elements[0].attr("href")
        } else {
            ""
        }
    }

    private fun getCheckoutInfo(): CheckoutInfo? {
        // From Android 13 the typed getParcelable is used; older versions fall back to the
        // deprecated untyped call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                SUBSCRIBE_SUCCESSFULLY_CHECKOUT_INFO,
                CheckoutInfo::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(SUBSCRIBE_SUCCESSFULLY_CHECKOUT_INFO)
        }
    }

    private fun toFAQ(url: String) {
        // The FAQ screen receives the URL under the "FAQ_URL" key.
        findNavController().navigateWithAnim(
            R.id.toFAQInfoMarketLivePriceScreen,
            bundleOf(
                "FAQ_URL" to url
            )
        )
    }

    private fun initListener() {
        binding.tvCheckoutSubscriptionSuccessDone.setOnClickListener {
            setFragmentResultExt(SUBSCRIBE_SUCCESSFULLY_KEY_RESULT, bundleOf())
            setFragmentResultExt(SUBSCRIBE_SUCCESSFULLY_KEY_RESULT_MY, bundleOf())
            // Both results are posted before popping back to MarketDataScreen; false keeps that
            // screen on the back stack.
            findNavController().popBackStack(R.id.MarketDataScreen, false)
        }
    }
}
