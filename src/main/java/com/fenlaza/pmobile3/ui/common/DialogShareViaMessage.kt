/*
 * Builds a bottom sheet in code that shows a link and sends it as plain text through the system
 * chooser. The caller sets the link with getDeepLink, either before or after build. Until the view
 * exists only the field is set, and onCreateView copies it into the text view. A tap on the button
 * starts the chooser and then dismisses the sheet. The sheet's onDismiss override then runs the
 * constructor callback.
 */
package com.fenlaza.pmobile3.ui.common

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.fenlaza.pmobile3.R
import timber.log.Timber

/**
 * Sheet that sends a deep link (of a post, or of a group with checkShareGroup(true)) in a
 * message: it shows the link and hands it to the messaging app the user picks. onDismiss runs
 * when the sheet closes.
 */
class DialogShareViaMessage(private val onDismiss: () -> Unit = {}) : BaseBottomSheetDialog() {

    private var isShareGroup = false
    // Stays empty until getDeepLink is called, so sharing before that sends empty text.
    private var deepLink: String = ""
    private var tvLink: TextView? = null

    fun checkShareGroup(isShareGroup: Boolean): DialogShareViaMessage {
        this.isShareGroup = isShareGroup
        return this
    }

    fun build(fragmentManager: FragmentManager): DialogShareViaMessage {
        show(fragmentManager, DialogShareViaMessage::class.java.simpleName)
        return this
    }

    // Stores the link for shareLink and also shows it at once if the view is already built. Before
    // onCreateView, or after onDestroyView, only the field changes.
    fun getDeepLink(link: String) {
        deepLink = link
        tvLink?.text = link
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Converts 16dp to pixels for the screen density. For example, density 2.0 gives 32 px.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics
        ).toInt()
        val link = TextView(context).apply { text = deepLink }
        tvLink = link
        val share = Button(context).apply {
            setText(R.string.shareVia_no_dot)
            setOnClickListener { shareLink() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(link)
            addView(share)
        }
    }

    private fun shareLink() {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, deepLink)
        }
        try {
            // A null title lets the chooser use its default. If no app takes ACTION_SEND, the
            // exception is only logged and the sheet still closes below.
            startActivity(Intent.createChooser(intent, null))
        } catch (e: ActivityNotFoundException) {
            Timber.d("No app to send the link with")
        }
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so a later getDeepLink doesn't write into a destroyed view.
        tvLink = null
    }
}
