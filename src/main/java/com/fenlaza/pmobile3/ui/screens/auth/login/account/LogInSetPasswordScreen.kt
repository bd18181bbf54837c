/*
 * The login-flow variant of the set-password screen. It reads the account list and account number
 * from fragment arguments, shows the list in a recycler, and on submit sends the trimmed password
 * to the signup view model. When that view model publishes its authenticate model, the screen
 * requests the 2FA link. It passes the device ID and the linked accounts last delivered by the
 * authenticate view model, then routes to 2FA handling, token setup or the dashboard. Progress is
 * shown on each result and dismissed on every branch, including errors.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login.account

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.extensions.getDeviceID
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.rcv.ReuseItemAnimator
import com.fenlaza.pmobile3.model.databasemodel.LinkedAccount
import com.fenlaza.pmobile3.ui.screens.auth.base.BaseSetPasswordScreen
import com.fenlaza.pmobile3.viewmodels.auth.AuthenticateViewModel
import com.fenlaza.pmobile3.viewmodels.auth.signup.SignupViewModel

class LogInSetPasswordScreen : BaseSetPasswordScreen() {

    /**
     * Filled from arguments in onCreate; initViews only builds the recycler when this is non-null.
     */
    private var mListAccount : List<String>? = null
    /**
     * Cached from mListAccountLiveData; if nothing has arrived yet, getTwoFALink receives an empty
     * list.
     */
    private var mListAccount2FALocal : List<LinkedAccount>? = null
    /**
     * Stays "-" when there are no arguments or the key is absent.
     */
    private var mAccountNo = "-"

    private val mSignupViewModel : SignupViewModel by viewModels()
    /**
     * Built directly on first use rather than through viewModels(); it is null if the application
     * is not an AppApplication, and every use is null-safe, so those calls are then skipped.
     */
    private val mAuthenticateViewModel by lazy {
        (activity?.application as? AppApplication)?.let { AuthenticateViewModel(it) }
    }

    override fun initViews() {
        mBinding?.run {
            toolbar.tvToolbarTitle.visibility = View.GONE
            tvNote1.setText(R.string.setPwNote1LogIn)
            tvNote2.visibility = View.GONE
            rcvAccountNumber.visibility = View.VISIBLE
            mListAccount?.let { initRcvAccountNo(it) }
            iclPasswordPolicy.setViewDefault()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initObservable()
    }

    private fun initObservable(){
        mAuthenticateViewModel?.mListAccountLiveData?.observe(viewLifecycleOwner){
            mListAccount2FALocal = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mListAccount = it.getStringArrayList("ARG_ACCOUNT_LIST")
            mAccountNo = it.getString("ARG_ACCOUNT_NO","-")
        }
    }

    private fun initRcvAccountNo(pList : List<String>) {
        mBinding?.rcvAccountNumber?.apply {
            setHasFixedSize(true)
            // Keeps up to six off-screen item views ready without rebinding.
            setItemViewCacheSize(6)
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            itemAnimator = ReuseItemAnimator()
            adapter = AccountNumberAdapter(pList)
        }
    }


    private fun initListener(){
        mBinding?.let { _ ->
            mSignupViewModel.mAuthenticateModel.observe(viewLifecycleOwner){model->
                showProgressRequest()

                context?.let {
                    // the second parameter keeps its default value
                    mAuthenticateViewModel?.getTwoFALink(it.getDeviceID(), context = it, isAuthSuccess = model.isSuccess, listLinkedAccountModel = mListAccount2FALocal ?: emptyList(), callBackNavigation = { userName, tokenTwoFALinkModel ->
                        if (model.twoFARequired == true){
                            // twoFARequired is nullable; only an explicit true takes this branch,
                            // while null or false fall through to the checks below.
                            dismissProgressRequest()
                            handleTwoFANavigation(userName,tokenTwoFALinkModel,it,mAuthenticateViewModel)
                        }else{
                            // With bypass=false, deviceOpt=false and showReg=true, the token model
                            // goes to setUpToken; if bypass or deviceOpt is true, or showReg is
                            // false, the user goes to the dashboard.
                            if (!tokenTwoFALinkModel.bypass && !tokenTwoFALinkModel.deviceOpt && tokenTwoFALinkModel.showReg) {
                                // link 2fa and the process to choose the token method of user
                                dismissProgressRequest()
                                findNavController().navigateWithAnim(R.id.setUpToken, bundleOf("BUNDLE_TWO_FA" to tokenTwoFALinkModel))
                            }else{
                                dismissProgressRequest()
                                // not 2FA module in here
                                // move to module dash board
                                moveToDashBoard()
                            }
                        }

                    }, doOnError = { dismissProgressRequest() })
                }

            }

        }
    }

    override fun onSetPassword(){
        context?.let {
            // A null field yields an empty password; the outcome comes back through
            // mAuthenticateModel, observed in initListener.
            mSignupViewModel.doSignupAccount(it, mAccountNo,mBinding?.edtPassWord?.text?.toString()?.trim() ?:"")
        }
    }
}
