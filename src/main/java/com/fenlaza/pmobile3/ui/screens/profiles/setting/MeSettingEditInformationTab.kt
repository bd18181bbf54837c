package com.fenlaza.pmobile3.ui.screens.profiles.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.databinding.FragmentMeSettingEditInformationTabBinding
import com.fenlaza.pmobile3.model.settingbankacinfo.AgentBankModel
import com.fenlaza.pmobile3.model.settingbankacinfo.InformationBankModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogAccountNoList
import com.fenlaza.pmobile3.ui.common.DialogSelectAgentBank
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.viewmodels.settings.BankACInformationViewModel

/**
 * One tab of the bank account edit mode of MeSettingBankAcInformation (CPF OA, CPF SA, SRS): the
 * account number type, the account number, the agent bank and the investment account rows. The
 * tabs share the parent screen's view model, which holds each tab's information and the model to
 * submit.
 */
abstract class MeSettingEditInformationTab : BaseFragment() {

    protected var binding: FragmentMeSettingEditInformationTabBinding? = null
    protected val parentViewModel: BankACInformationViewModel by viewModels({ requireParentFragment() })

    /** The key of the agent bank shown, sent with the submitted model. */
    var agentBankKeyCurrent: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMeSettingEditInformationTabBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
    }

    open fun initView() {}

    abstract fun initObserver()

    /** The info icon of the account number row shows the tab's note. */
    protected fun onClickNoteIcon(note: String?) {
        binding?.tvNricNo?.setOnClickNoteIcon {
            context?.showAlertDialog(note.orEmpty())
        }
    }

    /** The account number type row opens the list of types; the chosen one is shown. */
    protected fun onClickAccountNo(information: InformationBankModel?) {
        binding?.tvAccountNo?.setOnclickItem {
            val types = information?.accNoType?.accNoTypes.orEmpty()
            val dialog = DialogAccountNoList.newInstance(types)
            dialog.setOnItemSelected(binding?.tvAccountNo?.getData()) { type ->
                binding?.tvAccountNo?.setTvValue(type)
            }
            dialog.show(childFragmentManager, DialogAccountNoList::class.java.simpleName)
        }
    }

    /**
     * The agent bank row opens the list of banks; the chosen one is shown, its key kept for the
     * submission, and the investment account row follows the bank.
     */
    protected fun onClickAgentBank(information: InformationBankModel?, tab: Int) {
        binding?.tvAgentBank?.setOnclickItem {
            val banks: List<AgentBankModel> = information?.bankInfos.orEmpty()
            val selected = banks.firstOrNull { it.key == agentBankKeyCurrent }
            val dialog = DialogSelectAgentBank.newInstance(banks)
            dialog.setOnItemSelected(selected) { bank ->
                agentBankKeyCurrent = bank.key.orEmpty()
                binding?.tvAgentBank?.setTvValue(bank.value.orEmpty())
                binding?.tvInvAccountNo?.changeAgentBankAction(bank.value.orEmpty(), tab)
            }
            dialog.show(childFragmentManager, DialogSelectAgentBank::class.java.simpleName)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
