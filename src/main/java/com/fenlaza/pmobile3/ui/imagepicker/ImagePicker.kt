/*
 * Presents a bottom-sheet image chooser backed by GalleryAdapter and ImagePickerViewModel. Builder
 * makes one lazily created picker, applies column, mode and cap settings, then shows it. Once the
 * view exists, the picker builds the grid and wires the listeners and observers. It then loads
 * images, asking for read permission first if it is not already granted. Loaded images reach the
 * adapter through LiveData. Choices come back through the callback set by
 * setOnSelectedGalleryListener, which can dismiss the sheet first.
 */
package com.fenlaza.pmobile3.ui.imagepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.LayoutImagePickerBinding
import com.fenlaza.pmobile3.extensions.contextZ
import com.fenlaza.pmobile3.extensions.rcv.GridSpacingItemDecoration
import com.fenlaza.pmobile3.ui.common.BaseBottomSheetDialog
import com.fenlaza.pmobile3.utils.PermissionUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ImagePicker : BaseBottomSheetDialog() {

    private lateinit var binding: LayoutImagePickerBinding

    private val viewModel: ImagePickerViewModel by viewModels()
    private val galleryAdapter by lazy { GalleryAdapter() }

    private var onChooseImagesListener: ((List<MediaStoreImage>) -> Unit)? = null

    private var columnGallery: Int = 4
    private var isMultipleChoose: Boolean = false

    private var maximumSelected: Int = 30

    /**
     * The mode is mirrored into the adapter, because the adapter's click handling reads its own
     * flag rather than this one.
     */
    private fun setMultipleChoose(value: Boolean) {
        isMultipleChoose = value
        galleryAdapter.isMultipleSelected = value
    }

    /**
     * The cap is mirrored into the adapter too, since the adapter enforces the limit itself.
     */
    private fun setMaximumSelected(value: Int) {
        maximumSelected = value
        galleryAdapter.maximumSelected = value
    }

    /**
     * The launcher is registered as a field initializer because the Activity Result API requires
     * registration before the fragment is created.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                // Loading proceeds if any requested permission was granted, for example one of
                // two.
                if (it.values.any { b -> b }) {
                    viewModel.loadImages()
                } else {
                    // The short delay lets the toast appear before the sheet closes.
                    lifecycleScope.launch {
                        Toast.makeText(contextZ, getString(R.string.noPermission), Toast.LENGTH_SHORT).show()
                        delay(500)
                        dismiss()
                    }
                }
            }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutImagePickerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        initListener()
        initObserver()

        openMediaStore()
    }

    private fun initListener() {
        binding.imgCancel.setOnClickListener {
            dismiss()
        }

        binding.imgSubmit.setOnClickListener {
            val arrSelected = galleryAdapter.getArrSelected()
            // An empty selection shows an error and leaves the sheet open instead of returning an
            // empty list.
            if (arrSelected.isEmpty()) {
                Toast.makeText(contextZ, getString(R.string.errorSelectImageEmptyLabel), Toast.LENGTH_SHORT).show()
            } else {
                onChooseImagesListener?.invoke(arrSelected)
            }
        }

        // A single-mode tap is wrapped in a one-item list, so both modes share one result
        // callback.
        galleryAdapter.onChooseImageListener = { image ->
            onChooseImagesListener?.invoke(listOf(image))
        }
    }

    private fun initObserver() {
        // The observers are tied to viewLifecycleOwner, so updates stop once the view is
        // destroyed.
        viewModel.images.observe(viewLifecycleOwner) {
            galleryAdapter.items = it
            // With setHasFixedSize(true), adapter changes do not resize the list, so a layout pass
            // is requested explicitly.
            binding.rcvGallery.requestLayout()
        }

        viewModel.loadingState.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun setupRecyclerView() {
        binding.rcvGallery.apply {
            setHasFixedSize(true)
            // columnGallery is read only here, so setColumn has effect only if it is called before
            // the view is created.
            layoutManager = GridLayoutManager(context, columnGallery)
            adapter = galleryAdapter

            // The guard stops spacing decorations from stacking if setup runs again on the same
            // RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(GridSpacingItemDecoration.newBuilder()
                        .includeEdge(true)
                        .spacing(contextZ.resources.getDimensionPixelOffset(R.dimen.dp4))
                        .build())
            }
        }
    }

    private fun openMediaStore() {
        // Images load at once if permission is already held; otherwise the launcher's result
        // decides.
        PermissionUtils.checkImagePermissions(contextZ, { viewModel.loadImages() }, {
            requestPermissionLauncher.launch(PermissionUtils.readImagesPermission)
        })
    }

    /**
     * With dismissed true, the default, the sheet closes before the callback receives the images.
     */
    fun setOnSelectedGalleryListener(dismissed: Boolean = true, callback: (List<MediaStoreImage>) -> Unit) {
        onChooseImagesListener = { images ->
            if (dismissed) dismiss()
            callback(images)
        }
    }

    companion object {
        fun create() = Builder()
    }

    /**
     * Every setter configures the same lazily created picker, so build should come last; it shows
     * the picker under its class name as the tag and returns it.
     */
    class Builder {
        private val imagePicker by lazy { ImagePicker() }

        fun setColumn(column: Int): Builder {
            imagePicker.columnGallery = column
            return this
        }

        fun setMultipleChoose(isMultiple: Boolean): Builder {
            imagePicker.setMultipleChoose(isMultiple)
            return this
        }

        fun setMaximumSelected(maximumSelected: Int): Builder {
            imagePicker.setMaximumSelected(maximumSelected)
            return this
        }

        fun build(fm: FragmentManager): ImagePicker {
            imagePicker.show(fm, ImagePicker::class.java.canonicalName)
            return imagePicker
        }
    }
}
