/*
 * Provides an app bar view that inflates its own layout into itself and reads its title, back
 * button and option button settings from XML attributes once, during construction. Clicks on the
 * two buttons are passed to replaceable callback properties that do nothing by default. After
 * construction, callers can change the title text or get the title and option views to adjust them
 * directly.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.LayoutDigitalAssetAppBarBinding
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener

class AppBarCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The callback is read when the click happens, so a lambda assigned after construction still
     * takes effect.
     */
    var onBackButtonClicked: (() -> Unit) = {}
    var onOptionButtonClicked: (() -> Unit) = {}

    private val binding = LayoutDigitalAssetAppBarBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var isShowTitle = true

    init {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.DigitalAssetAppBar, 0, 0
        )
        // Attributes are read by their index within the DigitalAssetAppBar styleable
        val title = a.getString(0) ?: ""
        val isShowBackButton = a.getBoolean(1, false)
        val isShowOptionButton =
            a.getBoolean(2, false)
        // A value of -1 means the icon attribute is absent, which leaves the layout's own option
        // icon in place.
        val optionButtonIconFromAttr =
            a.getResourceId(4, -1)
        // The title is shown when the attribute is absent.
        val isShowLayoutTitle = a.getBoolean(3, true)
        setShowTitle(isShowLayoutTitle)
        binding.title.text = title
        with(binding) {
            backButton.setOnSafeclickListener {
                onBackButtonClicked.invoke()
            }
            optionButton.setOnSafeclickListener {
                onOptionButtonClicked.invoke()
            }
            backButton.isVisible = isShowBackButton
            // This code only ever makes the option button visible. When the attribute is false,
            // the button keeps the visibility set in its layout.
            if (isShowOptionButton) {
                optionButton.isVisible = true
                if (optionButtonIconFromAttr != -1) {
                    optionButton.setImageResource(optionButtonIconFromAttr)
                }
            }
        }
        // The attributes are recycled only after every value above has been read.
        a.recycle()
    }

    private fun setShowTitle(isShow: Boolean) {
        this.binding.title.isVisible = isShow
        this.isShowTitle = isShow
    }

    fun setTitle(title: String) {
        this.binding.title.text = title
    }

    fun getLayoutTitle(): TextView = this.binding.title

    fun getLayoutOptionButton(): ImageView = this.binding.optionButton
}
