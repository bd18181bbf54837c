/*
 * Displays a QR image fetched through the nav-graph-scoped ENETSViewModel and lets the user save
 * it to the public Pictures folder. loadData asks the view model for the form, and initObserver
 * decodes the base64 image from qrPayNowResponse into the bitmap field and fills the text views.
 * The save button writes that stored bitmap, asking for WRITE_EXTERNAL_STORAGE first only below
 * Android R. onRequestPermissionsResult resumes the save once the permission is granted, and
 * saving does nothing until the observer has produced a bitmap.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradedeposit

import com.fenlaza.pmobile3.constant.KEY_AMOUNT
import com.fenlaza.pmobile3.viewmodels.profile.depositfunds.getOnlineFormPayNow
import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.QrPaynowScreenBinding
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogBottomSheetDisclaimer
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.viewmodels.profile.depositfunds.ENETSViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Calendar

class QRPayNowScreen : BaseFragment() {

    /**
     * Scoped to the nav_pay_now graph, so every destination in that graph shares this instance and
     * its loaded response.
     */
    private val viewModel: ENETSViewModel by navGraphViewModels(R.id.nav_pay_now)
    private var binding: QrPaynowScreenBinding? = null
    /**
     * Last decoded QR image and the only source for saveBitmapToStorage; it stays null until a
     * decode succeeds and becomes null again if a later decode fails.
     */
    private var bitmap: Bitmap? = null

    companion object {
        private const val QUANTITY_IMAGE = 100
        private const val SUFFIX = ".jpg"
        /**
         * Data-URI header stripped from qrimg before decoding; a string without it passes through
         * removePrefix unchanged.
         */
        private const val PREFIX = "data:image/jpeg;base64,"
        /**
         * Request code that onRequestPermissionsResult matches to know the save button started the
         * permission prompt.
         */
        private const val REQUEST_WRITE_EXTERNAL_STORAGE = 101
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = QrPaynowScreenBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initViews()
        initListener()
    }

    override fun loadData() {
        super.loadData()
        // Skipped when the fragment has no context, so no load is requested while detached.
        context?.let { viewModel.getOnlineFormPayNow(context = it) }
    }


    private fun initListener() {
        binding?.apply {
            btnBack.setOnSafeclickListener {
                activity?.onBackPressed()
            }
            ivInfo.setOnSafeclickListener {
                // The disclaimer content is the notes of the latest response, which is null if
                // nothing has loaded yet.
                activity?.supportFragmentManager?.let {fm ->
                    DialogBottomSheetDisclaimer.newInstance(
                        title = getString(R.string.strPayNowInformationTitle),
                        content = viewModel.qrPayNowResponse.value?.notes
                    ).show(fm)
                }
            }
            layoutSaveQR.setOnSafeclickListener {
                // From API 30 on, the save runs without checking or requesting the storage
                // permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    saveBitmapToStorage()
                } else if (checkedPermission()) {
                    saveBitmapToStorage()
                } else {
                    requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        REQUEST_WRITE_EXTERNAL_STORAGE
                    )
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE) {
            // An empty grantResults array, as when the prompt is cancelled, counts as not granted.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveBitmapToStorage()
            } else {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_WRITE_EXTERNAL_STORAGE
                )
            }
        }
    }
    private fun checkedPermission(): Boolean {
        return (ContextCompat.checkSelfPermission(
            requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
                == PackageManager.PERMISSION_GRANTED)
    }

    private fun saveBitmapToStorage() {
        val bm = bitmap ?: return

        // Current time in milliseconds as text; createTempFile adds random digits and SUFFIX, so
        // two saves in the same millisecond still get distinct files.
        val fileName = Calendar.getInstance().time.time.toString()
        var fos: OutputStream? = null
        val directory = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        directory?.let { path ->
            val file = try {
                File.createTempFile(fileName, SUFFIX, path)
            } catch (e: IOException) {
                e.printStackTrace()
                return
            }
            try {
                fos = FileOutputStream(file)
            } catch (e: IOException) {
                e.printStackTrace()
                return
            }
            try {
                bm.compress(Bitmap.CompressFormat.PNG, QUANTITY_IMAGE, fos)
                fos!!.flush()

                // Registers the written file in MediaStore using the file name as its title, so it
                // appears in gallery apps.
                MediaStore.Images.Media.insertImage(
                    requireActivity().contentResolver, file.absolutePath, file.name, null
                )
                activity?.let {
                    showCustomToast(it, getString(R.string.strDownloadImagePayNowSuccess))
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Runs after both success and an IOException from compress or flush, so the stream
                // opened above is always closed.
                fos!!.close()
            }
        }
    }

    private fun initViews() {
        isSensitivePage = true
        binding?.apply {
            // With a "50.00" argument the text becomes "$50.00"; a missing KEY_AMOUNT argument
            // leaves it empty.
            tvAmount.text = arguments?.getString(KEY_AMOUNT)?.let {
                "$$it"
            } ?: ""

        }
    }

    private fun initObserver() {
        viewModel.qrPayNowResponse.observe(viewLifecycleOwner) { qrResponse ->
            val response = qrResponse ?: return@observe
            binding?.let { binding ->
                response.qrimg?.removePrefix(PREFIX)?. let {
                    bitmap = decodeBase64ToBitMap(it)
                    // A failed decode keeps the previous image on screen, but the field is already
                    // null, so saving is disabled.
                    if (bitmap != null) {
                        binding.ivQRPayNow.setImageBitmap(bitmap)
                    }
                }
                // Missing response fields clear their views instead of keeping stale text.
                binding.tvReminder.text = response.reminder ?: ""
                binding.tvQRTitle.text = response.qrtitle ?: ""
                binding.tvLine1.text = response.line1 ?: ""
                binding.tvLine2.text = response.line2 ?: ""
                binding.tvLine3.text = response.line3 ?: ""
            }
        }
    }

    /**
     * Returns null when the base64 is malformed, since the exception is caught, or when the bytes
     * are not a decodable image, since BitmapFactory yields null.
     */
    private fun decodeBase64ToBitMap(base64String: String): Bitmap? {
        return try {
            val decodeString = Base64.decode(base64String, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(decodeString, 0, decodeString.size)
        } catch (e: Exception) {
            null
        }
    }
}
