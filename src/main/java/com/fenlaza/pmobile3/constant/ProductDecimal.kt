package com.fenlaza.pmobile3.constant

/**
 * Product keys of decimalFormat/decimal_format.json; DEFAULT_SETTING holds the separators.
 */
enum class ProductDecimal(val product: String) {
    ST("stock"),
    UT("unit_trust"),
    CFD("cfd"),
    FUT("futures"),
    FX("fx"),
    BO("bonds"),
    OPT("options"),
    DEFAULT_SETTING("default_setting");

    companion object {
        /**
         * The decimal rules of a product code (ProductFlag product); null when it has none.
         */
        fun mappingProduct(product: String?): ProductDecimal? = when (product?.uppercase()) {
            ST.product.uppercase(), ProductFlag.STOCK.nameID.product, ProductFlag.ETF.nameID.product -> ST
            ProductFlag.FUNDS.nameID.product, ProductFlag.FUNDS_RSP.nameID.product -> UT
            ProductFlag.CFD.nameID.product, ProductFlag.CFD_DMA.nameID.product -> CFD
            ProductFlag.FUTURE_FX.nameID.product -> FUT
            ProductFlag.RED_FX.nameID.product, ProductFlag.MINI_FX.nameID.product,
            ProductFlag.FX_INVEST.nameID.product -> FX
            ProductFlag.BONDS.nameID.product -> BO
            ProductFlag.OPTIONS.nameID.product -> OPT
            else -> null
        }
    }
}
