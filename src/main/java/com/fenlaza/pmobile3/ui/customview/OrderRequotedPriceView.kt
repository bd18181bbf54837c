/*
 * A compound view that shows a requoted bond price with a countdown and lets the user accept,
 * reject or edit the requote. The layout switches on displayType: AMEND and CONFIRM restyle the
 * buttons and toggle which field is editable, while RESULT and EXPIRED collapse to a single
 * description. Setting timer or currentTime starts a coroutine that ticks timeRemaining down once
 * per second. Button clicks validate the price field, pass price, password and mode to the host
 * callbacks and cancel the countdown. convertToTimer subtracts currentTime from timer, so the
 * order in which the host sets these two properties changes the computed remaining time.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.OrderAmendBondMode
import com.fenlaza.pmobile3.constant.OrderRequotedPriceBonds
import com.fenlaza.pmobile3.databinding.OrderRequotedPriceViewBinding
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimal
import com.fenlaza.pmobile3.extensions.formatDecimalBO
import com.fenlaza.pmobile3.extensions.hideKeyBoard
import com.fenlaza.pmobile3.extensions.setSwitchPasswordDialog
import com.fenlaza.pmobile3.extensions.showKeyBoard
import com.fenlaza.pmobile3.ui.common.showAlertDialog

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrderRequotedPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child; internal
     * so other code in the module can reach the widgets.
     */
    internal val mBinding =
        OrderRequotedPriceViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Recomputed by the timer setter and rewritten on every tick of countDown.
     */
    private var timeRemaining: Triple<Int, Int, Int> = Triple(0, 0, 0) // hour-minute-second
    /**
     * The running countdown coroutine; it is replaced on each countDown call and cancelled on
     * accept, reject and detach.
     */
    private var job: Job? = null
    /**
     * A pending delayed keyboard show, cancelled on each focus change so that only one is ever
     * scheduled.
     */
    private var keyboardJob: Job? = null
    /**
     * Receives the parsed price (zero if it cannot be parsed), the password text and mode.value:
     * ACCEPT_REQUOTE from AMEND or EDITING_REQUOTE from CONFIRM.
     */
    var mButtonLeftOnClick: ((price: BigDecimal, pass: String, mode: Int) -> Unit)? = null
    /**
     * Invoked only in AMEND, with the password text, as the reject action.
     */
    var mButtonRightOnClick: ((pass: String) -> Unit)? = null


    /**
     * Click listeners read this to choose their action, and the setter immediately re-lays out the
     * view.
     */
    var displayType = OrderRequotedPriceBonds.AMEND
        set(value) {
            field = value
            displayAccordingToType(value)
        }

    /**
     * Epoch seconds; the setter restarts the countdown from timer minus this value.
     */
    var currentTime: Long = System.currentTimeMillis() / 1000
        set(value) {
            field = value
            countDown(convertToTimer(timer))
        }

    /**
     * Deadline in epoch seconds. Zero or negative values are stored without touching the
     * countdown; in RESULT or EXPIRED, timeRemaining is computed but no ticking starts.
     */
    var timer: Long = ZERO_VALUE
        set(value) {
            field = value
            if (value > ZERO_VALUE) {
                timeRemaining = convertToTimer(value)
                if (displayType == OrderRequotedPriceBonds.RESULT || displayType == OrderRequotedPriceBonds.EXPIRED) {
                    return
                }
                countDown(timeRemaining)
            }
        }

    /**
     * Ignored in RESULT and EXPIRED because showOnlyDescription has already hidden the password
     * views.
     */
    var hasPassword: Boolean = false
        set(value) {
            field = value
            if (displayType == OrderRequotedPriceBonds.RESULT || displayType == OrderRequotedPriceBonds.EXPIRED) {
                return
            }
            with(mBinding) {
                tvTitleConfirmPassword.visibility = if (value) View.VISIBLE else View.GONE
                edtConfirmPassword.visibility = if (value) View.VISIBLE else View.GONE
            }
        }

    /**
     * The quoted price; cancelling a CONFIRM edit restores the field from this value.
     */
    var priceBonds: String = REQUOTE_PRICE_DEFAULT
        set(value) {
            field = value
            mBinding.tvRequotedPrice.setText(value)
        }

    /**
     * Read only when displayType becomes RESULT, so set it before switching to that mode.
     */
    var message: String = ""

    /**
     * Runs after the property initializers above it, so mBinding and the default displayType
     * already exist here.
     */
    init {
        initView()
        initAction()
    }

    private fun initView() {
        with(mBinding) {
            with(tvRequotedPrice) {
                setText(priceBonds)
                // Configures the custom price field with LIMIT_PRICE and SCALE_3.
                setPrecision(LIMIT_PRICE)
                setScale(SCALE_3)
            }
        }
        // Applies the AMEND layout, since that is the default type.
        displayAccordingToType(displayType)
    }

    private fun initAction() {
        with(mBinding) {
            edtConfirmPassword.setSwitchPasswordDialog()
            // AMEND accepts the requote and CONFIRM submits the edited price; the other modes
            // ignore the click.
            btnButtonLeft.setOnClickListener {
                when (displayType) {
                    OrderRequotedPriceBonds.AMEND -> handleButtonLeftOnClick(OrderAmendBondMode.ACCEPT_REQUOTE)
                    OrderRequotedPriceBonds.CONFIRM -> handleButtonLeftOnClick(OrderAmendBondMode.EDITING_REQUOTE)
                    else -> return@setOnClickListener
                }

            }
            // AMEND rejects and stops the countdown; CONFIRM abandons the edit, returns to AMEND
            // and puts priceBonds back in the field.
            btnButtonRight.setOnClickListener {
                when (displayType) {
                    OrderRequotedPriceBonds.AMEND -> {
                        mButtonRightOnClick?.invoke(edtConfirmPassword.text.toString())
                        job?.cancel()
                    }
                    OrderRequotedPriceBonds.CONFIRM -> {
                        displayType = OrderRequotedPriceBonds.AMEND
                        tvRequotedPrice.setText(priceBonds)
                    }
                    else -> return@setOnClickListener
                }


            }
            // Tapping the type label enters edit mode, focuses the price field and puts the cursor
            // at index priceBonds.length.
            tvTypeRequoted.setOnClickListener {
                displayType = OrderRequotedPriceBonds.CONFIRM
                tvRequotedPrice.requestFocus()
                mBinding.tvRequotedPrice.setSelection(priceBonds.length)
            }

            // Losing focus hides the keyboard and reformats a valid price, while an invalid price
            // prompts only in CONFIRM. Gaining focus shows the keyboard after
            // DELAY_TO_SHOW_KEYBOARD ms.
            tvRequotedPrice.setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    keyboardJob?.cancel()
                    view.hideKeyBoard()
                    if (isPriceValidated()) {
                        // Falls back to REQUOTE_PRICE_DEFAULT when formatting yields null.
                        val price = tvRequotedPrice.text?.toString()
                            .formatDecimalBO(
                                moduleDecimal = ModuleDecimal.ORDER_STATUS,
                                fieldDecimal = FieldDecimal.PRICE
                            )
                            ?: REQUOTE_PRICE_DEFAULT
                        tvRequotedPrice.setText(price)
                    } else if (displayType == OrderRequotedPriceBonds.CONFIRM) {
                        showDialogValidate()
                    }
                } else {
                    keyboardJob?.cancel()
                    keyboardJob = CoroutineScope(Dispatchers.Main).launch {
                        delay(DELAY_TO_SHOW_KEYBOARD)
                        view.showKeyBoard()
                    }
                }
            }
        }

    }

    /**
     * Invalid prices open the validation dialog and do not invoke the callback.
     */
    private fun handleButtonLeftOnClick(mode: OrderAmendBondMode) {
        if (isPriceValidated()) {
            mButtonLeftOnClick?.invoke(
                mBinding.tvRequotedPrice.text.toString().convertStringToBigDecimal() ?: BigDecimal.ZERO,
                mBinding.edtConfirmPassword.text.toString(),
                mode.value
            )
            // The countdown stops once the choice has been handed to the host.
            job?.cancel()
        } else {
            showDialogValidate()
        }
    }

    /**
     * A non-cancelable alert whose callback resets the field to the default, refocuses it and puts
     * the cursor at the end; the fallback 5 equals the length of "0.000".
     */
    private fun showDialogValidate() {
        context?.showAlertDialog(
            mess = context.getString(R.string.orderRequotedPriceInvalidation),
            isCancelable = false,
            callBack = {
                with(mBinding)
                {
                    tvRequotedPrice.setText(REQUOTE_PRICE_DEFAULT)
                    tvRequotedPrice.requestFocus()
                    tvRequotedPrice.setSelection(tvRequotedPrice.text?.length ?: 5)
                }
            })
    }

    /**
     * Works on local mutable copies of hour, minute and second, cancelling any earlier countdown
     * first. Each tick borrows like a clock: (1,0,0) becomes (0,59,59). A past deadline gives only
     * non-positive parts, because Kotlin division and remainder truncate toward zero, so the loop
     * never runs.
     */
    private fun countDown(remaining: Triple<Int, Int, Int>) {
        var (hour, minute, second) = remaining
        job?.cancel()

        job = CoroutineScope(Dispatchers.Main).launch {
            // tick once per second until the remaining time runs out
            while (hour > 0 || second > 0 || minute > 0) {
                delay(DELAY_TIME_MILLIS)
                if (second > 0) {
                    second--
                } else if (minute > 0) {
                    minute--
                    second = 59
                } else {
                    hour--
                    minute = 59
                    second = 59
                }
                // This field is the only state the tick changes; no widget is updated here.
                timeRemaining = Triple(hour, minute, second)
            }
        }
    }

    /**
     * Neither AMEND nor CONFIRM makes visible again the views that showOnlyDescription hid, so
     * leaving RESULT or EXPIRED keeps the collapsed layout.
     */
    internal fun displayAccordingToType(displayType: OrderRequotedPriceBonds) {
        when (displayType) {
            OrderRequotedPriceBonds.CONFIRM -> {
                with(mBinding) {
                    tvTypeRequoted.visibility = View.INVISIBLE
                    tvTypeRequoted.isEnabled = false
                    tvRequotedPrice.isEnabled = true
                    btnButtonLeft.text = context.getText(R.string.confirmLabel)
                    with(btnButtonRight) {
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.colorHighLight
                            )
                        )
                        text = context.getText(R.string.cancelString)
                        background = ContextCompat.getDrawable(context, R.drawable.bg_border_button)
                    }
                }
            }
            OrderRequotedPriceBonds.RESULT -> {
                // Uses whatever message holds at this moment.
                showOnlyDescription(message)
            }
            OrderRequotedPriceBonds.EXPIRED -> {
                with(mBinding) {
                    showOnlyDescription(context.getString(R.string.orderRequotedPriceExpired))
                }
            }
            OrderRequotedPriceBonds.AMEND -> {
                with(mBinding) {
                    tvTypeRequoted.visibility = View.VISIBLE
                    tvTypeRequoted.isEnabled = true
                    tvRequotedPrice.isEnabled = false
                    btnButtonLeft.text = context.getText(R.string.acceptLabel)
                    with(btnButtonRight) {
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                android.R.color.white
                            )
                        )
                        text = context.getText(R.string.orderRequotedPriceReject)
                        background = ContextCompat.getDrawable(context, R.drawable.bg_button_withdraw)
                    }
                }
            }
        }
    }

    /**
     * Hides everything except the description and icon. The icon comes from the displayType
     * property, which the setter assigns before calling here: an exclamation for EXPIRED, a tick
     * otherwise.
     */
    private fun showOnlyDescription(title: String) {
        with(mBinding) {
            tvTitle.visibility = View.GONE
            viewLine1.visibility = View.GONE
            clRequotedPrice.visibility = View.GONE
            viewLine2.visibility = View.GONE
            tvTitleConfirmPassword.visibility = View.GONE
            edtConfirmPassword.visibility = View.GONE
            llGroupButton.visibility = View.GONE
            tvDescription.text = title
            mBinding.tvTitleConfirmPassword.visibility = View.GONE
            mBinding.edtConfirmPassword.visibility = View.GONE
            imgIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (displayType == OrderRequotedPriceBonds.EXPIRED) R.drawable.ic_exclamation else R.drawable.ic_tick
                )
            )
        }
    }

    /**
     * Example: timer 10000 and currentTime 6275 give a duration of 3725 s, which is 3725/3600 = 1
     * h, 3725/60 % 60 = 2 min and 3725 % 60 = 5 s.
     */
    private fun convertToTimer(time: Long): Triple<Int, Int, Int> {
        val duration: Long = time - currentTime

        val hour = (duration / 3600).toInt()
        val minutes = (duration / 60 % 60).toInt()
        val second = (duration % 60).toInt()
        return Triple(hour, minutes, second)
    }

    /**
     * Text that cannot be parsed yields null, which counts as zero and so as invalid; for example,
     * "0.00" fails because its signum is 0.
     */
    private fun isPriceValidated(): Boolean {
        val tvPrice = mBinding.tvRequotedPrice.text.toString()
        // A price must be non-blank, numeric, non-zero at any scale and not the default "0.000".
        return !tvPrice.isBlank() && (tvPrice.convertStringToBigDecimal()?.signum() ?: 0) != 0 && tvPrice.isNotEmpty() && tvPrice != "0.000"
    }

    /**
     * Hides the keyboard and stops the countdown when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        with(mBinding) {
            tvRequotedPrice.hideKeyBoard()
        }
        job?.cancel()
    }


    /**
     * ZERO_VALUE and REQUOTE_PRICE_DEFAULT are public so callers can compare against the view's
     * defaults.
     */
    companion object {
        const val ZERO_VALUE = 0L
        private const val LIMIT_PRICE = 13
        private const val SCALE_3 = 3
        private const val DELAY_TIME_MILLIS = 1000L
        private const val DELAY_TO_SHOW_KEYBOARD = 100L
        const val REQUOTE_PRICE_DEFAULT = "0.000"
    }
}
