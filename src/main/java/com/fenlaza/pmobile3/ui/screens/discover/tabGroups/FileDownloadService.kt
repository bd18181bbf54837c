/*
 * Runs resumable HTTP downloads inside a started service and reports their progress and outcome
 * through shared LiveData and a finish broadcast. onStartCommand either starts a download on the
 * IO scope or cancels one by flagging its model and disconnecting the connection stored in map
 * under its resourceId. downloadFile resumes from the saved file length with a Range request and
 * hands any failure to onFailToDownload, which queues downloads that failed offline in
 * listFileFailToDownload. When connectivity returns, the network callback registered in onCreate
 * relaunches that queue; map, the queue and retryingIds are only touched while holding the
 * service's monitor.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.IBinder
import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.model.FileDownloadModel
import com.fenlaza.pmobile3.ui.imagepicker.FileUtils
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileDownloadService : Service() {

    /**
     * Parent of every coroutine the service launches, so cancelling it in onDestroy stops all
     * downloads and retries together.
     */
    private val serviceJob = Job()
    private val scope = CoroutineScope(Dispatchers.IO + serviceJob)

    @VisibleForTesting
    fun onNetworkAvailable() {
        // Relaunches every queued model that is not already being retried. Each one leaves the list
        // only when its download succeeds or is cancelled.
        synchronized(this@FileDownloadService) {
            listFileFailToDownload.forEach {
                // add returns false for an id already being retried, so repeated onAvailable calls
                // don't start a second download of the same model.
                if (retryingIds.add(it.resourceId)) {
                    scope.launch {
                        try {
                            downloadFile(it)
                        } finally {
                            // Frees the id whether the retry succeeds, fails or is cancelled, so a
                            // later network event can retry it again.
                            synchronized(this@FileDownloadService) { retryingIds.remove(it.resourceId) }
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val ACTION_DOWNLOAD_FINISH = "action_download_finish"
        const val KEY_FILE_DOWNLOAD_MODEL = "key_file_download_model"
        const val KEY_FILE_IS_CANCEL = "key_is_cancel"
        /**
         * Emits (percent from 0 to 100, resourceId, postId) once per chunk written; the success
         * and failure events below carry (postId, resourceId) in the other order.
         */
        @SuppressLint("StaticFieldLeak")
        val progressChangeLiveData = MutableLiveData<Triple<Float, String?, String?>>()
        val downloadSuccessLiveData = SingleLiveEvent<Pair<String?, String?>>()
        val downloadFailLiveData = SingleLiveEvent<Pair<String?, String?>>()
    }

    /**
     * Models whose download failed with an IOException while no network was available; they stay
     * here until a retry succeeds or a cancel request removes them.
     */
    @VisibleForTesting
    internal val listFileFailToDownload: ArrayList<FileDownloadModel> = arrayListOf()

    /**
     * Holds the connection and model of each started download under its resourceId, so a cancel
     * request can flag and disconnect it.
     */
    @VisibleForTesting
    internal val map: HashMap<String?, Pair<HttpURLConnection?, FileDownloadModel?>> = hashMapOf()

    /**
     * Ids of queued models that a network-triggered retry is currently downloading.
     */
    private val retryingIds = hashSetOf<String?>()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Reads the model with the typed getter on API 33 and above and with the deprecated
        // untyped getter below it.
        val fileDownloadModel =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getParcelableExtra(KEY_FILE_DOWNLOAD_MODEL, FileDownloadModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent?.getParcelableExtra<Parcelable>(KEY_FILE_DOWNLOAD_MODEL) as? FileDownloadModel
            }

        // A cancel request uses only the model's resourceId; nothing is downloaded for it.
        intent?.getBooleanExtra(KEY_FILE_IS_CANCEL, false).let {
            if (it == true) {
                synchronized(this) {
                    // Setting isCancel before disconnecting lets onFailToDownload treat a
                    // resulting SocketException as a cancel.
                    map[fileDownloadModel?.resourceId]?.second?.isCancel = true
                    map[fileDownloadModel?.resourceId]?.first?.disconnect()
                    map.remove(fileDownloadModel?.resourceId)
                    // Dropping the model from the retry queue keeps the next network event from
                    // restarting it.
                    listFileFailToDownload.firstOrNull { it.resourceId == fileDownloadModel?.resourceId }
                        ?.let {
                            listFileFailToDownload.remove(it)
                        }
                }
                // With START_NOT_STICKY the system does not recreate the service after killing it,
                // so interrupted downloads are not redelivered.
                return START_NOT_STICKY
            }
        }

        // A missing or unreadable model is ignored.
        scope.launch {
            fileDownloadModel?.let {
                downloadFile(it)
            }
        }

        return START_NOT_STICKY
    }


    private fun deleteIfExists(filePath: String?) {
        val file = File(filePath.orEmpty())
        if (file.exists()) {
            file.delete()
        }
    }

    private suspend fun downloadFile(fileDownloadModel: FileDownloadModel): Result<Unit> {
        var rwf: RandomAccessFile? = null
        var connection: HttpURLConnection? = null
        return withContext(Dispatchers.IO) {
            runCatching {
                // The chosen path is written back to the model, so retries resume, and cancels
                // delete, the same file.
                val dstFilePath = fileDownloadModel.filePath
                    ?: FileUtils.getFileOutputDownload(fileDownloadModel.fileName.orEmpty())
                fileDownloadModel.filePath = dstFilePath
                val outputFile = File(dstFilePath)
                // Checked before RandomAccessFile is opened, because opening it in rw mode creates
                // the file when it is absent.
                val isExitFile = outputFile.exists()

                rwf = RandomAccessFile(outputFile, "rw")

                val url =
                    URL(fileDownloadModel.path).openConnection() as HttpURLConnection
                connection = url
                // Requests only the bytes past what is saved: with 1000 bytes on disk the header
                // is bytes=1000-, and with no file it is bytes=0-.
                url.setRequestProperty("Range", "bytes=" + outputFile.length() + "-")

                url.connect()

                synchronized(this@FileDownloadService) { map[fileDownloadModel.resourceId] = Pair(url, fileDownloadModel) }
                if (url.responseCode == HttpURLConnection.HTTP_OK || url.responseCode == HttpURLConnection.HTTP_PARTIAL) {
                    // create an input stream for downloading the file content
                    val inputStream: InputStream = BufferedInputStream(url.inputStream)

                    val buffer = ByteArray(4096) //holds one chunk of the downloaded data
                    // Byte length of the whole file: a 206 body holds only the bytes past those already saved.
                    val totalSize: Long = if (url.contentLength < 0) -1L else url.contentLength +
                        (if (url.responseCode == HttpURLConnection.HTTP_PARTIAL) outputFile.length() else 0L)
                    // With 1000 bytes saved and a 206 whose contentLength is 9000, totalSize is
                    // 10000 and downloadedSize starts at 1000, so after one full 4096-byte chunk
                    // progress is 50.96.
                    var downloadedSize: Long = 0L
                    var downloadedLength = 0

                    // Only a 206 continues after the saved bytes; on a 200 the writer stays at
                    // offset 0 and downloadedSize at 0.
                    if (isExitFile && url.responseCode == HttpURLConnection.HTTP_PARTIAL) {
                        downloadedSize = outputFile.length()
                        rwf?.seek(outputFile.length())
                    }

                    while (inputStream.read(buffer).also { downloadedLength = it } != -1) {
                        rwf?.write(buffer, 0, downloadedLength)
                        downloadedSize += downloadedLength

                        // An unknown length (contentLength -1) keeps progress at 0 throughout.
                        val progress = if (totalSize > 0) downloadedSize * 100f / totalSize else 0f
                        // Setting the value on Main makes each chunk's progress visible
                        // immediately, and this suspension is also where cancelling the scope
                        // stops the loop.
                        withContext(Dispatchers.Main) {
                            progressChangeLiveData.value = Triple(
                                progress,
                                fileDownloadModel.resourceId,
                                fileDownloadModel.postId
                            )
                        }
                    }
                    inputStream.close()
                    rwf?.close()
                    url.disconnect()
                } else if (url.responseCode != 416) {
                    // 416 answers a range that starts at the end of the saved file: it is whole.
                    throw IOException("HTTP " + url.responseCode)
                }
            }.onFailure {
                // Every exception from the block ends up here, including the IOException thrown
                // for an unexpected status.
                connection?.disconnect()
                onFailToDownload(rwf, fileDownloadModel, it)
            }.onSuccess {
                rwf?.close()
                synchronized(this@FileDownloadService) {
                    // A successful retry leaves the queue here, which ends onNetworkAvailable's
                    // retries of it.
                    map.remove(fileDownloadModel.resourceId)
                    listFileFailToDownload.remove(fileDownloadModel)
                }

                downloadSuccessLiveData.postValue(
                    Pair(
                        fileDownloadModel.postId, fileDownloadModel.resourceId
                    )
                )

                onFinishDownload(fileDownloadModel)
            }
        }
    }

    @VisibleForTesting
    internal fun onFinishDownload(fileDownloadModel: FileDownloadModel) {
        // Sent after both a success and a reported failure, carrying the model with its resolved
        // filePath and isCancel flag.
        Intent().also { intent ->
            intent.action = ACTION_DOWNLOAD_FINISH
            intent.putExtra(KEY_FILE_DOWNLOAD_MODEL, fileDownloadModel)
            sendBroadcast(intent)
        }
    }

    @VisibleForTesting
    internal fun onFailToDownload(
        rwf: RandomAccessFile?,
        fileDownloadModel: FileDownloadModel,
        it: Throwable
    ) {
        rwf?.close()

        synchronized(this) {
            // An IOException while offline queues the model on its first failure and keeps the
            // partial file for resuming. A model that is already queued or cancelled has its file
            // deleted instead. This branch is checked first, so it also takes SocketExceptions
            // while offline.
            if (it is IOException && !this.isNetworkAvailable()) {
                if (!listFileFailToDownload.contains(fileDownloadModel) && !fileDownloadModel.isCancel) {
                    listFileFailToDownload.add(fileDownloadModel)
                } else {
                    deleteIfExists(fileDownloadModel.filePath)
                }
            } else if (it is SocketException && fileDownloadModel.isCancel) {
                map.remove(fileDownloadModel.resourceId)
                deleteIfExists(fileDownloadModel.filePath)
                return
            } else {
                // Every other failure, including an unexpected HTTP status, discards the file and
                // reports failure.
                map.remove(fileDownloadModel.resourceId)
                deleteIfExists(fileDownloadModel.filePath)

                downloadFailLiveData.postValue(
                    Pair(
                        fileDownloadModel.postId, fileDownloadModel.resourceId
                    )
                )
                onFinishDownload(fileDownloadModel)
                return
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()

        // Any network that offers internet access triggers onNetworkAvailable, which retries the
        // queue.
        val builder = NetworkRequest.Builder()
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        connectivityManager.registerNetworkCallback(builder.build(), networkCallback)
    }

    private val connectivityManager: ConnectivityManager by lazy {
        (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager)
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            onNetworkAvailable()
        }
    }

    override fun onDestroy() {
        // Cancelling the scope stops running downloads at their next suspension before the network
        // callback is removed.
        scope.cancel()
        connectivityManager.unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }
}
