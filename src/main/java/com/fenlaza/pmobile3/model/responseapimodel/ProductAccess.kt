package com.fenlaza.pmobile3.model.responseapimodel

/**
 * The product access.
 */

data class ProductAccess (
    @get:JvmName("getCFDAccess")
    val CFD: ProductAccessModel? = null, // An CFD product.
    @get:JvmName("getCFDDMAAccess")
    val CFDDMA: ProductAccessModel? = null, // An CFDDMA product.
    @get:JvmName("getFTAccess")
    val FT: ProductAccessModel? = null, // An FT product.
    @get:JvmName("getFXAccess")
    val FX: ProductAccessModel? = null, // An FX product.
    val FXMN: ProductAccessModel? = null, // An FXMN product.
    @get:JvmName("getSTAccess")
    val ST: ProductAccessModel? = null, // An ST product.
    @get:JvmName("getUTAccess")
    val UT: ProductAccessModel? = null, // An UT product.
    @get:JvmName("getETFAccess")
    val ETF: ProductAccessModel? = null, // An ETF product.
    val ROBO: ProductAccessModel? = ProductAccessModel(null, null, null, null, null, null, null), // An ROBO product.
    val BO: ProductAccessModel? = null, // An BO product.
    @get:JvmName("getOPTAccess")
    val OPT: ProductAccessModel?, // An OPT product.
    val BONDS: ProductAccessModel? = null, // An BONDS product.
    val allSearchValue: Int? = null, // The all search value.
    val searchOptions: List<SearchOption>? = null, // The search options.
    val modules: List<ModuleModel>? = null // The module information list.
) : BaseResponseModel() {
    // The products' access, read as Java-style getters and under lower-case names, as the screens
    // do. The properties' own JVM getters are renamed so that these do not clash with them.
    fun getCFD(): ProductAccessModel? = CFD

    fun getCFDDMA(): ProductAccessModel? = CFDDMA

    fun getFT(): ProductAccessModel? = FT

    fun getFX(): ProductAccessModel? = FX

    fun getST(): ProductAccessModel? = ST

    fun getUT(): ProductAccessModel? = UT

    fun getETF(): ProductAccessModel? = ETF

    fun getOPT(): ProductAccessModel? = OPT

    val st: ProductAccessModel?
        get() = ST

    val ut: ProductAccessModel?
        get() = UT

    val cfd: ProductAccessModel?
        get() = CFD

    val fx: ProductAccessModel?
        get() = FX

    val ft: ProductAccessModel?
        get() = FT
}
