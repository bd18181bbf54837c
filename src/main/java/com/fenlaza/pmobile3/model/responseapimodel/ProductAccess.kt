package com.fenlaza.pmobile3.model.responseapimodel

/**
 * The product access.
 */

data class ProductAccess (
    val CFD: ProductAccessModel? = null, // An CFD product.
    val CFDDMA: ProductAccessModel? = null, // An CFDDMA product.
    val FT: ProductAccessModel? = null, // An FT product.
    val FX: ProductAccessModel? = null, // An FX product.
    val FXMN: ProductAccessModel? = null, // An FXMN product.
    val ST: ProductAccessModel? = null, // An ST product.
    val UT: ProductAccessModel? = null, // An UT product.
    val ETF: ProductAccessModel? = null, // An ETF product.
    val ROBO: ProductAccessModel? = ProductAccessModel(null, null, null, null, null, null, null), // An ROBO product.
    val BO: ProductAccessModel? = null, // An BO product.
    val OPT: ProductAccessModel?, // An OPT product.
    val BONDS: ProductAccessModel? = null, // An BONDS product.
    val allSearchValue: Int? = null, // The all search value.
    val searchOptions: List<SearchOption>? = null, // The search options.
    val modules: List<ModuleModel>? = null // The module information list.
) : BaseResponseModel()
