package com.fenlaza.pmobile3.model.settingbankacinfo

data class AgentBankModel(
    val id: String? = null,
    var value: String? = null
)
