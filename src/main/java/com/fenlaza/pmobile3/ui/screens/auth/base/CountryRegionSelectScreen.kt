/*
 * Shows a searchable list of country codes read from a bundled JSON asset, with an alphabet index
 * beside it, and hands the tapped entry back to the screen that opened it. onViewCreated reads the
 * arguments first, then builds the views and adapters, then loads the data, so fromType is set
 * before any tap can route back. The country adapter reports the letter currently in view to the
 * alphabet adapter, and a tap on a letter scrolls the country list. After each load or search, the
 * alphabet list is rebuilt from the country adapter. A chosen entry leaves through
 * backToPrevScreen, which picks the destination and its bundle by fromType.
 */
package com.fenlaza.pmobile3.ui.screens.auth.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.AlphabetAdapter
import com.fenlaza.pmobile3.adapter.CountryRegionAdapter
import com.fenlaza.pmobile3.databinding.FragmentCountryRegionSelectBinding
import com.fenlaza.pmobile3.digitalassetewallet.ui.screen.nfts.sendnft.DigitalAssetsSendInternalNFTScreen
import com.fenlaza.pmobile3.extensions.navigateBackWithAnim
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.onSearchWithBlank
import com.fenlaza.pmobile3.extensions.rcv.ReuseItemAnimator
import com.fenlaza.pmobile3.model.CountryCodeJsonModel
import com.fenlaza.pmobile3.model.CountryCodeModel
import com.fenlaza.pmobile3.model.StateLoginMobileModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.auth.forgotpw.ForgotPasswordScreen
import com.fenlaza.pmobile3.ui.screens.auth.touchid.RegisterPoemsTouchIDScreen
import com.fenlaza.pmobile3.ui.screens.profiles.setting.accountandsecurity.MeSettingsEnterMobileNumber
import com.fenlaza.pmobile3.utils.readJsonFromAsset
import timber.log.Timber

class CountryRegionSelectScreen : BaseFragment() {

    /**
     * Keys used to read this screen's input and to build the bundles sent back to the login and
     * sign-up screens.
     */
    companion object {
        const val ARG_FROM = "ARG_FROM"
        const val ARG_STATE_LOGIN_PASSWORD = "ARG_STATE_LOGIN_PASSWORD"
        const val ARG_IS_CALL_PRE_SESSION = "ARG_IS_CALL_PRE_SESSION"
        const val ARG_COUNTRY_MODEL = "ARG_COUNTRY_MODEL"
    }

    private var binding: FragmentCountryRegionSelectBinding? = null
    private var countryAdapter: CountryRegionAdapter? = null
    private var alphabetAdapter: AlphabetAdapter? = null

    private var fromType: FromType = FromType.SIGN_UP_MOBILE
    private var typeScreenRegisterTouchId: String? = null
    private var modelStateLoginMobile: StateLoginMobileModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The login state is read under a literal key and is only passed on by the LOGIN_MOBILE
        // branch of backToPrevScreen.
        modelStateLoginMobile = arguments?.getParcelable("ARG_STATE_PASSWORD")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCountryRegionSelectBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initViews()
        onLoadInitial()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later callbacks reach the views only through safe calls on binding, so after this they
        // do nothing.
        binding = null
    }

    private fun initData() {
        arguments?.let { bundle ->
            fromType = bundle.getSerializable(ARG_FROM) as? FromType ?: FromType.SIGN_UP_MOBILE
            typeScreenRegisterTouchId = bundle.getString("KEY_TYPE_REGISTER_SEND_COUNTRY_SCREEN")
        }
    }

    private fun initViews() {
        binding?.toolbar?.let { toolbarCommonBinding ->
            context?.let {
                toolbarCommonBinding.root.setBackgroundColor(ContextCompat.getColor(it, R.color.colorPrimary))
            }
            toolbarCommonBinding.tvToolbarTitle.visibility = View.VISIBLE
        }
        initRcvCountry()
        initRcvAlphabet()
        initListener()
    }

    private fun initRcvCountry() {
        countryAdapter = CountryRegionAdapter().apply {
            // Only CountryCodeModel items navigate, and any other item type the adapter emits is
            // ignored.
            onItemClick = {
                if (it is CountryCodeModel) {
                    backToPrevScreen(it)
                }
            }

            // Keeps the highlighted letter in the index in step with the letter the adapter
            // reports while the country list scrolls.
            onScrollToAlphabet = { alphabet ->
                alphabetAdapter?.checkItem(alphabet)
            }
        }

        binding?.rcvCountry?.let { rv ->
            rv.apply {
                setHasFixedSize(true)
                setItemViewCacheSize(6) // optimize
                layoutManager = LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
                itemAnimator = ReuseItemAnimator()
            }

            // The adapter provides this listener, so attaching it here is what lets the adapter
            // emit onScrollToAlphabet.
            countryAdapter?.scrollListener?.let { listener ->
                rv.addOnScrollListener(listener)
            }

            rv.adapter = countryAdapter
        }
    }

    private fun initRcvAlphabet() {
        alphabetAdapter = AlphabetAdapter().apply {
            onItemClick = {
                val position = countryAdapter?.indexOf(it) ?: -1
                if (position != -1) {
                    binding?.rcvCountry?.smoothScrollToPosition(position)
                }
            }
        }
        binding?.rcvAlphabet?.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(6) // optimize
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            itemAnimator = ReuseItemAnimator()

            adapter = alphabetAdapter
        }
    }

    private fun initListener() {
        binding?.toolbar?.btnBack?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding?.edtSearch?.let { edtText ->
            edtText.onSearchWithBlank { keyword ->
                search(keyword)
            }
        }
    }

    private fun onLoadInitial() {
        countryAdapter?.setData(loadCountryCodes())

        // The index comes from the country adapter after setData, so it has to run after the
        // country list is filled, or it would show an empty index.
        alphabetAdapter?.setData(countryAdapter?.alphabetList.orEmpty())
    }

    private fun loadCountryCodes(): List<CountryCodeModel> {
        return try {
            // Any exception while reading or parsing the asset, including one from a null context,
            // is logged and leaves both lists empty.
            val json = context?.readJsonFromAsset("countrycode/country_code.json")
            val model = Gson().fromJson<List<CountryCodeJsonModel>>(
                json,
                object : TypeToken<List<CountryCodeJsonModel>>() {}.type
            )
            // Each JSON entry may expand into several CountryCodeModel rows, and these are
            // flattened into one list in asset order.
            model.flatMap {
                it.transformToCountryCodeModel()
            }
        } catch (e: Exception) {
            Timber.e(e)
            listOf()
        }
    }

    private fun search(keyword: String) {
        // Stops any running fling before the adapter replaces its items, so the scroll does not
        // continue over the changed list.
        binding?.rcvCountry?.stopScroll()
        countryAdapter?.search(keyword)

        // The index is rebuilt from the adapter's list after the search, so it matches the
        // filtered results.
        alphabetAdapter?.setData(countryAdapter?.alphabetList.orEmpty())
    }

    private fun backToPrevScreen(countryCodeModel: CountryCodeModel) {
        // Six values have their own branches, so only SIGN_UP_MOBILE reaches the else branch,
        // which navigates forward to signUpScreen instead of going back.
        when (fromType) {
            // Returns to loginScreen with the chosen country, the login state received in
            // onCreate, the initial position 1, and the pre-session flag set to false.
            FromType.LOGIN_MOBILE -> findNavController().navigateBackWithAnim(
                R.id.loginScreen,
                bundleOf(
                    "ARG_INITIAL_POS" to 1,
                    ARG_COUNTRY_MODEL to countryCodeModel,
                    ARG_STATE_LOGIN_PASSWORD to modelStateLoginMobile,
                    ARG_IS_CALL_PRE_SESSION to false
                ),
                R.id.loginScreen
            )
            // A missing touch-ID screen type is sent as an empty string.
            FromType.TOUCH_ID_MOBILE -> RegisterPoemsTouchIDScreen.navigateBackFrom(
                this,
                1,
                countryCodeModel,
                typeScreenRegisterTouchId ?: ""
            )
            // This branch and ACTIVATE_CHANGE_NUMBER_MOBILE call the same method and differ only
            // in the integer argument, 4 here and 5 there. Both pass ARG_STATE_MOBILE, or an empty
            // string when it is absent.
            FromType.ACTIVATE_LOGIN_MOBILE -> MeSettingsEnterMobileNumber.navigateBackFrom(
                this,
                1,
                countryCodeModel,
                4,
                arguments?.getString("ARG_STATE_MOBILE") ?: ""
            )
            FromType.FORGOT_PW_MOBILE -> ForgotPasswordScreen.navigateBackPressed(this, 1, countryCodeModel)
            FromType.ACTIVATE_CHANGE_NUMBER_MOBILE -> MeSettingsEnterMobileNumber.navigateBackFrom(
                this,
                1,
                countryCodeModel,
                5,
                arguments?.getString("ARG_STATE_MOBILE") ?: ""
            )
            // Unlike the other branches, this one passes only the fragment and the country.
            FromType.DIGITAL_ASSET_SEND_MOBILE -> DigitalAssetsSendInternalNFTScreen.navigateBackFrom(
                this,
                countryCodeModel
            )
            else -> findNavController().navigateWithAnim(
                R.id.signUpScreen,
                bundleOf(ARG_COUNTRY_MODEL to countryCodeModel),
                R.id.signUpScreen
            )
        }
    }

    private fun getPrevScreenId(): Int {
        return when (fromType) {
            FromType.LOGIN_MOBILE -> R.id.loginScreen
            FromType.FORGOT_PW_MOBILE -> R.id.forgotPwScreen
            FromType.ACTIVATE_LOGIN_MOBILE, FromType.ACTIVATE_CHANGE_NUMBER_MOBILE -> R.id.toMeSettingActivateLoginMobile
            else -> R.id.signUpScreen
        }
    }
}
