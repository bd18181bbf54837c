/*
 * Collects a group name and a description and hands both, trimmed, to
 * GroupListViewModel.createGroup. The Create button's enabled state depends on the name field, is
 * switched off while a request runs, and is switched back on only by the error callback. The
 * screen is popped only from the success callback. Every view access goes through the nullable
 * binding, so callbacks that arrive after onDestroyView do nothing to the views.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.databinding.FragmentCreateNewGroupBinding
import com.fenlaza.pmobile3.extensions.hideKeyBoardWhenClickOutSide
import com.fenlaza.pmobile3.extensions.setEnableWithAlpha
import com.fenlaza.pmobile3.extensions.watchText
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.viewmodels.discover.conversation.group.GroupListViewModel

/**
 * The destination of R.id.toCreateGroup (TabGroup's "Create Group"): a group name and a
 * description; Create posts them and goes back to the group tab.
 */
class CreateNewGroupScreen : BaseFragment() {

    private val mGroupListViewModel by viewModels<GroupListViewModel>()
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var mBinding: FragmentCreateNewGroupBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentCreateNewGroupBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.run {
            hideKeyBoardWhenClickOutSide(root)
            // Both clicks go to this fragment's onClick override rather than to separate lambdas.
            imgBack.setOnClickListener(this@CreateNewGroupScreen)
            btnCreateGroup.setOnClickListener(this@CreateNewGroupScreen)
            // The button starts disabled and is enabled only once the watcher sees a name with
            // non-blank text; a name of "   " trims to empty and keeps it disabled.
            btnCreateGroup.setEnableWithAlpha(false)
            edtGroupName.watchText(afterTextChanged = {
                btnCreateGroup.setEnableWithAlpha(edtGroupName.text.trim().isNotEmpty())
            }, onTextChanged = { })
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.let {
            when (v) {
                it.imgBack -> findNavController().popBackStack()
                it.btnCreateGroup -> {
                    // Disabled before the request so a second tap cannot start another createGroup
                    // while one is pending; only onError turns it back on.
                    it.btnCreateGroup.setEnableWithAlpha(false)
                    // The description may be empty after trimming. onSuccess checks isAdded
                    // because findNavController throws on a fragment that is no longer attached.
                    // onError re-reads mBinding because the view may already be gone, and a null
                    // message shows no toast.
                    mGroupListViewModel.createGroup(
                        it.edtGroupName.text.toString().trim(),
                        it.edtGroupDescription.text.toString().trim(),
                        onSuccess = { if (isAdded) findNavController().popBackStack() },
                        onError = { message ->
                            mBinding?.btnCreateGroup?.setEnableWithAlpha(true)
                            message?.let { text -> activity.showCustomToast(text, isError = true) }
                        }
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }
}
