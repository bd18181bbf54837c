package com.fenlaza.pmobile3

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import apistub.EStatementApi
import apistub.OptionsApi
import com.fenlaza.pmobile3.ui.screens.profiles.estatement.EStatementLinkedAccountScreen
import com.fenlaza.pmobile3.ui.screens.trade.options.CounterOptionAllTypeScreen
import com.fenlaza.pmobile3.ui.screens.profiles.estatement.dailymonthlytab.PdfViewerScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 115-120: US options and e-statements, from the start. */
@RunWith(RobolectricTestRunner::class)
class OptionsEStatementJobsTest {
    private val start = AppStart()
    private val alice = "U10001"

    /** The next test starts on a clean screen: the option screens' timers and calls end with this one's activities. */
    @After
    fun finish() = start.close()

    private fun openEStatements() {
        start.tap("Me")
        start.scroll("rvContainerProfile", 1)
        start.tap(start.app.getString(R.string.eStatementsMeTabLabel))
    }

    /** Back, as often as it takes, to the Me tab's menus. */
    private fun backToMe() {
        repeat(3) { if (start.app.getString(R.string.eStatementsMeTabLabel) !in start.texts()) start.back() }
    }

    /** The enrolment form filled in and sent. */
    private fun enrol(email: String, confirm: String = email) {
        start.type("edtEmailStatement", email)
        start.type("edtConfirmEmailStatement", confirm)
        if (!start.find<CheckBox>("cbStatement").isChecked) start.click("cbStatement")
        start.click("tvSubmitStatement")
    }

    private fun openOptions() {
        start.tap("Trade")
        start.tap("Options")
    }

    @Test
    fun j115OptionsDashboardPositionsOrdersAndAWithdrawal() {
        start.logIn("1234567", "Alice1234")
        openOptions()
        // the option positions, valued by the stand-in (2 calls bought at 4.10, now 5.35)
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("AAPL 280121C00190000", "+2", "+250.00")))
        start.tap("Orders")
        start.tap("AAPL 280121C00195000")
        assertTrue(start.texts().toString(), "Queued" in start.texts())
        start.click("tvWithdraw")
        assertEquals("Withdrawn", OptionsApi.orderStatus("1234567", "OO1"))
        assertTrue(start.texts().toString(), "Withdrawn" in start.texts())
    }

    @Test
    fun j116BrowseTheOptionChainAndOpenAContract() {
        start.logIn("1234567", "Alice1234")
        start.click("ivSearchTopNavBar")
        start.type("edtSearch", "Apple")
        start.tap("Apple Inc")
        start.tap("Options")
        start.waitOnScreen(1)
        // the January expiry's strikes around the underlying's 191.24, calls left and puts right: the
        // contracts Alice holds at their last trades (190 call 5.35, 180 put 2.45), the others priced by the stand-in
        start.scroll("rcvTimeCounterOption", 1)
        start.tap("21 Jan'28")
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("180.00", "185.00", "190.00", "5.350", "2.450")))
        val held = start.shown().first { (it as? TextView)?.text?.toString() == "5.350" }.parent as View
        val chg = held.findViewById<TextView>(start.id("tv_change_value")).text.toString().toDouble()
        start.tap("5.350")
        // the contract's quote: last 5.35, a tick either side
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Apple Inc", "5.3500", "5.3000", "5.4000")))
        // the day's open: the last close, as the stand-in keeps no trades of the day
        assertEquals("4.100", start.find<TextView>("tvOpenPrice").text.toString())
        // the chain's change of the held call: its last (under the underlying's) less the same close its detail shows
        val close = start.find<TextView>("tvClose").text.toString().toDouble()
        assertEquals(start.find<TextView>("tvBigCounterPrice", 2).text.toString().toDouble() - close, chg, 0.0005)
        // the detail's own change is the chain's, and its greeks are computed from its bid, ask and the underlying
        assertEquals(chg, start.find<TextView>("tvCounterChange", 2).text.toString().toDouble(), 0.0005)
        start.scroll("scrollView", 25)
        assertTrue(start.find<TextView>("tvDelta").text.toString().toDouble() in 0.0..1.0)
    }

    @Test
    fun j116ATickOnAStrikeKeepsTheRowCountShown() {
        start.logIn("1234567", "Alice1234")
        start.click("ivSearchTopNavBar")
        start.type("edtSearch", "Apple")
        start.tap("Apple Inc")
        start.tap("Options")
        start.waitOnScreen(1)
        start.scroll("rcvTimeCounterOption", 1)
        start.tap("21 Jan'28")
        val chain = start.fragment(start.activity() as AppCompatActivity, CounterOptionAllTypeScreen::class.java)!!
        val strikes = chain.adapterStrike!!
        // the underlying trades at the 190 strike: its own row replaces the current one; until the
        // new rows are in, the list reports the rows it was told of
        chain.handleDataStock("190.00")
        assertEquals(strikes.currentList.size, strikes.itemCount)
    }

    @Test
    fun j117PlaceAnOptionsOrderOnTheContract() {
        start.logIn("1234567", "Alice1234")
        openOptions()
        start.tap("AAPL 280121C00190000")
        start.click("tvTrade")
        // under the underlying's quote (Apple's last 191.24), the ticket starts at the last price, over the
        // options account's available balance (its cash, options.json) and Alice's position in the contract;
        // an empty limit price is the ticket's own check
        assertTrue(start.texts().toString(), "191.24" in start.texts())
        start.scroll("svNewOrder", 3)
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("15,000.00", "+2")))
        start.type("tvValue", "")
        start.click("tv_place_order")
        assertTrue(start.texts().toString(), start.app.getString(R.string.limitPriceNotNullLabel) in start.texts())
        start.click("btnOkDialog")
        start.type("tvValue", "5.40")
        start.type("tvValue", "2", 2)
        assertTrue(start.texts().toString(), "1,080.00" in start.texts())
        start.click("tv_place_order")
        start.click("tvConfirm")
        // queued among today's orders
        start.tap("Orders")
        assertTrue(start.texts().toString(), start.texts().count { it == "AAPL 280121C00190000" } == 1)
        assertEquals("Queued", OptionsApi.orderStatus("1234567", "OO4"))
    }

    /** Job 117: the device turned with the confirmation open: it closes, and opened again its confirm places the order. */
    @Test
    fun j117ATurnedConfirmationOpensAgainAndPlacesTheOrder() {
        start.logIn("1234567", "Alice1234")
        openOptions()
        // the put, as j117 counts its own order of the call
        start.tap("AAPL 280121P00180000")
        start.click("tvTrade")
        start.scroll("svNewOrder", 3)
        start.type("tvValue", "1", 2)
        start.click("tv_place_order")
        start.activities.last().recreate()
        start.settle()
        assertFalse(start.topName(), "NewOrderConfirmationBottomSheet" in start.topName())
        // the ticket is built again with its view: the quantity typed again
        start.scroll("svNewOrder", 3)
        start.type("tvValue", "1", 2)
        start.click("tv_place_order")
        val next = "OO" + (1..99).first { OptionsApi.orderStatus("1234567", "OO$it") == null }
        start.click("tvConfirm")
        assertEquals("Queued", OptionsApi.orderStatus("1234567", next))
    }

    @Test
    fun j118TransferAStockIntoTheOptionsAccount() {
        start.logIn("1234567", "Alice1234")
        openOptions()
        start.tap("Stocks")
        start.click("btnStockTransfer")
        // a transfer with no stock chosen is the app's own check
        start.click("tvTransfer")
        assertTrue(start.texts().toString(), start.app.getString(R.string.chooseStockLabel) in start.texts())
        start.back()
        val before = OptionsApi.stockQty("1234567", "EQ/US/NASDAQ/AAPL")
        start.tap("Apple Inc")
        start.click("tvTransfer")
        start.click("tvChooseAmendWithdrawn")
        assertTrue(start.texts().toString(), "Transfer 20 AAPL from 1234567 to 1234567-O?" in start.texts())
        start.click("btnPositive")
        // the transfer history now opens with it
        assertTrue(start.texts().toString(), "Submitted" in start.texts())
        assertEquals(before + 20, OptionsApi.stockQty("1234567", "EQ/US/NASDAQ/AAPL"), 0.0)
    }

    @Test
    fun j119EnrolForEStatementsWithTheMailedCode() {
        start.logIn("1234567", "Alice1234")
        openEStatements()
        // a confirmation that differs is the app's own check
        enrol("alice.statements@example.com", "alice.other@example.com")
        assertTrue(start.texts().toString(), start.app.getString(R.string.emailInvalidFormat) in start.texts())
        start.click("btnOk")
        enrol("alice.statements@example.com")
        start.type("edtAutoFillCode", EStatementApi.codeSent(alice))
        start.click("tvSubmitStatement")
        assertEquals("LINKED_ACCOUNT", EStatementApi.status(alice))
        backToMe()
        openEStatements()
        assertNotNull(start.fragment(start.activity() as AppCompatActivity, EStatementLinkedAccountScreen::class.java))
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("1234567", "2345678")))
    }

    @Test
    fun j120OpenAMonthlyStatementOfTheLinkedAccount() {
        start.logIn("1234567", "Alice1234")
        openEStatements()
        if (EStatementApi.status(alice) == "EMAIL") {
            enrol("alice@example.com")
            start.type("edtAutoFillCode", EStatementApi.codeSent(alice))
            start.click("tvSubmitStatement")
            backToMe()
            openEStatements()
        }
        // last month's statement of the account, made by the stand-in from the account's state
        start.click("tvMontLyStatement")
        val row = start.texts().first { it.startsWith("Monthly statement ") }
        start.tap(row)
        assertNotNull(start.fragment(start.activity() as AppCompatActivity, PdfViewerScreen::class.java))
        assertTrue(start.texts().toString(), row in start.texts())
        assertTrue(start.find<View>("btnDownload").isEnabled)
        // managed: daily statements switched off (the switch dragged), which ends the enrolment
        start.back()
        start.click("ivStatementSetting")
        start.find<SwitchCompat>("swDailyStatement").isChecked = false
        start.click("cbStatement")
        start.click("btnSubmitStatement")
        assertEquals("EMAIL", EStatementApi.status(alice))
    }
}
