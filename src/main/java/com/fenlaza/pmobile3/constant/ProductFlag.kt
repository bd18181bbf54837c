package com.fenlaza.pmobile3.constant

import com.fenlaza.pmobile3.R

/**
 * A product's code (as the API sends it), the text of its icon, the colour of the icon and the
 * binary flag of the order types it allows.
 */
data class ProductFlagModel(
    val product: String,
    val icon: String,
    val color: Int,
    val binaryFlag: Int? = null
)

enum class ProductFlag(val nameID: ProductFlagModel) {
    STOCK(ProductFlagModel("EQ", "EQ", R.color.blue2571E7)),
    ETF(ProductFlagModel("ETF", "ETF", R.color.blue3A87FF)),
    FUNDS(ProductFlagModel("UT", "UT", R.color.green009E0F)),
    FUNDS_RSP(ProductFlagModel("RSP", "RSP", R.color.green00D796)),
    CFD(ProductFlagModel("CFD", "CFD", R.color.yellowF78E1E, 0b101111111)),
    CFD_DMA(ProductFlagModel("DMA", "DMA", R.color.colorF89520, 0b101111111)),
    FUTURE_FX(ProductFlagModel("FUT", "FUT", R.color.redDF2418)),
    RED_FX(ProductFlagModel("FX", "FX", R.color.colorTextIndicesPurple)),
    MINI_FX(ProductFlagModel("FXMN", "FX MINI", R.color.colorTextIndicesPurple)),
    FX_INVEST(ProductFlagModel("FXI", "FXI", R.color.blue1FA2FF)),
    BONDS(ProductFlagModel("BO", "BO", R.color.blue6FA8DC)),
    OPTIONS(ProductFlagModel("OPT", "OPT", R.color.colorChartOrange));

    companion object {
        /**
         * The entry whose product or icon is [key], ignoring case; null when none.
         */
        fun getProductKey(key: String?): ProductFlag? = values().firstOrNull {
            it.nameID.product.equals(key, true) || it.nameID.icon.equals(key, true)
        }

        /**
         * The icon colour of a product code or icon text; STOCK's for an unknown one.
         */
        fun getColorOf(key: String?): Int = (getProductKey(key?.trim()) ?: STOCK).nameID.color

        /**
         * The trade tab (ProductAccessType nameBinarySearch) of a product code; null when none.
         */
        fun getTradeWithProductKey(key: String?): String? = when (getProductKey(key)) {
            STOCK, ETF -> ProductAccessType.STOCK.nameBinarySearch
            FUNDS, FUNDS_RSP -> ProductAccessType.FUNDS.nameBinarySearch
            CFD -> ProductAccessType.CFD.nameBinarySearch
            CFD_DMA -> ProductAccessType.CFD_DMA.nameBinarySearch
            FUTURE_FX -> ProductAccessType.FUTURE_FX.nameBinarySearch
            RED_FX -> ProductAccessType.REG_FX.nameBinarySearch
            MINI_FX -> ProductAccessType.MINI_FX.nameBinarySearch
            BONDS -> ProductAccessType.BONDS.nameBinarySearch
            OPTIONS -> ProductAccessType.OPTIONS.nameBinarySearch
            else -> null
        }
    }
}

/**
 * The counter detail of a product code: its navigation graph, or the FX screen.
 */
fun getNavCounterDetail(product: String?): Int = when (ProductFlag.getProductKey(product)) {
    ProductFlag.FUNDS, ProductFlag.FUNDS_RSP -> R.id.nav_graph_counter_detail_fund
    ProductFlag.CFD, ProductFlag.CFD_DMA -> R.id.nav_graph_counter_detail_cfd
    ProductFlag.RED_FX, ProductFlag.MINI_FX -> R.id.counterDetailFXScreen
    ProductFlag.FUTURE_FX -> R.id.nav_graph_counter_detail_futures
    else -> R.id.nav_graph_counter_detail
}

@JvmName("getNavCounterDetailOf")
fun String?.getNavCounterDetail(): Int = getNavCounterDetail(this)
