package com.fenlaza.pmobile3.ui.screens.profiles.setting

/**
 * The destination the settings screens open by R.id.toMeSettingLanguageScreen: the general
 * settings chooser (language, session timeout or theme, picked by ARG_SCREEN_TYPE).
 */
class MeSettingsLanguage : MeSettingsGeneralCommon()
