/*
 * A bar that switches between a normal row of back, rotation and search icons and an inline search
 * field. Tapping the search icon shows the field, focuses it and opens the keyboard. Back closes
 * the field if it is open, and otherwise calls onBack. Each text change swaps the field's icon and
 * passes the text to onSearch. The callbacks start as null, and each call is skipped until the
 * caller sets it.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.LayoutSearchActionBinding
import com.fenlaza.pmobile3.databinding.LayoutSearchBinding
import com.fenlaza.pmobile3.extensions.clear
import com.fenlaza.pmobile3.extensions.hideKeyBoard
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.setOnSafeClick
import com.fenlaza.pmobile3.extensions.showKeyBoard

class SearchActionCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var onBack: (() -> Unit)? = null
    var onRotation: (() -> Unit)? = null
    var onSearch: ((String) -> Unit)? = null

    /**
     * The layout is inflated straight into this FrameLayout. This property must stay above the
     * init block, because property initializers run in order and initView already reads binding.
     */
    private val binding: LayoutSearchActionBinding =
        LayoutSearchActionBinding.inflate(LayoutInflater.from(getContext()), this, true)

    init {
        initView()
        searchContent()
    }

    /**
     * Passing true hides clNormal and shows the search include. Passing false does the reverse,
     * clears the text, drops focus and hides the keyboard.
     */
    fun setSearchInputVisibility(isVisible: Boolean) {
        binding.clNormal.isVisible = !isVisible
        binding.iclSearch.root.isVisible = isVisible
        if (isVisible) {
            binding.iclSearch.edtSearch.requestFocus()
            binding.iclSearch.edtSearch.showKeyBoard()
        } else {
            // ivSearch is disabled by afterTextChanged once text is typed. This is the only place
            // that enables it again.
            binding.ivSearch.isEnabled = true
            binding.iclSearch.edtSearch.clear()
            binding.iclSearch.edtSearch.clearFocus()
            hideKeyBoard()
        }
    }

    fun setRotationVisibility(isVisible: Boolean){
        binding.ivRotation.isVisible = isVisible
    }

    fun setSearchVisibility(isVisible: Boolean){
        binding.ivSearch.isVisible = isVisible
    }

    fun getSearchView(): LayoutSearchBinding = binding.iclSearch

    private fun initView() {
        // handle back up button
        binding.btnBack.setOnSafeClick {
            // While searching, back only closes the field and does not call onBack.
            if (binding.iclSearch.root.isVisible) {
                setSearchInputVisibility(false)
            } else {
                onBack?.invoke()
                hideKeyBoard()
            }
        }


        binding.ivSearch.setOnSafeClick {
            setSearchInputVisibility(true)
        }


        binding.ivRotation.setOnSafeClick {
            onRotation?.invoke()
        }

        binding.iclSearch.imgIcSearch.setOnSafeClick {
            // The icon acts as a clear button only when the field has text. Clearing fires
            // afterTextChanged with empty text, which restores the search icon and calls onSearch
            // with an empty string.
            if (binding.iclSearch.edtSearch.text.toString().isNotNullOrEmpty()) {
                binding.iclSearch.edtSearch.text?.clear()
            }
        }

        // hide the keyboard when the search action is pressed
        binding.iclSearch.edtSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                v.clearFocus()
                v.hideKeyBoard()
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return@setOnEditorActionListener false
        }
    }

    /**
     * @param isVisible -> show or gone icon rotation
     * */
    fun visibleIconRotation(isVisible: Boolean) {
        // This does the same as setRotationVisibility.
        binding.ivRotation.isVisible = isVisible
    }

    private fun searchContent() {
        binding.iclSearch.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val isHasText = !s.isNullOrEmpty()
                // Emptying the field later does not re-enable ivSearch.
                if (isHasText)
                    binding.ivSearch.isEnabled = false
                context?.let {
                    binding.iclSearch.imgIcSearch.setImageDrawable(
                        ContextCompat.getDrawable(
                            it,
                            if (isHasText) R.drawable.ic_cancel else R.drawable.ic_search_country
                        )
                    )
                }
                // onSearch runs on every edit, not only on the IME search action.
                onSearch?.invoke(s.toString())
            }

        })
    }


}
