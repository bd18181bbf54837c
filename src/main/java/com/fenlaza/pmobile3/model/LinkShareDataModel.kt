package com.fenlaza.pmobile3.model

/**
 * Every field defaults to null; only deepLink can be reassigned after construction.
 */
data class LinkShareDataModel(
  val screenName: String? = null,
  val postId: String? = null,
  val groupId: String? = null,
  val imageUrl: String? = null,
  val title: String? = null,
  val description: String? = null,
  var deepLink: String? = null,
  val contentURI: String? = null,
  val analystId: String? = null,
  val articleId: String? = null,
  val counterId: String? = null,
  val counterArticleId: String? = null,
    var type: String? = null,
    var groupID: String? = null,
    var postImage: String? = null,
    var postUserName: String? = null,
    var postTitle: String? = null,
    var appsflyerType: String? = null,
    var image: String? = null,
    var newsId: String? = null,
    var ideaId: String? = null,
    var eduArticleId: String? = null
)
