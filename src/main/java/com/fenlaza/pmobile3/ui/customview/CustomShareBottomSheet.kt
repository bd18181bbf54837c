package com.fenlaza.pmobile3.ui.customview

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.sharecommunity.LayoutShare
import com.fenlaza.pmobile3.adapter.sharecommunity.LayoutShareItemAdapter
import com.fenlaza.pmobile3.adapter.sharecommunity.ShareItem
import com.fenlaza.pmobile3.constant.Layout
import com.fenlaza.pmobile3.constant.TypeShareExternal
import com.fenlaza.pmobile3.databinding.BottomSheetShareBinding
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.ui.common.BaseBottomSheetDialog
import timber.log.Timber

/**
 * Share sheet of a community post: the given users' items first, then "share via", and a grid
 * of copy-link and the installed messaging apps. The shared text is the post's content.
 */
class CustomShareBottomSheet : BaseBottomSheetDialog() {

    private lateinit var binding: BottomSheetShareBinding

    private val layoutShareAdapter by lazy { LayoutShareItemAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetShareBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvOption.adapter = layoutShareAdapter
        initData()
        layoutShareAdapter.mOnItemClick = {
            when (it.type) {
                TypeShareExternal.VIA -> shareText(null)
                TypeShareExternal.COPY_CLIPBOARD -> copyToClipBoard()
                TypeShareExternal.WHATSAPP, TypeShareExternal.TELEGRAM, TypeShareExternal.FACEBOOK ->
                    shareText(it.type?.uri)
                else -> Unit
            }
            dismiss()
        }
    }

    private fun initData() {
        val social = listOf(
            ShareItem(getString(R.string.copyLinkLabel), R.drawable.ic_copy_link, TypeShareExternal.COPY_CLIPBOARD),
            ShareItem(getString(R.string.whatsappLabel), R.drawable.ic_whatsapp, TypeShareExternal.WHATSAPP),
            ShareItem(getString(R.string.telegramLabel), R.drawable.ic_telegram, TypeShareExternal.TELEGRAM)
        ).filter { item -> item.type?.uri?.let { isInstalled(it) } ?: true }
        val vertical = users + ShareItem(getString(R.string.shareVia_no_dot), R.drawable.ic_share_follow, TypeShareExternal.VIA)
        layoutShareAdapter.submitList(
            listOf(LayoutShare(Layout.LAYOUT_VERTICAL, vertical), LayoutShare(Layout.LAYOUT_GRID, social))
        )
    }

    private fun isInstalled(packageName: String): Boolean {
        val packageManager = context?.packageManager ?: return false
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun shareText(packageName: String?) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, post?.content.orEmpty())
            type = "text/plain"
            packageName?.let { setPackage(it) }
        }
        try {
            requireContext().startActivity(Intent.createChooser(intent, null))
        } catch (ex: ActivityNotFoundException) {
            Timber.d("No app to share with")
        }
    }

    private fun copyToClipBoard() {
        val ctx = context ?: return
        val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(CLIPBOARD_LABEL, post?.content.orEmpty()))
        activity?.let { showCustomToast(it, ctx.getString(R.string.shareCopiedClipBoard), false) }
    }

    companion object {
        private const val CLIPBOARD_LABEL = "clipboard_label"

        private var users = listOf<ShareItem>()

        private var post: PostModel? = null

        /** Like ShareDeeplinkBottomSheet, the arguments are kept in the companion: the last call wins. */
        fun newInstance(users: List<ShareItem>, post: PostModel) = CustomShareBottomSheet().apply {
            this@Companion.users = users
            this@Companion.post = post
        }
    }
}
