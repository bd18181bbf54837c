/*
 * Fills the shared bank-information tab layout with CPF OA labels and data and turns its edits
 * into a submit model. initView relabels the base view, initObserver shows each new value from the
 * parent view model and registers the click handlers, and saveDataCPFOA reads the fields back into
 * parentViewModel.submitModel. The agent bank key is kept in agentBankKeyCurrent between display
 * and save.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.setting

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.TypeTabEditBankACInfo
import com.fenlaza.pmobile3.model.settingbankacinfo.InformationBankModel
import com.fenlaza.pmobile3.model.settingbankacinfo.SubmitBankModel
import kotlin.jvm.JvmStatic

class MeSettingEditInformationCPFOATab : MeSettingEditInformationTab() {

    companion object {
        @JvmStatic
        fun newInstance() = MeSettingEditInformationCPFOATab()
    }

    override fun initView() {
        super.initView()
        initCPFOATab()
    }

    private fun initCPFOATab() {
        binding?.let {
            // init view
            it.tvLabel.text = getString(R.string.cpfOaInvInformationLabel)
            it.tvAccountNo.setTvTitle(getString(R.string.cpfOaAccountNoLabel))
            it.tvNricNo.setTvTitle(getString(R.string.ieNricNoLabel))
            it.tvAgentBank.setTvTitle(getString(R.string.agentBankLabel))
            it.tvInvAccountNo.setTvTitle(getString(R.string.cpfInvAccountNoLabel))
        }
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume, so the page is treated as sensitive each time it becomes
        // visible.
        isSensitivePage = true
    }

    override fun initObserver() {
        // Replaces the base observer; each value of the CPF OA live data redraws the tab and
        // registers the handlers again.
        parentViewModel.informationCPFOALiveData.observe(viewLifecycleOwner) {
            initDataCPFOATab(it)
        }
    }

    private fun initDataCPFOATab(informationCPFOA: InformationBankModel?) {
        binding?.let {
            // handle UI
            it.tvAccountNo.setTvValue(
                informationCPFOA?.accNoType?.accNotypeShow ?: informationCPFOA?.accNoType?.accNoTypes?.firstOrNull().toString()
            )
            it.tvNricNo.setTvValue(informationCPFOA?.cpfoaAccNo ?: "")
            // Shows the bank marked selected, or else the first bank in the list.
            it.tvAgentBank.setTvValue(
                informationCPFOA?.bankInfos?.firstOrNull { bankInfo -> bankInfo.selected == true }?.value ?: informationCPFOA?.bankInfos?.firstOrNull()?.value.toString()
            )
            // Uses the same selected-or-first rule as the displayed bank, so the saved key matches
            // the shown name.
            agentBankKeyCurrent =  informationCPFOA?.bankInfos?.firstOrNull { bankInfo -> bankInfo.selected == true }?.key ?: informationCPFOA?.bankInfos?.firstOrNull()?.key.toString()
            // Must follow setting tvAgentBank, because it reads that field's current text.
            it.tvInvAccountNo.changeAgentBankAction(it.tvAgentBank.getData(), TypeTabEditBankACInfo.CPF_OA_TAB.value)
            it.tvInvAccountNo.setTvValue(informationCPFOA?.bankAccNo ?: "")
            // handle UI event
            onClickNoteIcon(informationCPFOA?.cpfoaNote)
            onClickAccountNo(informationCPFOA)
            onClickAgentBank(informationCPFOA, TypeTabEditBankACInfo.CPF_OA_TAB.value)
        }
    }

    fun saveDataCPFOA() {
        binding?.let {
            val accNo =
                if (it.tvAccountNo.getData() == "Others") it.tvNricNo.getData().trim() else {
                    "${it.tvAccountNo.getData()}${it.tvNricNo.getData().trim()}"
                }
            val submitCPFOAModel = SubmitBankModel(
                bankAcc = it.tvInvAccountNo.getData(),
                bankInst = agentBankKeyCurrent,
                cpfoaAccNo = accNo,
                nric = it.tvNricNo.getData().trim()
            )
            // Only stores the model; nothing is sent from here, and a null binding leaves the
            // previous model unchanged.
            parentViewModel.submitModel = submitCPFOAModel
        }
    }
}
