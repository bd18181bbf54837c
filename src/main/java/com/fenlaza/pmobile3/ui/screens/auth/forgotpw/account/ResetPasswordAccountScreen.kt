/*
 * Shows the account-based step of the password reset flow by reusing the base reset screen, adding
 * a note and a list of account numbers. The view is set up first, then loadData fills the list and
 * picks the note text from the fragment arguments. Later emissions of the account-list LiveData
 * swap in another adapter. Submitting the reset sends the confirmed password through
 * AuthenticateViewModel, and the observer on its result closes the screen.
 */
package com.fenlaza.pmobile3.ui.screens.auth.forgotpw.account

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ListAccountAdapter
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.extensions.rcv.ReuseItemAnimator
import com.fenlaza.pmobile3.ui.screens.auth.forgotpw.ResetPasswordScreen
import com.fenlaza.pmobile3.ui.screens.auth.login.account.AccountNumberAdapter
import com.fenlaza.pmobile3.viewmodels.auth.AuthenticateViewModel
import com.fenlaza.pmobile3.viewmodels.auth.ForgotPasswordViewModel

class ResetPasswordAccountScreen() : ResetPasswordScreen() {

    private val mForgotPasswordVM: ForgotPasswordViewModel by viewModels()

    // Only available when the hosting application is an AppApplication
    private val mAuthenticateViewModel by lazy {
        (activity?.application as? AppApplication)?.let {
            AuthenticateViewModel(it)
        }
    }

    private val mListAccpuntAdapter = ListAccountAdapter()

    override fun initViews() {
        // Without a bound view nothing is shown and no observers are registered.
        binding ?: return
        binding?.tvNote?.visibility = View.VISIBLE
        binding?.rcvAccountNumber?.visibility = View.VISIBLE
        binding?.rcvAccountNumber?.adapter = mListAccpuntAdapter
        initObservable()
    }

    private fun initObservable() {
        // A null item value becomes an empty string, so one row still appears per item, while a
        // null list gives an empty list.
        mForgotPasswordVM.mMeAccountListResetLiveData.observe(viewLifecycleOwner) {
            val list = arrayListOf<String>()
            it.list?.forEach { item ->
                list.add(item.value ?: "")
            }
            initRcvAccountNo(list)
        }

        mAuthenticateViewModel?.mIsResetPassSuccess?.observe(viewLifecycleOwner) {
            it.handleResult {
                activity?.onBackPressed()
            }
        }
    }

    private fun initRcvAccountNo(account: ArrayList<String>) {
        binding?.rcvAccountNumber?.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(6)
            layoutManager = LinearLayoutManager(context, androidx.recyclerview.widget.RecyclerView.VERTICAL, false)
            itemAnimator = ReuseItemAnimator()
        }?.also {
            val adapterForgotPassAcc = AccountNumberAdapter(account)
            binding?.rcvAccountNumber?.adapter = adapterForgotPassAcc
        }
    }

    override fun loadData() {
        super.loadData()
        context?.let {
            val mListAcc = arguments?.getStringArrayList("ARG_ACCOUNT_LIST")
            // A missing or empty argument list leaves the adapter as it was.
            if (!mListAcc.isNullOrEmpty()) {
                mListAccpuntAdapter.submitList(mListAcc)
            }
            // Any other or missing FROM_SCREEN value leaves the note text unchanged.
            when(arguments?.getString("FROM_SCREEN")) {
                "FROM_ACC" -> {
                    // A present user id picks the login note; otherwise the account number, which
                    // may be null, fills the format string.
                    binding?.tvNote?.text = if (arguments?.getString("ARG_USER_ID") != null) {
                        getString(R.string.setPwNote1LogIn)
                    } else {
                        getString(R.string.noteChangePasswordNoPhillipId, arguments?.getString("ARG_ACCOUNT_NO"))
                    }
                }
                "FROM_EMAIL_MOBILE" -> {
                    binding?.tvNote?.text = getString(R.string.noteChangePasswordWithEmailMobile)
                }
                else -> {
                    //do nothing
                }
            }
        }
    }

    override fun onResetPassword() {
        context?.let {
            // If the model is null, nothing is sent; a missing user id or token is sent as an
            // empty string.
            mAuthenticateViewModel?.changePassWord(
                context = it,
                password = binding?.edtConfirmPassWord?.text?.toString()?.trim() ?: "",
                userId = arguments?.getString("ARG_USER_ID") ?: "",
                authToken = arguments?.getString("ARG_TOKEN") ?: "",
                accountNo = arguments?.getString("ARG_ACCOUNT_NO"),
                isUseAccountNo = true
            )
        }
    }
}
