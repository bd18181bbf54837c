/*
 * Shows a bottom sheet for sharing a deep link. It fills a list adapter with two sections: a
 * vertical "share via" row, and a grid of copy-link and social targets with uninstalled apps'
 * items removed. The link and its description are kept in the companion by newInstance, so every
 * instance reads the values from the latest call. A click first asks the activity-scoped
 * CommunityViewModel whether the account is a dummy. If it is, a register warning is shown;
 * otherwise the item's type picks a group message dialog, the system chooser, the clipboard, a
 * package-restricted chooser or Facebook's ShareDialog.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.sharecommunity.LayoutShare
import com.fenlaza.pmobile3.adapter.sharecommunity.LayoutShareItemAdapter
import com.fenlaza.pmobile3.adapter.sharecommunity.ShareItem
import com.fenlaza.pmobile3.constant.Layout
import com.fenlaza.pmobile3.constant.TypeShareExternal
import com.fenlaza.pmobile3.databinding.BottomSheetShareBinding
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.model.LinkShareDataModel
import com.fenlaza.pmobile3.ui.common.BaseBottomSheetDialog
import com.fenlaza.pmobile3.ui.common.DialogShareViaMessage
import com.fenlaza.pmobile3.ui.customview.socialtextview.SocialTextView
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.showDialogWarningRegister
import com.fenlaza.pmobile3.viewmodels.discover.CommunityViewModel
import timber.log.Timber

class ShareDeeplinkBottomSheet : BaseBottomSheetDialog() {

    private lateinit var binding: BottomSheetShareBinding

    /**
     * Scoped to the host activity, so the dummy-account check reads state shared with the
     * activity's other screens.
     */
    private val mCommunityViewModel : CommunityViewModel by activityViewModels()

    /**
     * Created on first access, which is initView, before initData submits the list to it.
     */
    private val layoutShareAdapter by lazy {
        LayoutShareItemAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetShareBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initAction()
    }

    private fun initAction() {
        // Set after initData, so the click handler is attached to an already-filled adapter; `it`
        // is the clicked ShareItem.
        layoutShareAdapter.mOnItemClick = {
            val checkAccountDummy = mCommunityViewModel.checkAccountDummy()
            if (checkAccountDummy) {
                binding.apply {
                    // The content is only hidden here, and the sheet is dismissed from the
                    // warning's callback instead of right away.
                    this.root.visibility = View.GONE
                    showDialogWarningRegister {
                        this@ShareDeeplinkBottomSheet.dismiss()
                    }
                }
            } else {
                when (it.type) {
                    TypeShareExternal.GROUP -> {
                        // The message dialog's callback dismisses this sheet, and the deep link
                        // falls back to DEFAULT_VALUE when the model or link is null. The sheet is
                        // hidden rather than dismissed while that dialog is open.
                        DialogShareViaMessage {
                         dismiss()
                        }.checkShareGroup(true).build(childFragmentManager)
                            .apply {
                                getDeepLink(linkShareDataModel?.deepLink ?: DEFAULT_VALUE)
                            }
                        binding.root.visibility = View.GONE
                    }

                    TypeShareExternal.VIA -> {
                        // With no package set, the chooser offers every app that accepts
                        // text/plain.
                        shareSocialNetwork(null)
                        dismissBottomSheet()
                    }
                    TypeShareExternal.COPY_CLIPBOARD -> {
                        copyToClipBoard()
                        dismissBottomSheet()
                    }

                    TypeShareExternal.WHATSAPP -> {
                        shareSocialNetwork(WHATSAPP_PACKAGE_NAME)
                        dismissBottomSheet()
                    }

                    TypeShareExternal.TELEGRAM -> {
                        shareSocialNetwork(TELEGRAM_PACKAGE_NAME)
                        dismissBottomSheet()
                    }

                    TypeShareExternal.FACEBOOK -> {
                        shareFacebook()
                        dismissBottomSheet()
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
        }
    }

    private fun dismissBottomSheet() {
        // Fragment.isVisible is false once the root view is GONE, so a sheet already hidden by
        // another branch is not dismissed here.
        if (this.isVisible){
            this.dismiss()
        }
    }

    private fun shareFacebook() {
        // Mode.AUTOMATIC lets the Facebook SDK pick how the dialog is shown. The quote is the
        // description rendered through getTitleConvert.
        val shareDialog = ShareDialog(requireActivity())
        shareDialog.show(
            ShareLinkContent.Builder()
                .setQuote(getTitleConvert(linkShareDataModel?.description))
                .setContentUrl(Uri.parse(linkShareDataModel?.deepLink)).build(),
            ShareDialog.Mode.AUTOMATIC
        )
    }


    private fun shareSocialNetwork(packageName: String?) {
        val shareIntent = Intent()
            .apply {
                action = Intent.ACTION_SEND
                // The text is the rendered description, a newline, a space and then the link; for
                // example "Hi" and link L give "Hi\n L". An empty or null description sends the
                // link alone.
                putExtra(
                    Intent.EXTRA_TEXT,
                    if (linkShareDataModel?.description.isNotNullOrEmpty()){
                        "${getTitleConvert(linkShareDataModel?.description)}\n ${
                            linkShareDataModel?.deepLink
                        }"
                    } else {
                        linkShareDataModel?.deepLink
                    }
                )
                type = "text/plain"
            }


        openApp(shareIntent, packageName)
    }

    private fun getTitleConvert(title: String?): String {
        // A null title is rendered as "-". The result is the span built by SocialTextView, turned
        // into a plain string.
        return context?.let {
            SocialTextView(it).buildSocialSpan(title ?: "-")
        }.toString()
    }

    private fun copyToClipBoard() {
        // Does nothing without a context, and the confirmation toast needs an attached activity.
        context?.let {
            val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(CLIPBOARD_LABEL, linkShareDataModel?.deepLink)
            clipboard.setPrimaryClip(clip)
            activity?.let { act ->
                showCustomToast(act, it.getString(R.string.shareCopiedClipBoard), false)
            }
        }
    }

    private fun openApp(shareIntent: Intent, packageName: String?) {
        // setPackage limits the intent to one app, and that intent is then wrapped in a chooser.
        packageName?.let { appName ->
            shareIntent.setPackage(appName)
        }
        // If no activity can be started, the ActivityNotFoundException is logged instead of
        // crashing the sheet.
        try {
            requireContext().startActivity(Intent.createChooser(shareIntent, null))
        } catch (ex: ActivityNotFoundException) {
            Timber.tag("MPAndroidChart").d("Not have package app")
        }
    }

    private fun initData() {
        // Copy link comes first; the three app entries may be removed later by
        // checkSocialNetworkAvailable.
        val shareSocial = listOf(
            ShareItem(getString(R.string.copyLinkLabel), R.drawable.ic_copy_link, TypeShareExternal.COPY_CLIPBOARD,),
            ShareItem(getString(R.string.whatsappLabel), R.drawable.ic_whatsapp, TypeShareExternal.WHATSAPP),
            ShareItem(getString(R.string.telegramLabel), R.drawable.ic_telegram, TypeShareExternal.TELEGRAM),
            ShareItem(getString(R.string.facebookLabel), R.drawable.ic_facebook, TypeShareExternal.FACEBOOK)
        )

        // The first section holds only the VIA item; the grid holds the filtered social list.
        val shareSystem = listOf(
            LayoutShare(Layout.LAYOUT_VERTICAL , listOf(ShareItem(getString(R.string.shareVia_no_dot), R.drawable.ic_share_follow, TypeShareExternal.VIA))),
            LayoutShare(Layout.LAYOUT_GRID, checkSocialNetworkAvailable(shareSocial, uris))
        )
        layoutShareAdapter.submitList(shareSystem)
    }

    private fun checkSocialNetworkAvailable(
        socials: List<ShareItem>,
        uris: List<String>
    ): MutableList<ShareItem> {
        // The list is copied so socials stays whole for matching, while items are removed from the
        // copy.
        val socialNetworkAvailable = socials.toMutableList()
        uris.forEach { uri ->
            if (appInstalledOrNot(uri).not()) {
                // For example, if "org.telegram.messenger" is not installed, every item whose type
                // uri equals it is removed. Items whose type uri matches none of the uris are
                // never removed.
                val items = socials.filter { item ->
                    item.type?.uri == uri
                }
                socialNetworkAvailable.removeAll(items)
            }
        }
        return socialNetworkAvailable
    }

    private fun appInstalledOrNot(uri: String): Boolean {
        // With no context, every package counts as not installed, so all three app items are
        // dropped.
        val packageManager = context?.packageManager ?: return false

        return try {
            // getPackageInfo throws NameNotFoundException when the package is absent; flag 0 asks
            // for no extra data.
            packageManager.getPackageInfo(uri, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            // Ứng dụng không được cài đặt trên thiết bị
            false
        }
    }

    private fun initView() {
        binding.rvOption.apply {
            adapter = layoutShareAdapter
            setHasFixedSize(true)
        }
    }

    companion object {

        /**
         * These are the packages checked in order, with Facebook included, so its item is hidden
         * when that package is absent.
         */
        private val uris = listOf(WHATSAPP_PACKAGE_NAME, TELEGRAM_PACKAGE_NAME, FACEBOOK_PACKAGE_NAME)

        private var users = listOf<ShareItem>()

        /**
         * Null until newInstance runs, and read by every share path through safe calls.
         */
        private var linkShareDataModel : LinkShareDataModel? = null

        const val DEFAULT_VALUE = ""

        const val WHATSAPP_PACKAGE_NAME = "com.whatsapp"

        const val TELEGRAM_PACKAGE_NAME = "org.telegram.messenger"

        const val FACEBOOK_PACKAGE_NAME = "com.facebook.katana"

        const val CLIPBOARD_LABEL = "clipboard_label"

        /**
         * The arguments are written to companion fields rather than fragment arguments, so all
         * instances share the values from the most recent call.
         */
        fun newInstance(users: List<ShareItem>, linkShareDataModel: LinkShareDataModel) = ShareDeeplinkBottomSheet().apply {
            this@Companion.users = users
            this@Companion.linkShareDataModel = linkShareDataModel
        }
    }
}
