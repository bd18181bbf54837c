/*
 * Single shared callback that records today as the streak check-in date whenever it is invoked,
 * ignoring the response model it receives.
 */
package com.fenlaza.pmobile3.ui.screens.profiles

import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.utils.getDateToday
import kotlin.jvm.internal.Lambda

object StreakDateSaver : Lambda<Unit>(1), Function1<BaseResponseModel?, Unit> {
    override fun invoke(model: BaseResponseModel?) {
        PrefUser.saveDateStreakCheckIn(getDateToday())
    }
}
