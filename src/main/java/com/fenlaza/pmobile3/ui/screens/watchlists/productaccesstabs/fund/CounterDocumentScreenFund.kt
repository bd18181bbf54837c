/*
 * Shows the list of documents for one fund counter and opens a tapped document through an
 * ACTION_VIEW intent. The adapter and a fragment-owned view model are created in onCreate; once
 * the view exists, the adapter is attached to the recycler, the document LiveData is observed, and
 * the tap callback is registered. loadData asks the view model for documents using the parent
 * screen's counter ID. Each resume also submits a view event to the activity-scoped
 * MamboViewModel, using the counter ID and product name from the arguments.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.fund

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.fenlaza.pmobile3.adapter.DocumentAdapter
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.DocumentTabScreenBinding
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.details.CounterDetailUTViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel

class CounterDocumentScreenFund : BaseFragment() {
    private lateinit var mDocumentAdapter: DocumentAdapter
    private lateinit var mCounterDetailUTViewModel: CounterDetailUTViewModel
    private lateinit var mDocumentTabScreenBinding: DocumentTabScreenBinding
    /**
     * A missing arguments bundle or key yields "", so the tracking event never carries null.
     */
    private val counterId: String by lazy { arguments?.getString("key_counter_id").orEmpty() }
    private val productName: String by lazy { arguments?.getString("key_product_name").orEmpty() }

    private val mamboViewModels : MamboViewModel by activityViewModels()

    companion object {
        // Either value may be null; the lazy properties then fall back to "".
        fun newInstance(counterId: String?, productName: String?): CounterDocumentScreenFund {
            val fragment = CounterDocumentScreenFund()
            val bundle = Bundle()
            bundle.putString("key_counter_id", counterId)
            bundle.putString("key_product_name", productName)
            fragment.arguments = bundle
            return fragment
        }

        // Also sent as the screen name of the view event in onResume.
        const val PRIMARY_TAB = "Documents"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDocumentTabScreenBinding =
            DocumentTabScreenBinding.inflate(inflater)
        return mDocumentTabScreenBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDocumentAdapter = DocumentAdapter()
        // Built directly rather than through a ViewModel provider, so each fragment instance owns
        // its own copy.
        mCounterDetailUTViewModel = CounterDetailUTViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservable()
        setCallBack()
    }

    private fun setCallBack() {
        mDocumentAdapter.setCallBack {
            // The adapter hands over a string that is parsed as a URI; startActivity throws if no
            // app can handle ACTION_VIEW for it.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
            startActivity(browserIntent)
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the opened document submits another view
        // event.
        mamboViewModels.onMamboSubmit(MamboModel(verb = VerbType.VIEW_COUNTER_DETAIL.verb,
            screen = PRIMARY_TAB, itemName = counterId, channel = productName))
    }

    override fun loadData() {
        super.loadData()
        context?.let { context ->
            val counterId = (parentFragment as CounterDetailScreenFunds).getCounterID()
            counterId?.let {
                mCounterDetailUTViewModel.getDocumentCounterDetailUT(context, it)
            }
        }
    }

    private fun initObservable() {
        // Each emission replaces the whole adapter list and hides the shimmer. Observing with
        // viewLifecycleOwner stops updates once the view is destroyed.
        mCounterDetailUTViewModel.mListDocumentUT.observe(viewLifecycleOwner,{ data ->
            mDocumentAdapter.setList(data)
            mDocumentTabScreenBinding.layoutShimmerDocument.setShowShimmer(false)
        })
    }

    private fun initViews() {
        mDocumentTabScreenBinding.rvListDocument.adapter = mDocumentAdapter
    }
}
