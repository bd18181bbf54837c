package com.fenlaza.pmobile3.constant

import android.content.Context
import com.fenlaza.pmobile3.R

/**
 * The app theme; stored by name, sent to the API by value.
 */
enum class ThemeApp(val value: Int) {
    Light(0),
    Dark(1);

    companion object {
        /**
         * An unknown name gives Light.
         */
        fun getThemeApp(name: String): ThemeApp = values().firstOrNull { it.name == name } ?: Light

        fun getThemeName(context: Context, theme: ThemeApp): String = context.getString(
            if (theme == Light) R.string.lightLabel else R.string.darkLabel
        )
    }
}
