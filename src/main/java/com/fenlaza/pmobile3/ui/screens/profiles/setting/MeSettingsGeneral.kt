/*
 * Shows the app's current general settings (language, font size, theme) and sends the user to a
 * shared settings screen to change one of them. The view binding is created in onCreateView,
 * filled by initView and wired by initListener in onViewCreated, and cleared in onDestroyView.
 * Every use of the binding goes through a null-safe apply, so calls made after the view is
 * destroyed do nothing. All taps land in the one onClick override, which picks a screen type and
 * passes it, with the current language, as navigation arguments.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FrontSize
import com.fenlaza.pmobile3.constant.LanguageApp
import com.fenlaza.pmobile3.constant.ThemeApp
import com.fenlaza.pmobile3.databinding.FragmentMeSettingsGeneralBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.ui.common.BaseFragment

class MeSettingsGeneral : BaseFragment() {

    /**
     * Screen type values are sent under the ARG_SCREEN_TYPE argument to tell the shared
     * destination which setting to edit; LANGUAGE_IS_CHOOSE is the argument key for the current
     * language code.
     */
    companion object {
        const val SCREEN_LANGUAGE = 0
        const val SCREEN_FONT_SIZE = 1
        const val SCREEN_THEME = 2
        const val SCREEN_SESSION_TIMEOUT = 3
        const val LANGUAGE_IS_CHOOSE = "LANGUAGE_IS_CHOOSE"
        const val TYPE_SCREEN_SETTING = "type_screen_setting"
    }

    /**
     * Set to null in onDestroyView so the fragment does not keep the destroyed view hierarchy.
     */
    private var mMeSettingsGeneralBinding: FragmentMeSettingsGeneralBinding? = null
    /**
     * Current language code as text, filled by initView and forwarded by onClick; it stays empty
     * if initView has not run.
     */
    private var mLanguage = ""


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mMeSettingsGeneralBinding = FragmentMeSettingsGeneralBinding.inflate(inflater)
        return mMeSettingsGeneralBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initListener()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initView() {
        mMeSettingsGeneralBinding?.apply {
            // Maps the stored language code to its display name; any code other than English and
            // the two Chinese variants shows the Japanese name.
            tvValueLanguage.text = when (getSettingGeneralApp().language.valueOfLanguage) {
                LanguageApp.ENGLISH.valueOfLanguage -> {
                    LanguageApp.ENGLISH.realName
                }
                LanguageApp.CHINESE_SIMPLIFIED.valueOfLanguage -> {
                    LanguageApp.CHINESE_SIMPLIFIED.realName
                }
                LanguageApp.CHINESE_TRADITIONAL.valueOfLanguage -> {
                    LanguageApp.CHINESE_TRADITIONAL.realName
                }
                else -> {
                    LanguageApp.JAPANESE.realName
                }
            }
            mLanguage = getSettingGeneralApp().language.valueOfLanguage.toString()

            // The font size and theme labels need a Context, so they stay unset while the fragment
            // is detached.
            context?.let {
                // A missing KEY_FONT falls back to REGULAR and so shows the regular label; any
                // stored value other than REGULAR's shows the large label.
                tvValueLanguageFontSize.text =
                    if (PrefUtil.getInstance(it).getValue(
                            "KEY_FONT",
                            FrontSize.REGULAR.front
                        ) == FrontSize.REGULAR.front
                    ) getString(R.string.regularLabel) else getString(R.string.largeLabel)
                tvValueTheme.text =
                    ThemeApp.getThemeName(root.context, getSettingGeneralApp().theme)
            }

        }
    }

    private fun initListener() {
        mMeSettingsGeneralBinding?.apply {
            // The fragment itself is the listener for all four views, so every tap is routed to
            // onClick.
            containerLanguage.setOnClickListener(this@MeSettingsGeneral)
            imageBack.setOnClickListener(this@MeSettingsGeneral)

            containerFontSize.setOnClickListener(this@MeSettingsGeneral)
            containerTheme.setOnClickListener(this@MeSettingsGeneral)
        }
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        mMeSettingsGeneralBinding?.apply {
            when (v) {
                containerFontSize,
                containerLanguage,
                containerTheme -> {
                    // All three rows open the same destination and only the screen type differs,
                    // e.g. tapping the theme row sends SCREEN_THEME (2) along with the current
                    // language.
                    val screenType = when (v) {
                        containerFontSize -> {
                            SCREEN_FONT_SIZE
                        }
                        containerLanguage -> {
                            SCREEN_LANGUAGE
                        }
                        else -> {
                            SCREEN_THEME
                        }
                    }
                    val bundle = bundleOf("ARG_SCREEN_TYPE" to screenType, LANGUAGE_IS_CHOOSE to mLanguage)

                    findNavController().navigateWithAnim(
                        R.id.toMeSettingLanguageScreen,
                        bundle
                    )
                }

                imageBack -> {
                    // Goes through the activity's back dispatcher so that registered back
                    // callbacks run as they would for a system back press.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                else -> {

                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mMeSettingsGeneralBinding = null
    }

}
