package com.fenlaza.pmobile3

import apistub.FxInvestApi
import apistub.SavingsApi
import apistub.SbpApi
import apistub.SmartParkApi
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 108-114: regular savings plans, Smart Park and FX Invest, from the start. */
@RunWith(RobolectricTestRunner::class)
class SavingsSmartParkFxJobsTest {
    private val start = AppStart()
    private val alice = "U10001"

    private fun openFxInvest() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.scroll("rvContainerProfile", 1)
        start.tap("FX invest")
    }

    /** The Me tab's Smart Park card, of account [accountNo]. */
    private fun openSmartParkCard(accountNo: String) {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        if (accountNo != "1234567") {
            start.click("tvSwitchAccount")
            start.tap("$accountNo - Margin")
            start.tap("OK")
        }
        start.scroll("layoutProfileR1", 18)
    }

    /** Signed in on [accountNo], the Trade tab's RSP tab, its unit-trust plan. */
    private fun openUnitTrustPlan(accountNo: String) {
        start.logIn("1234567", "Alice1234")
        if (accountNo != "1234567") {
            start.tap("Me")
            start.click("tvSwitchAccount")
            start.tap("$accountNo - Margin")
            start.tap("OK")
        }
        start.tap("Trade")
        start.tap("RSP")
        start.tap("Unit trust RSP")
    }

    @Test
    fun j108StartAUnitTrustPlanThatWaitsForGiro() {
        openUnitTrustPlan("2345678")
        assertTrue(start.texts().toString(), start.texts().any { it.startsWith("Invest a fixed amount in unit trusts every month or quarter") })
        start.click("btnBegin")
        start.type("edtSearch", "Asia")
        start.tap("Asia Balanced Fund SGD")
        start.type("edtRspAmount", "300")
        // the plan's minimum, and the trailer fees of each asset class (half the funds' management fee): first fixed income
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("ASBAL", "50.00 SGD", "Fixed Income", "0.63%")))
        start.click("btnSubmit")
        // the confirmation shows the new plan's amount and frequency
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("300", "MONTHLY")))
        start.click("cbOrderConfirmationUT", 2)
        start.click("btnConfirm")
        assertEquals("Pending: ASBAL MONTHLY 300 CASH", SavingsApi.planOf("2345678"))
        start.click("tvDoneSubmit")
        start.tap("RSP")
        start.tap("Unit trust RSP")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Pending", "Asia Balanced Fund SGD", "MONTHLY")))
    }

    @Test
    fun j108AmendAnApprovedPlan() {
        openUnitTrustPlan("1234567")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Approved", "Asia Balanced Fund SGD")))
        start.click("btnAmend")
        start.click("ctlCounterPlan")
        assertEquals("200", start.find<android.widget.TextView>("edtRspAmount").text.toString())
        start.type("edtRspAmount", "400")
        start.click("btnSubmit")
        start.click("cbOrderConfirmationUT", 2)
        start.click("btnConfirm")
        // the fund left at no amount keeps its instruction
        assertEquals("Approved: ASBAL MONTHLY 400 CASH SGAIF QUARTERLY 600 SRS", SavingsApi.planOf("1234567"))
        start.tap("RSP")
        start.tap("Unit trust RSP")
        assertTrue(start.texts().toString(), "400" in start.texts())
    }

    @Test
    fun j108FundSourcePickedStaysWhenTheListIsRedrawn() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.click("tvSwitchAccount")
        start.tap("3456789 - Share financing")
        start.tap("OK")
        start.tap("Trade")
        start.tap("RSP")
        start.tap("Unit trust RSP")
        start.click("btnAmend")
        start.click("ctlCounterPlan")
        start.click("tvFundSource2")
        start.click("ctlCounterPlan")
        // removing the other fund redraws the list: SRS stays picked for the first, and is sent
        start.click("ivDeleteCounterPlan", 2)
        start.tap("Remove plan")
        start.click("ctlCounterPlan")
        assertTrue(start.find<com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton>("tvFundSource2").isChecked)
        start.click("btnSubmit")
        start.click("cbOrderConfirmationUT", 2)
        start.click("btnConfirm")
        assertTrue(SavingsApi.planOf("3456789"), SavingsApi.planOf("3456789").contains("GTECH MONTHLY 150 SRS"))
    }

    /** The Trade tab's RSP tab: Alice's Share Builders Plan (its first sub-tab). */
    private fun openShareBuildersPlan() {
        start.logIn("1234567", "Alice1234")
        start.tap("Trade")
        start.tap("RSP")
    }

    @Test
    fun j109ShareBuildersPlanHoldingsHistoryAndAmend() {
        openShareBuildersPlan()
        // 300 a month into DBS (preferred) and 200 into Singtel
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Active", "500.00", "DBS Group Holdings", "Singtel")))
        start.tap("Holdings")
        // 9 + 8 + 8 DBS shares bought over three months
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("DBS Group Holdings", "25")))
        start.tap("Transaction history")
        // this month's purchases: 84 Singtel at 2.38 and 8 DBS at 35.42
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("84", "199.92", "283.36", "483.28")))
        start.tap("Investment instruction")
        start.click("btnAmend")
        start.type("edtAmountCounterSbp", "250", 2)
        start.click("tvContinueEditSbp")
        // the confirm page's total of the amended amounts
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Total", "550.00 SGD")))
        start.click("tvContinueEditSbp")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("550.00", "250.00")))
        assertEquals("Active: EQ/SG/SGX/D05 300.00 Y EQ/SG/SGX/Z74 250.00 N", SbpApi.planOf("1234567"))
    }

    @Test
    fun j109StartAShareBuildersPlanWithTwoCounters() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.click("tvSwitchAccount")
        start.tap("3456789 - Share financing")
        start.tap("OK")
        start.tap("Trade")
        start.tap("RSP")
        start.tap("Begin")
        start.click("cbStockSbp", 1)
        start.click("cbStockSbp", 2)
        start.click("tvAddCounterSbp")
        start.type("edtAmountCounterSbp", "300", 1)
        start.type("edtAmountCounterSbp", "200", 2)
        start.click("rdSelectCounterSbp", 1)
        start.click("tvContinueEditSbp")
        start.click("tvContinueEditSbp")
        assertTrue(start.texts().toString(), "Your Share Builders Plan is submitted." in start.texts())
        assertEquals("Pending: EQ/SG/SGX/D05 300.00 Y EQ/SG/SGX/Z74 200.00 N", SbpApi.planOf("3456789"))
        // the RSP tab then shows the plan pending with its counters
        start.click("tvDoneSubmit")
        start.tap("RSP")
        assertTrue(start.texts().toString(), start.texts().any { "DBS Group Holdings 300.00 SGD a month (preferred)" in it })
    }

    @Test
    fun j109ReactivateASuspendedShareBuildersPlan() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.click("tvSwitchAccount")
        start.tap("2345678 - Margin")
        start.tap("OK")
        start.tap("Trade")
        start.tap("RSP")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Suspended", "Singtel", "150.00")))
        start.click("btnAmend")
        start.click("btnBegin")
        assertTrue(SbpApi.planOf("2345678").startsWith("Active:"))
    }

    @Test
    fun shareBuildersPlanCounterUnderTheMinimumIsRefused() {
        openShareBuildersPlan()
        start.click("btnAmend")
        start.type("edtAmountCounterSbp", "50", 2)
        start.click("tvContinueEditSbp")
        assertTrue(start.texts().toString(), start.texts().containsAll(
            listOf(start.app.getString(R.string.messageBuyAmountValueBeGreater), "1. Singtel")))
    }

    @Test
    fun j110OptInToSmartParkFromTheMeTab() {
        openSmartParkCard("1234567")
        start.tap("Explore now")
        start.click("btnOptNow")
        start.click("btnAgree")
        assertTrue(start.texts().toString(), "Opt account 1234567 in to Smart Park?" in start.texts())
        start.click("btnPositive")
        assertTrue(SmartParkApi.optedIn("1234567"))
        // the success dialog leads to the deposit page, to fund the sweep
        assertTrue(start.texts().toString(), start.texts().any { it.startsWith("Account 1234567 is opted in to Smart Park") })
        start.click("btnPositive")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Deposit", "Withdrawal")))
        // back from the deposit page: the appendix again, not the success dialog
        start.back()
        assertTrue(start.texts().toString(), "Agree" in start.texts())
    }

    @Test
    fun j111SmartParkReturnsOverallMonthlyAndDaily() {
        // account 2345678 holds SGD and USD money-market fund units, bought 75 and 48 days ago
        openSmartParkCard("2345678")
        start.tap("View returns")
        start.click("ivHideOrShowBuyingPower")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("$193.18", "$29,446.33", "Total SGD", "Total USD")))
        start.click("returnsBtn")
        val month = YearMonth.now().minusMonths(1)
        start.tap(month.month.name.take(3) + " " + month.year)
        // the SGD fund's days scroll on screen down to the month's first, the USD fund's row under them
        start.tap("SGD", 2)
        start.scroll("recyclerData", 1)
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf(month.atDay(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), "USD")))
        start.tap("USD")
        start.scroll("recyclerData", 1)
        val lastDay = month.atEndOfMonth().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf(lastDay, "6,200.0000")))
    }

    /** A fund's info button on the returns screen explains its returns in text that stands out from its bubble. */
    @Test
    fun smartParkFundInfoReadsOnItsBubble() {
        openSmartParkCard("2345678")
        start.tap("View returns")
        start.tap("Total SGD")
        start.click("infoBtn", 2)
        val tip = start.shown().filterIsInstance<TextView>().single()
        assertTrue(tip.text.isNotEmpty())
        assertNotEquals((tip.background as GradientDrawable).color!!.defaultColor, tip.currentTextColor)
    }

    @Test
    fun j112FxInvestRatesWatchlistRenamed() {
        openFxInvest()
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("USD", "SGD", "1.3412", "1.3418")))
        start.click("ivEditWatchList")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("USD/SGD", "EUR/SGD")))
        start.click("ivEditWatchList")
        // a name over 20 characters is refused: the message shows and Confirm, no longer clickable, takes no touch
        start.type("edtInputNewGroup", "Pairs quoted in Singapore dollar")
        start.click("btnPositive")
        assertTrue(start.texts().toString(), "The name is too long." in start.texts())
        assertTrue("Pairs quoted in Singapore dollar" !in FxInvestApi.groupNames(alice))
        start.type("edtInputNewGroup", "Pairs in SGD")
        start.click("btnPositive")
        start.click("imageBack")
        assertTrue(start.texts().toString(), "Pairs in SGD" in start.texts())
        assertTrue("Pairs in SGD" in FxInvestApi.groupNames(alice))
    }

    @Test
    fun j113ConvertUsdToSgdOnTheFxInvestTicket() {
        val usd = FxInvestApi.ledger(alice, "USD")
        val sgd = FxInvestApi.ledger(alice, "SGD")
        openFxInvest()
        // the USD/SGD bid: sell the whole USD ledger for SGD at market
        start.tap("1.3412")
        start.tap("Market")
        assertEquals(String.format("%,.2f", usd), start.find<android.widget.EditText>("edtPriceFx").text.toString())
        start.click("tvPlaceBuySell")
        start.click("btnOkDialog")
        assertEquals(0.0, FxInvestApi.ledger(alice, "USD"), 1e-6)
        assertEquals(sgd + usd * 1.3412, FxInvestApi.ledger(alice, "SGD"), 1e-6)
        // read back: the equity balance tab lists the ledgers as they now stand
        start.tap(start.app.getString(R.string.equityBalanceLabel))
        val ledgers = start.texts().joinToString(" ")
        assertTrue(ledgers, String.format("SGD %,.2f", sgd + usd * 1.3412) in ledgers && "USD 0.00" in ledgers && "Alice Tan" in ledgers)
        // and buying USD starts from the whole SGD ledger
        start.tap(start.app.getString(R.string.ratesLabel))
        start.tap("1.3418")
        assertTrue(start.texts().toString(), String.format("%.2f", FxInvestApi.ledger(alice, "SGD")) in start.texts())
    }

    @Test
    fun j114WithdrawAQueuedLimitConversionFromTheHistory() {
        val sgd = FxInvestApi.ledger(alice, "SGD")
        openFxInvest()
        // buy USD with SGD at a limit under the offer: the conversion queues
        start.tap("1.3418")
        start.tap("Market")
        start.tap("Limit")
        start.type("edtTriggerPrice", "1.2")
        start.click("tvPlaceBuySell")
        start.click("btnOkDialog")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("USD/SGD", "1.2000", "Queued")))
        start.tap("Queued")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Limit", "BUY", "SGD", "USD")))
        start.click("tvOrderWidthDraw")
        start.click("btnOkDialog")
        assertTrue(start.texts().toString(), "Withdrawn" in start.texts() && "Queued" !in start.texts())
        assertEquals(sgd, FxInvestApi.ledger(alice, "SGD"), 1e-6)
        // its detail's order history: the withdrawal over the queued order, each at its time
        start.tap("Withdrawn")
        start.scroll("clDetailFI", 1)
        val today = java.time.LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Withdrawn", "Queued", "Buy USD/SGD"))
                && start.texts().count { it.startsWith(today) } >= 2)
    }

    @Test
    fun fxInvestLimitTicketWithoutAPriceIsRefused() {
        openFxInvest()
        start.tap("1.3418")
        start.type("edtTriggerPrice", "")
        start.click("tvPlaceBuySell")
        assertTrue(start.texts().toString(), start.app.getString(R.string.emptyOrNullPriceMessage) in start.texts())
    }
}
