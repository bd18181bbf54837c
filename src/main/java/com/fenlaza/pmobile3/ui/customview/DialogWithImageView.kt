/*
 * Shows a dialog with a title, a description, an image loaded by Glide from a URL and an OK button
 * that dismisses it. Every constructor inflates the binding and wires the button, so the property
 * setters can write straight into the views whether they are set before or after the dialog is
 * shown. onCreate then attaches the inflated root and resizes the window.
 */
package com.fenlaza.pmobile3.ui.customview

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.fenlaza.pmobile3.databinding.DialogWithImageViewBinding

class DialogWithImageView : Dialog {

    constructor(context: Context) : super(context) {
        binding = DialogWithImageViewBinding.inflate(LayoutInflater.from(this.context))
        binding.btnOk.setOnClickListener { dismiss() }
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        binding = DialogWithImageViewBinding.inflate(LayoutInflater.from(this.context))
        binding.btnOk.setOnClickListener { dismiss() }
    }

    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        binding = DialogWithImageViewBinding.inflate(LayoutInflater.from(this.context))
        binding.btnOk.setOnClickListener { dismiss() }
    }

    /**
     * The initializer writes the backing field directly without running the setter, so the text
     * view keeps its layout text until a value is assigned.
     */
    var title = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    var description = ""
        set(value) {
            field = value
            binding.tvDescription.text = value
        }

    var imgUrl: String? = null
        get() = field
        set(value) {
            field = value
            // A null or empty URL leaves whatever image the view already holds. Only a non-empty
            // URL starts a Glide load, which fills the view asynchronously.
            if (!value.isNullOrEmpty()) {
                Glide.with(context)
                    .load(value)
                    .into(binding.imgOverLay)
            }
        }


    /**
     * Assigned in each constructor body because the setters above depend on it, so any new
     * constructor must assign it as well.
     */
    private val binding: DialogWithImageViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpView()
    }

    private fun setUpView() {
        setContentView(binding.root)
        // This clears the window's default background so only the inflated layout is drawn.
        // Wrap-content sizing makes the dialog as large as its content rather than the default
        // width.
        window?.let { dialogWindow ->
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogWindow.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
