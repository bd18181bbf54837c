package com.fenlaza.pmobile3.model.usso.response

import com.google.gson.annotations.SerializedName

/** An option contract's detail for the account: its net position in it (+ long, - short, 0 none). */
class ContractDetailModel(@SerializedName("netQty") val netQty: Int = 0)
