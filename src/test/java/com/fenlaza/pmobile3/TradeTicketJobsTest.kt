package com.fenlaza.pmobile3

import androidx.core.os.bundleOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TradeTicketJobsTest {
    private val start = AppStart()

    @Test
    fun scratch() {
        val main = start.logIn("1234567", "Alice1234")
        val id = System.getProperty("t.counter", "EQ/SG/SGX/D05")
        val dest = if (id.contains("/HK/")) R.id.nav_graph_trade_ticket_hk else R.id.nav_detail_trade_ticket
        main.runOnUiThread { start.nav(main).navigate(dest, bundleOf("COUNTER_ID" to id, "MARKET" to id.split("/")[1])) }
        start.settle()
        dump()
        start.fragment(main, com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg.TradeTicketSGScreen::class.java)?.let { f ->
            val vm = f.mTradeTicketViewModel
            println("INFO " + vm.mTradeTicketInfoLiveData.value)
            println("SET " + vm.mTradeSettingLiveData.value)
            println("MAX " + vm.mMaxPurchaseBalance.value + " lists=" + f.mListFragment.size)
        }
        for (s in System.getProperty("t.steps", "").split(";").filter { it.isNotBlank() }) {
            val (k, v) = s.split(":", limit = 2)
            when (k) {
                "click" -> v.split("@").let { start.click(it[0], it.getOrElse(1) { "1" }.toInt()) }
                "tap" -> start.tap(v)
                "type" -> v.split("=", limit = 2).let { p -> p[0].split("@").let { start.step2(it[0], it.getOrElse(1) { "1" }.toInt(), p[1]) } }
            }
            println("AFTER $s"); dump()
        }
    }

    private fun dump() {
        println("TOP " + start.topName())
        for (v in start.shown()) println("  " + v.javaClass.simpleName + " #" + (if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("?") else "") + " " + ((v as? android.widget.TextView)?.text ?: ""))
    }

    private fun AppStart.step2(name: String, n: Int, text: String) {
        find<android.widget.TextView>(name, n).text = text
        settle()
    }
}
