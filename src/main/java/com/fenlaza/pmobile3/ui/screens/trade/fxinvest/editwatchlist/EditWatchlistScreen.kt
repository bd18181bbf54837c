/*
 * Edits one FX invest watchlist group. It shows the group's counters in a list that can be sorted
 * by dragging, and lets the user select, move, delete, reorder or rename them, or open the rate
 * search screen. The base edit screen calls the overridden hooks, and each hook passes the group's
 * watchlistID and the adapter's selected counter ids to a view-model method. Results come back
 * through two LiveData observers. The group-update message observer and the sequence update post a
 * flag under KEY_REQUEST_GROUP_WL_FX_INVEST so that a listener for that key can refresh.
 */
package com.fenlaza.pmobile3.ui.screens.trade.fxinvest.editwatchlist


import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.local.KEY_REQUEST_GROUP_WL_FX_INVEST
import com.fenlaza.pmobile3.local.KEY_REQUEST_UPDATE_GROUP_WL_FX_INVEST
import com.google.gson.reflect.TypeToken
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.EditCounterFxInvestItemAdapter
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.rcv.ItemMoveCallback
import com.fenlaza.pmobile3.extensions.rcv.StartDragListener
import com.fenlaza.pmobile3.model.responseapimodel.CounterDefaultFxInvest
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData
import com.fenlaza.pmobile3.network.JsonHelper
import com.fenlaza.pmobile3.network.factory.response.Resource
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.trade.fxinvest.ratesearch.FxInvestSearchScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.common.BaseEditGroupWLScreen

class EditWatchlistScreen : BaseEditGroupWLScreen() {
  companion object {
    fun openScreen(fragment: BaseFragment, bundle: Bundle? = null) {
      fragment.findNavController().navigateWithAnim(R.id.toEditFxInvesScreen, bundle)
    }

    @JvmStatic
    fun newInstance() = EditWatchlistScreen()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initObserver()
    initFragmentListener()
  }

  private fun initFragmentListener() {
    // Registered on the activity's fragment manager, so results set by other fragments of the same
    // activity reach this screen. Tying it to viewLifecycleOwner stops delivery once the view is
    // destroyed. Only a true "IS_UPDATE_COUNTERS_INVEST" reloads the data and forwards the flag; a
    // missing key reads as false.
    activity?.supportFragmentManager?.setFragmentResultListener(KEY_REQUEST_UPDATE_GROUP_WL_FX_INVEST, viewLifecycleOwner) { _, bundle ->
      if (bundle.getBoolean("IS_UPDATE_COUNTERS_INVEST")) {
        loadData()
        activity?.supportFragmentManager?.setFragmentResult(KEY_REQUEST_GROUP_WL_FX_INVEST, bundleOf(Pair(
          "IS_UPDATE_GROUP_WL_INVEST", true)))
      }
    }
  }

  private val mEditGroupWLInvestAdapter: EditCounterFxInvestItemAdapter by lazy {
    EditCounterFxInvestItemAdapter()
  }

  override fun initViews() {
    super.initViews()
    mBinding?.run {
      tvTitleEditWatchList.text = mGroupName
      tvDeleteGroupWatchList.visibility = View.GONE
    }
  }

  private fun initObserver() {
    mBinding?.run {
      mEditGroupWLViewModel.mListCounterLiveData.observe(viewLifecycleOwner) {
        // Any error while loading counters pops this screen off the back stack. A null list on
        // success is shown as an empty list.
        it.handleResult(onHandleError = { findNavController().popBackStack()
                false
            }, onSuccess = { list ->
          mEditGroupWLInvestAdapter.setList(list.orEmpty())
        })
      }

      mEditGroupWLViewModel.mMessageUpdateGroupInvest.observe(viewLifecycleOwner) {
        it.handleResult(onSuccess = { msg ->
          tvTitleEditWatchList.text = mGroupName ?: groupWL?.name
          msg?.run {
            activity?.showCustomToast(msg)
          }

          activity?.supportFragmentManager?.setFragmentResult(KEY_REQUEST_GROUP_WL_FX_INVEST, bundleOf(Pair(
            "IS_UPDATE_GROUP_WL_INVEST", true)))
        })
      }
    }
  }

  override fun initAdapter(rv: RecyclerView) {
    super.initAdapter(rv)
    rv.adapter = mEditGroupWLInvestAdapter
    // The touch helper moves rows through the adapter wrapped in ItemMoveCallback. A drag begins
    // only when the adapter calls requestDrag, which hands the view holder to startDrag.
    val callback = ItemMoveCallback(mEditGroupWLInvestAdapter)
    val touchHelper = ItemTouchHelper(callback)
    touchHelper.attachToRecyclerView(rv)
    mEditGroupWLInvestAdapter.startDragListener = object : StartDragListener {
      override fun requestDrag(viewHolder: RecyclerView.ViewHolder) {
        touchHelper.startDrag(viewHolder)
      }
    }

  }

  override fun initListener() {
    super.initListener()
    mEditGroupWLInvestAdapter.let {
      it.setCallback { value ->
        setViewsWhenItemSelected(value)
        // Recomputed after every selection change from the adapter's current set of selected ids.
        mCountersNumber = it.getCountersIdSelected().size
      }
    }
  }

  override fun onMoveCountersToGroupWL(list: List<WatchlistData>) {
    super.onMoveCountersToGroupWL(list)
    list.forEach {
      // Sends one request per target group, each with the same selected ids. Because forEach is
      // inline, `?: return` leaves the whole method. A null source id, or a null id on any target,
      // therefore skips that target and all later ones.
      mEditGroupWLViewModel.moveCountersToGroupWLInvest(groupWL?.watchlistID ?: return, it.watchlistID ?: return, mEditGroupWLInvestAdapter.getCountersIdSelected())
    }
  }

  override fun onEditGroupWL(groupName: String) {
    super.onEditGroupWL(groupName)
    groupWL?.watchlistID?.let {
      mEditGroupWLViewModel.renameGroupFxInvest(it, groupName)
    }
  }

  override fun onDeleteCountersInGroupWL() {
    super.onDeleteCountersInGroupWL()
    groupWL?.watchlistID?.let {
      // Does nothing when the group has no watchlistID.
      mEditGroupWLViewModel.deleteCountersInGroupWLInvest(it, mEditGroupWLInvestAdapter.getCountersIdSelected()) {}
    }
  }

  override fun updateSequenceGroupWL() {
    super.updateSequenceGroupWL()
    // Only sends a request when the adapter reports that the order changed. getCountersStr
    // supplies the new order, and the completion lambda tells listeners that the group changed.
    if (mEditGroupWLInvestAdapter.isUpdateCounterSequence()) {
      groupWL?.watchlistID?.let {
        mEditGroupWLViewModel.updateSequenceCountersInGroupWLInvest(it, mEditGroupWLInvestAdapter.getCountersStr()) {
          activity?.supportFragmentManager?.setFragmentResult(KEY_REQUEST_GROUP_WL_FX_INVEST, bundleOf(Pair(
            "IS_UPDATE_GROUP_WL_INVEST", true)))
        }
      }
    }
  }

  override fun onClick(v: View?) {
    super.onClick(v)
    mBinding?.run {
      when (v) {
        edtSearchDetail -> openSearchScreen()
      }
    }
  }

  private fun openSearchScreen() {
    // When the LiveData holds no value, an empty list is sent. The array type token lets Gson
    // write a JSON array of CounterDefaultFxInvest for the search screen. The group id is passed
    // even when it is null.
    val listCounter = (mEditGroupWLViewModel.mListCounterLiveData.value as Resource<List<CounterDefaultFxInvest>>?)
      ?.data() ?: emptyList()
    FxInvestSearchScreen.openScreen(this, bundleOf(Pair(
      "GROUP_WL_LIST_JSON", JsonHelper.gson.toJson(listCounter.toTypedArray(),
      TypeToken.getArray(CounterDefaultFxInvest::class.java).type)), Pair("GROUP_WL_INVEST_ID", groupWL?.watchlistID)))
  }
}
