/*
 * Shows an app-update prompt whose behaviour depends on a force flag held in the arguments. In
 * force mode the later button is hidden and the dialog stays open after the store is opened.
 * Otherwise, update now opens the store and closes the dialog, while update later asks the view
 * model to send a request and closes once its LiveData emits. show and dismiss are overridden to
 * tolerate state loss, so showDialog can attach the dialog to whichever activity is current. The
 * companion's isUpdateLater decides from a response code and request URL whether the update-later
 * case applies.
 */
package com.fenlaza.pmobile3.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.databinding.DialogUpdateAppBinding
import com.fenlaza.pmobile3.utils.moveToPlayStore
import com.fenlaza.pmobile3.viewmodels.auth.UpdateAppViewModel

class UpdateAppDialogFragment : DialogFragment() {
    private var binding: DialogUpdateAppBinding? = null
    /**
     * A missing argument counts as a forced update; the value is read once and then cached.
     */
    private val isForceUpdate: Boolean by lazy { arguments?.getBoolean(IS_FORCE_UPDATE) ?: true }
    private val viewModel: UpdateAppViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before inflation; the dialog already exists here because DialogFragment creates it
        // while providing the layout inflater.
        setupDialog()
        binding = DialogUpdateAppBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        initObserver()
    }

    private fun initObserver() {
        // Any emission, whatever its value, closes the dialog.
        viewModel.isSendUpdateLaterSuccess.observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    private fun setupDialog() {
        dialog?.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            setCancelable(false)
        }
    }

    private fun setupView() {
        binding?.run {
            btnUpdateLater.visibility = if (isForceUpdate) View.GONE else View.VISIBLE
            btnUpdateNow.setOnClickListener {
                context?.moveToPlayStore(
                    "market://details?id=example.app.client"
                )
                // In force mode the dialog stays open, so the user cannot go on without updating.
                if (!isForceUpdate) {
                    dismiss()
                }
            }
            btnUpdateLater.setOnClickListener {
                context?.run {
                    viewModel.sendUpdateLater(this)
                }
            }
        }
    }

    /**
     * Does nothing when the current activity is not an AppCompatActivity or a fragment with TAG is
     * already attached.
     */
    fun showDialog() {
        (AppApplication.instance.currentActivity as? AppCompatActivity)?.run {
            if (supportFragmentManager.findFragmentByTag(TAG) == null) {
                show(supportFragmentManager, TAG)
            }
        }
    }

    /**
     * Commits with state loss allowed, so showing after the activity saved its state does not
     * throw; the add still takes effect asynchronously.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().apply {
            add(this@UpdateAppDialogFragment, tag)
            commitAllowingStateLoss()
        }
    }

    /**
     * Every dismissal, including the one from the view model observer, is routed here so that none
     * of them can throw after the state is saved.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    companion object {
        const val TAG = "UpdateAppDialogFragment"
        private const val IS_FORCE_UPDATE = "IS_FORCE_UPDATE"

        private val API_LIST = listOf(
            "/onefa/account/switch",
            "/onefa/touchid/register",
            "/onefa/activatesession",
            "/onefa/authenticate",
            "/onefa/account/authenticate",
            "/authentication/onefa/touchid",
        )

        /**
         * Strips the base prefix and any query string, then prepends a slash; for example,
         * "onefa/authenticate?x=1" with no prefix becomes "/onefa/authenticate".
         */
        private fun getEndpointUrl(apiUrl: String): String {
            return "/" + apiUrl
                .removePrefix("https://api.service.example/app/")
                .substringBefore('?')
        }

        fun isUpdateLater(code: Int?, apiUrl: String): Boolean {
            val endPointUrl = getEndpointUrl(apiUrl)
            // Needs code exactly -3 and an endpoint ending with a listed path; matching by suffix
            // means any longer path that ends the same way also counts.
            return code != null && code == -3 && API_LIST.any {
                endPointUrl.endsWith(it)
            }
        }

        /**
         * The flag goes into the arguments so that it survives recreation, unlike a field.
         */
        fun newInstance(isForceUpdate: Boolean): UpdateAppDialogFragment {
            return UpdateAppDialogFragment().apply {
                arguments = bundleOf(IS_FORCE_UPDATE to isForceUpdate)
            }
        }
    }
}
