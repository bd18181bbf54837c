/*
 * Shows a fund's charges in two lists and reports a view event each time the screen resumes.
 * Charge data come from the parent CounterDetailScreenFunds' general-info LiveData. That LiveData
 * is observed only after the adapters are attached to the binding's RecyclerViews. Each update
 * splits the charges list so that the last three entries feed the fund-charges adapter and the
 * rest feed the relevant-charges adapter. The counter id and product name arrive as arguments
 * through newInstance and are reused in the event sent from onResume.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.fund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.fenlaza.pmobile3.adapter.RelevantChargeFundAdapter
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.CounterChargesScreenBinding
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.extensions.safeSublist
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel

class CounterChargesScreenFund : BaseFragment() {
    companion object {
        const val PRIMARY_TAB = "Charges"
        fun newInstance(countId: String?, productName: String?): CounterChargesScreenFund {
            return CounterChargesScreenFund().apply {
                arguments = Bundle().apply {
                    putString("key_counter_id", countId)
                    putString("key_product_name", productName)
                }
            }
        }
    }

    private var mCounterChargesScreenBinding: CounterChargesScreenBinding? = null
    /**
     * The adapters are fragment fields created lazily, so they outlive a destroyed view and are
     * reattached when a new view is built.
     */
    private val mRelevantChargeFundAdapter by lazy { RelevantChargeFundAdapter() }
    private val mFundChargesAdapter by lazy { RelevantChargeFundAdapter() }
    /**
     * Missing arguments fall back to an empty string, so the view event never carries null for
     * these fields.
     */
    private val counterId by lazy { arguments?.getString("key_counter_id") ?: "" }
    private val productName by lazy { arguments?.getString("key_product_name") ?: "" }
    private val mamboViewModels: MamboViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservable()
    }

    private fun initObservable() {
        // If the parent is not a CounterDetailScreenFunds or has no view model, nothing is
        // observed and both lists stay empty.
        val parentFragment = parentFragment as? CounterDetailScreenFunds
        val fundsVM = parentFragment?.mCounterDetailFundsVM
        fundsVM?.mGeneralInfoLivaData?.observe(viewLifecycleOwner) { generalInfo ->
            generalInfo.relevantCharges?.let { listCharges ->
                // The last three charges are fund charges, the rest are relevant charges
                mRelevantChargeFundAdapter.setList(ArrayList(listCharges.safeSublist(0, listCharges.size - 3)))
                // Example: with five charges, indices 0–1 go to the relevant list and indices 2–4
                // go to the fund list.
                mFundChargesAdapter.setList(
                    ArrayList(listCharges.safeSublist(listCharges.size - 3, listCharges.size)))
                // After setList receives all of the last three charges, the fund adapter is given
                // only those with a non-empty cash value. This runs after setList on every update.
                listCharges.safeSublist(listCharges.size - 3, listCharges.size)
                    .filter { !it.cash.isNullOrEmpty() }
                    .let { mFundChargesAdapter.updateData(it) }
            }
        }
    }

    private fun initViews() {
        // Runs from onViewCreated, after onCreateView has set the binding, so the adapters are
        // attached before any data arrive.
        mCounterChargesScreenBinding?.run {
            rvListRelevant.adapter = mRelevantChargeFundAdapter
            rvFundCharges.adapter = mFundChargesAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mCounterChargesScreenBinding = CounterChargesScreenBinding.inflate(inflater)
        return mCounterChargesScreenBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
        mCounterChargesScreenBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including a return to this tab, with PRIMARY_TAB as the secondary
        // page name.
        mamboViewModels.onMamboSubmit(
            MamboModel(
                verb = VerbType.VIEW_COUNTER_DETAIL.verb,
                counterName = counterId,
                productName = productName,
                pageSecondaryName = PRIMARY_TAB
            )
        )
    }

}
