package com.fenlaza.pmobile3.ui.screens.customizehomewidget

import com.fenlaza.pmobile3.constant.ThemeApp
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.databasemodel.CustomizeHomeWidgetModel
import com.fenlaza.pmobile3.ui.customview.DialogWithImageView

/**
 * The information icon of a widget row: shows the widget's title over its preview image, the light
 * or dark one after the app theme. Nothing opens while the screen is detached.
 */
internal class CustomizeHomeWidgetInfoListener(
    private val fragment: CustomizeHomeWidgetFragment
) : (CustomizeHomeWidgetModel) -> Unit {
    override fun invoke(data: CustomizeHomeWidgetModel) {
        val context = fragment.context ?: return
        val isLightTheme = context.getSettingGeneralApp().theme == ThemeApp.Light
        DialogWithImageView(context).apply {
            title = data.title.orEmpty()
            imgUrl = if (isLightTheme) data.imageLightSrc else data.imageSrc
        }.show()
    }
}
