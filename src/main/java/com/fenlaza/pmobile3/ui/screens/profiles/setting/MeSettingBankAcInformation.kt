/*
 * Shows the user's EPS, CPF OA and SRS bank account details and lets them edit the CPF OA, CPF SA
 * and SRS entries in a three-tab edit panel. Header data is loaded by BankACInformationViewModel
 * and comes back through its LiveData, which fills the read-only rows. Opening edit mode expands
 * the panel, hides the back arrow, blocks back presses and selects a tab; each tab selection
 * fetches that tab's data. Submit runs in a fixed order: the visible tab fragment saves its inputs
 * into viewModel.submitModel, validate() checks them, then the matching submit call runs. On
 * success the panel collapses and the header data is reloaded.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.TypeTabEditBankACInfo
import com.fenlaza.pmobile3.constant.VALIDATE_NRIC_NO
import com.fenlaza.pmobile3.databinding.FragmentMeSettingsBankAcInformationBinding
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogBankACInfoHeader
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.viewmodels.settings.BankACInformationViewModel
import com.fenlaza.pmobile3.model.settingbankacinfo.BankACInfoModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MeSettingBankAcInformation : BaseFragment() {
    /**
     * Nullable because the view can be destroyed while the fragment lives on; onDestroyView clears
     * it, so every access below goes through binding?.let or runs only while the view exists.
     */
    private var binding: FragmentMeSettingsBankAcInformationBinding? = null
    /**
     * Last header response from the observer. The note and EPS link dialogs read it and fall back
     * to empty text until the first response arrives.
     */
    private var model: BankACInfoModel? = null
    private val viewModel: BankACInformationViewModel by viewModels()

    /**
     * Index of the tab shown in edit mode. saveData, validate and updateBankInfo branch on it, so
     * it must be set before submit. setTabSelected is the only place that writes it.
     */
    private var tabSelectedPos = 0
    /**
     * One fragment per edit tab, in pager order: CPF OA, CPF SA, SRS. Lazy, so the same instances
     * are handed to the adapter.
     */
    private val mListFragment: ArrayList<MeSettingEditInformationTab> by lazy {
        arrayListOf(
            MeSettingEditInformationCPFOATab(), MeSettingEditInformationCPFSATab(), MeSettingEditInformationSRSTab()
        )
    }

    //check disable backPressed
    private var isBackHeaderButtonClicked = true
    /**
     * Inflates the view binding and returns its root. The binding stays in the field until
     * onDestroyView.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMeSettingsBankAcInformationBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Overrides the BaseFragment hook to request the header data whenever the base class triggers
     * a load.
     */
    override fun loadData() {
        super.loadData()
        getBankACHeaderInfo()
    }

    /**
     * The order matters: initView must attach the pager before setupForDeepLink can select a tab
     * in it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initListener()
        initObserver()
        setupForDeepLink()
    }

    /**
     * A tab index passed in the arguments opens edit mode straight on that tab; a missing argument
     * gives -1 and leaves the read view. openEditMode first selects and fetches the CPF OA tab, so
     * a deep link to another tab makes two info requests, one for CPF OA and one for the requested
     * tab.
     */
    private fun setupForDeepLink() {
        val tabPos = arguments?.getInt(BANK_ACCOUNT_TAB_BUNDLE, -1) ?: -1
        if (tabPos >= 0) {
            openEditMode()
            setTabSelected(tabPos)
        }
    }

    /**
     * isBackHeaderButtonClicked is false only while edit mode is open, so back presses are
     * reported as disabled exactly then.
     */
    override fun disableBackPressed(): Boolean {
        return !isBackHeaderButtonClicked
    }

    /**
     * The callback turns the full-screen shimmer on and off. The data itself arrives through
     * bankACInfoLiveData, not through this callback.
     */
    private fun getBankACHeaderInfo() {
        context?.let { viewModel.getBankACInfo(it) { eventCallAPIGetInfo -> showShimmer(eventCallAPIGetInfo) } }
    }


    /**
     * Sends the form-view analytics event each time the fragment becomes visible, including
     * returns from the web view or from the background.
     */
    override fun onStart() {
        super.onStart()
        AppsflyerManager.sendEvent(context, "BankAcct_CPFSRS_Form", HashMap())
    }

    private fun initView() {
        binding?.let {
            it.root.setHideKeyboardOnTouchOutside()
            //Header
            it.itemEpsBankAc.tvTitle.text = getString(R.string.epsBankAcLabel)
            it.itemEpsBank.tvTitle.text = getString(R.string.epsBankLabel)
            it.itemEpsLink.tvTitle.text = getString(R.string.epsLinkLabel)
            it.itemEpsLink.tvTitle.setTextColor(
                ContextCompat.getColor(
                    binding!!.root.context, R.color.colorHighLight
                )
            )

            it.itemCpfOAInvAC.tvTitle.text = getString(R.string.cpfOaInvAcLabel)
            it.itemCpfOABank.tvTitle.text = getString(R.string.cpfOaBankLabel)

            it.itemSrsBankAC.tvTitle.text = getString(R.string.srsBankAcLabel)
            it.itemSrsBank.tvTitle.text = getString(R.string.srsBankLabel)

            // The cast is unchecked: JVM generics are erased, so the cast does not check the
            // element type. The tab classes are used here as BaseFragment instances.
            val adapter = ViewPagerAdapter(this)
            @Suppress("UNCHECKED_CAST")
            adapter.setListFragment(mListFragment as? ArrayList<BaseFragment> ?: arrayListOf())

            // All pages are kept alive because findFragmentCPFOA, findFragmentCPFSA and
            // findFragmentSRS search childFragmentManager. A page that was never created would
            // return null, and saveData would then skip it silently.
            it.vpgEditInfo.offscreenPageLimit = adapter.itemCount
            it.vpgEditInfo.setFixedAdapter(adapter)
            // Swiping is off, so tabs change only through setTabSelected, which keeps
            // tabSelectedPos matched to the visible page.
            it.vpgEditInfo.isUserInputEnabled = false
        }
    }

    private fun initObserver() {
        // Scoped to viewLifecycleOwner, so updates stop when the view is destroyed and never reach
        // a null binding.
        viewModel.bankACInfoLiveData.observe(viewLifecycleOwner) { response ->
            model = response
            initData(response)
        }
    }

    private fun initListener() {
        binding?.let {
            it.ivBack.setOnClickListener(this)
            it.ivNoteTitle.setOnClickListener(this)
            it.itemEpsLink.tvTitle.setOnClickListener(this)
            it.ivEdit.setOnClickListener(this)
            it.ivCloseEdit.setOnClickListener(this)
            it.tvCpfOA.setOnClickListener(this)
            it.tvCpfSA.setOnClickListener(this)
            it.tvSrs.setOnClickListener(this)
            it.tvViewNote.setOnClickListener(this)
            it.tvSubmit.setOnClickListener(this)
        }
    }

    /**
     * A single click handler for every view registered in initListener; it dispatches on the view
     * that was clicked.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        binding?.let { binding ->
            when (v) {
                binding.ivBack -> {
                    // Sends the click through the activity's back dispatcher, where the
                    // BaseFragment handling, including disableBackPressed, takes part.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                binding.ivNoteTitle -> {
                    //Open dialog note
                    val title = getString(R.string.noteLabel)
                    val headerNote = model?.noteHeader.orEmpty()
                    val dialog = DialogBankACInfoHeader.newInstance(title, headerNote)
                    dialog.show(childFragmentManager, DIALOG_BANK_AC_INFO)
                }
                binding.itemEpsLink.tvTitle -> {
                    //Open dialog epsLinks
                    val title = getString(R.string.epsLinkLabel)
                    val contentHeader = model?.EPSLinks?.epslinks.orEmpty()
                    val dialog = DialogBankACInfoHeader.newInstance(title, contentHeader)
                    dialog.show(childFragmentManager, DIALOG_BANK_AC_INFO)
                }
                binding.ivEdit -> {
                    //Show edit mode
                    openEditMode()
                }
                binding.ivCloseEdit -> {
                    //Remove edit mode
                    closeEditMode()
                    // Sets the bottom bar's visibility directly, in addition to what closeEditMode
                    // sets.
                    binding.llBottom.visibility = View.GONE
                }
                binding.tvCpfOA -> {
                    setTabSelected(TypeTabEditBankACInfo.CPF_OA_TAB.value)
                }
                binding.tvCpfSA -> {
                    setTabSelected(TypeTabEditBankACInfo.CPF_SA_TAB.value)

                }
                binding.tvSrs -> {
                    setTabSelected(TypeTabEditBankACInfo.SRS_TAB.value)
                }
                binding.tvViewNote -> {
                    //Open dialog note, links open in the web view screen
                    val title = getString(R.string.noteLabel)
                    // The note text comes from the CPF SA tab's data. This view is visible only on
                    // that tab, so the note is empty until that tab's request has returned.
                    val contentHeader = viewModel.informationCPFSALiveData.value?.viewNote.orEmpty()
                    // The true flag and the callback let links in the note open this app's web
                    // view screen, with the URL passed under "URL_STRING".
                    val dialog = DialogBankACInfoHeader.newInstance(
                        title, contentHeader, true
                    ) { url ->
                        findNavController().navigate(
                            R.id.meSettingBankInfoWebViewScreen, bundleOf("URL_STRING" to url)
                        )
                    }
                    dialog.show(childFragmentManager, DIALOG_BANK_AC_INFO)
                }
                binding.tvSubmit -> {
                    //Call validate and API Save here
                    saveData()
                    if (validate()) updateBankInfo()
                }
            }
        }
    }

    /**
     * Copies each header field into its row. A null EPSLinks leaves the link value empty.
     */
    private fun initData(bankACInfoModel: BankACInfoModel) {
        binding?.let { binding ->
            // Init data form
            binding.itemEpsBankAc.tvValue.text = bankACInfoModel.EPSBankAccount
            binding.itemEpsBank.tvValue.text = bankACInfoModel.EPSBankName
            binding.itemEpsLink.tvValue.text = bankACInfoModel.EPSLinks?.epslinkShow
            binding.itemCpfOAInvAC.tvValue.text = bankACInfoModel.CPFBankAccount
            binding.itemCpfOABank.tvValue.text = bankACInfoModel.CPFBankName
            binding.itemSrsBankAC.tvValue.text = bankACInfoModel.SRSBankAccount
            binding.itemSrsBank.tvValue.text = bankACInfoModel.SRSBankName
        }
    }

    /**
     * Switches the page without animation, updates the highlighted tab label, shows "view note"
     * only on the CPF SA tab, and then fetches that tab's data. Selecting the same tab again
     * therefore fetches its data again.
     */
    private fun setTabSelected(pos: Int) {
        binding?.let {
            it.vpgEditInfo.setCurrentItem(pos, false)
            tabSelectedPos = pos
            it.tvCpfOA.isSelected = pos == TypeTabEditBankACInfo.CPF_OA_TAB.value
            it.tvCpfSA.isSelected = pos == TypeTabEditBankACInfo.CPF_SA_TAB.value
            it.tvSrs.isSelected = pos == TypeTabEditBankACInfo.SRS_TAB.value
            it.tvViewNote.visibility = if (pos != TypeTabEditBankACInfo.CPF_SA_TAB.value) View.GONE else View.VISIBLE

            getEachBankInfo(pos)
        }
    }

    /**
     * Each request shows the child shimmer in place of the pager while it runs. An index that
     * matches no tab makes no request.
     */
    private fun getEachBankInfo(positionTab: Int) {
        context?.let { context ->
            when (positionTab) {
                TypeTabEditBankACInfo.CPF_OA_TAB.value -> {
                    viewModel.getCpfOaInfo(context) {
                        showShimmerChildTab(it)
                    }
                }

                TypeTabEditBankACInfo.CPF_SA_TAB.value -> {
                    viewModel.getCpfSaInfo(context) {
                        showShimmerChildTab(it)
                    }
                }
                TypeTabEditBankACInfo.SRS_TAB.value -> {
                    viewModel.getSrsInfo(context) {
                        showShimmerChildTab(it)
                    }
                }
            }
        }
    }

    /**
     * The shimmer and the pager are always shown one at a time.
     */
    private fun showShimmerChildTab(isShow: Boolean) {
        binding?.let {
            it.shimmerChildTab.layoutShimmer.setShowShimmer(isShow)
            it.shimmerChildTab.root.visibility = if (isShow) View.VISIBLE else View.GONE
            it.vpgEditInfo.visibility = if (isShow) View.GONE else View.VISIBLE
        }
    }

    /**
     * true turns on edit mode: the close icon and bottom bar appear, the edit and back icons hide,
     * and back presses become disabled. false does the reverse.
     */
    private fun enableEditMode(isShow: Boolean) {
        binding?.let {
            it.ivEdit.visibility = if (isShow) View.GONE else View.VISIBLE
            it.ivBack.visibility = if (isShow) View.GONE else View.VISIBLE
            it.ivCloseEdit.visibility = if (isShow) View.VISIBLE else View.GONE
            it.llBottom.visibility = if (isShow) View.VISIBLE else View.GONE
            isBackHeaderButtonClicked = !isShow
        }
    }

    private fun openEditMode() {
        binding?.let {
            expandViewEdit(it.clInformationEditMode)
            enableEditMode(true)
            // Indents the header title while the back arrow is hidden. closeEditMode sets the
            // padding back to zero.
            val paddingStartedHeader = binding!!.root.resources.getDimensionPixelOffset(R.dimen.dp16)
            it.tvHeaderTitle.setPadding(paddingStartedHeader, 0, 0, 0)
            setTabSelected(TypeTabEditBankACInfo.CPF_OA_TAB.value)
        }
    }

    private fun closeEditMode() {
        binding?.let {
            collapseViewEdit(it.clInformationEditMode)
            enableEditMode(false)
            it.tvHeaderTitle.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Measures the view at its parent's exact width with an unbounded height to find its natural
     * height. It then grows the view from 1px to that height. For example, with a target of 400px
     * and a duration of 100ms, the view is 100px tall at a quarter of the way through. On the
     * final frame the height becomes WRAP_CONTENT, so later content changes can still resize it.
     */
    private fun expandViewEdit(v: View) {
        val matchParentMeasureSpec = View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY)
        val wrapContentMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        v.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
        val targetHeight = v.measuredHeight

        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                v.layoutParams.height =
                    if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            // Returning true tells the animation framework that the view's bounds change on each
            // frame, so layout is redone as the height changes.
            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        a.duration = DURATION_ANIMATION
        v.startAnimation(a)
    }

    /**
     * Shrinks the view from its last measured height toward zero. For example, 400px is 200px
     * halfway through. On the final frame the view becomes GONE instead of reaching zero. The
     * height is left at its last computed value; expandViewEdit resets it the next time the panel
     * opens.
     */
    private fun collapseViewEdit(v: View) {
        val initialHeight = v.measuredHeight

        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        a.duration = DURATION_ANIMATION
        v.startAnimation(a)
    }

    /**
     * Returns early without a context. CPF OA and SRS send the bank account number, bank code and
     * ID number; CPF SA sends date of birth and ID number. Each submission also sends a per-tab
     * analytics event. The analytics event is sent right away, not after the result comes back.
     */
    private fun updateBankInfo() {
        context ?: return

        when {
            tabSelectedPos == TypeTabEditBankACInfo.CPF_OA_TAB.value -> {
                val bankAccNo = viewModel.submitModel.bankAccNo.orEmpty()
                val bankCode = viewModel.submitModel.bankCode.orEmpty()
                val idPassportNo = viewModel.submitModel.nricNo.orEmpty()
                viewModel.submitCPFOATab(context!!, bankAccNo, bankCode, idPassportNo) {
                    eventCallAPISuccess(it)
                }
                AppsflyerManager.sendEvent(context, "BankAcct_CPFSRS_Form_CPF_OA", HashMap())
            }

            tabSelectedPos == TypeTabEditBankACInfo.CPF_SA_TAB.value -> {
                val dob = viewModel.submitModel.dob.orEmpty()
                val idPassportNo = viewModel.submitModel.nricNo.orEmpty()
                viewModel.submitCPFSATab(context!!, dob, idPassportNo) { eventCallAPISuccess(it) }
                AppsflyerManager.sendEvent(context, "BankAcct_CPFSRS_Form_CPF_SPA", HashMap())
            }

            tabSelectedPos == TypeTabEditBankACInfo.SRS_TAB.value -> {
                val bankAccNo = viewModel.submitModel.bankAccNo.orEmpty()
                val bankCode = viewModel.submitModel.bankCode.orEmpty()
                val idPassportNo = viewModel.submitModel.nricNo.orEmpty()
                viewModel.submitSRSTab(context!!, bankAccNo, bankCode, idPassportNo) { eventCallAPISuccess(it) }
                AppsflyerManager.sendEvent(context, "BankAcct_CPFSRS_Form_CPF_SRS", HashMap())
            }
        }
    }

    /**
     * Runs in lifecycleScope, so it is cancelled if the fragment is destroyed. The header reload
     * waits one animation duration, so the collapse has finished before the shimmer replaces the
     * screen.
     */
    private fun eventCallAPISuccess(msg: String) {
        lifecycleScope.launch {
            activity?.showCustomToast(msg)
            closeEditMode()
            binding?.llBottom?.visibility = View.GONE
            delay(DURATION_ANIMATION)
            getBankACHeaderInfo()
        }
    }

    /**
     * Stops at the first failed check, shows a tab-specific alert and returns false. With no
     * context it returns false without an alert. The checks run in this order: ID present, ID
     * matches VALIDATE_NRIC_NO, ID ends with a letter, then the investment account for CPF OA or
     * SRS, or the date of birth for CPF SA. The ID checked here is nricNoPrePlus, while
     * updateBankInfo sends nricNo.
     */
    private fun validate(): Boolean {
        val idPassportNo = viewModel.submitModel.nricNoPrePlus.orEmpty()
        when {
            idPassportNo.isEmpty() -> {
                context?.let { context ->
                    val msgShowToast = when {
                        tabSelectedPos == TypeTabEditBankACInfo.CPF_OA_TAB.value -> getString(R.string.msgValidateCPFAccNo)
                        tabSelectedPos == TypeTabEditBankACInfo.CPF_SA_TAB.value -> getString(R.string.msgValidateCPFSAAccNo)
                        tabSelectedPos == TypeTabEditBankACInfo.SRS_TAB.value -> getString(R.string.msgValidateSRSAccNo)
                        else -> ""
                    }
                    context.showAlertDialog(msgShowToast)
                }
                return false
            }

            !idPassportNo.matches(Regex(VALIDATE_NRIC_NO)) -> {
                context?.let { context ->
                    val msgShowToast = when {
                        tabSelectedPos == TypeTabEditBankACInfo.CPF_OA_TAB.value -> getString(R.string.msgValidateCPF8Alphanumeric)
                        tabSelectedPos == TypeTabEditBankACInfo.CPF_SA_TAB.value -> getString(R.string.msgValidateCPFSA8Alphanumeric)
                        tabSelectedPos == TypeTabEditBankACInfo.SRS_TAB.value -> getString(R.string.msgValidateSRS8Alphanumeric)
                        else -> ""
                    }
                    context.showAlertDialog(msgShowToast)
                }
                return false
            }

            // last() cannot throw here, because the empty case was handled by the first branch.
            !idPassportNo.last().isLetter() -> {
                context?.let { context ->
                    val msgShowToast = when {
                        tabSelectedPos == TypeTabEditBankACInfo.CPF_OA_TAB.value -> getString(R.string.msgValidateCPFEndWithAlphabet)
                        tabSelectedPos == TypeTabEditBankACInfo.CPF_SA_TAB.value -> getString(R.string.msgValidateCPFSAEndWithAlphabet)
                        tabSelectedPos == TypeTabEditBankACInfo.SRS_TAB.value -> getString(R.string.msgValidateSRSEndWithAlphabet)
                        else -> ""
                    }
                    context.showAlertDialog(msgShowToast)
                }
                return false
            }
        }

        if (tabSelectedPos == TypeTabEditBankACInfo.CPF_OA_TAB.value || tabSelectedPos == TypeTabEditBankACInfo.SRS_TAB.value) {
            val invAccount = viewModel.submitModel.bankAccNo.orEmpty()
            if (invAccount.isEmpty()) {
                context?.let { context ->
                    val msgShowToast = when {
                        tabSelectedPos == TypeTabEditBankACInfo.CPF_OA_TAB.value -> getString(R.string.msgValidateCPFInvAccNo)
                        tabSelectedPos == TypeTabEditBankACInfo.SRS_TAB.value -> getString(R.string.msgValidateSRSInvAccNo)
                        else -> ""
                    }
                    context.showAlertDialog(msgShowToast)
                }
                return false
            }
        }

        if (tabSelectedPos == TypeTabEditBankACInfo.CPF_SA_TAB.value) {
            val dob = viewModel.submitModel.dob.orEmpty()
            if (dob.isEmpty()) {
                context?.showAlertDialog(getString(R.string.msgValidateCPFDOB))
                return false
            }
        }
        return true
    }

    /**
     * Asks only the visible tab's fragment to write its inputs into the view model. If that
     * fragment cannot be found, nothing is saved.
     */
    private fun saveData() {
        when {
            tabSelectedPos == TypeTabEditBankACInfo.CPF_OA_TAB.value -> {
                findFragmentCPFOA()?.saveDataCPFOA()
            }

            tabSelectedPos == TypeTabEditBankACInfo.CPF_SA_TAB.value -> {
                findFragmentCPFSA()?.saveDataCPFSA()
            }

            tabSelectedPos == TypeTabEditBankACInfo.SRS_TAB.value -> {
                findFragmentSRS()?.saveDataSRS()
            }
        }
    }

    /**
     * Returns the first child fragment of this type, or null if none is attached.
     */
    private fun findFragmentCPFSA(): MeSettingEditInformationCPFSATab? {
        return childFragmentManager.fragments.find { it is MeSettingEditInformationCPFSATab } as? MeSettingEditInformationCPFSATab
    }

    private fun findFragmentCPFOA(): MeSettingEditInformationCPFOATab? {
        return childFragmentManager.fragments.find { it is MeSettingEditInformationCPFOATab } as? MeSettingEditInformationCPFOATab
    }

    private fun findFragmentSRS(): MeSettingEditInformationSRSTab? {
        return childFragmentManager.fragments.find { it is MeSettingEditInformationSRSTab } as? MeSettingEditInformationSRSTab
    }

    /**
     * Swaps the whole information layout with its shimmer while the header request is in progress.
     */
    private fun showShimmer(isShow: Boolean) {
        binding?.let {
            it.shimmerSettingBankAcInformation.layoutShimmer.setShowShimmer(isShow)
            it.shimmerSettingBankAcInformation.root.visibility = if (isShow) View.VISIBLE else View.GONE
            it.clMeSettingBankAcInformation.visibility = if (isShow) View.GONE else View.VISIBLE
        }
    }

    companion object {
        /**
         * Tag for the note and link dialogs in childFragmentManager.
         */
        const val DIALOG_BANK_AC_INFO = "DIALOG_BANK_AC_INFO"
        /**
         * Argument key for the tab index read by setupForDeepLink.
         */
        const val BANK_ACCOUNT_TAB_BUNDLE = "tab_bundle"
        /**
         * In milliseconds. It is used by both edit-panel animations and by the delay before the
         * header reload in eventCallAPISuccess.
         */
        const val DURATION_ANIMATION = 100L
    }
}
