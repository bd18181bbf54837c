/*
 * Shows the saved screeners in edit mode so the user can rename them, delete a selection, or start
 * building a new screener. initViews asks the view model to load the list, and onObserve pushes
 * each loaded list into the adapter and switches between the list and the empty placeholder.
 * Selection changes from the adapter enable or disable the delete icon. Deleting goes through a
 * confirmation dialog and the view model, then the removed ids are posted as a fragment result on
 * the activity. The filter and share view models are scoped to nav_graph_screener, so the filter
 * screens reached from here see the same state.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.screener.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.screener.ScreenerInfoAdapter
import com.fenlaza.pmobile3.databinding.FragmentEditScreenerBinding
import com.fenlaza.pmobile3.extensions.getAppString
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setEnableWithAlpha
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.extensions.toBold
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOptionScreener
import com.fenlaza.pmobile3.local.KEY_REMOVE_SCREENER
import com.fenlaza.pmobile3.model.screener.ScreenerInfoResModel
import com.fenlaza.pmobile3.model.screener.ScreenerModel
import com.fenlaza.pmobile3.ui.common.SaveScreenerConfirmDialog
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.viewmodels.profile.screener.EditScreenerViewModel
import com.fenlaza.pmobile3.viewmodels.profile.screener.FilterScreenerViewModel
import com.fenlaza.pmobile3.viewmodels.profile.screener.ScreenerShareViewModel

class EditScreenerScreen :
    BaseCacheFragment<FragmentEditScreenerBinding>() {
    companion object {
        /**
         * Bundle key under which the accumulated list of removed screener ids is posted.
         */
        const val kEY_REMOVED_SCREENER_ID_LIST: String = "kEY_REMOVED_SCREENER_ID_LIST"
    }

    internal val viewModels: EditScreenerViewModel by viewModels()
    /**
     * Graph-scoped so the instrument reset and tab index set here are still in place when
     * filterScreenerTab opens.
     */
    private val mFilterScreenerViewModel: FilterScreenerViewModel by navGraphViewModels(R.id.nav_graph_screener)
    private val screenerShareViewModel: ScreenerShareViewModel by navGraphViewModels(R.id.nav_graph_screener)

    /**
     * The adapter is a fragment field, so it outlives view recreation; its callbacks reach
     * mBinding only through null-safe calls.
     */
    internal val screenerInfoAdapter: ScreenerInfoAdapter = ScreenerInfoAdapter().apply {
        // Receives the current selection; an empty selection disables the delete icon.
        onSelectItem = {
            handleButtonDelete(it.isEmpty())
        }
        onEditItem = { position, item ->
            handleEditScreener(position, item)
        }
        setEditMode(true)
    }

    /**
     * Grows across deletions for this fragment instance, so each posted result carries every id
     * removed so far: deleting [3] and then [5, 7] posts [3, 5, 7] the second time.
     */
    private val removedScreenerIds = ArrayList<Int>()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentEditScreenerBinding {
        return FragmentEditScreenerBinding.inflate(inflater, container, false)
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        initViews()
        onObserve()
    }

    private fun onObserve() {
        viewModels.apply {
            screenerInfoList.observe(viewLifecycleOwner) {
                handleNonData(it.isEmpty())
                screenerInfoAdapter.setData(it)
            }
        }
    }

    private fun initViews() {
        context?.let {
            viewModels.getFilterNameScreenList(it)
        }
        mBinding?.apply {
            // Sets the delete icon from whatever selection the adapter already holds, which may be
            // kept from an earlier view.
            handleButtonDelete(screenerInfoAdapter.getItemSelected().isEmpty())
            imvDelete.setOnClickListener {
                showDialogConfirmDeleteScreener()
            }
            btBack.setOnClickListener {
                findNavController().popBackStack()
            }
            tvEditScreenerCreate.setOnClickListener {
                // Both create buttons restore the default instruments and the first tab before
                // navigating, so a new screener does not start from filters left behind by an
                // earlier one.
                mFilterScreenerViewModel.resetInstrument(screenerShareViewModel.defaultInstruments)
                mFilterScreenerViewModel.mIndexTab = 0
                findNavController().navigateWithAnim(R.id.filterScreenerTab)
            }
            tvEditScreenerCreateBottom.setOnClickListener {
                mFilterScreenerViewModel.resetInstrument(screenerShareViewModel.defaultInstruments)
                mFilterScreenerViewModel.mIndexTab = 0
                findNavController().navigateWithAnim(R.id.filterScreenerTab)
            }
            rvEditScreenerInfoList.apply {
                adapter = screenerInfoAdapter
            }
        }
    }

    private fun showDialogConfirmDeleteScreener() {
        // One selected item gets a message naming it in bold, for example a screener "Growth"
        // gives the delete label, then bold " "Growth"", then "?". Any other count uses the
        // delete-all label.
        context?.showDialogCommonTwoOptionScreener(getString(R.string.deleteScreener),
            if (screenerInfoAdapter.getItemSelected().size == 1) {
                getAppString(R.string.areYouSureDeleteLabel) + toBold(" \"" + screenerInfoAdapter.getItemSelected().get(
                    0
                ).screenerName + "\"") + "?"
            } else {
                getString(R.string.areYouSureDeleteAllLabel)
            }, getString(R.string.cancel), getString(R.string.confirmLabel),
            callBackPositive = {
                val listScreenerDelete = screenerInfoAdapter.getItemSelected()
                val removedIds = listScreenerDelete.map { it.screenerId }
                viewModels.removeScreener(
                    requireContext(),
                    removedIds,
                    onSuccess = {
                        notifyScreenerRemoved(removedIds)
                        screenerInfoAdapter.removeListData(screenerInfoAdapter.getItemSelected())
                        handleButtonDelete(true)
                        handleNonData(screenerInfoAdapter.itemCount == 0)
                    })
            }
        )
    }

    /**
     * Passing true disables and dims the delete icon; false enables it.
     */
    fun handleButtonDelete(isHide: Boolean) {
        mBinding?.imvDelete?.setEnableWithAlpha(!isHide)
    }

    /**
     * Swaps the empty placeholder for the title, description, list and bottom create button; once
     * the view is gone mBinding is null and every call is skipped.
     */
    internal fun handleNonData(isScreenerListEmpty: Boolean) {
        if (isScreenerListEmpty) {
            mBinding?.llEditScreenerNonData?.show()
            mBinding?.tvEditScreenerDesc?.hide()
            mBinding?.tvEditScreenerTitle?.hide()
            mBinding?.rvEditScreenerInfoList?.hide()
            mBinding?.tvEditScreenerCreateBottom?.hide()
        } else {
            mBinding?.llEditScreenerNonData?.hide()
            mBinding?.tvEditScreenerDesc?.show()
            mBinding?.tvEditScreenerTitle?.show()
            mBinding?.rvEditScreenerInfoList?.show()
            mBinding?.tvEditScreenerCreateBottom?.show()
        }
    }

    /**
     * Renaming changes only the in-memory item and redraws the row at the position captured when
     * editing began; the dialog's second callback value is ignored.
     */
    private fun handleEditScreener(pos: Int, screen: ScreenerInfoResModel) {
        val dialog = SaveScreenerConfirmDialog.newInstance(screen)
        // Apply the edited name to the item and refresh its row
        dialog.confirmCallBack = { screenerName, _ ->
            screen.screenerName = screenerName
            screenerInfoAdapter.notifyItemChanged(pos)
            dialog.dismiss()
        }
        dialog.show(childFragmentManager, "SaveScreenerDialog")
    }

    internal fun notifyScreenerRemoved(removedIds: List<Int>) {
        // Posted on the activity's fragment manager, so a listener registered there for
        // KEY_REMOVE_SCREENER receives it; a later post replaces an earlier result that has not
        // yet been consumed.
        removedScreenerIds += removedIds
        activity?.supportFragmentManager?.setFragmentResult(KEY_REMOVE_SCREENER,
            bundleOf(kEY_REMOVED_SCREENER_ID_LIST to removedScreenerIds)
        )
    }

    val listScreenerDelete: MutableList<ScreenerModel> = mutableListOf()
}
