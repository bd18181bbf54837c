/*
 * Lets a WebView in a subclass fragment pick files or take a photo, and answers the page's camera
 * permission requests. MyChromeClient stores the page's file callback in mUMA and launches a
 * chooser that offers content selection, a second picker action and a camera capture whose output
 * URI is kept in mCM. onActivityResult returns the picked or captured URI through that callback
 * and then clears it. Video capture requests are granted only while the CAMERA permission is held;
 * otherwise the permission is requested and the request is kept in mRequest.
 */
package com.fenlaza.pmobile3.ui.screens.auth.supportscreen

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.fenlaza.pmobile3.ui.common.BaseFragment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class BaseSupportAccountScreen : BaseFragment() {

    /**
     * Output location prepared for the camera intent; when a result carries no data, the photo is
     * taken to be here.
     */
    private var mCM: Uri? = null
    private var mUM: ValueCallback<Uri?>? = null
    /**
     * Pending file chooser callback; it is answered and cleared in onActivityResult, or sent null
     * when a newer chooser replaces it.
     */
    private var mUMA: ValueCallback<Array<Uri>>? = null

    /**
     * Latest WebView permission request, stored by onPermissionRequest before it is granted,
     * denied or left waiting for the runtime permission.
     */
    var mRequest: PermissionRequest? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Stays empty for a cancelled result or another request code, so the page is sent an empty
        // array and the chooser ends with no file.
        var results: Array<Uri> = arrayOf()

        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FCR) {
                if (mUMA == null) {
                    return
                }
                // Data present, or no camera URI prepared, means a picked file: a gallery pick
                // returns its content URI in dataString. Otherwise the capture went to mCM.
                if (intent != null && (intent.data != null || mCM == null)) {
                    val dataString = intent.dataString
                    if (dataString != null) {
                        val uri = Uri.parse(dataString)
                        results = arrayOf(uri)
                    }
                } else {
                    // If there is not data, then we may have taken a photo
                    results = arrayOf(mCM!!)
                }
            }
        }

        // On Q and later an unused camera output row is removed from MediaStore.
        if (requestCode == FCR && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // For example, cancelling the camera leaves results empty, so the MediaStore row
            // inserted by createImageFile is deleted.
            mCM?.let { uri ->
                if (!results.contains(uri)) {
                    context?.contentResolver?.delete(uri, null, null)
                }
            }
        }

        // Answering and clearing the callback lets the WebView open the chooser again.
        mUMA?.onReceiveValue(results)
        mUMA = null
    }

    /**
     * Null when the fragment has no context, which is why callers compare with true or false
     * explicitly.
     */
    private fun isPermissionGranted() = context?.let {
        ContextCompat.checkSelfPermission(it, Manifest.permission.CAMERA) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun openFileInDevice(filePathCallback: ValueCallback<Array<Uri>>) {
        // Double check that we don't have any existing callbacks
        mUMA?.onReceiveValue(null)
        mUMA = filePathCallback

        val takePictureIntent = getTakePictureIntent()
        // Create File Chooser Intent
        val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
        contentSelectionIntent.type = DEFAULT_VALUE
        // Create Samsung File Intent
        val samsungIntent = Intent(PICK_DATA)
        samsungIntent.putExtra(CONTENT_TYPE, DEFAULT_VALUE)
        samsungIntent.addCategory(Intent.CATEGORY_DEFAULT)
        // Create Chooser Intent
        val intentArray =  arrayOf<Intent?>(takePictureIntent, samsungIntent)
        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
        chooserIntent.putExtra(Intent.EXTRA_TITLE, FILE_CHOOSER)
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
        // Run Chooser Intent
        startActivityForResult(chooserIntent, FCR)
    }

    /**
     * Returns null when no output location could be made. On success it records the URI in mCM and
     * passes it under "output", the MediaStore extra that tells the camera where to write.
     */
    private fun getTakePictureIntent(): Intent? {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Create the File where the photo should go
        var photoFile: Uri? = null
        try {
            photoFile = createImageFile()
            takePictureIntent.putExtra(PHOTO_PATH, photoFile?.toString())
        } catch (ex: Exception) {
            // Error occurred while creating the File
            ex.printStackTrace()
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            mCM = photoFile
            takePictureIntent.putExtra("output", photoFile)
        } else {
            return null
        }

        return takePictureIntent
    }

    /**
     * The name is img_ plus a yyyyMMdd_HHmmss stamp and an underscore. From Q a MediaStore row
     * under Pictures is inserted and its content URI returned, which is null without a context.
     * Below Q, createTempFile adds random digits before .jpg in the public Pictures directory.
     */
    private fun createImageFile(): Uri? {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val imageFileName = IMG + timeStamp + "_"
        val storageDir = Environment.DIRECTORY_PICTURES
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val fileValue = ContentValues()
            fileValue.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName + JPG)
            fileValue.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            fileValue.put(MediaStore.MediaColumns.RELATIVE_PATH, storageDir)
            return context?.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, fileValue)
        }
        val imageFile = File.createTempFile(
            imageFileName, /* prefix */
            JPG, /* suffix */
            Environment.getExternalStoragePublicDirectory(storageDir) /* directory */
        )

        return Uri.fromFile(imageFile)
    }

    /**
     * Asks only when the permission is known to be missing; there is no callback here that re-runs
     * the chooser or grants mRequest.
     */
    private fun openRequestPermission() {
        activity?.let {
            if (isPermissionGranted() == false) {
                ActivityCompat.requestPermissions(
                    it,
                    arrayOf(Manifest.permission.CAMERA),
                    PERMISSION_CALLBACK_CONSTANT
                )
            }
        }
    }

    inner class MyChromeClient : WebChromeClient() {

        /**
         * When CAMERA is missing, the request is neither granted nor denied here; it stays in
         * mRequest.
         */
        override fun onPermissionRequest(request: PermissionRequest) {
            mRequest = request

            // Only video capture is handled here; any other request is denied.
            if(request.resources.contains(VIDEO_CAPTURE)) {
                if (isPermissionGranted() == true) {
                    request.grant(request.resources)
                } else {
                    openRequestPermission()
                }
            } else {
                request.deny()
            }
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // Below Q the chooser opens only once CAMERA is granted. Returning false tells the
            // WebView the callback will not be used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (isPermissionGranted() == false) {
                    openRequestPermission()
                    return false
                }
            }

            openFileInDevice(filePathCallback)
            return true
        }
    }

    companion object {
        private const val PERMISSION_CALLBACK_CONSTANT = 12345

        private const val IMG = "img_"
        private const val JPG = ".jpg"
        private const val DEFAULT_VALUE = "*/*"
        private const val CONTENT_TYPE = "CONTENT_TYPE"
        private const val FILE_CHOOSER = "File Chooser"
        private const val PICK_DATA = "com.sec.android.app.myfiles.PICK_DATA"
        private const val PHOTO_PATH = "PhotoPath"
        /**
         * Request code that ties the chooser launch to its result in onActivityResult.
         */
        private const val FCR = 1
        private const val VIDEO_CAPTURE = "android.webkit.resource.VIDEO_CAPTURE"
    }
}
