package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.R

/**
 * EditText that gives up its focus when the keyboard is closed with the back key, so that the
 * focus listeners (formatting on focus loss) run as soon as the user leaves the field.
 */
class AutoClearFocusEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AutoFormatEditText(context, attrs, defStyleAttr) {

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            clearFocus()
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
