/*
 * A help screen that shows contact details for up to two brokers, one on an AE card and one on a
 * TR card, and lets the user call or text them. loadData asks the view model for the list, and
 * onViewCreated registers the observer, sets fixed labels and counter cards, then wires the click
 * handlers. Each delivered item fills one card and also stores the mobile number that the card's
 * send-message button uses. The binding exists only between onCreateView and onDestroyView, so
 * every access goes through a safe call.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.help

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.constant.ProductIconHelp
import com.fenlaza.pmobile3.databinding.FragmentCallBrokerScreenBinding
import com.fenlaza.pmobile3.databinding.ItemContactCallHotLineBinding
import com.fenlaza.pmobile3.databinding.LayoutCallBrokerBinding
import com.fenlaza.pmobile3.databinding.LayoutTextviewCallBrokerBinding
import com.fenlaza.pmobile3.extensions.setCardBackground
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.setTextWithData
import com.fenlaza.pmobile3.model.RemisierHeadline
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.help.CallBrokerViewModel

class CallBrokerScreen : BaseFragment() {

    /**
     * Created directly on first access, not through a provider, so it belongs to this fragment
     * instance.
     */
    private val mCallBrokerViewModel: CallBrokerViewModel by lazy {
        CallBrokerViewModel()
    }

    /**
     * Set back to null in onDestroyView, so a late callback after the view is gone does nothing.
     */
    private var mCallBrokerScreenBinding: FragmentCallBrokerScreenBinding? = null
    /**
     * Read by the TR card's send button and the AE card's button respectively; both stay null
     * until data arrives, so sending does nothing before then.
     */
    private var mNumberStock: String? = null
    private var mNumberFX: String? = null

    override fun loadData() {
        super.loadData()
        // Skipped when the fragment has no activity.
        activity?.let {
            mCallBrokerViewModel.getCallBrokerItem(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mCallBrokerScreenBinding = FragmentCallBrokerScreenBinding.inflate(layoutInflater)
        return mCallBrokerScreenBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mCallBrokerScreenBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData only delivers once the view lifecycle is started, so card data is always filled
        // after initView and initListener have run.
        initObserver()
        initView()
        initListener()
    }
    private fun initListener() {
        mCallBrokerScreenBinding?.apply {
            // The flag picks the stored number: false makes the AE button send to mNumberFX, true
            // makes the TR button send to mNumberStock.
            clickToCallBroker(iclAE, false)
            clickToCallBroker(iclTR, true)
        }
    }

    private fun clickToCallBroker(iclAE: LayoutCallBrokerBinding, isSendMessageTR: Boolean) {
        iclAE.apply {
            layoutTROfficeNumber1.root.setOnClickListener {
                callHotLine(layoutTROfficeNumber1)
            }
            layoutTROfficeNumber2.root.setOnClickListener {
                callHotLine(layoutTROfficeNumber2)
            }
            layoutTRMobileNumber.root.setOnClickListener {
                callHotLine(layoutTRMobileNumber)
            }
            btnSendMessage.setOnClickListener {
                // The number is read when clicked, so it reflects the latest delivered data rather
                // than the value at registration.
                sendSMS(if(isSendMessageTR) mNumberStock else mNumberFX)
            }
        }
    }

    private fun sendSMS(phoneNumber: String?) {
        if (phoneNumber.isNullOrBlank()) {
            return
        }
        // The smsto URI opens a messaging app with the recipient filled in; the number is inserted
        // as is, without trimming or encoding.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("smsto:$phoneNumber")
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device can send a message.
        }
    }

    private fun callHotLine(view: ItemContactCallHotLineBinding) {
        // Dials whatever text setTextWithData put on screen, so a placeholder must be filtered out
        // before calling.
        val phone = view.tvCallHotlinePhone.text.toString()
        // "-" is shown when no number is available
        if (phone != "-") {
            (activity as MainActivity).callHotline(phone)
        }
    }

    private fun initView() {
        mCallBrokerScreenBinding?.let { itemBinding ->
            itemBinding.iclEQ.setBackGroundCounter(
                R.color.blue01417B,
                ProductIconHelp.EQ.product
            )
            itemBinding.iclCFD.setBackGroundCounter(
                R.color.green009E0F,
                ProductIconHelp.CFD.product
            )
            itemBinding.iclUT.setBackGroundCounter(
                R.color.blue6FA8DC,
                ProductIconHelp.UT.product
            )
            itemBinding.iclFX.setBackGroundCounter(
                R.color.redB11313,
                ProductIconHelp.FX.product
            )
            itemBinding.iclFUT.setBackGroundCounter(
                R.color.yellowFFA43A,
                ProductIconHelp.FUT.product
            )

            // Both cards share one layout, so only their name and code labels differ.
            itemBinding.iclTR.apply {
                layoutTRName.tvLabel.text = getString(R.string.trNameLabel)
                layoutTRCode.tvLabel.text = getString(R.string.trCodeLabel)
            }
            itemBinding.iclAE.apply {
                layoutTRName.tvLabel.text = getString(R.string.aeNameLabel)
                layoutTRCode.tvLabel.text = getString(R.string.aeCodeLabel)
            }
        }
    }

    private fun LayoutTextviewCallBrokerBinding.setBackGroundCounter(
        color: Int,
        value: String
    ) {
        this.root.setCardBackground(color)
        this.tvCounterCallBroker.text = value
    }

    private fun initObserver() {
        mCallBrokerViewModel.mCallBrokerLiveData.observe(viewLifecycleOwner) { itemList ->
            setUpTextView(itemList)
        }
    }

    /**
     * An item of type "AE" fills the AE card and any other type fills the TR card; two items of
     * the same type leave the later one shown. A null list changes no card.
     */
    private fun setUpTextView(itemList: ArrayList<RemisierHeadline>?) {
        mCallBrokerScreenBinding?.let { itemBinding ->
            itemList?.forEach { item ->
                if (item.type == "AE") {
                    itemBinding.iclAE.root.visibility = View.VISIBLE
                    itemBinding.iclAE.initViewWithData(item)
                } else {
                    itemBinding.iclTR.initViewWithData(item)
                    itemBinding.iclTR.root.visibility = View.VISIBLE
                }
            }
            // Each counter row follows its card: cards are only ever made visible here, so a row
            // shows once its card has received data.
            itemBinding.llCounterAE.visibility =
                if (itemBinding.iclAE.root.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            itemBinding.llCounterTR.visibility =
                if (itemBinding.iclTR.root.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }

    /**
     * Each phone number is trimmed before display and before checkNumber, but the stored mobile
     * number is not: " 0912 345 " shows as "0912 345", enables the call row, and is texted
     * untrimmed.
     */
    private fun LayoutCallBrokerBinding.initViewWithData(data: RemisierHeadline) {
        layoutTRName.tvInformation.setTextWithData(data.name)

        layoutTRCode.tvInformation.setTextWithData(data.code)

        layoutEmail.tvLabel.text = getString(R.string.emailLabel)
        layoutEmail.tvInformation.setTextWithData(data.email)

        layoutTROfficeNumber1.tvNameHotLine.text = getString(R.string.callOfficeLabel)
        layoutTROfficeNumber1.tvCallHotlinePhone.setTextWithData(data.officeNumber1?.trim())
        layoutTROfficeNumber1.root.setEnableButton(checkNumber(data.officeNumber1?.trim()))

        layoutTROfficeNumber2.tvNameHotLine.text = getString(R.string.callOfficeLabel)
        layoutTROfficeNumber2.tvCallHotlinePhone.setTextWithData(data.officeNumber2?.trim())
        layoutTROfficeNumber2.root.setEnableButton(checkNumber(data.officeNumber2?.trim()))

        layoutTRMobileNumber.tvNameHotLine.text = getString(R.string.callMobileLabel)
        layoutTRMobileNumber.tvCallHotlinePhone.setTextWithData(data.mobileNumber?.trim())
        layoutTRMobileNumber.root.setEnableButton(checkNumber(data.mobileNumber?.trim()))
        // "TR" goes to mNumberStock and every other type, including "AE", to mNumberFX.
        if(data.type == "TR") {
            mNumberStock = data.mobileNumber
        } else {
            mNumberFX = data.mobileNumber
        }
        // Enabled for any non-blank mobile number, so "+84 90" disables the call row, because of
        // the plus sign, yet still allows texting.
        btnSendMessage.setEnableButton(!data.mobileNumber.isNullOrBlank())
    }

    /**
     * Accepts only digits and whitespace: "0912 345" passes, "12-34" and "+84 1" fail, and a blank
     * value trimmed to "" fails.
     */
    private fun checkNumber(value: String?): Boolean {
        if (value.isNullOrEmpty()) {
            return false
        }
        return value.matches("^[0-9\\s]+\$".toRegex())
    }

    companion object {
        /**
         * Returns a new fragment with no arguments, since all data comes from the view model.
         */
        @JvmStatic
        fun newInstance() = CallBrokerScreen()
    }
}
