/*
 * Shows the device's linked accounts with a six-digit one-time code for each, and rebuilds the
 * codes on a repeating countdown. After the view is created, the observers are wired, the title
 * bar is set up, the adapter is attached and the back button is hooked. loadData asks the settings
 * view model for the server time and the device's account list. Local linked accounts go into the
 * adapter and trigger a code refresh. The server account list goes to synchronizeToken, and a
 * successful server-time result restarts the countdown. onResume starts the timer, onPause cancels
 * it, and each finished timer schedules the next one.
 */
package com.fenlaza.pmobile3.ui.screens.auth

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sg.phillip.philliptotp.otp.OtpProvider
import com.sg.phillip.philliptotp.otp.OtpSourceException
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.AccountDeviceAdapter
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.databinding.FragmentAccountDeviceBinding
import com.fenlaza.pmobile3.extensions.getTime
import com.fenlaza.pmobile3.extensions.getTimeRemaining
import com.fenlaza.pmobile3.model.databasemodel.LinkedAccount
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.accountdetails.LinkedAccountViewModel
import com.fenlaza.pmobile3.viewmodels.settings.PoemsDigitalTokenSettingViewModel

class PoemsDigitalAccountDeviceScreen : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no view after the
     * view is gone.
     */
    private var mAccountDeviceBinding: FragmentAccountDeviceBinding? = null

    /**
     * Only one countdown exists at a time, because countDownRefreshOtp cancels the previous timer
     * before replacing it.
     */
    private var timer: CountDownTimer? = null

    private lateinit var mAccountDeviceAdapter: AccountDeviceAdapter

    internal val mPoemsDigitalTokenSettingViewModel: PoemsDigitalTokenSettingViewModel by lazy {
        PoemsDigitalTokenSettingViewModel()
    }

    /**
     * This is null when there is no activity or its application is not an AppApplication. Every
     * use goes through safe calls, so in that case no accounts are listed, refreshed or deleted.
     */
    private val mLinkerAccountViewModel by lazy {
        (activity?.application as? AppApplication)?.let { LinkedAccountViewModel(it) }
    }

    override fun loadData() {
        super.loadData()
        // Both server requests are made only while the fragment has a context.
        context?.let {
            mPoemsDigitalTokenSettingViewModel.getServerTime()
            mPoemsDigitalTokenSettingViewModel.getDeviceAccount()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAccountDeviceAdapter = AccountDeviceAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mAccountDeviceBinding = FragmentAccountDeviceBinding.inflate(inflater)
        return mAccountDeviceBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservable()
        initViews()
        initAdapter()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        countDownRefreshOtp()
    }

    private fun initListener() {
        mAccountDeviceBinding?.apply {
            iclTitleAccountDevice.btnBack.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    private fun initViews() {
        mAccountDeviceBinding?.apply {
            iclTitleAccountDevice.tvTitleCommon.text = getString(R.string.activeTokenLabel)
            iclTitleAccountDevice.imgRightCommon.visibility = View.GONE
            iclTitleAccountDevice.imgLeftCommon.visibility = View.GONE
        }
    }

    private fun initAdapter() {
        mAccountDeviceBinding?.apply {
            rvListAccountDevice.adapter = mAccountDeviceAdapter
        }
    }

    private fun refreshOTP() {
        context?.let { ctx ->
            mLinkerAccountViewModel?.mListAccountLiveData?.value?.let{ accountList ->
                for(account in accountList){
                    // Each account is computed in its own try. A failing account keeps its
                    // previous otp while the others still update.
                    try {
                        val provider = OtpProvider.getInstance(ctx, 30)
                        val result = provider.getPhillipOTP(account.secretKey, account.account, 6,
                            ctx.getTime())
                        // The code is written into the LinkedAccount objects the adapter was
                        // given, so the redraw below shows it.
                        account.otp = result
                    } catch (e: OtpSourceException) {
                        e.printStackTrace()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
        mAccountDeviceAdapter.notifyDataSetChanged()
    }

    private fun countDownRefreshOtp(){
        refreshOTP()
        timer?.cancel()
        // The remaining time is multiplied by 1000 to give the milliseconds that CountDownTimer
        // expects. Without a context the time is 0.
        val time = context?.let { it.getTimeRemaining(30) * 1000L } ?: 0L
        timer = object : CountDownTimer(time, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Redraws the list every second without generating new codes.
                mAccountDeviceAdapter.notifyDataSetChanged()
            }

            override fun onFinish() {
                // Restarting here generates fresh codes and schedules the next window, so the
                // cycle repeats until onPause cancels it.
                countDownRefreshOtp()
            }
        }
        timer?.start()
    }

    private fun initObservable() {
        mLinkerAccountViewModel?.mListAccountLiveData?.observe(viewLifecycleOwner) {
            if (it != null) {
                // A list that is not an ArrayList is shown as an empty list. A null value skips
                // both the adapter update and the refresh.
                mAccountDeviceAdapter.setList(it as? ArrayList<LinkedAccount> ?: ArrayList())
                refreshOTP()
            }
        }

        mPoemsDigitalTokenSettingViewModel.mAccountDeviceModel.observe(viewLifecycleOwner) { resource ->
            resource.handleResult { data ->
                data?.accounts?.let { synchronizeToken(it) }
            }
        }

        mPoemsDigitalTokenSettingViewModel.mServerTimeModel.observe(viewLifecycleOwner) { resource ->
            resource.handleSuccessResult { countDownRefreshOtp() }
        }
    }

    // Removes locally linked accounts that are no longer in the server's list
    internal fun synchronizeToken(accountLis: List<String>) {
        // Each local account's account field is compared with every server name passed through
        // provider.encodeString. For example, with server names ["A", "B"], a local account is
        // kept only if its account equals encodeString("A") or encodeString("B"), and otherwise it
        // is deleted.
        mLinkerAccountViewModel?.mListAccountLiveData?.value?.let { accoutLis ->
            accoutLis.forEach { account ->
                val listserialMap = mutableListOf<String>()
                val provider = OtpProvider.getInstance(context, 30)
                val tempAccountNameList =
                    accountLis.map { provider.encodeString(it) }
                listserialMap.addAll(tempAccountNameList)
                if (account.account !in listserialMap) {
                    mLinkerAccountViewModel?.deleteLinkedAccount(account.account)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // No ticks or refreshes run while paused. onResume recomputes the codes and starts a new
        // timer.
        timer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mAccountDeviceBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        mAccountDeviceBinding = null
    }
}
