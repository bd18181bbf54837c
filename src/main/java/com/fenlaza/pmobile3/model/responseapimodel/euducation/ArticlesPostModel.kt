package com.fenlaza.pmobile3.model.responseapimodel.euducation

import android.os.Parcelable
import com.fenlaza.pmobile3.model.FeaturedImage
import com.fenlaza.pmobile3.model.responseapimodel.ProductModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArticlesPostModel(
    val featuredImage: FeaturedImage? = null,
    val postTitle: String? = null,
    val postDate: String? = null,
    val postMeta: List<String>? = null,
    val id: String? = null,
    val postExcerpt: String? = null,
    val category: List<String>? = null,
    var data: String? = null,
    val products: List<ProductModel>? = null,
    val postContent: String? = null,
    val type: String? = null,
    var isLoading: Boolean? = null,
    var imgThumbnail: String? = null
) : Parcelable
