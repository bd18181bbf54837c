/*
 * Hosts a three-page forgot-password flow (account, mobile, email) in a ViewPager2, with a radio
 * tab row kept in step with the pager. Callers enter through navigateFrom, which passes the start
 * page and an optional account in the arguments. onCreate reads the start page, and onViewCreated
 * then builds the pager and wires the listeners. A flag on the host activity stays raised from
 * onCreate to onDestroy.
 */
package com.fenlaza.pmobile3.ui.screens.auth.forgotpw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.KEY_NAV_TO_FORGOT_PASS_ACCOUNT
import com.fenlaza.pmobile3.databinding.FragmentForgotPasswordBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.KEY_REQUEST_FORGOT_PASSWORD
import com.fenlaza.pmobile3.model.CountryCodeModel
import com.fenlaza.pmobile3.ui.common.BaseFragment

open class ForgotPasswordScreen : BaseFragment() {

    companion object {
        const val ARG_INITIAL_POS = "ARG_INITIAL_POS"

        /**
         * Navigates by the moveToForgot action. The account may be null, and ForgotPwPagerAdapter
         * hands it only to the page whose constant equals initialPos.
         */
        fun navigateFrom(fragment: Fragment, initialPos : Int, account: String? = null) {
            fragment.findNavController().navigateWithAnim(R.id.moveToForgot, bundleOf(ARG_INITIAL_POS to initialPos, KEY_NAV_TO_FORGOT_PASS_ACCOUNT to account))
        }

        /**
         * Pops the current screen through the activity's back dispatcher, then posts a fragment
         * result under KEY_REQUEST_FORGOT_PASSWORD holding the page position and the chosen
         * country model. Nothing happens if the fragment has no activity.
         */
        fun navigateBackPressed(frg : BaseFragment, initialPos: Int, model: CountryCodeModel) {
            frg.activity?.onBackPressedDispatcher?.onBackPressed()
            frg.activity?.supportFragmentManager?.setFragmentResult(KEY_REQUEST_FORGOT_PASSWORD, bundleOf(
                ForgotPasswordScreen.ARG_INITIAL_POS to initialPos, "ARG_COUNTRY_MODEL" to model))
        }
    }

    private var initialPos = 0
    fun setInitialPosition(position : Int) {
        this.initialPos = position
    }

    private var binding : FragmentForgotPasswordBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here and cleared in onDestroy, so it is true for this fragment's whole lifetime.
        mainActivity?.mIsFromResetPw = true
        // getInt gives 0 when the key is missing, and a null arguments bundle also gives 0, the
        // ACCOUNT page.
        initialPos = arguments?.getInt(ARG_INITIAL_POS) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initViewPager()
        initListener()
    }

    private fun initViews() {
        binding?.toolbar?.tvToolbarTitle?.isVisible = false
    }

    private fun initViewPager() {
        val account = arguments?.getString(KEY_NAV_TO_FORGOT_PASS_ACCOUNT)
        // Removing the account after reading it means a recreated fragment, which keeps its
        // arguments bundle, builds the pager without the prefilled account.
        arguments?.remove(KEY_NAV_TO_FORGOT_PASS_ACCOUNT)

        binding?.vpContent?.apply {
            adapter = ForgotPwPagerAdapter(this@ForgotPasswordScreen, initialPos, account)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding?.apply {
                        // Mirrors swipes onto the radio row: positions 0 and 1 map to the first
                        // two tabs, and any other position maps to the third.
                        radioTabLayout.check(when (position) {
                            ForgotPwPagerAdapter.ACCOUNT -> rdTab0.id
                            ForgotPwPagerAdapter.MOBILE-> rdTab1.id
                            else-> rdTab2.id
                        })
                    }
                }
            })

            // Show the requested page once the pager has been laid out
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Unregistered on the first call so later layouts do not jump back to
                    // initialPos. Passing false skips the scroll animation.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    setCurrentItem(initialPos, false)
                }
            })
        }
    }

    private fun initListener() {
        binding?.apply {
            toolbar.btnBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
            // Reverse of the page callback: any id other than the first two tabs selects the EMAIl
            // page.
            radioTabLayout.setOnCheckedChangeListener { _, checkedId ->
                vpContent.currentItem = when (checkedId) {
                    rdTab0.id -> ForgotPwPagerAdapter.ACCOUNT
                    rdTab1.id -> ForgotPwPagerAdapter.MOBILE
                    else -> ForgotPwPagerAdapter.EMAIl
                }
            }
        }
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, matching the assignment in onCreate.
        mainActivity?.mIsFromResetPw = false
        super.onDestroy()
    }
}
