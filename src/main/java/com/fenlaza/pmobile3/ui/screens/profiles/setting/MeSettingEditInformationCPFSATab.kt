/*
 * Fills the CPFSA tab of the shared bank-information edit form and turns the edited fields back
 * into a submit request. initView reuses the base layout, then hides the SRS-only fields and
 * retitles the rest; initObserver pushes each InformationBankModel from the parent view model into
 * the views. saveDataCPFSA later reads the same views and stores the result in
 * parentViewModel.submitModel, so it reflects whatever is on screen at that moment. The date of
 * birth is shown as "dd MMM yyyy" and converted back to "yyyyMMdd" on save.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.setting

import android.app.DatePickerDialog
import android.view.View
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.settingbankacinfo.InformationBankModel
import com.fenlaza.pmobile3.model.settingbankacinfo.SubmitBankModel
import com.fenlaza.pmobile3.utils.convertToDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MeSettingEditInformationCPFSATab : MeSettingEditInformationTab() {
    override fun initView() {
        super.initView()
        initCPFSATab()
    }

    private fun initCPFSATab() {
        binding?.apply {
            tvDateOfBirth.visibility = View.VISIBLE
            tvInvAccountNo.visibility = View.GONE
            tvAgentBank.visibility = View.GONE
            tvLabel.text = getString(R.string.cpfSaInvInformationLabel)
            tvAccountNo.setTvTitle(getString(R.string.cpfSaAccountNoLabel))
            tvNricNo.setTvTitle(getString(R.string.ieNricNoLabel))
            tvDateOfBirth.setTvTitle(getString(R.string.birthdayHint))
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, not once, so the flag is in place each time the tab comes back to
        // the foreground.
        isSensitivePage = true
    }

    override fun initObserver() {
        parentViewModel.informationCPFSALiveData.observe(viewLifecycleOwner) {
            initDataCPFSATab(it)
        }
    }

    private fun initDataCPFSATab(it: InformationBankModel?) {
        binding?.apply {
            // Prefers the type to display; otherwise the first listed type, and if both are null
            // the Kotlin toString of null puts the text "null" in the field.
            tvAccountNo.setTvValue(it?.accNoType?.accNotypeShow ?: it?.accNoType?.accNoTypes?.firstOrNull().toString())
            tvNricNo.setTvValue(it?.CPFSAAccNo ?: "")
            tvDateOfBirth.setTvValue(it?.dob?.convertToDate("yyyyMMdd", "dd MMM yyyy") ?: "")
            onClickNoteIcon(it?.CPFSANote)
            onClickAccountNo(it)
            // Lets the user pick the date of birth
            tvDateOfBirth.setOnclickItem {
                // The calendar starts at the current date, so the picker opens on today rather
                // than on the shown date of birth.
                val calendar = Calendar.getInstance()
                DatePickerDialog(
                    root.context,
                    { _, year, month, dayOfMonth ->
                        calendar.set(year, month, dayOfMonth)
                        // DatePickerDialog gives a zero-based month, the same base Calendar.set
                        // expects, so it is passed through unchanged.
                        tvDateOfBirth.setTvValue(
                            SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(calendar.time)
                        )
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
        }
    }

    fun saveDataCPFSA() {
        binding?.apply {
            // With "Others" the number field alone is sent; otherwise the type is prefixed, e.g.
            // type "A" and number " 123 " give "A123".
            val accountNo =
                if (tvAccountNo.getData() == "Others") tvNricNo.getData()
                    .trim() else (tvAccountNo.getData() + tvNricNo.getData().trim())
            // Reverses the display format, e.g. "05 Mar 1990" becomes "19900305".
            val dob = tvDateOfBirth.getData().convertToDate("dd MMM yyyy", "yyyyMMdd")
            val nricNo = tvNricNo.getData().trim()
            parentViewModel.submitModel = SubmitBankModel(
               accountNo = accountNo,
               dob = dob,
               nricNo = nricNo
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = MeSettingEditInformationCPFSATab()
    }
}
