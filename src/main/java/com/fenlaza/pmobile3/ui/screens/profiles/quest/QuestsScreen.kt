/*
 * A fragment that lists quests in a RecyclerView and opens a quest's detail screen on tap. Both
 * view models are scoped to the activity, so their state is shared with other screens. On each
 * resume, mQuestViewModel.isCorrect is passed into the reload view model, and its observer either
 * fetches the list or shows questListLocal. Fetched results then reach the adapter through
 * mQuestListLiveData.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.quest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.QuestsAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentQuestsBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.model.QuestDetailModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.profile.gamification.QuestViewModel
import com.fenlaza.pmobile3.viewmodels.profile.gamification.ReloadViewModel

class QuestsScreen : BaseFragment() {

    private lateinit var mBinding: FragmentQuestsBinding
    private val mQuestViewModel: QuestViewModel by activityViewModels()
    private val mReloadViewModel: ReloadViewModel by activityViewModels()

    private var mQuestsAdapter: QuestsAdapter? = null

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from the detail screen, so the flag is
        // re-evaluated each time the list comes back into view.
        mReloadViewModel.onReloadData(mQuestViewModel.isCorrect)
        AppsflyerManager.sendEvent(context, "Quest_List", hashMapOf())
    }

    override fun loadData() {
        clearProgress()
        mQuestViewModel.getQuestList()
    }

    private fun setUpRecycleView() {
        mQuestsAdapter = QuestsAdapter()
        mBinding.apply {
            rcvQuest.layoutManager = LinearLayoutManager(context)
            rcvQuest.adapter = mQuestsAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentQuestsBinding.inflate(layoutInflater)
        // The adapter must exist before initListener runs, because the click callback is attached
        // through the nullable mQuestsAdapter and would be skipped silently if it were still null.
        setUpRecycleView()
        initListener()
        initObserver()
        return mBinding.root
    }

    private fun initObserver() {
        // Reload from the server when requested, otherwise show the locally cached quests
        mReloadViewModel.mReloadLiveData.observe(viewLifecycleOwner) {
            if (it) {
                loadData()
            } else {
                mQuestViewModel.questListLocal?.let { list ->
                    mQuestsAdapter?.setList(list)
                }
            }
        }

        mQuestViewModel.mQuestListLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleSuccessResult {
                // Successful data with no quests, or null data, clears the list instead of leaving
                // the previous rows on screen.
                mQuestsAdapter?.setList(it?.quests ?: arrayListOf())
            }
        }
    }

    private fun onGoToQuestDetailScreen(questDetailModel: QuestDetailModel) {
        // The detail destination receives the selected model in the bundle under this key.
        findNavController().navigateWithAnim(
            R.id.toQuestDetailScreen,
            bundleOf("KEY_QUEST_DETAIL" to questDetailModel)
        )
    }

    private fun initListener() {
        mQuestsAdapter?.setCallBackClick {
            onGoToQuestDetailScreen(it)
        }
        mBinding.llHeader.setOnClickListener {
            // The header goes through the back dispatcher rather than popping navigation directly,
            // so any registered back callbacks still run.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
