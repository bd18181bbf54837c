package com.fenlaza.pmobile3.model

import android.os.Parcelable
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import kotlinx.parcelize.Parcelize

@Parcelize
class ChartPhillipModel : BaseResponseModel(), Parcelable
