@file:JvmName("SettingGeneralAppExt")

package com.fenlaza.pmobile3.local

import android.content.Context
import androidx.fragment.app.Fragment
import com.fenlaza.pmobile3.app.AppApplication

/**
 * The general settings of the app, read through the given context (or the application's when a
 * fragment isn't attached).
 */
fun Context.getSettingGeneralApp(): SettingGeneralApp = SettingGeneralApp(this)

@JvmName("getSettingGeneralAppOf")
fun getSettingGeneralApp(context: Context): SettingGeneralApp = context.getSettingGeneralApp()

fun Fragment.getSettingGeneralApp(): SettingGeneralApp =
    (context ?: AppApplication.instance).getSettingGeneralApp()

@JvmName("getSettingGeneralAppOf")
fun getSettingGeneralApp(fragment: Fragment): SettingGeneralApp = fragment.getSettingGeneralApp()

@get:JvmName("settingGeneralAppOf")
val Fragment.settingGeneralApp: SettingGeneralApp
    get() = getSettingGeneralApp()
