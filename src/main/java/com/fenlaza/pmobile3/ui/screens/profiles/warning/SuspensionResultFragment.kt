/*
 * Shows one of three account-suspension outcomes, chosen by a notify-type code read from the
 * arguments, with a matching icon, title, message and action button. Pressing the button either
 * asks the dashboard, through a view model shared across its navigation graph, to switch to the
 * community view and pops back to the dashboard, or opens the appeal screen. The flag for whether
 * an appeal was already sent starts from the arguments. A result left on this screen's back-stack
 * entry can later overwrite it, so the appeal screen's mode is decided at click time.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.warning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentSuspensionResultBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.dashboard.DashBoardViewModel

class SuspensionResultFragment : BaseFragment() {
    /**
     * Read lazily on first use in initData and again in the click handler. It is null when no
     * argument was passed.
     */
    private val notifyType: String? by lazy { arguments?.getString(KEY_NOTIFY_TYPE) }
    private lateinit var viewBinding : FragmentSuspensionResultBinding
    /**
     * Scoped to the dashboard navigation graph, so the dashboard screen sees the value this
     * fragment sets.
     */
    private val mDashBoardViewModel: DashBoardViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private var isAlreadySentAppeal = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentSuspensionResultBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to false when there are no arguments.
        isAlreadySentAppeal = arguments?.getBoolean("key_already_send_appeal") ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initData()
    }

    private fun initData() {
        viewBinding.header.tvTitle.text = getString(R.string.profile_suspension)
        // A null code or any other code matches no branch. The icon, texts and button then keep
        // their layout defaults, and only the header title is set.
        when (notifyType) {
            "SN18" -> {
                viewBinding.ivWarning.setImageResource(R.drawable.ic_unsuspension)
                viewBinding.tvWarning.text = getString(R.string.suspensionNotificationsn18)
                viewBinding.tvMessage.text = getString(R.string.suspensionContentNotificationsn18)
                viewBinding.tvSubmit.visibility = View.VISIBLE
                viewBinding.tvSubmit.text = getString(R.string.back_to_community)
            }
            "SN19" -> {
                viewBinding.ivWarning.setImageResource(R.drawable.ic_warning_87px)
                viewBinding.tvWarning.text = getString(R.string.suspensionNotificationsn19)
                viewBinding.tvMessage.text = getString(R.string.suspensionContentNotificationsn19)
                viewBinding.tvSubmit.visibility = View.VISIBLE
                viewBinding.tvSubmit.text = getString(R.string.submit_an_appeal)
            }
            "SN21" -> {
                viewBinding.ivWarning.setImageResource(R.drawable.ic_warning_87px)
                viewBinding.tvWarning.text = getString(R.string.suspensionNotificationsn21)
                viewBinding.tvMessage.text = getString(R.string.suspensionContentNotificationsn21)
                // The click handler has no SN21 branch, so hiding the button is the only handling
                // this code gets.
                viewBinding.tvSubmit.visibility = View.GONE
            }
        }
        viewBinding.header.ivBack.setOnClickListener {
            // Routes through the dispatcher, so any registered back callbacks run just as they
            // would for the system back button.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        viewBinding.tvSubmit.setOnClickListener {
            when (notifyType) {
                "SN18" -> {
                    // Sets the request before popping, so the dashboard can read it when it
                    // becomes current again. Passing false keeps the dashboard itself on the
                    // stack.
                    mDashBoardViewModel.switchToCommunityLiveData.value = 0
                    findNavController().popBackStack(R.id.dashBoardScreen, false)
                }
                "SN19" -> {
                    // For example, if an earlier appeal result set the flag to true, this passes
                    // key_screen 2; otherwise it passes 1.
                    val bundle = bundleOf(
                        "key_screen" to if (isAlreadySentAppeal) 2 else 1,
                        "key_destination" to R.id.fragmentSuspension
                    )
                    findNavController().navigateWithAnim(R.id.toAppeal, bundle)
                }
            }
        }
    }

    private fun initObserver(){
        // While this fragment is shown, the current entry is its own. A screen that pops back here
        // can write the key into this entry's saved state, and the LiveData then delivers that
        // value.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("key_already_send_appeal")?.observe(viewLifecycleOwner) {
                // Overrides the argument value. It is only read when the button is clicked, so the
                // latest result wins.
                isAlreadySentAppeal = it
            }
    }

    companion object {
        const val KEY_NOTIFY_TYPE = "key_notify_type"
    }
}
