package com.fenlaza.pmobile3

import android.webkit.WebView
import android.widget.ImageView
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import apistub.FundingApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 53-58: deposit, withdraw, convert currency, the funding and eNETS histories, bank details. */
@RunWith(RobolectricTestRunner::class)
class FundingJobsTest {
    private val start = AppStart()

    private fun assertShows(vararg texts: String) {
        val shown = start.texts()
        for (t in texts) assertTrue("\"$t\" not in $shown", t in shown)
    }

    /** Jobs 53 and 56: an eNETS debit into the stocks account is asked for and listed as pending in the eNETS history. */
    @Test
    fun enetsDepositIsListedInEnetsHistory() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap(start.activity().getString(R.string.depositFundLabel))
        start.tap(start.activity().getString(R.string.eNETSInformationLabel))
        assertShows("1234567 (Stocks)")
        start.type("edtTradeDepositAmount", "1500")
        start.click("tvButtonDepositContinue")
        start.back()
        start.tap(start.activity().getString(R.string.eNETSHistoryLabel))
        // The new request first, then the seeded payments.
        assertShows("1,500.00", "Pending", "2,000.00", "Transaction is Successful")
    }

    /** Job 53: a PayNow deposit of 300 into the stocks account gets the stand-in's QR and its lines. */
    @Test
    fun payNowDepositShowsItsQr() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap(start.activity().getString(R.string.depositFundLabel))
        start.tap(start.activity().getString(R.string.payNowLabel))
        start.type("edtTradeDepositAmount", "300")
        start.click("tvButtonDepositContinue")
        assertShows("Amount: SGD 300.00", "To: 1234567")
        assertTrue(start.find<ImageView>("ivQRPayNow").drawable != null)
    }

    /** Job 55: a cash-management account converts currency on the conversion page that the stand-in names. */
    @Test
    fun convertCurrencyPage() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap(start.activity().getString(R.string.convertCurrencyLabel))
        val url = shadowOf(start.activity().findViewById<WebView>(R.id.webViewCurrency)).lastLoadedUrl
        assertTrue(url, url.contains("global/onlineforms/fxcurrencyconversion/page"))
        // no opt-in panel (its Submit) over the page: the stand-in's data doesn't ask for one
        assertTrue(start.activity().getString(R.string.submitCurrencyLabel) !in start.texts())
    }

    private fun openBankAccountEditForm() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.scroll("rvContainerProfile", 1)
        start.tap(start.activity().getString(R.string.bankACInfoLabelIcon))
    }

    /** Job 58: the linked EPS, CPF OA and SRS accounts with their banks; the CPF OA investment account updated and read back. */
    @Test
    fun bankAccountDetailsUpdated() {
        openBankAccountEditForm()
        assertShows("DBS Bank", "CPF-OA-881234", "0123456789", "OCBC Bank", "SRS-301122")
        start.click("ivEdit")
        assertShows("8812345A", "S", "DBS Bank")
        start.type("edtBankInfoValue", "CPF-OA-990011", 4)
        start.click("tvSubmit")
        assertShows("CPF-OA-990011", "CPF OA inv AC")
    }

    /** Job 58's own check: a CPF OA form without the holder's ID is stopped with the app's message. */
    @Test
    fun bankAccountUpdateWithoutIdIsRefused() {
        openBankAccountEditForm()
        start.click("ivEdit")
        start.type("edtBankInfoValue", "", 2)
        start.click("tvSubmit")
        assertShows(start.activity().getString(R.string.msgValidateCPFAccNo))
    }

    /** Job 53's own check: an eNETS deposit of a million or more is refused with the app's message. */
    @Test
    fun enetsDepositOfAMillionIsRefused() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap(start.activity().getString(R.string.depositFundLabel))
        start.tap(start.activity().getString(R.string.eNETSInformationLabel))
        start.type("edtTradeDepositAmount", "1000000")
        start.click("tvButtonDepositContinue")
        assertShows(start.activity().getString(R.string.invalidAmountLowerThan1000000))
    }

    /** Job 57: the month's funding requests; the pending withdrawal ticked and cancelled, the list then shows it cancelled; Future FX lists that account's. */
    @Test
    fun pendingWithdrawalIsCancelledFromTheFundingHistory() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap(start.activity().getString(R.string.withdrawFundLabel))
        start.tap("History")
        assertShows("Withdrawal SGD 3000.00", "Pending")
        start.click("ivHideShowCheckbox")
        start.click("cbSelect")
        start.click("tvButtonCancelRequest")
        start.click("btConfirm")
        assertShows("Withdrawal SGD 3000.00", "Cancelled")
        // the product toggle turns the history to the futures/FX account's withdrawals
        start.tap(start.activity().getString(R.string.futureFXLabel))
        assertShows("USD", "800.00", "Pending")
    }

    /** Job 54: a CFD withdrawal of 500 SGD validated, confirmed and listed as pending in the CFD funding history. */
    @Test
    fun cfdWithdrawalIsListedAsPending() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap(start.activity().getString(R.string.withdrawFundLabel))
        start.tap("CFD")
        start.type("edtWithDraw", "500", 1)
        start.type("edtWithDraw", "Monthly transfer", 2)
        start.click("tvButtonWithdrawalSubmit")
        assertShows("Withdraw 500.00 SGD")
        start.click("btnPositive")
        assertShows("Withdrawal SGD 500.00", "Pending")
    }

    /** Job 54: the remarks are optional; a CFD withdrawal without them reaches the confirmation. */
    @Test
    fun cfdWithdrawalWithoutRemarksIsValidated() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap(start.activity().getString(R.string.withdrawFundLabel))
        start.tap("CFD")
        start.type("edtWithDraw", "100", 1)
        start.click("tvButtonWithdrawalSubmit")
        assertShows("Withdraw 100.00 SGD")
    }

    /** Job 54: a futures/FX remittance of 250 SGD confirmed at the stand-in's check debits the ledger; the app turns to the history, which lists it. */
    @Test
    fun futuresFxWithdrawalDebitsTheLedger() {
        start.logIn("1234567", "Alice1234")
        val sgd = FundingApi.cash(AppStart.server, "1234567", "SGD")
        start.tap("Me")
        start.tap(start.activity().getString(R.string.withdrawFundLabel))
        start.tap(start.activity().getString(R.string.futureFXLabel))
        start.type("edtWithDraw", "250")
        start.type("edtAccountNoRemittanceBank", "0123456789")
        start.click("tvWithdrawSubmit")
        assertShows("Withdraw 250.00 SGD")
        start.click("btnPositive")
        assertEquals(sgd - 250, FundingApi.cash(AppStart.server, "1234567", "SGD"), 0.001)
        // the funding history's futures/FX tab lists it
        assertShows("Fund withdrawal", "250.00", "Pending")
    }

    /** Job 54: a futures/FX FAST transfer to the listed bank, whose form leaves the remittance account empty, reaches its confirmation. */
    @Test
    fun futuresFxFastTransferIsConfirmed() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.tap(start.activity().getString(R.string.withdrawFundLabel))
        start.tap(start.activity().getString(R.string.futureFXLabel))
        start.type("edtWithDraw", "100")
        start.tap("Remittance to bank")
        start.tap("FAST transfer")
        start.type("edtBankAccountNumber", "0123456789")
        start.click("tvWithdrawSubmit")
        assertShows("Withdraw 100.00 SGD")
    }

    /** Job 54: 500 USD moved into the options sub-account: validated, submitted, the ledger debited and the options history lists it. */
    @Test
    fun optionsSubAccountWithdrawalIsListedAsPending() {
        start.logIn("1234567", "Alice1234")
        val usd = FundingApi.cash(AppStart.server, "1234567", "USD")
        start.tap("Me")
        start.tap(start.activity().getString(R.string.withdrawFundLabel))
        start.click("iclOPT")
        start.type("edtWithDraw", "500", 2)
        start.type("edtWithDraw", "Options margin", 1)
        assertShows("USD", "1234567 (Stocks)", "1234567-O (Options)")
        // Submit sits under the form: scrolled to, it is tapped on screen
        start.scroll("scrollContent", 9)
        start.tap(start.activity().getString(R.string.submitLabel))
        assertShows("Withdrawal USD 500.00", "Pending")
        assertEquals(usd - 500, FundingApi.cash(AppStart.server, "1234567", "USD"), 0.001)
    }

    /**
     * Job 55: a share-financing account converts in the app: the form gets its first process date from the stand-in,
     * and 100 SGD picked into USD and confirmed at the stand-in's price moves both ledgers and is listed in the history.
     */
    @Test
    fun shareFinancingAccountConvertsSgdToUsd() {
        openConversionForm()
        var day = LocalDate.now()
        while (day.dayOfWeek.value > 5) day = day.plusDays(1)
        val sgd = FundingApi.cash(AppStart.server, "3456789", "SGD")
        val usd = FundingApi.cash(AppStart.server, "3456789", "USD")
        start.type("edtCurrency", "100")
        start.scroll("layoutData", 4)
        start.click("spTriggerBaseOn", 2)
        start.pick("USD")
        start.scroll("layoutData", 13)
        assertShows(day.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)))
        start.click("tvSubmitCurrency")
        assertShows("Convert 100.00 SGD to 74.07 USD")
        start.tap("Confirm")
        assertShows("Conversion SGD 100.00")
        assertEquals(sgd - 100, FundingApi.cash(AppStart.server, "3456789", "SGD"), 0.001)
        assertEquals(usd + 100 / 1.35, FundingApi.cash(AppStart.server, "3456789", "USD"), 0.001)
    }

    /** Job 55: an amount converted from SGD into SGD is stopped by the form with its message. */
    @Test
    fun conversionIntoTheSameCurrencyIsRefused() {
        openConversionForm()
        start.type("edtCurrency", "100")
        start.scroll("layoutData", 13)
        start.click("tvSubmitCurrency")
        assertShows(start.activity().getString(R.string.selectDifferentCurrencyLabel))
    }

    private fun openConversionForm() {
        start.logIn("1234567", "Alice1234")
        start.tap("Me")
        start.click("tvSwitchAccount")
        start.tap("3456789 - Share financing")
        start.tap("OK")
        start.tap(start.activity().getString(R.string.convertCurrencyLabel))
    }
}
