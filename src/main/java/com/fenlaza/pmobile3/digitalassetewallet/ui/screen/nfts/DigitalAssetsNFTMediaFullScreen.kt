/*
 * Shows one NFT's media full screen: audio and video play in an ExoPlayer, and anything else is
 * loaded as an image. The app bar option button starts a download. The arguments bundle supplies
 * the media, detail model, drop details and drop flag, and each is read lazily on first use.
 * onViewCreated sets the option button's visibility and picks the player or the image view. The
 * option listener checks network and storage permission before calling downloadMedia, which is
 * also assigned to MainActivity.mCallback. The player is stopped in onPause and onStop and
 * released in onDestroy, and the binding is cleared in onDestroyView.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.nfts

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.databinding.FragmentDigitalAssetslNftMediaFullScreenBinding
import com.fenlaza.pmobile3.digitalassetewallet.data.model.FormatNFTMedia
import com.fenlaza.pmobile3.digitalassetewallet.data.model.formatNFTMediaType
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.NFTDetailModel
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.NFTMedia
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.NFTDropDetails
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetCommonUtils
import com.fenlaza.pmobile3.digitalassetewallet.util.FileDownloaderUtils
import com.fenlaza.pmobile3.digitalassetewallet.util.extensions.convertIPFSToHTTPS
import com.fenlaza.pmobile3.digitalassetewallet.util.extensions.loadImageDigitalAsset
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DigitalAssetsNFTMediaFullScreen : BaseFragment() {

    /**
     * Null when there are no arguments. On API 33 and above the typed getParcelable is used; older
     * versions use the untyped getter with a safe cast, so a value of another type yields null
     * instead of throwing.
     */
    private val nftMedia by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(NFT_MEDIA, NFTMedia::class.java)
            } else {
                it.getParcelable<Parcelable>(NFT_MEDIA) as? NFTMedia
            }
        }
    }

    private val nftDetailModel by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(NFT_DETAIL_MODEL, NFTDetailModel::class.java)
            } else {
                it.getParcelable<Parcelable>(NFT_DETAIL_MODEL) as? NFTDetailModel
            }
        }
    }

    /**
     * getBoolean gives false for a missing key and this is null only when arguments are null;
     * callers compare with true, so both cases count as not coming from a drop.
     */
    private val isNavigateFromNFTDrop by lazy {
        arguments?.getBoolean(NAVIGATE_FROM_NFT_DROP)
    }

    private val nftDropDetails by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(NFT_DROP_DETAIL_MODEL, NFTDropDetails::class.java)
            } else {
                it.getParcelable<Parcelable>(NFT_DROP_DETAIL_MODEL) as? NFTDropDetails
            }
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView; every access goes through ?. so calls
     * outside that window do nothing.
     */
    private var binding: FragmentDigitalAssetslNftMediaFullScreenBinding? = null

    /**
     * Created only by initMediaPlayer for audio and video formats; for images it stays null and
     * the lifecycle stop and release calls are no-ops.
     */
    private var mediaPlayer: ExoPlayer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDigitalAssetslNftMediaFullScreenBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    /**
     * stop() leaves the player idle, and only initMediaPlayer, reached from onViewCreated,
     * prepares it again.
     */
    override fun onPause() {
        super.onPause()
        mediaPlayer?.stop()
    }

    override fun onStop() {
        super.onStop()
        mediaPlayer?.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
    }

    private fun initView() {
        // The option button is the download trigger: it is hidden for drops and when the detail
        // model has no original image URL, for example when that URL is null or empty.
        binding?.digitalAssetAppBar?.getLayoutOptionButton()?.visibility =
            if ((isNavigateFromNFTDrop == true)) {
                View.GONE
            } else {
                if (nftDetailModel?.getOriginalImageNFTDetail().isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        showNFTMedia()
    }

    /**
     * Must run after onCreateView, since it only wires listeners when the binding exists;
     * MainActivity.mCallback is pointed at downloadMedia here.
     */
    private fun initListener() {
        binding?.let { binding ->
            binding.digitalAssetAppBar.onBackButtonClicked = {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            binding.digitalAssetAppBar.onOptionButtonClicked = {
                if (context?.isNetworkAvailable() == true) {
                    // From Android 10 onward the download starts without a storage check; below
                    // it, MainActivity is asked to request permission when DigitalAssetCommonUtils
                    // reports it missing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        downloadMedia()
                    } else if (DigitalAssetCommonUtils.isPermissionWriteExternal(activity as MainActivity)) {
                        downloadMedia()
                    } else {
                        (activity as MainActivity).requestStoragePermissionGranted()
                    }
                } else {
                    // Offline, only an error toast is shown and no download is attempted.
                    activity?.showCustomToast(
                        getString(R.string.downloadNFTMediaFailed),
                        isError = true
                    )
                }
            }

            (activity as MainActivity).mCallback = {
                downloadMedia()
            }
        }
    }

    private fun showNFTMedia() {
        binding?.let { binding ->
            if (nftMedia?.format.formatNFTMediaType() in listOf(FormatNFTMedia.NFT_MEDIA_AUDIO_VIDEO.value, FormatNFTMedia.NFT_MEDIA_AUDIO_MP3.value)) {
                binding.imgDigitalAssetNFTThumb.visibility = View.GONE
                binding.playerView.visibility = View.VISIBLE
                nftMedia?.let {
                    it.gateway?.let { gateway ->
                        initMediaPlayer(gateway)
                    }
                }
            } else {
                binding.imgDigitalAssetNFTThumb.visibility = View.VISIBLE
                binding.playerView.visibility = View.GONE
                // Drops load their image from assetUrl and other items from
                // getOriginalImageNFTDetail(). Both are converted from IPFS form before loading.
                if (isNavigateFromNFTDrop == true) {
                    binding.imgDigitalAssetNFTThumb.loadImageDigitalAsset(
                        nftDropDetails?.assetUrl?.convertIPFSToHTTPS()
                    )
                } else {
                    binding.imgDigitalAssetNFTThumb.loadImageDigitalAsset(nftDetailModel?.getOriginalImageNFTDetail()?.convertIPFSToHTTPS())
                }
            }
        }
    }

    /**
     * Any earlier player is released before a new one is built, so repeated calls keep one live
     * instance. The item is always given the mime type "video", MP3 included. A thrown exception
     * is printed and swallowed, leaving the player view without playback.
     */
    private fun initMediaPlayer(mediaURL: String) {
        try {
            context?.let { context ->
                val uri = Uri.parse(mediaURL)
                mediaPlayer?.release()
                mediaPlayer = ExoPlayer.Builder(context).build()
                binding?.playerView?.player = mediaPlayer
                val mediaItem = MediaItem.Builder()
                    .setUri(uri)
                    .setMimeType("video")
                    .build()
                mediaPlayer?.setMediaItem(mediaItem)
                mediaPlayer?.prepare()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Does nothing without a context. The parsed format selects the FileDownloaderUtils mode, and
     * every media branch downloads nftMedia.gateway, skipping the call when it is null.
     */
    private fun downloadMedia() {
        context?.let {
            activity.showCustomToast(
                it.getString(R.string.downloadNFTMediaStart),
                icon = R.drawable.ic_downloading
            )
            when (nftMedia?.format.formatNFTMediaType()) {
                // The audio/video and MP3 branches call downloadFile on the calling thread, while
                // the GIF and image branches launch it on the IO dispatcher.
                FormatNFTMedia.NFT_MEDIA_AUDIO_VIDEO.value -> {
                    FileDownloaderUtils(
                        (activity as MainActivity),
                        FormatNFTMedia.NFT_MEDIA_AUDIO_VIDEO.value
                    ).run {
                        nftMedia?.gateway?.let { this.downloadFile(it) }
                    }
                }

                FormatNFTMedia.NFT_MEDIA_AUDIO_MP3.value -> {
                    FileDownloaderUtils(
                        (activity as MainActivity),
                        FormatNFTMedia.NFT_MEDIA_AUDIO_MP3.value
                    ).run {
                        nftMedia?.gateway?.let { this.downloadFile(it) }
                    }
                }

                // GIF
                FormatNFTMedia.NFT_MEDIA_GIF.value -> {
                    // The new scope is not tied to the fragment's lifecycle, so the download keeps
                    // running after the fragment is gone.
                    val scope = CoroutineScope(Dispatchers.IO)
                    scope.launch {
                        FileDownloaderUtils(
                            (activity as MainActivity),
                            FormatNFTMedia.NFT_MEDIA_GIF.value
                        ).run {
                            nftMedia?.gateway?.let { this.downloadFile(it) }
                        }
                    }
                }
                // NFT_MEDIA_IMAGE
                else -> {
                    // This branch downloads the detail model's original image instead of the media
                    // gateway; with a null detail model nothing is downloaded.
                    val scope = CoroutineScope(Dispatchers.IO)
                    scope.launch {
                        FileDownloaderUtils(
                            (activity as MainActivity),
                            FormatNFTMedia.NFT_MEDIA_IMAGE.value
                        ).run {
                            nftDetailModel?.getOriginalImageNFTDetail()?.let {
                                this.downloadFile(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Argument keys: callers must put values under these names for the lazy properties to find
     * them.
     */
    companion object {
        const val NFT_DETAIL_MODEL = "nft_detail_model"
        const val NFT_MEDIA = "nft_media"
        const val NFT_DROP_DETAIL_MODEL = "nft_drop_detail_model"
        const val NAVIGATE_FROM_NFT_DROP = "navigate_from_nft_drop"
    }

}
