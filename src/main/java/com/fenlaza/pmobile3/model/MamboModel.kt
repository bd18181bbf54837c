package com.fenlaza.pmobile3.model

/**
 * Every field has a default, so an instance can carry only the fields that apply. Unset text
 * fields read as empty strings and unset numbers as null. memberId, memberUserName and
 * articleProType may also be null.
 */
data class MamboModel(
    val verb: String = "",
    val groupName: String = "",
    val counterTag: String = "", // ex: Mã chứng khoán hoặc co hội được gợi ý
    val personTag: String = "", // ex: Tên chuyên gia
    val topicTag: String = "", // ex: Thuật ngữ, khái niệm
    val authorUserName: String = "",
    val articleID: Int? = null, // id bài viết mà chuyên gia được gắn
    val analystCallDetailID: Int? = null,
    val side: String = "",
    val orderType: String = "",
    val fundSource: String = "",
    val settlementCurrency: String = "",
    val counterCode: String = "", // mã chứng khoán cho màn giao dịch
    val productType: String = "",
    val primaryTab: String = "",
    val mainTab: String = "",
    val secondaryTab: String = "",
    val thematicPortfolioId: Int? = null,
    val quizId: Int? = null,
    val passScore: Number? = null,
    val seminarName: String = "",
    val seminarId: Int? = null,
    val fundedAmount: Number? = null,
    val accountType: String = "",
    val memberId: String? = "",
    val memberUserName: String? = "",
    val articleProType: String? = "",
    val guideId: Int? = null

)
