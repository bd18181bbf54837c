/*
 * A settings screen that shows one of four option lists (language, font size, theme or session
 * timeout) as radio buttons, picked by an integer in the fragment arguments. Language and session
 * timeout options are fetched through SettingsViewModel in loadData and reach the screen through
 * the listChildSettingLiveData observer. Font size and theme options are built locally in
 * initViewTittle. Clicking a language or session button sends updateClientSetting at once, and a
 * successful language change applies the new locale. Leaving through the back button runs
 * saveData, which writes the theme or font choice to PrefUtil or sends the language again.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FrontSize
import com.fenlaza.pmobile3.constant.LanguageApp
import com.fenlaza.pmobile3.constant.StatusSensitive
import com.fenlaza.pmobile3.constant.ThemeApp
import com.fenlaza.pmobile3.databinding.FragmentMeSettingsGeneralCommonBinding
import com.fenlaza.pmobile3.databinding.ItemRadioButtonSettingBinding
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.SettingOption
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.utils.LanguageUtils
import com.fenlaza.pmobile3.viewmodels.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * Declared open, so it can be subclassed; every view access goes through the nullable binding,
 * which exists only between onCreateView and onDestroyView.
 */
open class MeSettingsGeneralCommon : BaseFragment() {
    private var mMeSettingsGeneralCommonBinding: FragmentMeSettingsGeneralCommonBinding? = null
    private val mSettingsViewModel: SettingsViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    /**
     * Bundle.getInt returns 0 for a missing key, so a bundle without ARG_SCREEN_TYPE behaves as
     * SCREEN_TYPE_LANGUAGE; only a null arguments bundle yields null, and then no screen branch
     * matches.
     */
    private val mTypeScreen: Int? by lazy {
        arguments?.getInt(ARG_SCREEN_TYPE)
    }

    /**
     * Stays true until the first successful language update; while true, the language preselection
     * comes from the "LANGUAGE_IS_CHOOSE" argument, and afterwards from languageSelected.
     */
    private var isCheckFirstStartScreen: Boolean = true
    /**
     * Radio button id of the last language the server accepted, kept so a refetched list checks it
     * again.
     */
    private var languageSelected: Int = LanguageApp.ENGLISH.valueOfLanguage

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mMeSettingsGeneralCommonBinding = FragmentMeSettingsGeneralCommonBinding.inflate(inflater)
        return mMeSettingsGeneralCommonBinding?.root
    }

    /**
     * Listener, observer and title are set up before calling super, so the views and the observer
     * are ready before the base class continues.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initListener()
        initObserver()
        initViewTittle()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Only the language and session timeout screens fetch options; the callback flag drives the
     * shimmer and is moved to the main dispatcher because it changes views.
     */
    override fun loadData() {
        super.loadData()
        if (mTypeScreen == SCREEN_TYPE_SESSION_TIMEOUT) {
            mSettingsViewModel.getListSettingOption(SESSION_EXPIRE){
                CoroutineScope(Dispatchers.Main).launch {
                    showShimmer(it)
                }
            }
        } else if (mTypeScreen == SCREEN_TYPE_LANGUAGE) {
            mSettingsViewModel.getListSettingOption(LANGUAGE) {
                CoroutineScope(Dispatchers.Main).launch {
                    showShimmer(it)
                }
            }
        }
    }

    /**
     * Shimmer and radio group are shown in turn: true shows the shimmer and hides the group, false
     * does the reverse.
     */
    fun showShimmer(isShow: Boolean) {
        mMeSettingsGeneralCommonBinding?.shimmerLayoutGeneralSetting?.setShowShimmer(isShow)
        mMeSettingsGeneralCommonBinding?.rgGroupSetting?.isVisible = isShow.not()
    }

    /**
     * Each result whose data is non-null rebuilds the radio buttons through initListSetting.
     */
    private fun initObserver() {
        mSettingsViewModel.listChildSettingLiveData.observe(viewLifecycleOwner) {
            it.handleResult { data ->
                data?.let { list -> initListSetting(list) }
            }
        }
    }

    /**
     * The disclaimer starts hidden on every screen, and only the language branch shows it.
     */
    private fun initViewTittle() {
        mMeSettingsGeneralCommonBinding?.apply {
            tvDisclaimer.isVisible = false
            // Shows a single Regular option, checked when the stored KEY_FONT value equals
            // FrontSize.REGULAR.front; with no context the preselection is null and nothing is
            // checked.
            if (mTypeScreen == SCREEN_TYPE_FONT_SIZE) {
                tvSettingLanguageBack.text = getString(R.string.fontSizeLabel)
                addRadioButton(
                    arrayListOf(
                        SettingOption(
                            getString(R.string.regularLabel),
                            FrontSize.REGULAR.front
                        )
                    ), context?.let { PrefUtil.getInstance(it).getValue(KEY_FONT, FrontSize.REGULAR.front) }
                )
                val themeApp = getSettingGeneralApp().font
                FrontSize.values().map {
                    SettingOption(getString(it.resName), it.front, it.front == themeApp.front)
                }
            } else if (mTypeScreen == SCREEN_TYPE_THEME) {
                tvSettingLanguageBack.text = getString(R.string.themeLabel)
                addRadioButtonTheme(
                    arrayListOf(
                        SettingOption(
                            getString(R.string.darkLabel),
                            "Dark",
                            getSettingGeneralApp().theme == ThemeApp.Dark
                        ),
                        SettingOption(
                            getString(R.string.lightLabel),
                            "Light",
                            getSettingGeneralApp().theme == ThemeApp.Light
                        )
                    )
                )
            } else if (mTypeScreen == SCREEN_TYPE_LANGUAGE) {
                tvSettingLanguageBack.text = getString(R.string.languageLabel)
                tvDisclaimer.isVisible = true
            } else if (mTypeScreen == SCREEN_TYPE_SESSION_TIMEOUT) {
                tvSettingLanguageBack.text = getString(R.string.sessionTimeout)
            }
        }
    }

    /**
     * Does nothing once the view is destroyed, and nothing for font size or theme, which build
     * their own buttons.
     */
    fun initListSetting(arrayList: ArrayList<SettingOption>) {
        if (mMeSettingsGeneralCommonBinding != null) {
            when (mTypeScreen) {
                SCREEN_TYPE_LANGUAGE -> {
                    val valueLanguage = if (isCheckFirstStartScreen) {
                        arguments?.getString("LANGUAGE_IS_CHOOSE")
                    } else {
                        languageSelected.toString()
                    }
                    addRadioButton(arrayList, valueLanguage)
                }

                SCREEN_TYPE_SESSION_TIMEOUT -> {
                    addRadioButton(arrayList, arguments?.getString("SESSION_TIMEOUT"))
                }
            }
        }
    }

    /**
     * Clears the group and adds one button per option; language is the value to preselect, matched
     * by string equality against item.value.
     */
    fun addRadioButton(list: ArrayList<SettingOption>, language: String? = null,) {
        mMeSettingsGeneralCommonBinding?.apply {
            rgGroupSetting.removeAllViews()
            list.forEach { item ->
                val radioButtonBinding = ItemRadioButtonSettingBinding.inflate(layoutInflater)
                radioButtonBinding.rbSetting.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Margins in LayoutParams are in pixels, so this is 3 px regardless of
                        // screen density.
                        topMargin = 3
                    }
                radioButtonBinding.rbSetting.apply {
                    // Session timeout options show their value inside the minutesPlusLabel format
                    // instead of the option text.
                    text = if (mTypeScreen != SCREEN_TYPE_SESSION_TIMEOUT) {
                        item.text
                    } else {
                        getString(R.string.minutesPlusLabel).format(item.value)
                    }
                    isChecked = item.value == language
                    // The view id comes from the option value, and getIdRadioButton turns the
                    // checked id back into the string sent to the server, so option values must
                    // map to distinct numbers.
                    id = item.value.convertStringToNumber().toInt()
                    if (item.value == language) setDisclaimer(id)
                    // On the session screen this listener is replaced by
                    // handleOnClickItemSessionTimeout, because a view keeps only one click
                    // listener. After a successful update, the state and disclaimer follow the new
                    // choice and the locale is applied. On failure, the list is rebuilt with the
                    // original preselection, which restores the previously checked button.
                    if (mTypeScreen != SCREEN_TYPE_FONT_SIZE) setOnClickListener {
                        activity?.let { context -> mSettingsViewModel.updateClientSetting(context, LANGUAGE, getIdRadioButton(), null, callBackSuccess = {
                            isCheckFirstStartScreen = false
                            languageSelected = id
                            setDisclaimer(id)
                            changeLanguages(id)
                        }, callBackNonSuccess = {
                            addRadioButton(list, language)
                        })}
                    }
                    if (mTypeScreen == SCREEN_TYPE_SESSION_TIMEOUT) {
                        handleOnClickItemSessionTimeout(radioButtonBinding)
                    }
                }
                rgGroupSetting.addView(radioButtonBinding.root)
            }
        }
    }

    /**
     * Only the language screen has a disclaimer; Japanese and both Chinese variants get their own
     * text, and any other value clears it.
     */
    fun setDisclaimer(value: Int) {
        if (mTypeScreen != SCREEN_TYPE_LANGUAGE) return
        mMeSettingsGeneralCommonBinding?.apply {
            when (value) {
                LanguageApp.JAPANESE.valueOfLanguage -> {
                    tvDisclaimer.text = getString(R.string.japaneseDisclaimerItemLabel)
                }

                LanguageApp.CHINESE_SIMPLIFIED.valueOfLanguage -> {
                    tvDisclaimer.text = getString(R.string.simplifiedChineseDisclaimerItemLabel)
                }

                LanguageApp.CHINESE_TRADITIONAL.valueOfLanguage -> {
                    tvDisclaimer.text = getString(R.string.traditionalChineseDisclaimerItemLabel)
                }

                else -> {
                    tvDisclaimer.text = ""
                }
            }
        }
    }

    /**
     * Sends the checked id under SESSION_EXPIRE in sensitive mode; no callbacks are passed, so the
     * screen's state does not change on success or failure.
     */
    private fun handleOnClickItemSessionTimeout(childBinding: ItemRadioButtonSettingBinding?) {
        childBinding?.rbSetting?.setOnClickListener {
            activity?.let { context ->
                mSettingsViewModel.updateClientSetting(
                    context,
                    SESSION_EXPIRE,
                    getIdRadioButton(),
                    null,
                    StatusSensitive.MODE_API_SENSITIVE.value,
                )
            }
        }
    }

    /**
     * Maps the numeric id to a LanguageApp value, and any unknown id falls back to English. Once
     * the language is applied, the change is flagged, the language list is fetched again without a
     * shimmer callback, and both tab screens are signalled with Unit.
     */
    fun changeLanguages(value: Int) {
        mainActivity?.applyLanguage(languageApp = if (value == LanguageApp.JAPANESE.valueOfLanguage) {
            LanguageApp.JAPANESE
        } else if (value == LanguageApp.CHINESE_SIMPLIFIED.valueOfLanguage) {
            LanguageApp.CHINESE_SIMPLIFIED
        } else if (value == LanguageApp.CHINESE_TRADITIONAL.valueOfLanguage) {
            LanguageApp.CHINESE_TRADITIONAL
        } else LanguageApp.ENGLISH
        ) {
            mSettingsViewModel.setChangesLanguage(true)
            mSettingsViewModel.getListSettingOption(LANGUAGE)
            LanguageUtils.tabIdeasScreen.value = Unit
            LanguageUtils.tabGroupScreen.value = Unit
        }
    }

    /**
     * Each button's id is the hashCode of its value string, so saveData stores that hash as
     * decimal text under KEY_THEME rather than the word "Dark" or "Light".
     */
    private fun addRadioButtonTheme(themes: ArrayList<SettingOption>) {
        mMeSettingsGeneralCommonBinding?.apply {
            themes.forEach {
                val radioButtonBinding = ItemRadioButtonSettingBinding.inflate(layoutInflater)
                radioButtonBinding.rbSetting.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = 3
                    }
                radioButtonBinding.rbSetting.apply {
                    text = it.text
                    isChecked = it.isChecked
                    id = it.value.hashCode()
                    setOnClickListener { _ ->
                        mainActivity?.apply {
                            changeThemeApp(it.value)
                        }
                        // Flips the flag on the captured option object, then
                        // changeCheckedRatioButton checks only the clicked button.
                        it.isChecked = !it.isChecked
                        changeCheckedRatioButton(id)
                    }
                }
                rgGroupSetting.addView(radioButtonBinding.root)
            }
        }
    }

    /**
     * Sets the checked state by hand so exactly the child with the given id stays checked;
     * children that are not AppCompatRadioButton are skipped.
     */
    private fun changeCheckedRatioButton(id: Int) {
        mMeSettingsGeneralCommonBinding?.rgGroupSetting?.apply {
            val viewGroup = this as? ViewGroup
            viewGroup?.children?.forEach {
                (it as? AppCompatRadioButton)?.isChecked = id == it.id
            }
        }
    }

    private fun initListener() {
        mMeSettingsGeneralCommonBinding?.apply {
            imageBack.setOnClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * Returns the id of the first checked child as text; if nothing is checked or the binding is
     * gone, the null id becomes the string "null".
     */
    private fun getIdRadioButton(): String {
        return mMeSettingsGeneralCommonBinding?.rgGroupSetting?.children?.firstOrNull { radioButton ->
            (radioButton as? RadioButton)?.isChecked == true
        }?.id.toString()
    }

    /**
     * Saves the selected option of the current screen type.
     * */
    private fun saveData() {
        // An empty group means the options never loaded, so nothing is saved. Theme and font
        // choices go to PrefUtil, with a refresh request after a theme change. The language is
        // sent again, and the session timeout needs nothing here because it is sent on click.
        mMeSettingsGeneralCommonBinding?.rgGroupSetting?.let {
            if (it.childCount == 0) return
            if (mTypeScreen == SCREEN_TYPE_THEME) {
                requireContext().let { context ->
                    PrefUtil.getInstance(context).putValue(
                        KEY_THEME, getIdRadioButton()
                    )
                }

                mSettingsViewModel.onNeedRefreshUSAH()
            } else if (mTypeScreen == SCREEN_TYPE_FONT_SIZE) {
                requireContext().let { context ->
                    PrefUtil.getInstance(context).putValue(
                        KEY_FONT, getIdRadioButton()
                    )
                }
            } else if (mTypeScreen == SCREEN_TYPE_LANGUAGE) {
                activity?.let { context ->
                    mSettingsViewModel.updateClientSetting(context, LANGUAGE, getIdRadioButton(), null)
                }
            }
        }
    }

    /**
     * Saves before calling super so the binding and its checked button can still be read.
     */
    override fun onBackPressed() {
        saveData()
        super.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed makes later callbacks, such as a
        // delayed shimmer update, do nothing.
        mMeSettingsGeneralCommonBinding = null
    }

    companion object {
        const val ARG_SCREEN_TYPE = "ARG_SCREEN_TYPE"
        const val SCREEN_TYPE_LANGUAGE = 0
        const val SCREEN_TYPE_FONT_SIZE = 1
        const val SCREEN_TYPE_THEME = 2
        const val SCREEN_TYPE_SESSION_TIMEOUT = 3
        /**
         * The same key is used both to fetch the language options and to update the client's
         * language setting.
         */
        const val LANGUAGE = "language"
        const val KEY_ENGLISH = "English"
        const val SESSION_EXPIRE = "P3SessionExpire"

        const val NAME_SHARE = "pref"
        const val KEY_THEME = "KEY_THEME"
        const val KEY_FONT = "KEY_FONT"
    }
}
