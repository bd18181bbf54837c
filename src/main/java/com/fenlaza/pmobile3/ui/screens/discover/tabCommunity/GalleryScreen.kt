/*
 * Lets the user pick one image from device storage and hands its content URI back through the
 * activity's fragment manager. On view creation it wires the close button and the adapter, then
 * checks read permission for images. If permission is already granted, ImagePickerViewModel loads
 * the images at once. Otherwise the permission is requested, and images load only after the result
 * arrives. An observer pushes each loaded list into GalleryAdapter. Picking an image posts the
 * result under KEY_IMAGE_SELECTED and leaves the screen.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentGalleryScreenBinding
import com.fenlaza.pmobile3.extensions.getContextZ
import com.fenlaza.pmobile3.local.KEY_IMAGE_SELECTED
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.imagepicker.GalleryAdapter
import com.fenlaza.pmobile3.ui.imagepicker.ImagePickerViewModel
import com.fenlaza.pmobile3.utils.PermissionUtils

import kotlinx.coroutines.launch

class GalleryScreen : BaseFragment() {

    private var mBinding: FragmentGalleryScreenBinding? = null
    private val mImagePickerViewModel: ImagePickerViewModel by viewModels()
    /**
     * The adapter is lazy, so it belongs to the fragment rather than the view and is reattached to
     * each new RecyclerView.
     */
    private val galleryAdapter: GalleryAdapter by lazy { GalleryAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentGalleryScreenBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        setUpRecyclerView()
        openMediaStore()
        // Observing after openMediaStore still gets the list, because LiveData delivers its latest
        // value to a newly active observer.
        initObserver()

    }

    private fun initView() {
        mBinding?.run {
            ivCloseGallery.setOnClickListener {
                onBackPressed()
            }
        }
    }

    private fun setUpRecyclerView() {
        mBinding?.rvGallery?.adapter = galleryAdapter

        // The result is set on the activity's supportFragmentManager. Only a listener registered
        // on that same manager for KEY_IMAGE_SELECTED receives the bundle holding ARG_IMAGE_DATA.
        galleryAdapter.onChooseImageListener = {
            activity?.supportFragmentManager?.setFragmentResult(
                KEY_IMAGE_SELECTED, bundleOf(
                    Pair(ARG_IMAGE_DATA, it.contentUri)
                )
            )
            onBackPressed()
        }
    }

    private fun initObserver() {
        mImagePickerViewModel.images.observe(viewLifecycleOwner) {
            galleryAdapter.setImageList(it)
        }
    }

    /**
     * It is declared as a property initializer so the launcher exists before the fragment is
     * created, which registerForActivityResult requires.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        // Handle Permission granted/rejected
        if (permissions.entries.any { it.value }) {
            // One granted permission is enough. If two are requested and only one is granted, any
            // returns true and the images load. The toast and close happen only when every entry
            // is denied.
            mImagePickerViewModel.loadImages()
        } else {
            lifecycleScope.launch {
                activity.showCustomToast(getString(R.string.noPermission))
            }
            onBackPressed()
        }
    }

    private fun openMediaStore() {
        PermissionUtils.checkImagePermissions(getContextZ(), {
            mImagePickerViewModel.loadImages()
        }, {
            requestPermissionLauncher.launch(PermissionUtils.readImagesPermission)
        })
    }

    companion object {
        const val ARG_IMAGE_DATA = "ARG_IMAGE_DATA"

        @JvmStatic
        fun newInstance() = GalleryScreen()
    }
}
