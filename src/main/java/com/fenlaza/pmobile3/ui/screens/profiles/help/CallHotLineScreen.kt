/*
 * Shows three hotline phone numbers and a contact form. loadData asks the view model for the
 * contact list, and the observer fills the phone labels and the category spinner from each
 * emission. Tapping a hotline row looks up its number in the latest live-data value and passes it
 * to mainActivity.callHotline. initViews decides from the stored account number whether name and
 * email are asked for, and that choice drives whether the submit button is enabled. Submitting
 * sends the form through the view model with a callback that clears the message and resets the
 * category.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.help

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.phase1.CategoryAdapter
import com.fenlaza.pmobile3.databinding.FragmentCallHotLineScreenBinding
import com.fenlaza.pmobile3.databinding.LayoutTextFieldCallHotlineBinding
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.onItemSelected
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.extensions.watchText
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.ContactUsCategory
import com.fenlaza.pmobile3.model.HotlineModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.viewmodels.help.CallHotlineViewModel

/**
 * The fragment passes itself to setOnClickListener, so it must be a View.OnClickListener, and
 * every tap arrives in the onClick override below.
 */
class CallHotLineScreen : BaseFragment() {
    private val callHotlineViewModel: CallHotlineViewModel by viewModels()

    /**
     * Set only in initViews. Account holders see just the message field, while everyone else must
     * also fill in name and email.
     */
    private var isAccountHolder: Boolean? = false
    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through a null check,
     * so callbacks that arrive after the view is gone do nothing.
     */
    private var mBinding: FragmentCallHotLineScreenBinding? = null
    /**
     * Read once from the arguments set by newInstance and falls back to false when they are
     * missing. It is only forwarded to setContactUs.
     */
    private val isPreLogin: Boolean by lazy { arguments?.getBoolean(IS_PRE_LOGIN_KEY) ?: false }

    companion object {
        /**
         * Vertical offset for the category spinner's dropdown, in pixels.
         */
        private const val OFFSET_DRP = 100
        private const val SELECTION_FIRST_ITEM = 0
        /**
         * Codes for onCallHotline. Any code other than 0 or 1 falls to the futures/FX number.
         */
        private const val PHONE_NUMBER_STOCK_CODE = 0
        private const val PHONE_NUMBER_CFD_CODE = 1
        private const val PHONE_NUMBER_FUT_FX_CODE = 2

        private const val IS_PRE_LOGIN_KEY = "IS_PRE_LOGIN_KEY"

        @JvmStatic
        fun newInstance(isPreLogin: Boolean = false): CallHotLineScreen {
            // The flag goes in the arguments Bundle rather than a constructor parameter, so it is
            // available again if the fragment is recreated.
            val fragment = CallHotLineScreen()
            val bundle = Bundle()
            bundle.putBoolean(IS_PRE_LOGIN_KEY, isPreLogin)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun loadData() {
        super.loadData()
        // The fetch needs an Activity, so no request is made while the fragment is detached.
        activity?.let { callHotlineViewModel.getListContact(it) }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentCallHotLineScreenBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run first: it sets isAccountHolder and disables submit before any text
        // watcher can call setEnableSubmitButton.
        initViews()
        initObserver()
        initListener()
    }

    private fun initListener() {
        mBinding?.let { binding ->
            binding.run {
                iclCallHotlineStock.root.setOnClickListener(this@CallHotLineScreen)
                iclCallHotlineCFD.root.setOnClickListener(this@CallHotLineScreen)
                iclCallHotlineFX.root.setOnClickListener(this@CallHotLineScreen)
                tvCallHotlineSubmit.setOnClickListener(this@CallHotLineScreen)
                // Every edit re-evaluates the submit button, so its state follows the form as the
                // user types.
                iclCallHotlineName.edtCallHotlineField.watchText {
                    setEnableSubmitButton()
                }
                iclCallHotlineEmail.edtCallHotlineField.watchText {
                    setEnableSubmitButton()

                }
                iclCallHotlineMessage.edtCallHotlineField.watchText {
                    setEnableSubmitButton()

                }

                root.setHideKeyboardOnTouchOutside()
            }
        }
    }

    /**
     * Blank means null, empty or whitespace only. For example, an account holder who typed "hi"
     * gets an enabled button, while a non-holder with a name and message but an empty email gets a
     * disabled one.
     */
    private fun setEnableSubmitButton() {
        mBinding?.let { binding ->
            binding.tvCallHotlineSubmit.run {
                val enable = if (isAccountHolder == true) {
                    !(binding.iclCallHotlineMessage.edtCallHotlineField.text.isNullOrBlank())
                } else {
                    (!(binding.iclCallHotlineName.edtCallHotlineField.text.isNullOrBlank())
                            && !(binding.iclCallHotlineEmail.edtCallHotlineField.text.isNullOrBlank())
                            && !(binding.iclCallHotlineMessage.edtCallHotlineField.text.isNullOrBlank()))
                }

                setEnableButton(enable)
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.run {
            // The clicked view is matched against the bound views, so only the four registered
            // views react.
            when (v) {
                iclCallHotlineStock.root -> onCallHotline(PHONE_NUMBER_STOCK_CODE)
                iclCallHotlineCFD.root -> onCallHotline(PHONE_NUMBER_CFD_CODE)
                iclCallHotlineFX.root -> onCallHotline(PHONE_NUMBER_FUT_FX_CODE)
                // The form is submitted only while the button's isEnabled flag is set.
                tvCallHotlineSubmit -> if (tvCallHotlineSubmit.isEnabled) {
                    submitFormCallHotline()
                }
            }
        }
    }

    /**
     * Works from the value the live data holds right now. Before the contact list arrives, or when
     * the chosen number is null, the return inside the when leaves without calling anything.
     */
    private fun onCallHotline(numberCode: Int) {
        val value = callHotlineViewModel.mListContactLiveData.value
        value?.let {
            val number = when (numberCode) {
                PHONE_NUMBER_STOCK_CODE -> value.stocks ?: return
                PHONE_NUMBER_CFD_CODE -> value.cfddma ?: return
                else -> value.ftfx ?: return
            }
            mainActivity?.callHotline(number)
        }
    }

    private fun submitFormCallHotline() {
        mBinding?.let { binding ->
            activity?.let {
                // A message made only of spaces trims to "" and shows an error toast instead of
                // being sent.
                if (binding.iclCallHotlineMessage.edtCallHotlineField.text?.trim() == "") {
                    it.showCustomToast(
                        getString(R.string.pleaseEnterYourMessage),
                        isError = true
                    )
                    return
                }
                // The category is sent as the spinner position, which indexes the list given to
                // initAdapterSpinner. The trailing lambda is handed to the view model and is run
                // from there.
                callHotlineViewModel.setContactUs(
                    it,
                    binding.iclCallHotlineCategory.spinnerCategory.selectedItemPosition,
                    binding.iclCallHotlineMessage.edtCallHotlineField.text.toString(),
                    binding.iclCallHotlineEmail.edtCallHotlineField.text.toString(),
                    binding.iclCallHotlineName.edtCallHotlineField.text.toString(),
                    isPreLogin
                ) {
                    // Only the message is cleared, so name and email keep their text. Clearing it
                    // triggers its text watcher, which re-evaluates the button with an empty
                    // message.
                    removeAllTextField(binding.iclCallHotlineMessage)
                    binding.iclCallHotlineCategory.spinnerCategory.setSelection(SELECTION_FIRST_ITEM)
                    it.showCustomToast(
                        getString(R.string.yourMessageIsSubmittedSuccessfully)
                    )
                }

            }

        }
    }

    private fun removeAllTextField(view: LayoutTextFieldCallHotlineBinding) {
        view.edtCallHotlineField.setText("")
    }


    private fun initViews() {
        // Anyone with a non-empty stored account number counts as an account holder.
        isAccountHolder = PrefUser.getAccountNo().isNotNullOrEmpty()
        mBinding?.let { binding ->
            binding.run {
                iclCallHotlineCFD.tvNameHotLine.text = getString(R.string.callCFDHotlineLabel)
                iclCallHotlineFX.tvNameHotLine.text = getString(R.string.callFuturesFxHotlineLabel)
                iclCallHotlineCategory.tvCallHotlineTitleField.text =
                    getString(R.string.categoryLabel)
                iclCallHotlineMessage.textInputLayout.hint = getString(R.string.messageLabel)


                iclCallHotlineName.run {
                    // Name and email are hidden for account holders, matching the rule in
                    // setEnableSubmitButton that skips them.
                    root.visibility = if (isAccountHolder == false) View.VISIBLE else View.GONE
                    textInputLayout.hint = getString(R.string.nameLabel)
                    edtCallHotlineField.inputType =
                        InputType.TYPE_CLASS_TEXT
                }
                iclCallHotlineEmail.run {
                    root.visibility = if (isAccountHolder == false) View.VISIBLE else View.GONE
                    textInputLayout.hint = getString(R.string.emailAddressLabel)
                    edtCallHotlineField.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                }
            }
        }

        // Submit starts disabled until setEnableSubmitButton finds the required fields filled.
        mBinding?.tvCallHotlineSubmit?.setEnableButton(false)
    }

    private fun initAdapterSpinner(contactUsCategories: ArrayList<ContactUsCategory>) {
        // Only the text of each category is shown, in list order, so spinner positions line up
        // with contactUsCategories.
        val list = contactUsCategories.map { it.text }
        mBinding?.let { binding ->
            val activity = activity ?: return

            val adapter = CategoryAdapter(activity, list)

            binding.iclCallHotlineCategory.spinnerCategory.run {
                this.adapter = adapter
                dropDownVerticalOffset = OFFSET_DRP
                // Called on every emission, so a refreshed contact list rebuilds the adapter and
                // resets the selection to the first category.
                setSelection(SELECTION_FIRST_ITEM)
                // The adapter is told to redraw its rows after each selection.
                onItemSelected { adapter.notifyDataSetChanged() }
            }
        }
    }

    private fun initObserver() {
        callHotlineViewModel.run {
            // Bound to viewLifecycleOwner, so emissions stop after onDestroyView and start again
            // when the view is recreated.
            mListContactLiveData.observe(viewLifecycleOwner) {
                initViewsCallHotlinePhone(it)
                it.contactUsCategories?.let { contactUsCategorie -> initAdapterSpinner(contactUsCategorie) }
            }
        }

    }

    private fun initViewsCallHotlinePhone(hotlineModel: HotlineModel?) {
        mBinding?.let { binding ->
            binding.run {
                // A null model or a null field clears the matching phone label.
                iclCallHotlineStock.tvCallHotlinePhone.text = hotlineModel?.stocks
                iclCallHotlineCFD.tvCallHotlinePhone.text = hotlineModel?.cfddma
                iclCallHotlineFX.tvCallHotlinePhone.text = hotlineModel?.ftfx
                // Give all three hotline labels the height of the tallest one
                root.post {
                    // This runs in a post so the labels have already been measured; before layout
                    // every height would read 0. For example, heights of 40, 60 and 40 all become
                    // 60.
                    val max = maxOf(
                        iclCallHotlineStock.tvNameHotLine.height,
                        iclCallHotlineCFD.tvNameHotLine.height,
                        iclCallHotlineFX.tvNameHotLine.height
                    )
                    iclCallHotlineStock.tvNameHotLine.layoutParams.height = max
                    iclCallHotlineCFD.tvNameHotLine.layoutParams.height = max
                    iclCallHotlineFX.tvNameHotLine.layoutParams.height = max

                    // Assigning layoutParams.height does not trigger a new layout by itself, so
                    // each label asks for one.
                    iclCallHotlineStock.tvNameHotLine.requestLayout()
                    iclCallHotlineCFD.tvNameHotLine.requestLayout()
                    iclCallHotlineFX.tvNameHotLine.requestLayout()
                }

            }
        }
    }
}
