/*
 * Shows a bottom sheet with a horizontal row of share targets: a save-image entry plus three app
 * entries, with any app entry removed when its package is not installed. onViewCreated sets up the
 * RecyclerView first, then builds and filters the list, then routes adapter clicks to
 * onClickShareItem and closes the sheet. Filtering compares each model's type?.uri with the
 * package names in uris and checks installation through PackageManager.getPackageInfo.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.dialog

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.BottomSheetDigitalAssetShareBinding
import com.fenlaza.pmobile3.digitalassetewallet.base.bottomsheet.WrapContentBottomSheet
import com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetShareExternalType
import com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetShareModel
import com.fenlaza.pmobile3.digitalassetewallet.ui.adapter.DigitalAssetShareExternalAdapter
import com.fenlaza.pmobile3.digitalassetewallet.util.isShowingDialog
import com.fenlaza.pmobile3.extensions.rcv.LinearSpacingItemDecoration

class DigitalAssetShareBottomSheet : WrapContentBottomSheet<BottomSheetDigitalAssetShareBinding>() {
    private val shareExternalAdapter by lazy {
        DigitalAssetShareExternalAdapter()
    }

    /**
     * Receives the tapped model before the sheet is dismissed; it starts as a no-op.
     */
    var onClickShareItem: (DigitalAssetShareModel) -> Unit = {}

    // Package names of the apps offered as share targets
    private val uris =
        listOf("com.whatsapp", "org.telegram.messenger", "com.facebook.katana")

    companion object {
        fun invoke() = DigitalAssetShareBottomSheet()
    }
    /**
     * The layout resource that the WrapContentBottomSheet base inflates and binds.
     */
    override fun inflateLayout(): Int {
        return R.layout.bottom_sheet_digital_asset_share
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        binding.rvOption.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = shareExternalAdapter
            addItemDecoration(
                LinearSpacingItemDecoration(
                    R.dimen.dp16
                )
            )
        }
    }

    private fun initListener() {
        // Forwards the tapped model first, then closes the sheet.
        shareExternalAdapter.onClickItem = {
            onClickShareItem(it)
            dismissBottomSheet()
        }
    }

    private fun dismissBottomSheet() {
        // Guards against calling dismiss on a sheet that is not currently shown.
        if (isVisible) {
            dismiss()
        }
    }

    private fun initData() {
        val listData = listOf(
            DigitalAssetShareModel(
                getString(R.string.digitalAssetSaveImageLable),
                R.drawable.ic_download_circle,
                DigitalAssetShareExternalType.SAVE_IMAGE
            ),
            DigitalAssetShareModel(
                getString(R.string.whatsappLabel),
                R.drawable.ic_whatsapp,
                DigitalAssetShareExternalType.WHATSAPP
            ),
            DigitalAssetShareModel(
                getString(R.string.telegramLabel),
                R.drawable.ic_telegram,
                DigitalAssetShareExternalType.TELEGRAM
            ),
            DigitalAssetShareModel(
                getString(R.string.facebookLabel),
                R.drawable.ic_facebook,
                DigitalAssetShareExternalType.FACEBOOK
            )
        )
        // The list is filtered once when the view is created, so an app installed while the sheet
        // is open does not appear.
        shareExternalAdapter.submitList(getListSocialNetworkAvailable(listData, uris))
    }

    private fun getListSocialNetworkAvailable(
        listData: List<DigitalAssetShareModel>, uriApps: List<String>
    ): MutableList<DigitalAssetShareModel> {
        // Works on a copy, so listData stays unchanged while the loop below reads it.
        val listResult = listData.toMutableList()

        // For example, if the second package is missing, every model whose type?.uri equals it is
        // removed; a model whose uri is null never matches any package and is always kept.
        for (uri in uriApps) {
            if (!appInstalledOrNot(uri)) {
                val tempList = ArrayList<DigitalAssetShareModel>()
                for (item in listData) {
                    if (item.type?.uri == uri) {
                        tempList.add(item)
                    }
                }
                // removeAll removes every element equal to one in tempList, so duplicates are
                // removed as well.
                listResult.removeAll(tempList)
            }
        }
        return listResult
    }

    private fun appInstalledOrNot(uri: String): Boolean {
        // Without a context, every app is treated as not installed, so only entries without a
        // matching uri remain.
        val pm = this.context?.packageManager ?: return false
        var appInstalled = false
        try {
            // Throws NameNotFoundException when the package is absent; on Android 11 and later, it
            // also throws for packages hidden by package visibility rules.
            pm.getPackageInfo(uri, 0)
            appInstalled = true
        } catch (e: PackageManager.NameNotFoundException) {
            appInstalled = false
        }
        return appInstalled
    }

    /**
     * Uses the class simple name as the tag and does not show a second copy while isShowingDialog
     * reports one under that tag.
     */
    fun showDialog(fragmentManager: FragmentManager) {
        if (!fragmentManager.isShowingDialog(DigitalAssetShareBottomSheet::class.java.simpleName)) {
            show(fragmentManager, DigitalAssetShareBottomSheet::class.java.simpleName)
        }
    }
}
