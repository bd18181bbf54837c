/*
 * Groups stateless helpers for the wallet screens: QR code encoding, address shortening, storage
 * permission checks, view screenshots that are saved to the gallery or shared, HTML notification
 * parsing, collection-name fallbacks and Markdown rendering. Saving and sharing both start from
 * captureScreenShortFromView, which draws an already measured view onto an ARGB bitmap. Saving
 * writes that bitmap as a JPEG through MediaStore on Android 10 and above, and into the public
 * Pictures directory below that. Sharing inserts the image through the application's content
 * resolver and hands the resulting content URI to a chooser. Both collection-name helpers fall
 * back to getShortWalletAddressID, and the object keeps no state beyond its constants.
 */
package com.fenlaza.pmobile3.digitalassetewallet.util

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetNotificationMetaData
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.NFTDetailModel
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.NFTDropDetails
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.image.ImagesPlugin
import io.noties.markwon.linkify.LinkifyPlugin
import io.noties.markwon.movement.MovementMethodPlugin
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.TextNode
import timber.log.Timber

/**
 * DIGITAL ASSET E-WALLET
 * COMMON UTIL
 * */
object DigitalAssetCommonUtils {
    /**
     * Fallback for missing notification elements and for null Markdown content.
     */
    const val DATA_EMPTY = ""
    const val PAGE_SIZE = 20
    const val FIRST_PAGE = 1
    const val CLICK_HERE_CONTENT = "Click here"
    const val ONE_TIME_MILLIS: Long = 1000L
    /**
     * Five seconds, which is 5 * 1000 = 5000 ms.
     */
    const val DELAY_TIME_MILLIS = 5 * ONE_TIME_MILLIS
    const val NFT_DROP_EXPIRED_CODE = -345
    const val LIMIT_LINE_READ_MORE = 6

    /**
     * The display size in pixels, used to size the wallet's sheets and dialogs.
     */
    @get:JvmName("screenWidthValue")
    val screenWidth: Int get() = Resources.getSystem().displayMetrics.widthPixels
    /**
     * The JvmName renames the property getters, so they do not clash on the JVM with the
     * getScreenWidth and getScreenHeight functions below, which return the same values.
     */
    @get:JvmName("screenHeightValue")
    val screenHeight: Int get() = Resources.getSystem().displayMetrics.heightPixels

    /**
     * Encode the data as a 1000x1000 black and white QR code bitmap
     */
    fun generateQRCode(data: String = ""): Bitmap? {
        // Stays null when encoding throws WriterException, so callers must handle a null bitmap.
        var bitmap : Bitmap? = null
        val hints = HashMap<EncodeHintType?, Any?>().also {
            // Makes non-ASCII data encode as UTF-8 bytes inside the code.
            it[EncodeHintType.CHARACTER_SET] = "UTF-8"
        }
        val writer = QRCodeWriter()
        try {
            // ZXing scales the module grid to the requested 1000x1000 size, so the matrix size
            // normally matches the request. It is still read back below.
            val bitMatrix = writer.encode(data, BarcodeFormat.QR_CODE, 1000, 1000, hints)
            val width = bitMatrix.width
            val height = bitMatrix.height
            // RGB_565 has no alpha channel and uses 2 bytes per pixel, which is enough for pure
            // black and white.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    // -0x1000000 is ARGB 0xFF000000, which is opaque black for set modules. -0x1
                    // is 0xFFFFFFFF, which is opaque white.
                    bitmap.setPixel(x, y, if (bitMatrix[x, y]) -0x1000000 else -0x1)
                }
            }
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return bitmap
    }

    fun getScreenWidth() = Resources.getSystem().displayMetrics.widthPixels

    fun getScreenHeight() = Resources.getSystem().displayMetrics.heightPixels

    /**
     * Just to get some a little characters of a long id
     * */
    fun getShortWalletAddressID(fullWalletAddressID: String): String {
        // Only ids of 11 or more characters are cut, so the first six and last four never overlap.
        // For example, "abcdefghijkl" becomes "abcdef...ijkl", while a 10-character id is returned
        // unchanged.
        return if (fullWalletAddressID.length > 10) {
            //sfn663...fs4d
            val firstSixChar = fullWalletAddressID.subSequence(0, 6)
            val lastFourChar =
                fullWalletAddressID.subSequence(
                    fullWalletAddressID.length - 4,
                    fullWalletAddressID.length
                )
            "$firstSixChar...$lastFourChar"
        } else {
            fullWalletAddressID
        }
    }

    /**
     * Check if user had granted read-write permissions
     * */
    fun isPermissionWriteExternal(context: Context) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11 and above this checks all-files access (MANAGE_EXTERNAL_STORAGE)
            // instead of the runtime write permission.
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                context,
                WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Capture screen from a view such as a layout, view, etc...
     * */
    private fun captureScreenShortFromView(view: View?) : Bitmap? {
        // Null when the view is null or drawing fails.
        var returnedBitmap: Bitmap? = null
        try {
            if (view != null) {
                // Uses the measured size. An unmeasured view has size 0, which makes createBitmap
                // throw IllegalArgumentException; that is caught below and yields null.
                returnedBitmap = Bitmap.createBitmap(
                    view.measuredWidth,
                    view.measuredHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(returnedBitmap)
                view.draw(canvas)
            }
        } catch (ex: Exception) {
            Timber.e("Failed to capture screenshot because: " + ex.message)
            ex.printStackTrace()
        }
        return returnedBitmap
    }

    /**
     * Save screen shot to the local folder of that phone
     * */
    fun saveCaptureScreenShortFromView(context: Context, view: View) {
        // post runs the capture on the view's message queue, after pending layout, so the measured
        // size is available when drawing.
        view.post {
            val screenShortBitmap: Bitmap? = captureScreenShortFromView(view)
            // Named by the current time in milliseconds, so each save gets a new file name unless
            // two saves fall in the same millisecond.
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            if (screenShortBitmap != null) {
                try {
                    val outputStream: OutputStream? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val resolver: ContentResolver? = context.contentResolver
                            resolver?.let {
                                val contentValues = ContentValues().apply {
                                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                                    put(
                                        MediaStore.MediaColumns.RELATIVE_PATH,
                                        Environment.DIRECTORY_PICTURES
                                    )
                                }

                                // Creates a gallery entry under Pictures. If insert returns null,
                                // no stream is opened and nothing is written or toasted.
                                val imageUri = it.insert(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    contentValues
                                )

                                imageUri?.let { uri ->
                                    resolver.openOutputStream(uri)
                                }
                            }
                        } else {
                            // Below Android 10 the file is written directly. Without write access
                            // the FileOutputStream throws FileNotFoundException, which is caught
                            // below.
                            val imageDirectory =
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                            val imageFile = File(imageDirectory, fileName)
                            FileOutputStream(imageFile)
                        }

                    // use closes the stream after compressing. The success toast is only reached
                    // when a stream was obtained.
                    outputStream?.use { stream ->
                        screenShortBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        Timber.d("Save Success!")

                        (context as? Activity)?.run {
                            // The toast needs an Activity, so a non-Activity context saves
                            // silently.
                            runOnUiThread {
                                (context as? Activity)?.let {
                                    showCustomToast(
                                        it,
                                        context.getString(R.string.downloadNFTMediaSuccess)
                                    )
                                }
                            }
                        }
                    }
                } catch (e: FileNotFoundException) {
                    // Failures are only printed, and the user gets no toast.
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Share image NFT to feature Network
     * */
    fun shareImageBitmapToFaceBook(activity: Activity, bitmap: Bitmap?) {
        val shareDialog = ShareDialog(activity)
        val sharePhoto = SharePhoto.Builder().setBitmap(bitmap).build()
        val sharePhotoContent = SharePhotoContent.Builder().addPhoto(sharePhoto).build()
        // AUTOMATIC mode lets the Facebook SDK choose between the native app and the web dialog.
        shareDialog.show(sharePhotoContent, ShareDialog.Mode.AUTOMATIC)
    }
    /**
     * Shares a screenshot of the view as a JPEG. Nothing happens if the capture or the MediaStore
     * insert yields null.
     */
    fun shareImageBitmapToSocialNetwork(context: Context, packageApp : String?, view: View) {
        val screenShortBitmap = captureScreenShortFromView(view)
        if (screenShortBitmap != null) {
            // A MediaStore content URI lets the receiving app read the image without file access.
            convertBitmapImageToURI(screenShortBitmap)?.let {
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, it)
                    type = "image/*"
                }
                openApp(context, shareIntent, packageApp)
            }
        }
    }

    private fun openApp(context: Context, intent: Intent, packageApp : String?) {
        if (packageApp != null) {
            intent.apply {
                setPackage(packageApp)
            }
        }

        try {
            // The chooser has no title. If no activity matches, the exception is only logged.
            context.startActivity(Intent.createChooser(intent, null))
        } catch (ex: ActivityNotFoundException) {
            Timber.tag("MPAndroidChart")
                .d("Not have package app")
        }
    }

    /**
     * Goes through the application-wide content resolver, so it does not depend on the caller's
     * context.
     */
    private fun convertBitmapImageToURI(bitmap: Bitmap): Uri? {
        val contentValues = ContentValues().apply {
            // The display name is the current time in milliseconds, with no file extension.
            put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis().toString())
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }

        val contentResolver = AppApplication.instance.contentResolver
        val imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        val imageStream: OutputStream? = imageUri?.let { contentResolver.openOutputStream(it) }
        imageStream?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }

        // The same ContentValues is reused, cleared, and set to IS_PENDING 0, so the update below
        // only marks the entry as published.
        contentValues.clear()
        contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
        imageUri?.let { contentResolver.update(it, contentValues, null, null) }

        // Null when the insert failed. In that case the share is skipped.
        return imageUri
    }

    /**
     * This metadata from notification based on HTML format
     * Just get some information from there
     * */
    fun getNotificationMetaData(html: String) : DigitalAssetNotificationMetaData {
        // Each field defaults to DATA_EMPTY when its element is missing. An element that lacks the
        // attribute gives jsoup's empty attr value instead.
        val notificationMetaData = DigitalAssetNotificationMetaData()
        val document: Document = Jsoup.parse(html)
        // Status, action, thumbnail and the asset, contract and token ids all come from attributes
        // of the element with id "container".
        notificationMetaData.status = document.getElementById("container")?.attr("status") ?: DATA_EMPTY
        notificationMetaData.action = document.getElementById("container")?.attr("action") ?: DATA_EMPTY
        notificationMetaData.thumbnail = document.getElementById("container")?.attr("thumbnail") ?: DATA_EMPTY
        // A text node gives its plain text; any other first child node is rendered with toString.
        notificationMetaData.productName = document.getElementById("product_name")?.firstChild()?.let { if (it is TextNode) it.text() else it.toString() } ?: DATA_EMPTY
        notificationMetaData.address = document.getElementById("address")?.firstChild()?.let { if (it is TextNode) it.text() else it.toString() } ?: DATA_EMPTY
        // The drop id is read from the "action_link" element, not from the container.
        notificationMetaData.contractAddressNFTDrop = document.getElementById("action_link")?.attr("drop-id") ?: DATA_EMPTY
        notificationMetaData.assetId = document.getElementById("container")?.attr("asset-id") ?: DATA_EMPTY
        notificationMetaData.contractId = document.getElementById("container")?.attr("contract-id") ?: DATA_EMPTY
        notificationMetaData.tokenId = document.getElementById("container")?.attr("token-id") ?: DATA_EMPTY

        return notificationMetaData
    }
    /**
     * An empty or null collectionName falls back to the shortened contract address. A null
     * NFTDetail turns into the string "null", which is short enough to be returned unchanged.
     */
    fun getNFTCollectionName(NFTDetail: NFTDetailModel?) : String {
        return if (NFTDetail?.collectionName.isNullOrEmpty()) {
            getShortWalletAddressID(NFTDetail?.contractAddress.toString())
        } else {
            NFTDetail?.collectionName.toString()
        }
    }

    /**
     * Same fallback for drops, using assetCollectionName and contractId.
     */
    fun getNFTDropCollectionName(NFTDetail: NFTDropDetails?) : String {
        return if (NFTDetail?.assetCollectionName.isNullOrEmpty()) {
            getShortWalletAddressID(NFTDetail?.contractId.toString())
        } else {
            NFTDetail?.assetCollectionName.toString()
        }
    }

    /**
     * Preview Markdown language
     * */
    fun previewMarkdown(context: Context, textView: TextView, content : String?) {
        // A new Markwon instance is built on every call. It renders HTML tags, images and tables,
        // autolinks bare URLs, and makes links clickable through the movement method.
        val markwon: Markwon = Markwon.builder(context)
            .usePlugin(CorePlugin.create())
            .usePlugin(HtmlPlugin.create())
            .usePlugin(ImagesPlugin.create())
            .usePlugin(TablePlugin.create(context))
            .usePlugin(LinkifyPlugin.create())
            .usePlugin(MovementMethodPlugin.link())
            .usePlugin(object : AbstractMarkwonPlugin() {
                override fun configureTheme(builder: MarkwonTheme.Builder) {
                    super.configureTheme(builder)
                    // Only the link colour is changed from the default theme.
                    builder.linkColor(ContextCompat.getColor(context, R.color.colorHighLight))
                }
            })
            .build()
        // Null content renders as empty text.
        markwon.setMarkdown(textView, content ?: DATA_EMPTY)
    }
}
