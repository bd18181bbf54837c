package com.fenlaza.pmobile3.app

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.DashBoardMenuPortal
import com.fenlaza.pmobile3.constant.NotificationType
import com.fenlaza.pmobile3.digitalassetewallet.ui.screen.DigitalAssetsWalletScreen
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.fragment.currentFragment
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.local.SessionPrefData
import com.fenlaza.pmobile3.local.saveContestDataList
import com.fenlaza.pmobile3.model.BaseNotificationModel
import com.fenlaza.pmobile3.model.responseapimodel.Announcement
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.screens.auth.PoemsDigitalTokenIntroScreen
import com.fenlaza.pmobile3.ui.screens.auth.PoemsTokenScreen
import com.fenlaza.pmobile3.ui.screens.auth.SetupProcessTokenScreen
import com.fenlaza.pmobile3.ui.screens.auth.base.AuthOtpScreen
import com.fenlaza.pmobile3.ui.screens.auth.forgotpw.ResetPasswordScreen
import com.fenlaza.pmobile3.ui.screens.auth.resetpw.ResetPwCodeScreen
import com.fenlaza.pmobile3.ui.screens.auth.start.StartPageScreen
import com.fenlaza.pmobile3.ui.screens.dashboard.DashBoardScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.PostDetailScreen
import com.fenlaza.pmobile3.ui.screens.profiles.alerts.AlertScreen
import com.fenlaza.pmobile3.ui.screens.profiles.screener.filterallinstrument.FilterScreenerScreen
import com.fenlaza.pmobile3.ui.screens.profiles.screener.screenertab.ScreenerGeneralScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.StartAccountSetupDetailScreen
import com.fenlaza.pmobile3.utils.LoggerException
import com.fenlaza.pmobile3.utils.event.KeyBackPressUtils

class MainActivity : AppCompatActivity() {

	private var mOnBackPressListener: (() -> Unit)? = null
	private var phoneNumber: String = ""
	private var exitsDialog: Dialog? = null
	private var mIsFromSettingScreen = false
	private var mAOPPermissionCallback: (() -> Unit)? = null
	private var mCallback: (() -> Unit)? = null
	private lateinit var startForResultFile: ActivityResultLauncher<Intent>
	private var mCallBackCameraFromWebView: (() -> Unit)? = null
	private var mCallBackGetPermissionGrandPicture: (() -> Unit)? = null

	private var mNotificationData: BaseNotificationModel? = null

	private fun navigateByNotification(notificationModel: BaseNotificationModel?) {

		notificationModel?.notificationKey?.let {

			val navController =
				(supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)?.navController

			// On the order-success screen a notification only pops back; it is neither routed nor
			// cleared here.
			if (navController?.currentDestination?.id == R.id.orderSuccessfullyScreen) {
				super.onBackPressed()
				return
			}

			// Logged out: announcements open the public detail screen, everything else is stored
			// and replayed through notificationData after login.
			if (!SessionPrefData.checkLoginState(this)) {
				if (notificationModel.notifyType == NotificationType.ANNOUNCEMENT.type) {
					navController?.navigateWithAnim(
						R.id.detailAnnouncementScreen,
						bundleOf("ANNOUNCEMENT" to Announcement(notificationKey = it, titlePost = notificationModel.notificationTitle, contentPost = notificationModel.notificationMessage))
					)
					clearNoticationData()
					return
				}
				setDataNotification(
					navigateID = notificationModel.navigateID,
					counterID = notificationModel.counterID,
					productKey = notificationModel.productKey,
					postID = notificationModel.postId,
					groupID = notificationModel.groupId,
				)

				// Already on login, so the stored data is enough; navigating again would stack a
				// second login screen.
				if (navController?.currentDestination != null && navController.currentDestination?.id == R.id.loginScreen) {
					return
				}

				navController?.navigateWithAnim(R.id.loginScreen, null, R.id.loginScreen)
				return
			}

			if (notificationModel.notifyType == NotificationType.ACCOUNT_ALERT.type) {
				navigateToAccountAlertScreen(notificationModel)
				clearNoticationData()
				return
			}
			if (notificationModel.notifyType == NotificationType.ANNOUNCEMENT.type) {
				navController?.navigateWithAnim(
					R.id.detailAnnouncement,
					bundleOf("ANNOUNCEMENT" to Announcement(notificationKey = it, titlePost = notificationModel.notificationTitle, contentPost = notificationModel.notificationMessage))
				)
				clearNoticationData()
				return
			}

			// The bundle key comes from bundleTag, or an empty key when it is null, and carries
			// isAlert when set, otherwise the notification key.
			notificationModel.navigateID?.let { navigateID ->
				navController?.navigate(
					navigateID,
					bundleOf(
						(notificationModel.bundleTag
							?: "") to (notificationModel.isAlert ?: notificationModel.notificationKey),
						"CounterID" to notificationModel.counterID
					)
				)
			}

			// Clearing runs for every logged-in type not returned above, even when navigateID is
			// null and nothing was opened.
			clearNoticationData()
		}
	}

	private fun navigateToDetailPostScreen(notificationModel: BaseNotificationModel) {

		val followScreen = currentFragment()
		// Switch the dashboard to the community tab before the post check, so the tab changes even
		// if no navigation follows.
		if (followScreen is DashBoardScreen) followScreen.toNavigationMenu(DashBoardMenuPortal.COMMUNITY_SCREEN)

		// If current screen is detail post screen
		if (notificationModel.postId == (currentFragment()
				?.takeIf { it is PostDetailScreen }
				?.run { this as PostDetailScreen }?.postId)
		) {
			return
		}

		when {
			// A post id takes precedence; the group screen opens only when there is no post id.
			notificationModel.postId.isNotNullOrEmpty() -> findNavController()?.navigate(
				R.id.toFollowComment,
				bundleOf("ARG_POST" to notificationModel.createPostModel())
			)
			notificationModel.groupId.isNotNullOrEmpty() -> findNavController()?.navigate(
				R.id.toShowInGroup,
				bundleOf("ARG_GROUP_ID" to notificationModel.groupId)
			)
		}
	}

	private fun navigateToAccountAlertScreen(notificationModel: BaseNotificationModel) {

		// Tab index 2 is opened on the alert screen with the notification's product key.
		currentFragment()?.let {
			AlertScreen.openFragment(
				it,
				bundleOf(
					"ARG_TAB_SELECTION" to 2,
					"ARG_PRODUCT_TYPE" to notificationModel.productKey,
				)
			)
		}

	}

	/**
	 * use for navigating notification
	 */
	private fun setDataNotification(
		navigateID: Int? = null,
		counterID: String? = null,
		productKey: String? = null,
		postID: String? = null,
		groupID: String? = null,
		isFirstNavigateToTrade: Boolean = false
	) {
		// Replaces any pending data, so only the latest stored notification survives until login.
		this.mNotificationData = BaseNotificationModel(
			navigateID = navigateID,
			counterID = counterID,
			productKey = productKey,
			isFirstNavigateToTrade = isFirstNavigateToTrade,
			postId = postID,
			groupId = groupID
		)
	}

	val notificationData get() = mNotificationData

	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<String>,
		grantResults: IntArray
	) {
		// Check if request was granted
		if (grantResults.isNotEmpty() && permissions.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			when (requestCode) {

				1001 -> { // REQUEST PHONE
					if (permissions[0] == Manifest.permission.CALL_PHONE && !TextUtils.isEmpty(
							phoneNumber
						)
					) {
						callPhone()
					}
				}

				1005 -> // STORAGE
					if (permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
						mCallback?.invoke()
					}

				12345 -> { // GET AOP
					mAOPPermissionCallback?.invoke()
				}

				42 -> { // GET PICTURE
					if (permissions[0] == Manifest.permission.READ_EXTERNAL_STORAGE) {
						mCallBackGetPermissionGrandPicture?.invoke()
					}
				}
				// The camera branch does not compare permissions[0], so any grant for code 100
				// opens the camera.
				100 -> { // CAMERA
					openCamera()
				}
				1006 -> { // CAMERA FROM WEBVIEW
					mCallBackCameraFromWebView?.invoke()
				}
			}
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
	}

	fun callPhone() {
		startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
	}

	fun createAndSaveFile(fileName: String, type: String? = null) {
		val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
			addCategory(Intent.CATEGORY_OPENABLE)
			// With no MIME type the intent is launched with none set.
			if (type != null) {
				this.type = type
			}
			putExtra(Intent.EXTRA_TITLE, fileName)
		}

		startForResultFile.launch(intent)
	}

	fun callHotline(numberPhone: String) {
		setPhoneNumber(numberPhone)
		callPhone()
	}

	fun setPhoneNumber(numberPhone: String) {
		phoneNumber = numberPhone
	}

	override fun startActivity(intent: Intent?) {
		// Intents with no matching activity are dropped silently instead of letting super throw
		// ActivityNotFoundException.
		intent ?: return
		if (intent.resolveActivity(packageManager) != null) {
			super.startActivity(intent)
		}
	}

	/**
	 * A null back-key listener counts as allowing back; only a listener returning false consumes
	 * the key before super sees it.
	 */
	override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
		return if (keyCode == KeyEvent.KEYCODE_BACK) {
			(KeyBackPressUtils.onKeyDownBackPress?.setOnKeyDownBackPressListener()
				?: true) && super.onKeyDown(keyCode, event)
		} else {
			super.onKeyDown(keyCode, event)
		}
	}

	fun callBackPressed() {
		if (isDisableBackButton()) return

		if (mOnBackPressListener == null) {
			handleOldBackPressed()
		} else mOnBackPressListener?.invoke()
	}

	@Deprecated(
		"Deprecated in Java",
		ReplaceWith("callBackPressed()")
	)
	override fun onBackPressed() {
		callBackPressed()
	}

	private fun handleOldBackPressed() {
		when (val currentFrag = currentFragment()) {
			is PoemsTokenScreen, is PoemsDigitalTokenIntroScreen, is SetupProcessTokenScreen -> {
				// From settings the token screen pops normally; otherwise the whole graph is
				// swapped for the home graph, dropping the current stack.
				if (mIsFromSettingScreen) {
					super.onBackPressed()
				} else {
					Navigation.findNavController(this, R.id.nav_host_fragment)
						.setGraph(R.navigation.nav_graph_home)
				}
			}
			is DashBoardScreen, is StartPageScreen -> {
				showDialogBackPress()
			}
			is ResetPasswordScreen -> { // BACK FROM FORGOT PW SCREEN
				currentFrag.backToLoginScreen()
				return
			}
			is ScreenerGeneralScreen -> {
				currentFrag.handleBackPressed()
				return
			}
			is AuthOtpScreen -> {
				// When the OTP screen does not route back to login itself, fall back to the
				// default pop.
				if (!currentFrag.checkBackToLoginScreen()) {
					super.onBackPressed()
				}
				return
			}
			is StartAccountSetupDetailScreen -> {
				currentFrag.handleBackPressed()
				return
			}
			is ResetPwCodeScreen -> {
				currentFrag.backToLoginScreen()
				return
			}
			is FilterScreenerScreen -> {
				currentFrag.onClickBack()
				return
			}
			is DigitalAssetsWalletScreen -> {
				currentFrag.onBackPressedDashBroad()
				return
			}
			else -> if (KeyBackPressUtils.onBackPressed?.setOnBackPressedListener() != false) {
				super.onBackPressed()
			}
		}
	}

	/**
	 * Asks the nav host's primary navigation fragment; if it is not a BaseFragment or the host is
	 * missing, back stays enabled.
	 */
	private fun isDisableBackButton(): Boolean {
		((supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)
			?.childFragmentManager
			?.primaryNavigationFragment as? BaseFragment)
			?.run {
				if (this.disableBackPressed()) return true
			}

		return false
	}

	fun resetSession() {
		// Drops cached URL list, settings config and contest data so the next session refetches
		// them.
		PrefUtil.getInstance(this).removeKey("KEY_LIST_URL")
		PrefUtil.getInstance(this).removeKey("KEY_SETTING_CONFIG")
		saveContestDataList(emptyList())
	}

	private fun showDialogBackPress() {
		// Kept so the dialog can be referenced later; confirming resets the logger and finishes
		// every activity in the task.
		exitsDialog =
			showAlertDialog(
				getString(R.string.textExitAppContent),
				messageCancelStart = true,
				mOk = {
					LoggerException.reset()
					finishAffinity()
				}
			)
	}
}
