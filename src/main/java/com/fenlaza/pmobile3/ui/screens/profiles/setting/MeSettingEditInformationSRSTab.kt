/*
 * Fills the SRS tab of the shared bank-information edit form and builds the submit request from
 * it. initView retitles the base layout's fields, and initObserver feeds each InformationBankModel
 * from the parent view model into them, including the agent bank list. The key of the chosen agent
 * bank is held in agentBankKeyCurrent, which saveDataSRS reads together with the on-screen values
 * to set parentViewModel.submitModel.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.setting

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.TypeTabEditBankACInfo
import com.fenlaza.pmobile3.model.settingbankacinfo.InformationBankModel
import com.fenlaza.pmobile3.model.settingbankacinfo.SubmitBankModel

class MeSettingEditInformationSRSTab : MeSettingEditInformationTab() {

    override fun initView() {
        super.initView()
        initSRSTab()
    }

    private fun initSRSTab() {
        binding?.apply {
            tvLabel.text = getString(R.string.srsInformationLabel)
            tvAccountNo.setTvTitle(getString(R.string.srsAccountNoLabel))
            tvNricNo.setTvTitle(getString(R.string.ieNricNoLabel))
            tvAgentBank.setTvTitle(getString(R.string.agentBankLabel))
            tvInvAccountNo.setTvTitle(getString(R.string.srsInvAccountNoLabel))
        }

    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
    }

    override fun initObserver() {
        parentViewModel.informationSRSLiveData.observe(viewLifecycleOwner) {
            initDataSRSTab(it)
        }
    }

    private fun initDataSRSTab(it: InformationBankModel?) {
        binding?.apply {
            tvAccountNo.setTvValue(it?.accNoType?.accNotypeShow ?: it?.accNoType?.accNoTypes?.firstOrNull().toString())
            tvNricNo.setTvValue(it?.SRSAccNo ?: "")
            // Shows the entry flagged selected, else the first bank; with no banks at all the
            // field gets the text "null".
            tvAgentBank.setTvValue(it?.bankInfos?.firstOrNull { value -> value.selected == true }?.value ?: it?.bankInfos?.firstOrNull()?.value.toString())
            // Uses the same selected-else-first rule as the shown value, so the stored key matches
            // the displayed bank name.
            agentBankKeyCurrent = it?.bankInfos?.firstOrNull { value -> value.selected == true }?.key ?: it?.bankInfos?.firstOrNull()?.key.toString()
            // Must follow the agent bank value above, because it reads the bank name back from
            // that field.
            tvInvAccountNo.changeAgentBankAction(tvAgentBank.getData(), TypeTabEditBankACInfo.SRS_TAB.value)
            tvInvAccountNo.setTvValue(it?.bankAccNo ?: "")
            onClickNoteIcon(it?.SRSNote)
            onClickAccountNo(it)
            onClickAgentBank(it, TypeTabEditBankACInfo.SRS_TAB.value)
        }
    }

    fun saveDataSRS() {
        binding?.apply {
            // With "Others" only the number field is sent; otherwise the account type is prefixed,
            // e.g. "B" and "456" give "B456".
            val accountNo =
                if (tvAccountNo.getData() == "Others") tvNricNo.getData()
                    .trim() else (tvAccountNo.getData() + tvNricNo.getData().trim())
            parentViewModel.submitModel = SubmitBankModel(
                accountNo = accountNo,
                nricNo = tvNricNo.getData().trim(),
                invAccountNo = tvInvAccountNo.getData(),
                agentBankKey = agentBankKeyCurrent
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = MeSettingEditInformationSRSTab()
    }
}
