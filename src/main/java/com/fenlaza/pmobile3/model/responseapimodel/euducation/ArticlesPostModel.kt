/*
 * Describes one education article post as Parcelize-generated Parcelable data. data, isLoading and
 * imgThumbnail are var, so they can be set after parsing. The nested FeaturedImage and
 * PostMetaArticles types must themselves be types that Parcelize can write.
 */
package com.fenlaza.pmobile3.model.responseapimodel.euducation

import android.os.Parcelable
import com.fenlaza.pmobile3.model.FeaturedImage
import com.fenlaza.pmobile3.model.PostMetaArticles
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArticlesPostModel(
    val featuredImage: FeaturedImage? = null,
    val postTitle: String? = null,
    val postDate: String? = null,
    val postMeta: List<PostMetaArticles>? = null,
    val id: Int? = null,
    val postExcerpt: String? = null,
    val category: List<String>? = null,
    var data: String? = null,
    val products: List<String>? = null,
    val postContent: String? = null,
    val type: String? = null,
    var isLoading: Boolean? = null,
    var imgThumbnail: String? = null,
    val articleProType: String? = null
) : Parcelable
