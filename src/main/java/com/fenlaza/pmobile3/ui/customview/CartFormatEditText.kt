/*
 * An EditText that reformats its number text on every edit. onTextChanged hands the change to
 * updateText and formatInput, which cap the decimals at two, rewrite the text through the
 * BigDecimal helpers, place the cursor and pass the result to each registered
 * AutoFormatEditTextWatcher. The isFormatting flag guards the whole pass, because setText inside
 * formatString fires onTextChanged again and that nested call must return at once.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.NumberNo
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimal
import com.fenlaza.pmobile3.extensions.formatStringRemoLast0
import com.fenlaza.pmobile3.extensions.showKeyBoard

class CartFormatEditText : AppCompatEditText {
    private val mNumericListeners = mutableListOf<AutoFormatEditTextWatcher>()
    /**
     * True while a format pass runs; formatInput sets it, and onTextChanged clears it once
     * updateText returns, or it is changed from outside through setFormatting.
     */
    private var isFormatting = false
    private var mContext: Context? = null

    constructor(context: Context) : super(context) {
        mContext = context
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initialize(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initialize(attrs)
    }

    override fun onTextChanged(s: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        try {
            if (isFormatting) return
            // The caret's current position is passed instead of the edit's start offset, so the
            // cursor rules in formatInput work from where the caret is now.
            updateText(s, selectionStart, lengthBefore, lengthAfter)
            isFormatting = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initialize(attrs: AttributeSet? = null){
        setInputFilter(attrs)
        obtainAttributes(attrs)
    }

    private fun setInputFilter(attrs: AttributeSet?){
        if(attrs != null){
            val attributes = intArrayOf(android.R.attr.maxLength)
            val arr = context.obtainStyledAttributes(attrs, attributes)
            arr.recycle()
        }
    }

    private fun obtainAttributes(attrs: AttributeSet?){
        if(attrs != null){
            val arr = context.obtainStyledAttributes(attrs, R.styleable.AutoFormatEditText)
            arr.recycle()
        }
    }

    fun updateText(s: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        if (isFormatting) return
        if (s.isNotEmpty()) {
            //handle format view
            formatInput(s, start, lengthBefore, lengthAfter)
        }
    }

    private fun formatInput(s: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int){
        isFormatting = true
        try {
            var strInput = s.toString().trim()
            // Empty text, a lone dot or a trailing dot are left as typed, so the user can go on to
            // type decimals after the point.
            if(strInput != "" && strInput != "." && strInput.last().toString() != "."){
                strInput = formatString(strInput)
            }

            when {
                // A cursor on the last character or beyond it goes to the end, a deletion keeps it
                // at start, and an insert moves it one past start; a position beyond the text
                // lands in the IndexOutOfBoundsException catch.
                start >= (strInput.length - NumberNo.ONE.value) -> setSelection(strInput.length)
                lengthBefore > lengthAfter -> setSelection(start)
                else -> setSelection(start + NumberNo.ONE.value)
            }

            // The flag stays set while listeners run, so a listener that changes the text does not
            // start a second format pass.
            isFormatting = true
            setListener(strInput)

            showKeyBoard(this)

        } catch (e: NumberFormatException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    private fun formatString(valueS: String): String{
        var resultS = valueS

        if(resultS.contains(".")){
            // Drop the last typed character once more than two decimals are entered
            if((resultS.length - resultS.indexOf(".")) > NumberNo.THREE.value){
                // For "12.345", length 6 minus dot index 2 is 4, above three, so the text becomes
                // "12.34".
                resultS = resultS.substring(0, resultS.length - NumberNo.ONE.value)
            }else{
                // A null from the conversion or from the formatter leaves the text as it was.
                val tempNumber = resultS.convertStringToBigDecimal()

                tempNumber?.also {
                    resultS = it.formatStringRemoLast0() ?: resultS
                }
            }
        }else{
            val tempNumber = resultS.convertStringToBigDecimal()
            tempNumber?.also {
                resultS = it.formatStringRemoLast0() ?: resultS
            }
        }
        // This re-enters onTextChanged, which returns at once because isFormatting is already
        // true.
        setText(resultS)

        return resultS
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        val value = text.toString().trim()
        if (value == "" || value ==".") {
            setText("")
        }
    }

    private fun setListener(text: String) {
        // The list may still be unset when the super constructor triggers a text change
        if (!mNumericListeners.isNullOrEmpty()) {
            for (listener in mNumericListeners) {
                listener.onChanged(text)
            }
        }
    }

    fun addNumericValueChangedListener(watcher: AutoFormatEditTextWatcher) {
        mNumericListeners.add(watcher)
    }

    fun removeAllNumericValueChangedListeners() {
        mNumericListeners.clear()
    }

    fun isFormatting(): Boolean {
        return isFormatting
    }

    fun setFormatting(isFormatting: Boolean) {
        this.isFormatting = isFormatting
    }

    fun getValue(): String {
        // Gives the plain number text by stripping every comma from the shown text.
        return text.toString().replace(",", "")
    }

    interface AutoFormatEditTextWatcher {
        fun onChanged(newValue: String)
    }

}
