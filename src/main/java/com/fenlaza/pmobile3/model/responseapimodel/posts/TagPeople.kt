package com.fenlaza.pmobile3.model.responseapimodel.posts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TagPeople : Parcelable
