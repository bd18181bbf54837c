/*
 * Holds optional values describing shared link content; every field defaults to null, and only
 * deepLink can change after construction.
 */
package com.fenlaza.pmobile3.model

/**
 * As a data class, equals and copy cover all twelve fields.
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
  val counterArticleId: String? = null
)
