package com.fenlaza.pmobile3.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class FeaturedImage : Parcelable
