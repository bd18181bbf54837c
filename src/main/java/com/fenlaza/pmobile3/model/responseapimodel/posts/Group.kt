package com.fenlaza.pmobile3.model.responseapimodel.posts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Group(
    val groupId: String = ""
) : Parcelable
