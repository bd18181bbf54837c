/*
 * Base class for the app's screens. It ties each fragment to its hosting MainActivity and gives
 * subclasses shared behaviour: loading data once on resume, turning network results into progress
 * indicators and error dialogs, sending navigation analytics, and showing a contest event icon.
 * onCreate captures the activity and the contest position and sends the navigation action.
 * onViewCreated wires the server-time observer and the back handler, and onResume runs loadData
 * while the reload flag is set. Subclasses pass Resource or USSOResource values to the
 * handleResult extensions, which route errors into showErrorDialog; there each exception type
 * picks its dialog unless the caller's onHandleError returns true.
 */
package com.fenlaza.pmobile3.ui.common

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.config.ACCOUNT_SUSPEND_CODE
import com.fenlaza.pmobile3.config.NEED_UPDATE_APP_CODE
import com.fenlaza.pmobile3.config.SESSION_INVALID_CODE
import com.fenlaza.pmobile3.constant.AnomationDialog
import com.fenlaza.pmobile3.constant.KEY_FIRST_INSTALL
import com.fenlaza.pmobile3.constant.MarketoActionKey
import com.fenlaza.pmobile3.constant.MarketoNavigationAction
import com.fenlaza.pmobile3.constant.ScreenMode
import com.fenlaza.pmobile3.extensions.hideKeyboard
import com.fenlaza.pmobile3.extensions.ifBlankOrNull
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.restartApp
import com.fenlaza.pmobile3.extensions.dialog.showCommonDialogFragment
import com.fenlaza.pmobile3.extensions.dialog.showDialogNotifyNeedToOpenAcc
import com.fenlaza.pmobile3.extensions.dialog.showRetryDialog
import com.fenlaza.pmobile3.extensions.fragment.setFragmentResultExt
import com.fenlaza.pmobile3.extensions.loading.isFirstPage
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.KEY_CLICK_OPEN_ACCOUNT_MARKET_DATA_MODULE
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.local.SessionPrefData
import com.fenlaza.pmobile3.local.getContestDataList
import com.fenlaza.pmobile3.local.getCurrentContestPosition
import com.fenlaza.pmobile3.local.getCurrentCounterStock
import com.fenlaza.pmobile3.marketo.MarketoManager
import com.fenlaza.pmobile3.model.ContestData
import com.fenlaza.pmobile3.model.ContestPosition
import com.fenlaza.pmobile3.model.DialogInput
import com.fenlaza.pmobile3.model.LinkShareDataModel
import com.fenlaza.pmobile3.model.TouchIDLoginModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.OtpSendModel
import com.fenlaza.pmobile3.network.isExpied
import com.fenlaza.pmobile3.network.isValid
import com.fenlaza.pmobile3.network.setExpied
import com.fenlaza.pmobile3.network.setValid
import com.fenlaza.pmobile3.network.exception.AppException
import com.fenlaza.pmobile3.network.exception.MamboException
import com.fenlaza.pmobile3.network.exception.NeedUpdateAppException
import com.fenlaza.pmobile3.network.exception.NoNeedShowDialogException
import com.fenlaza.pmobile3.network.exception.NoNetworkException
import com.fenlaza.pmobile3.network.exception.NotEnoughCoinException
import com.fenlaza.pmobile3.network.exception.ServerDownException
import com.fenlaza.pmobile3.network.exception.ServerException
import com.fenlaza.pmobile3.network.exception.SessionExpiredException
import com.fenlaza.pmobile3.network.exception.SessionInvalidException
import com.fenlaza.pmobile3.network.exception.SuspendedAccountException
import com.fenlaza.pmobile3.network.factory.response.Resource
import com.fenlaza.pmobile3.network.ussoapi.ErrorMessage
import com.fenlaza.pmobile3.network.ussoapi.Status
import com.fenlaza.pmobile3.network.ussoapi.USSOResource
import com.fenlaza.pmobile3.ui.customview.ShareDeeplinkBottomSheet
import com.fenlaza.pmobile3.ui.dialog.SuspendedAccountDialogFragment
import com.fenlaza.pmobile3.ui.dialog.UpdateAppDialogFragment
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.quotestab.fullinfoquotestabcomponents.TradeSummaryTab
import com.fenlaza.pmobile3.utils.CommonUtils
import com.fenlaza.pmobile3.utils.PermissionUtils
import com.fenlaza.pmobile3.viewmodels.dashboard.DashBoardViewModel
import com.fenlaza.pmobile3.viewmodels.discover.ServerDownViewModel
import com.fenlaza.pmobile3.viewmodels.settings.PoemsDigitalTokenSettingViewModel

import java.util.Date

import kotlin.collections.emptyList

import timber.log.Timber

/**
 * The two constructors mirror Fragment's, so a subclass may pass a content layout id. onClick is
 * empty, so a subclass can register itself as a click listener and override only what it needs.
 */
abstract class BaseFragment : Fragment, View.OnClickListener {
    /**
     * True when this fragment does not implement IPreLogin; computed on first read and fixed for
     * the instance afterwards.
     */
    protected val mPreLogin by lazy {
        this !is IPreLogin
    }

    /**
     * Built with its own constructor inside lazy, so it belongs to this fragment object alone
     * rather than to a ViewModelStore. It supplies the server time for the contest check and the
     * delay used by dismissProgressRequest.
     */
    private val digitalViewModel: PoemsDigitalTokenSettingViewModel by lazy {
        PoemsDigitalTokenSettingViewModel()
    }
    /**
     * Scoped to the activity, so every fragment hosted by the same activity shares one instance;
     * showServerDown only sets its flag.
     */
    val serverDownViewModel by activityViewModels<ServerDownViewModel>()

    /**
     * Contest matched by the last successful checkContestEngine run; onShowContestWhenNoData only
     * acts while this is non-null.
     */
    private var foundContest: ContestData? = null

    /**
     * Becomes true once showContentIcon finds a view to show, and nothing in this class sets it
     * back.
     */
    protected var isContestShowing = false

    protected var currentContestPosition: ContestPosition? = null

    /**
     * Starts true so the first onResume runs loadData. onResume clears it, so a later resume
     * reloads only after setReloadData(true).
     */
    private var mIsReloadData = true
    /**
     * Filled from stored preferences on the first contest check and reused by every later check on
     * this instance.
     */
    private var counterInfo: CounterInformationModel? = null

    /**
     * Holds the session-invalid alert built from an ErrorMessage, so dismissDialogFromAppsFlyers
     * can close it.
     */
    private var dialog: Dialog? = null

    /**
     * Assigned in onAttach; reading it before attach throws because it is lateinit.
     */
    protected lateinit var mSafeContext: Context
    open var isSensitivePage = false
    /**
     * True from the start of onResume until onPause.
     */
    open var mIsVisibleWithUser: Boolean = false
    /**
     * Decides what checkContestEngine does on a match: false shows the icon, true opens the
     * event-code dialog. Set by each checkServerTime call that asks for server time.
     */
    private var wantToShowContestAlert = false
    open var mIsNotEnoughCoin = false

    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Set in onCreate only when the host is a MainActivity. Otherwise it stays null and every call
     * made through it does nothing.
     */
    var mainActivity: MainActivity? = null
        protected set

    val isReloadData: Boolean
        get() = mIsReloadData

    fun getIsReloadData(): Boolean = mIsReloadData

    /**
     * Has no backing field: each read loads the login data from PrefUser and each write saves it
     * there.
     */
    var mLoginData: TouchIDLoginModel
        get() = PrefUser.getLoginData()
        set(value) {
            PrefUser.saveLoginData(value)
        }

    /**
     * Backed by MainActivity's single listener. Without a MainActivity, reads return null and
     * writes are dropped.
     */
    protected var mOnBackPressFragment: (() -> Unit)?
        get() = mainActivity?.mOnBackPressListener
        set(value) {
            mainActivity?.mOnBackPressListener = value
        }

    fun checkShowDialogSessionTimeout() {
        (activity as? MainActivity)?.checkShowDialogSessionTimeout()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept so later code has a context captured at attach time.
        mSafeContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (activity is MainActivity) {
            mainActivity = activity as MainActivity
        }
        // Read once per creation; this value is what the contest hooks receive.
        currentContestPosition = context?.getCurrentContestPosition()

        /**
         * simple class name tương ứng với  enum action navigation trong MarketoNavigationAction đã define trước để send action
         */
        initMarketoLogEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        // The activity holds a single back listener. Each fragment replaces it when its view is
        // created, so the fragment whose view was created last receives back presses.
        mainActivity?.mOnBackPressListener = { onBackPressed() }
    }

    /**
     * Looks up the MarketoNavigationAction entry whose nameScreen equals the runtime simple class
     * name; with no match or no context, nothing is sent. The first matching screen after install
     * sends FIRST_NAVIGATION and stores false under KEY_FIRST_INSTALL, whose absent default is
     * true. Every later matching screen sends NAVIGATION.
     */
    private fun initMarketoLogEvent() {
        val action = enumValues<MarketoNavigationAction>().find {
            it.nameScreen == this::class.java.simpleName
        }
        if (action != null && context != null) {
            if (PrefUtil.getInstance(context!!).getValue(KEY_FIRST_INSTALL, true)) {
                MarketoManager.sendAction(
                    MarketoActionKey.FIRST_NAVIGATION.action,
                    action.actionName,
                    action.actionDetail
                )
                PrefUtil.getInstance(context!!).putValue(KEY_FIRST_INSTALL, false)
            } else {
                MarketoManager.sendAction(
                    MarketoActionKey.NAVIGATION.action,
                    action.actionName,
                    action.actionDetail
                )
            }
        }
    }

    /**
     * Hook that runs on every resume, before the reload flag is checked.
     */
    open fun onRefreshDataWhenResume() {}

    /**
     * Routed through MainActivity; when the host is not a MainActivity, the intent is not started.
     */
    override fun startActivity(intent: Intent) {
        mainActivity?.startActivity(intent)
    }

    override fun onPause() {
        // Cleared before super.onPause so the flag already reads false while the pause runs.
        mIsVisibleWithUser = false
        super.onPause()
        hideKeyBoard()
    }

    open fun hideKeyBoard() {
        this.activity.hideKeyboard()
    }

    override fun onResume() {
        // Set before super.onResume, so code reached from the resume sees the screen as visible.
        mIsVisibleWithUser = true
        super.onResume()
        onRefreshDataWhenResume()
        Timber.d("nameScreen = ${this::class.java.simpleName}")
        // Example: the first resume runs loadData and clears the flag; the second resume returns
        // here unless setReloadData(true) was called in between.
        if (!mIsReloadData) {
            return
        }
        mIsReloadData = false
        loadData()
    }

    /**
     * Opt-in hook. With the default false, no server-time observer is registered and
     * checkServerTime requests nothing, so no contest icon or dialog ever appears.
     */
    open fun needHandleEngineContest(currentContestPosition: ContestPosition?) = false

    /**
     * Hook returning the view used as the event icon; returning null shows no icon.
     */
    open fun getLayoutIconEvent(currentContestPosition: ContestPosition?): AppCompatImageView? =
        null

    open fun getLayoutIconEventNoData(currentContestPosition: ContestPosition?): AppCompatImageView? =
        null

    /**
     * Registered once per view and tied to viewLifecycleOwner, so observation ends with the view.
     * Only successful results with a non-null model reach checkContestEngine.
     */
    private fun initObserver() {
        if (needHandleEngineContest(currentContestPosition)) {
            digitalViewModel.mServerTimeModel.observe(viewLifecycleOwner) { rs ->
                rs.handleSuccessResult {
                    it?.let { model -> checkContestEngine(model.getDate()) }
                }
            }
        }
    }

    /**
     * Picks the first stored contest whose counterCode equals the cached counter symbol and whose
     * window holds the server time, with both ends inclusive. Example: startTime 09:00, endTime
     * 11:30, server time 11:30 matches because it is not after endTime. Without a context the list
     * is empty. When nothing matches, foundContest and any icon already shown stay as they were.
     */
    internal fun checkContestEngine(serverTime: Date) {
        if (counterInfo == null) {
            counterInfo = context?.getCurrentCounterStock()
        }

        val contestData = (context?.getContestDataList() ?: emptyList()).firstOrNull {
            !serverTime.before(it.startTime) && !serverTime.after(it.endTime) && it.counterCode == counterInfo?.symbol
        }

        contestData?.let {
            foundContest = it
            if (!wantToShowContestAlert) {
                showContentIcon()
            } else {
                // Runs when the request came from a tap on the icon (forShowAlert true); opens the
                // event-code dialog for the matched contest.
                context?.showEventCodeDialog(it)
            }
        }
    }

    /**
     * isNoData chooses which subclass hook supplies the view. Nothing happens when that hook
     * returns null.
     */
    private fun showContentIcon(isNoData: Boolean = false) {
        val layoutIconEvent =
            if (isNoData) getLayoutIconEventNoData(currentContestPosition) else getLayoutIconEvent(
                currentContestPosition
            )

        layoutIconEvent?.let {
            isContestShowing = true

            /**
             * the event icon stays hidden on TradeSummaryTab
             */
            it.visibility = if (this is TradeSummaryTab) View.GONE else View.VISIBLE

            // A tap requests server time again with forShowAlert true. The contest is shown as a
            // dialog only if it is still active by the server's clock at that moment.
            it.setOnClickListener {
                checkServerTime(true)
            }
        }
    }

    protected fun checkDarkMode(): String {
        // Only the night bits of uiMode are compared. Any value other than UI_MODE_NIGHT_YES,
        // including an undefined mode, yields LIGHT_MODE; requireActivity throws when the fragment
        // is not attached.
        return if ((requireActivity().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            ScreenMode.DARK_MODE.value
        } else {
            ScreenMode.LIGHT_MODE.value
        }
    }

    open fun setReloadData(isReloadData: Boolean) {
        this.mIsReloadData = isReloadData
    }

    /**
     * By default this only starts the contest check. An override that does not call super skips
     * that check on resume.
     */
    open fun loadData() {
        checkServerTime()
    }

    /**
     * forShowAlert is stored before the request, so the handler for the reply knows whether the
     * icon or the dialog is wanted. Does nothing when the fragment has not opted in.
     */
    protected fun checkServerTime(forShowAlert: Boolean = false) {
        if (needHandleEngineContest(currentContestPosition)) {
            wantToShowContestAlert = forShowAlert
            digitalViewModel.getServerTime()
        }
    }

    open fun moveToDashBoard() {
        // Deferred until the lifecycle is resumed. Marks the user as logged in and replaces the
        // navigation graph with the dashboard graph, passing the activity's stored bundle as start
        // arguments. The bundle is then cleared so it is used only once.
        lifecycleScope.launchWhenResumed {
            context?.let { context ->
                SessionPrefData.setLoginState(context, true)
                val navController =
                    Navigation.findNavController(context as Activity, R.id.nav_host_fragment)
                navController.setGraph(R.navigation.nav_graph_dash_board, mainActivity?.getBundleAppsflyer())
                mainActivity?.setBundleAppsflyer(null)
            }

        }
    }

    open fun onBackPressed() {
        // The activity's listener is cleared before delegating, so it no longer points at this
        // fragment when the activity handles the press.
        mOnBackPressFragment = null
        activity?.onBackPressed()
    }

    open fun callBackPressed() {
        mainActivity?.callBackPressed()
    }

    fun toast(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Unlike handleSuccessResult, invokes onSuccess in every state, so data may be null while
     * loading or after an error.
     */
    fun <T> Resource<T>.handleSuccessResultMarketo(
        onSuccess: ((T?) -> Unit)
    ) {
        onSuccess(data())
    }

    fun <T> Resource<T>.handleSuccessResult(
        onSuccess: ((T?) -> Unit)
    ) {
        if (isSuccess()) {
            onSuccess(data())
        }
    }

    /**
     * Shows progress while loading and dismisses it on success or error, both only when
     * isShowProgress is true, so the two states stay paired. Errors go through the open
     * handleError so a subclass can intercept them. With isShowError false, errors are dropped
     * without calling onHandleError.
     */
    fun <T> Resource<T>.handleResult(
        isShowProgress: Boolean = true,
        isShowError: Boolean = true,
        onHandleError: ((AppException?) -> Boolean) = { false },
        onRetry: (() -> Unit)? = null,
        onSuccess: ((T?) -> Unit)? = null,
    ) {
        when {
            isLoading() -> if (isShowProgress) showProgress()
            isSuccess() -> {
                if (isShowProgress) dismissProgress()
                onSuccess?.run { onSuccess(data()) }
            }

            isError() -> {
                if (isShowProgress) dismissProgress()
                if (isShowError) handleError(error(), onHandleError, onRetry)
            }
        }
    }

    /**
     * Overriding this changes error handling for every handleResult call in the subclass. It does
     * not affect handleResultMoreData, which calls showErrorDialog directly.
     */
    open fun handleError(
        throwable: Throwable,
        onHandleError: (AppException?) -> Boolean,
        onRetry: (() -> Unit)?
    ) {
        showErrorDialog(throwable, onRetry, { onHandleError(it) })
    }

    /**
     * Same flow as handleResult, but both callbacks also receive the resource's moreData, and
     * errors skip handleError.
     */
    fun <T> Resource<T>.handleResultMoreData(
        isShowProgress: Boolean = true,
        isShowError: Boolean = true,
        onHandleError: ((AppException?, Any?) -> Boolean) = { _, _ -> false },
        onRetry: (() -> Unit)? = null,
        onSuccess: ((T?, Any?) -> Unit)? = null,
    ) {
        when {
            isLoading() -> if (isShowProgress) showProgress()
            isSuccess() -> {
                if (isShowProgress) dismissProgress()
                onSuccess?.run { onSuccess(data(), this@handleResultMoreData.moreData) }
            }

            isError() -> {
                if (isShowProgress) dismissProgress()
                if (isShowError) showErrorDialog(error(), onRetry, { error ->
                    onHandleError(error, this@handleResultMoreData.moreData)
                })
            }
        }
    }

    fun <T> Resource<T>.handleResultCounterDetail(
        onRetry: () -> Unit, onSuccess: ((T?) -> Unit)
    ) {
        // The error counts as handled only when its model has code -1 and msg equals "success",
        // ignoring case. In that case only the invalid-counter dialog appears; any other error
        // falls through to showErrorDialog.
        this.handleResult(onHandleError = { e ->
            var isHandle = false
            activity?.let { activity ->
                val code = e?.model?.code == -1
                if (code) {
                    val m = e?.model?.msg?.equals("success", true) == true
                    if (m) {
                        showCommonDialogFragment(
                            activity.supportFragmentManager,
                            dialogInput = DialogInput(message = getString(R.string.invalidCounterLabel))
                        )
                        isHandle = true
                    }
                }
            }
            isHandle
        }, onRetry = onRetry, onSuccess = onSuccess)
    }

    /**
     * Paged loading. Progress shows only for the first page, but success and error always dismiss
     * it. On success, the first page calls onResetData before appending.
     */
    fun <T> Resource<T>.handleResultLoadMore(
        isShowLoading: Boolean = true,
        isShowError: Boolean = true,
        onHandleError: ((AppException?) -> Boolean) = { false },
        onResetData: () -> Unit = {},
        onAddMoreData: ((T?) -> Unit)
    ) {
        when {
            isLoading() -> if (page.isFirstPage() && isShowLoading) showProgress()
            isSuccess() -> {
                dismissProgress()
                if (page.isFirstPage()) onResetData()
                onAddMoreData.run { onAddMoreData(data()) }
            }

            isError() -> {
                dismissProgress()
                // A first-page failure shows the error dialog. A later-page failure shows no
                // dialog and instead calls onAddMoreData with null.
                if (page.isFirstPage()) {
                    if (isShowError) showErrorDialog(error(), onHandleError = onHandleError)
                } else {
                    onAddMoreData.run { onAddMoreData(null) }
                }
            }
        }
    }

    /**
     * Does nothing when the fragment has no activity. The default title is read at call time and
     * is null when there is no context. The caller's onHandleError is consulted only by some
     * branches; update and suspension dialogs always appear.
     */
    fun showErrorDialog(
        throwable: Throwable,
        onRetry: (() -> Unit)? = null,
        onHandleError: ((AppException?) -> Boolean) = { false },
        title: String? = context?.getString(R.string.commonAppName)
    ) {
        activity?.let { activity ->
            val fm = activity.supportFragmentManager
            when (throwable) {
                is NoNetworkException -> {
                    // A true result from the caller's handler suppresses the dialog.
                    if (onHandleError(throwable)) {
                        return
                    }
                    // The application-wide flag keeps a second no-internet dialog from stacking on
                    // one already shown.
                    if (AppApplication.isShowingNetworkDialog()) return
                    mainActivity?.showNoInternetDialog()
                }

                is ServerException -> {
                    handleServerException(onHandleError, throwable, onRetry, fm)
                }

                is NeedUpdateAppException -> UpdateAppDialogFragment.newInstance(true).showDialog()

                is SuspendedAccountException -> SuspendedAccountDialogFragment.newInstance(throwable.message).showDialog()

                is SessionExpiredException -> {
                }

                is NoNeedShowDialogException -> {
                    // The handler's result is ignored: the caller is notified and no dialog is
                    // shown.
                    onHandleError(throwable)
                }

                is SessionInvalidException -> {
                    // The alert appears only while isValid() is false. It cannot be cancelled, so
                    // confirming is the only way out; that runs setValid(false), logs out and
                    // restarts the app.
                    context?.let { context ->
                        if (!isValid()) {
                            context.showAlertDialog(
                                throwable.message,
                                isCancelable = false,
                                callBack = {
                                    setValid(false)
                                    SessionPrefData.setLoginState(context, false)
                                    (context as? Activity)?.restartApp()
                                }
                            )
                        }
                    }
                }

                is ServerDownException -> {
                    showServerDown()
                }

                is NotEnoughCoinException -> {
                    showNotEnoughCoin(throwable.message)
                }

                is MamboException -> {
                }

                else -> {
                    // For an AppException: the handler runs first; a null or empty message
                    // switches to the shared server-down state; otherwise a dialog is shown with
                    // the title.
                    if (throwable is AppException) {
                        if (onHandleError(throwable)) {
                            return
                        }
                        if (throwable.message.isNullOrEmpty()) {
                            showServerDown()
                            return
                        }
                        showCommonDialogFragment(
                            fm,
                            dialogInput = DialogInput(
                                title = title,
                                message = throwable.message
                            )
                        )
                    } else {
                        // The cast always yields null in this branch, so the handler receives
                        // null; the dialog that follows has no title.
                        if (onHandleError(throwable as? AppException)) {
                            return
                        }

                        if (throwable.message.isNullOrEmpty()) {
                            showServerDown()
                            return
                        }
                        showCommonDialogFragment(
                            fm,
                            dialogInput = DialogInput(message = throwable.message ?: "")
                        )
                    }
                }
            }
        }
    }

    /**
     * The handler runs first. Both dialogs show the fixed wrongConnectToServer text rather than
     * the exception's message; a retry button is added only when onRetry is given.
     */
    private fun handleServerException(
        onHandleError: (AppException?) -> Boolean, throwable: ServerException,
        onRetry: (() -> Unit)?, fm: FragmentManager
    ) {
        if (onHandleError(throwable)) {
            return
        }

        if (onRetry != null) {
            showRetryDialog(
                fm,
                dialogInput = DialogInput(
                    message = getString(R.string.wrongConnectToServer),
                    positiveMessageId = R.string.retryLabel
                ),
                onRetry = onRetry
            )

        } else {
            showCommonDialogFragment(
                fm,
                dialogInput = DialogInput(message = getString(R.string.wrongConnectToServer))
            )
        }

    }

    /**
     * The three progress helpers below delegate to MainActivity and do nothing under another host.
     */
    fun showProgress() {
        (activity as? MainActivity)?.showProgress()
    }

    fun dismissProgress() {
        (activity as? MainActivity)?.dismissProgress()
    }

    fun clearProgress() {
        (activity as? MainActivity)?.clearProgress()
    }

    /**
     * Does nothing by default; a subclass overrides it to react to the message of a
     * NotEnoughCoinException.
     */
    open fun showNotEnoughCoin(s: String?) {

    }

    /**
     * Sets the activity-scoped flag instead of showing a dialog here, so whatever observes that
     * flag decides what appears.
     */
    fun showServerDown() {
        serverDownViewModel.setServerDown(true)
    }

    /**
     * Variant of showErrorDialog that adds anomationDialog to most dialogs. No-internet uses a
     * common dialog with no application-wide guard, and the retry dialog omits the anomation.
     * Blank messages fall back to wrongLabel rather than the server-down state. Suspended,
     * session-invalid and other types not matched above all go to the else branch.
     */
    fun showErrorDialogWithAnomation(
        throwable: Throwable, onRetry: (() -> Unit)? = null,
        onHandleError: ((AppException?) -> Boolean) = { false }, anomationDialog: AnomationDialog? = null
    ) {
        activity?.let { activity ->
            val fm = activity.supportFragmentManager
            when (throwable) {
                is NoNetworkException -> {
                    if (onHandleError(throwable)) {
                        return
                    }
                    showCommonDialogFragment(
                        fm,
                        dialogInput = DialogInput(message = getString(R.string.noInternetMess), anomationDialog = anomationDialog)
                    )
                }

                is ServerException -> {
                    if (onHandleError(throwable)) {
                        return
                    }
                    if (onRetry != null) {
                        showRetryDialog(
                            fm,
                            dialogInput = DialogInput(
                                message = getString(R.string.wrongConnectToServer),
                                positiveMessageId = R.string.retryLabel
                            ),
                            onRetry = onRetry
                        )

                    } else {
                        showCommonDialogFragment(
                            fm,
                            dialogInput = DialogInput(
                                message = getString(R.string.wrongConnectToServer),
                                anomationDialog = anomationDialog
                            )
                        )
                    }

                }

                is NeedUpdateAppException -> UpdateAppDialogFragment.newInstance(true).showDialog()

                is SessionExpiredException -> {
                }

                else -> {
                    if (throwable is AppException) {
                        if (onHandleError(throwable)) {
                            return
                        }
                        showCommonDialogFragment(
                            fm,
                            dialogInput = DialogInput(
                                message = throwable.message.ifBlank {
                                    getString(
                                        R.string.wrongLabel
                                    )
                                }, anomationDialog = anomationDialog
                            )
                        )
                    } else {
                        if (onHandleError(throwable as? AppException)) {
                            return
                        }
                        showCommonDialogFragment(
                            fm,
                            dialogInput = DialogInput(
                                message = throwable.message.ifBlankOrNull {
                                    getString(
                                        R.string.wrongLabel
                                    )
                                }, anomationDialog = anomationDialog
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows the no-data icon only when an earlier check matched a contest; false leaves any icon
     * as it is.
     */
    protected fun onShowContestWhenNoData(isNoData: Boolean) {
        if (isNoData && foundContest != null) {
            showContentIcon(true)
        }
    }


    /**
     * USSO results use their own ProgressDialogApiRequest indicator. Loading shows it only if
     * showLoading is true, but success and error always dismiss it. Success passes both data and
     * message to the caller.
     */
    fun <T> USSOResource<T>.handleResult(
        showLoading: Boolean = true,
        onSuccess: ((T?, String?) -> Unit)? = null,
        onHandleError: (ErrorMessage?) -> Boolean = { false },
        onRetry: (() -> Unit)? = null
    ) {

        when (this.status) {
            Status.LOADING -> {
                if (showLoading) showProgressRequest()
            }
            Status.SUCCESS -> {
                dismissProgressRequest()
                onSuccess?.invoke(this.data, this.message)
            }
            Status.ERROR -> {
                dismissProgressRequest()
                showErrorDialog(this.errorMessage, onRetry, onHandleError)
                // After an error the status is set to INIT. Handling the same object again then
                // reaches the empty else branch, so its dialog is not shown twice.
                this.status = Status.INIT
            }
            else -> {
            }
        }
    }

    fun showProgressRequest() {
        // Does nothing when there is no context.
        context?.let { context ->
            ProgressDialogApiRequest.showProgressDialog(context)
        }
    }

    fun dismissProgressRequest() {
        // The dismissal runs through digitalViewModel.delay with 500L, not immediately.
        digitalViewModel.delay(500L, {
            ProgressDialogApiRequest.dismissDialog()
        })
    }

    /**
     * Example with a null errorMessage: the message is null, so with onRetry a retry dialog with
     * empty text appears, and without it the server-down state is set.
     */
    private fun showErrorDialog(
        errorMessage: ErrorMessage?,
        onRetry: (() -> Unit)? = null,
        onHandleError: (ErrorMessage?) -> Boolean = { false }) {

        // codes -43 and -2 still show their dialog even when the caller handled the error
        if (onHandleError(errorMessage) && errorMessage?.code != SESSION_INVALID_CODE && errorMessage?.code != NEED_UPDATE_APP_CODE) {
            return
        }

        // After the handler has been consulted, this code shows nothing at all.
        if (errorMessage?.code == -10003) return
        activity?.let { activity ->
            val fm = activity.supportFragmentManager
            // Maps codes to text: -10000 and -10002 use fixed strings, -10001 uses the server text
            // falling back to wrongConnectToServer when blank or null, and any other code passes
            // the server text unchanged.
            val message = when (errorMessage?.code) {
                -10000 -> {
                    getString(R.string.noInternetMess)
                }
                -10001 -> {
                    errorMessage?.message.ifBlankOrNull { getString(R.string.wrongConnectToServer) }
                }
                -10002 -> {
                    getString(R.string.wrongLabel)
                }
                else -> {
                    errorMessage?.message
                }
            }
            // The checks run in order: update, suspension, session invalid, retry, plain dialog. A
            // retry callback therefore never replaces the first three.
            if (errorMessage?.code == NEED_UPDATE_APP_CODE) {
                UpdateAppDialogFragment.newInstance(true).showDialog()
            } else if (errorMessage?.code == ACCOUNT_SUSPEND_CODE) {
                SuspendedAccountDialogFragment.newInstance(message).showDialog()
            } else if (errorMessage?.code == SESSION_INVALID_CODE) {
                // The isExpied flag is set before showing, so repeated errors open a single alert.
                // Confirming resets the flag, logs out and restarts the app; the dialog is kept
                // for dismissDialogFromAppsFlyers.
                if (!isExpied()) {
                    setExpied(true)
                    context?.let { context ->
                        dialog = context.showAlertDialog(
                            message,
                            isCancelable = false,
                            callBack = {
                                setExpied(false)
                                SessionPrefData.setLoginState(context, false)
                                (context as Activity).restartApp()
                            }
                        )
                    }
                }
            } else if (onRetry != null) {
                showRetryDialog(
                    fm,
                    dialogInput = DialogInput(
                        title = getString(R.string.commonAppName),
                        message = message ?: "",
                        positiveMessageId = R.string.retryLabel
                    ),
                    onRetry = onRetry
                )
            } else {
                // A null or empty message switches to the shared server-down state instead of an
                // empty dialog.
                if (message.isNullOrEmpty()) {
                    showServerDown()
                    return
                }
                showCommonDialogFragment(
                    fm,
                    dialogInput = DialogInput(title = getString(R.string.commonAppName), message = message)
                )
            }
        }
    }

    /**
     * Closes only the stored session-invalid alert; if none was shown, nothing happens.
     */
    open fun dismissDialogFromAppsFlyers() {
        if (dialog != null) {
            this.dialog?.dismiss()
        }
    }

    protected fun onClickSubscribePrice(
        dashBoardViewModel: DashBoardViewModel,
        counterInfo: CounterInformationModel? = null
    ) {
        // A null account value becomes "" before the holder check. Holders go to market data with
        // PRE_SELECTED_MARKET_KEY, which is null when counterInfo is null.
        val mOpenAccount = dashBoardViewModel.mOpenAccount.value ?: ""
        if (CommonUtils.isAccountHolder(mOpenAccount)) {
            val bundle =
                bundleOf(
                    "PRE_SELECTED_MARKET_KEY" to counterInfo?.market)
            findNavController().navigateWithAnim(
                R.id.toMarketDataScreen, bundle)
        } else {
            activity?.let {
                it.supportFragmentManager.showDialogNotifyNeedToOpenAcc {
                    // Confirming posts an empty result under
                    // KEY_CLICK_OPEN_ACCOUNT_MARKET_DATA_MODULE, then pops back to the dashboard
                    // and keeps the dashboard itself on the stack.
                    setFragmentResultExt(KEY_CLICK_OPEN_ACCOUNT_MARKET_DATA_MODULE, bundleOf())
                    (findNavController().popBackStack(R.id.dashBoardScreen, false))
                }
            }
        }
    }

    /**
     * A failure while restoring the initial saved state is recorded as a trace instead of crashing.
     * */
    override fun setInitialSavedState(state: Fragment.SavedState?) {
        try {
            super.setInitialSavedState(state)
        } catch (e: Exception) {
            // The trace is named after the runtime class and started then stopped at once, so only
            // the occurrence is recorded; the exception is neither logged nor rethrown.
            val msg = "Exception: " + this::class.java.simpleName
            FirebasePerformanceManager.createAndStartTracePerformance(msg)
            FirebasePerformanceManager.stopTracePerformance(msg)
        }
    }

    fun showShareDeeplinkBottomSheet(linkShareDataModel: LinkShareDataModel) {
        // Shown through childFragmentManager, so the sheet is tied to this fragment; an empty list
        // is passed as its first argument.
        ShareDeeplinkBottomSheet.newInstance(emptyList(), linkShareDataModel)
            .show(
                this.childFragmentManager,
                ShareDeeplinkBottomSheet.toString(),
            )
    }

    /**
     * Returns the created dialog, or null when there is no context. Without a hotline, only an
     * alert with the message appears; with one, the second button offers a call.
     */
    fun startPhoneCallIfNeed(model: OtpSendModel): Dialog? {
        return if (model.hotline.isNullOrEmpty()) {
            context?.showAlertDialog(model.msg ?: "")
        } else {
            context?.showCommonDialog(
                getString(R.string.deviceBlockedLabel),
                model.msg ?: "",
                getString(R.string.okLabel),
                getString(R.string.callHLLabel),
                onClickSecondButton = {
                    if (PermissionUtils.isPermissionCallPhone(this.context)) {
                        mainActivity?.callHotline(model.hotline)

                    } else {
                        // Without CALL_PHONE permission, the number is stored on MainActivity and
                        // the request is made with code 1001. Its result reaches the activity's
                        // permission callback rather than this method.
                        mainActivity?.setPhoneNumber(model.hotline)
                        activity?.let { activity ->
                            ActivityCompat.requestPermissions(
                                activity,
                                arrayOf(Manifest.permission.CALL_PHONE),
                                1001
                            )
                        }
                    }
                },
            )
        }
    }

    /**
     * Defaults to true; subclasses override it to change the answer.
     */
    open fun canShowDialogSessionTimeout(): Boolean {
        return true
    }

    open fun disableBackPressed(): Boolean {
        return false
    }

    override fun onClick(v: View?) {
    }
}
