/*
 * Builds a generic bottom sheet menu through chained calls. addOption or addOptions fill the list
 * and set the optional bold label, setOnOptionClick sets the listener, and build shows the sheet.
 * onCreateView then turns each option into a TextView row in insertion order. Options, default
 * label and listener live only in fields, so they must be set before the view is created, and a
 * sheet recreated by the system has no rows. The extension functions add post-menu options with no
 * icon, and the order of their calls is the row order.
 */
package com.fenlaza.pmobile3.ui.common

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.PostMoreOption
import com.fenlaza.pmobile3.model.BottomSheetOptionModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet menu: one row per option (icon and label). The option whose label equals the
 * default option is shown in bold. A tap hands the sheet and the option to the click listener;
 * closing the sheet is the listener's job.
 */
class DialogOption<T> : BottomSheetDialogFragment() {

    private val options = mutableListOf<BottomSheetOptionModel<T>>()
    private var defaultOption: String? = null
    private var onOptionClick: ((DialogOption<T>, BottomSheetOptionModel<T>) -> Unit)? = null

    fun addOptions(items: List<BottomSheetOptionModel<T>>, defaultOption: String? = null): DialogOption<T> {
        options.addAll(items)
        // A null defaultOption keeps the one given earlier, so the last non-null value wins. If
        // several options share that label, every one of those rows is bold.
        if (defaultOption != null) this.defaultOption = defaultOption
        return this
    }

    fun addOption(type: T, icon: Int, label: String, defaultOption: String? = null): DialogOption<T> =
        addOptions(listOf(BottomSheetOptionModel(type, icon, label)), defaultOption)

    fun build(fragmentManager: FragmentManager): DialogOption<T> {
        // Once the manager has saved its state, show would throw, so nothing is shown here; the
        // same instance is still returned for chaining.
        if (!fragmentManager.isStateSaved) {
            show(fragmentManager, DialogOption::class.java.simpleName)
        }
        return this
    }

    fun setOnOptionClick(listener: (DialogOption<T>, BottomSheetOptionModel<T>) -> Unit): DialogOption<T> {
        onOptionClick = listener
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = context.resources.getDimensionPixelSize(R.dimen.dp16)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Each row carries its own dp16 padding; the list adds half of dp16 above the rows and
            // the full dp16 below them.
            setPadding(0, padding / 2, 0, padding)
            options.forEach { option ->
                addView(TextView(context).apply {
                    text = option.label
                    gravity = Gravity.CENTER_VERTICAL
                    setPadding(padding, padding, padding, padding)
                    // An icon of 0, which every extension below passes, sets no start drawable, so
                    // the row is text only.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(option.icon ?: 0, 0, 0, 0)
                    compoundDrawablePadding = padding
                    if (defaultOption != null && option.label == defaultOption) {
                        setTypeface(typeface, Typeface.BOLD)
                    }
                    // The listener receives the sheet so it can dismiss it. With no listener set,
                    // a tap does nothing.
                    setOnClickListener { onOptionClick?.invoke(this@DialogOption, option) }
                })
            }
        }
    }
}

/**
 * A null post, or one that is not saved, gets bookmarkLabel; only isSaved == true gives
 * removeBookmarkLabel.
 */
fun DialogOption<PostMoreOption>.addBookmarkOption(context: Context, post: PostModel?): DialogOption<PostMoreOption> =
    addOption(
        PostMoreOption.BOOKMARK, 0,
        context.getString(if (post?.isSaved == true) R.string.removeBookmarkLabel else R.string.bookmarkLabel)
    )

fun DialogOption<PostMoreOption>.addNotInterestedOption(context: Context): DialogOption<PostMoreOption> =
    addOption(PostMoreOption.NOT_INTERESTED, 0, context.getString(R.string.notInterestedLabel))

fun DialogOption<PostMoreOption>.addReportPostOption(context: Context): DialogOption<PostMoreOption> =
    addOption(PostMoreOption.REPORT_POST, 0, context.getString(R.string.reportPostLabel))

fun DialogOption<PostMoreOption>.addEditPostOption(context: Context): DialogOption<PostMoreOption> =
    addOption(PostMoreOption.EDIT_POST, 0, context.getString(R.string.editPostLabel))

fun DialogOption<PostMoreOption>.addDeletePostOption(context: Context): DialogOption<PostMoreOption> =
    addOption(PostMoreOption.DELETE_POST, 0, context.getString(R.string.deletePostLabel))

/** A post in a group takes the group's privacy, so the option is only added outside groups. */
fun DialogOption<PostMoreOption>.addEditPostPrivacyOption(context: Context, isGroupPost: Boolean): DialogOption<PostMoreOption> =
    if (isGroupPost) this
    else addOption(PostMoreOption.EDIT_POST_PRIVACY, 0, context.getString(R.string.editPostPrivacyLabel))

fun DialogOption<PostMoreOption>.addShareOption(context: Context): DialogOption<PostMoreOption> =
    addOption(PostMoreOption.SHARE, 0, context.getString(R.string.shareViaLabel))

fun DialogOption<PostMoreOption>.addLeaveGroupDetailOption(context: Context): DialogOption<PostMoreOption> =
    addOption(PostMoreOption.LEAVE_GROUP, 0, context.getString(R.string.leaveGroupLabel))
