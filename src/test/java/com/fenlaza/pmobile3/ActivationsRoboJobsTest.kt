package com.fenlaza.pmobile3

import android.webkit.WebView
import android.widget.TextView
import apistub.ActivationsApi
import apistub.MarketDataApi
import apistub.RoboApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 98-107: product activations, market-data subscriptions and the robo adviser, from the start. */
@RunWith(RobolectricTestRunner::class)
class ActivationsRoboJobsTest {
    private val start = AppStart()
    private val alice = "U10001"

    private fun openMarketData() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap(start.app.getString(R.string.marketDataLabel))
    }

    /** Checkout drops a tap that comes within 300 ms (wall clock) of its view's creation. */
    private fun submitCheckout() {
        Thread.sleep(350)
        start.click("btnSubmitProfessionalSubCheckout")
    }

    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvToastText)?.text?.toString()

    @Test
    fun j102CancelAPendingMarketDataRequest() {
        openMarketData()
        start.tap(start.app.getString(R.string.mySubscriptionlLabel))
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("SGX Market Depth", "HKEX Market Depth")))
        // only requests awaiting approval can be ticked: the seed's HKEX request comes first
        start.click("cbMySubscriptionsMarketDataSelect")
        start.click("btnMySubscriptionsMarketDataCancelSubscribe")
        assertTrue(start.texts().toString(), "HKEX Market Depth" in start.texts())
        start.click("tvCancelableRequestConfirmationConfirm")
        assertTrue(start.texts().toString(), start.app.getString(R.string.cancelingSubscriptionSuccessfullyContent) in start.texts())
        start.click("btnOkDialog")
        assertFalse(MarketDataApi.statuses(alice).toString(), "204:N" in MarketDataApi.statuses(alice))
        assertFalse(start.texts().toString(), "HKEX Market Depth" in start.texts())
        assertTrue(start.texts().toString(), "SGX Market Depth" in start.texts())
    }

    @Test
    fun j103SubscribeToAMarketDataPackageWithPoints() {
        openMarketData()
        // SG: the depth package is subscribed already, live prices are on offer
        start.tap(start.app.getString(R.string.subscribeLabel))
        assertTrue(start.texts().toString(), listOf("SGX Live Prices", start.app.getString(R.string.pointRequiredLabel),
            start.app.getString(R.string.nonProfessionalSubscriptionLabel)).all { it in start.texts() })
        submitCheckout()
        assertTrue(start.texts().toString(), "202:N" in MarketDataApi.statuses(alice))
        start.click("tvCheckoutSubscriptionSuccessDone")
        start.tap(start.app.getString(R.string.mySubscriptionlLabel))
        start.scroll("rvMySubscriptionsMarketData", MarketDataApi.statuses(alice).indexOf("202:N"))
        assertTrue(start.texts().toString(), "SGX Live Prices" in start.texts())
    }

    /** Job 103 paid in cash: checkout opens the withdrawal form for the package, which the stand-in's form page names. */
    @Test
    fun j103CashCheckoutOpensTheWithdrawalFormOfThePackage() {
        openMarketData()
        start.tap("HK")
        start.tap(start.app.getString(R.string.subscribeLabel))
        start.click("rdCashCheckoutLivePrice")
        submitCheckout()
        val url = shadowOf(start.find<WebView>("webView")).lastLoadedUrl
        assertTrue(url, "withdrawform/page?" in url && "productId=203&" in url)
    }

    /** Job 103's terms: the checkout's link opens the terms page whose address the stand-in gives. */
    @Test
    fun j103CheckoutTermsOpenTheStandInsPage() {
        openMarketData()
        start.tap("HK")
        start.tap(start.app.getString(R.string.subscribeLabel))
        start.tapLink(start.app.getString(R.string.termsAndConditions))
        assertEquals("https://www.example.com/marketdata/terms", shadowOf(start.find<WebView>("webView")).lastLoadedUrl)
    }

    @Test
    fun j103TooFewPointsForAPackageIsTold() {
        openMarketData()
        start.tap("HK")
        start.tap(start.app.getString(R.string.subscribeLabel))
        assertTrue(start.texts().toString(), "HKEX Real-time Quotes" in start.texts())
        submitCheckout()
        assertEquals(start.app.getString(R.string.you_dont_have_enough_point), toast())
        assertFalse(MarketDataApi.statuses(alice).toString(), MarketDataApi.statuses(alice).any { it.startsWith("203:") })
    }

    @Test
    fun j98CfdActivationOpensTheFormOfAnAccountWithoutCfd() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        // account 1234567 trades CFDs already: no activation offered there
        assertFalse(start.texts().toString(), start.app.getString(R.string.cfdActivationLineLabel) in start.texts())
        start.click("tvSwitchAccount")
        start.tap("2345678 - Margin")
        start.tap("OK")
        start.tap(start.app.getString(R.string.cfdActivationLineLabel))
        val url = shadowOf(start.find<WebView>("wvCFDAccountOpening")).lastLoadedUrl
        assertTrue(url, url.startsWith("https://") && url.endsWith("accountNo=2345678"))
    }

    @Test
    fun j99Mt5PagesOfTheCfdAccount() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap(start.app.getString(R.string.mt5CfdLabel))
        val summary = shadowOf(start.find<WebView>("webViewAccountManager")).lastLoadedUrl
        assertTrue(summary, summary.startsWith("https://mt5.example.com/summary?accountNo=1234567"))
        start.tap("Fund transfer")
        val transfer = shadowOf(start.find<WebView>("webViewFundTransfer")).lastLoadedUrl
        assertTrue(transfer, transfer.startsWith("https://mt5.example.com/fundTransfer?accountNo=1234567"))
    }

    @Test
    fun j101OptInToFractionalUsShares() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap(start.app.getString(R.string.fractional_opt_in_title))
        // the page goes to the web view, shown once it has loaded (Robolectric renders none)
        val terms = shadowOf(start.activity().findViewById<WebView>(R.id.webViewContent)).lastLoadDataWithBaseURL.data
        assertTrue(terms, "Fractional US shares" in terms)
        start.click("checkBox")
        start.click("confirmButton")
        assertTrue(ActivationsApi.fractionalOptedIn("1234567"))
        start.tap(start.app.getString(R.string.fractional_opt_in_title))
        assertTrue(start.texts().toString(), start.texts().any { it.startsWith("Account 1234567 trades fractional US shares since") })
    }

    @Test
    fun j104SmartPortfolioIntroductionWithCioMessages() {
        // account 2345678 has no robo account yet: the Robo tab introduces Smart Portfolio
        start.logIn("2345678", "Alice1234")
        start.tap("Trade")
        start.tap("Robo")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Get started", "Learn more")))
        start.scroll("rcvMain", 3)
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("December: stay invested, rebalance towards quality bonds",
            "November: US equities lead as rates peak")))
        // the banner opens its introduction, the page laid out with its image
        start.scroll("rcvMain", 0)
        start.click("ivPortfolioBannerChildBanner")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("US equity", "US shares and ETFs.", "Next")))
        // its first page shows the US equity picture, not the general investment one
        assertEquals(R.drawable.u_s_equity_first_icon,
            shadowOf(start.find<android.widget.ImageView>("ivGeneralInvestmentChildImage").drawable).createdFromResId)
        // Next skips the self-assessment: the US equity plan's preview, scored from the code's fixed answers
        start.click("tvSmartPortfolioIntroduceNext")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("SMART portfolio US equity", "R3 - Aggressive", "Up to 80%", "Submit")))
    }

    @Test
    fun j105BuildASmartPortfolioPlanScoredByTheAnswers() {
        // the share-financing account 3456789 has no robo account yet
        start.logIn("3456789", "Alice1234")
        start.tap("Trade")
        start.tap("Robo")
        start.tap("Get started")
        start.click("tvStart")
        start.click("layoutRetirement")
        start.click("checkBoxConfirm")
        start.click("tvReady")
        start.click("cardPortfolioGeneral")
        // scores 3, 3, 0, 2, 2, 2, 2: 14, the balanced portfolio
        for (answer in listOf("More than 10 years", "Long-term growth", "Yes", "Wait", "Some", "Fairly stable", "About half")) start.tap(answer)
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("R2 - Balanced", "Smart Portfolio - Income & Growth", "Equities")))
        // below the minimum of 300 is the screen's own check
        start.type("editIncome", "100")
        assertTrue(start.texts().toString(), start.app.getString(R.string.minErrAmountToInvest, "300") in start.texts())
        start.type("editIncome", "5000")
        start.click("checkBoxConfirm")
        start.click("tvSubmit")
        assertEquals(listOf("SP3456789A:Pending:Smart Portfolio - Income & Growth"), RoboApi.accounts("3456789"))
        repeat(5) { start.back() }
        start.tap("Robo")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("SP3456789A", start.app.getString(R.string.submitedLabel))))
    }

    @Test
    fun j105AnAmountWithAThousandsSeparatorStaysAsTyped() {
        start.logIn("2345678", "Alice1234")
        start.tap("Trade")
        start.tap("Robo")
        start.tap("Get started")
        start.click("tvStart")
        start.click("layoutRetirement")
        start.click("checkBoxConfirm")
        start.click("tvReady")
        start.click("cardPortfolioGeneral")
        for (answer in listOf("More than 10 years", "Long-term growth", "Yes", "Wait", "Some", "Fairly stable", "About half")) start.tap(answer)
        // the field loses the focus to the tick: the amount is rounded only when it is a plain number
        start.type("editIncome", "5,000")
        start.click("checkBoxConfirm")
        assertEquals("5,000", start.find<TextView>("editIncome").text.toString())
    }

    @Test
    fun j106PendingRoboAccountStatusAndItsSrsDepositForm() {
        start.logIn("1234567", "Alice1234")
        start.tap("Trade")
        start.tap("Robo")
        start.tap("SP1234567B")
        // the account opened with SRS money waits for its deposit
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf(start.app.getString(R.string.submitedLabel),
            start.app.getString(R.string.readyForDepositLabel))))
        start.tap(start.app.getString(R.string.depositFundsLabel))
        assertTrue(start.texts().toString(), start.app.getString(R.string.downloadDepositFormLabel) in start.texts())
    }

    @Test
    fun j106SignUpLinkOpensTheSetUpFormOfItsTransaction() {
        start.logIn("1234567", "Alice1234")
        // the rejected robo account SP1234567C: the link names its set-up, an MA account, and its transaction
        start.openLink("https://links.example.com/x?screen_name=trade_robo_signup&id=SP1234567C&ACC_TYPE=MA&TRANSACTION_ID=41003")
        // the device has a browser (AppStart.asDevice): sign up with the online form rather than MyInfo
        start.tap(start.app.getString(R.string.signUpLabel))
        val form = start.leftTheApp.last().data.toString()
        assertTrue(form, form.endsWith("robo/setupform/41003?portfolioType=1"))
    }

    @Test
    fun j107RoboHoldingsByAssetClassAndHistoryByCurrency() {
        start.logIn("1234567", "Alice1234")
        start.tap("Trade")
        start.tap("Robo")
        // the approved robo account first: its value and its holdings summed by asset class
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("SP1234567A", "SP1234567B", "10,799.75",
            "Equities", "7,958.50", "Fixed income", "2,461.25")))
        start.tap(start.app.getString(R.string.transactionHistoryLabel))
        // the month's SGD movements, each with the balance after it: the third, scrolled to, leaves 3,300
        start.scroll("llTransactionHistoryItem", 2)
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Deposit", "5800.00", "Buy ABF Singapore Bond Index Fund", "3300.00")))
        start.click("spinnerCurrencyTransaction")
        start.pick("USD")
        assertTrue(start.texts().toString(), "Conversion from SGD" in start.texts())
        assertFalse(start.texts().toString(), "Deposit" in start.texts())
    }

    private fun openForms() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.scroll("rvContainerProfile", 1)
        start.tap(start.app.getString(R.string.formsLabel))
    }

    @Test
    fun j100W8BenFormOfTheAccount() {
        openForms()
        start.click("tvW8BenUS")
        val url = shadowOf(start.find<WebView>("wbW8Ben")).lastLoadedUrl
        assertTrue(url, url.startsWith("https://forms.example.com/w8ben?accountNo=1234567"))
    }

    private fun optionsMessage() = start.find<TextView>("tvOptionUploaded").text.toString()

    @Test
    fun j100AcknowledgeTheRiskWarningStatement() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.scroll("rvContainerProfile", 1)
        start.tap(start.app.getString(R.string.optionActivationLabel))
        // what the account still lacks, from the stand-in's state; Proceed leads to the forms
        assertTrue(optionsMessage(), optionsMessage().startsWith("To trade US options with account 1234567, please:\n"))
        assertTrue(optionsMessage(), "- acknowledge the risk warning statement" in optionsMessage())
        start.click("tvProcessOptionUploaded")
        start.click("tvRwsUS")
        // proceeding without ticking the box is the screen's own check
        start.click("tvProceed")
        assertTrue(start.texts().toString(), start.app.getString(R.string.invalidMessageUncheckedProceed) in start.texts())
        assertFalse(ActivationsApi.rwsActive(alice))
        start.click("cbRWSProceed")
        start.click("tvProceed")
        assertTrue(ActivationsApi.rwsActive(alice))
        // back on the Me tab: option activation no longer asks for it, and the statement reads as acknowledged
        start.scroll("rvContainerProfile", 1)
        start.tap(start.app.getString(R.string.optionActivationLabel))
        assertFalse(optionsMessage(), "risk warning" in optionsMessage())
        start.back()
        start.scroll("rvContainerProfile", 1)
        start.tap(start.app.getString(R.string.formsLabel))
        start.click("tvRwsUS")
        assertTrue(start.texts().toString(), "You acknowledged the risk warning statement for US options." in start.texts())
        // a share-financing account may not trade options: the stand-in's reason, and no Proceed
        start.back()
        start.back()
        start.click("tvSwitchAccount")
        start.tap("3456789 - Share financing")
        start.tap("OK")
        start.openLink("https://links.example.com/x?screen_name=me_option_activation")
        assertEquals("Account 3456789 can't trade US options: only cash management and margin accounts can.", optionsMessage())
        assertTrue(start.shown().none { it.id == start.id("tvProcessOptionUploaded") })
    }
}
