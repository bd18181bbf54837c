package com.fenlaza.pmobile3.ui.customview.radiomaterial

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

abstract class CompoundToggleButton : FrameLayout, FlowLayout.ToggleButton {
    constructor(context: Context) : super(context) {
        this.isClickable = true
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.isClickable = true
    }

    // checked indicates the current state of the toggle button.
    private var checked = false

    // Notified after the checked state has changed.
    private var onCheckedWidgetListener: FlowLayout.OnCheckedChangeListener? = null

    // Set while the listener is being notified, so that state changes made from the
    // callback don't post another notification.
    private var broadcasting = false

    /**
     * Toggles before super so click listeners already see the new state; the checked-change
     * listener is only notified later, through post.
     */
    override fun performClick(): Boolean {
        toggle()
        return super.performClick()
    }

    override fun setOnCheckedChangeListener(listener: FlowLayout.OnCheckedChangeListener?) {
        onCheckedWidgetListener = listener
    }

    override fun setChecked(checked: Boolean) {
        // Avoid infinite recursions if setChecked() is called from a listener
        if (this@CompoundToggleButton.checked != checked) {
            this@CompoundToggleButton.checked = checked
            // A change made from inside the listener callback updates the state but posts no
            // further notification.
            if (broadcasting) return

            // The posted block carries the state set by this call, so each toggle is reported
            // with the state it produced.
            post {
                broadcasting = true
                onCheckedWidgetListener?.onCheckedChanged(this@CompoundToggleButton, checked)

                broadcasting = false
            }
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        setChecked(!checked)
    }
}
