/*
 * Shows a bottom sheet of comment actions (edit, delete, report, hide) and forwards a tapped row
 * to the matching caller-supplied callback. Which rows are visible depends on whether the stored
 * station id equals userId, and on isAuthor. The rows are chosen in onCreateView and the click
 * listeners are attached in onViewCreated. Every click dismisses the sheet and then runs at most
 * one callback.
 */
package com.fenlaza.pmobile3.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlaza.pmobile3.databinding.DialogEditCommentOptionBinding
import com.fenlaza.pmobile3.local.KEY_CQ_STATION_ID
import com.fenlaza.pmobile3.local.PrefUtil

/**
 * Each callback is optional; tapping a row whose callback is null only closes the sheet.
 */
class EditCommentOptionDialog(
    val deleteCallback: (() -> Unit)? = null,
    val editCallback: (() -> Unit)? = null,
    val reportCallback: (() -> Unit)? = null,
    val hideCallback: (() -> Unit)? = null,
    val userId: String? = null,
    val isAuthor: Boolean = false
) : BaseBottomSheetDialog(), View.OnClickListener {

    private lateinit var binding: DialogEditCommentOptionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its constructor's values and callbacks are not saved, so when the system recreates it (the
        // device turned, the process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogEditCommentOptionBinding.inflate(inflater)
        setupView()
        return binding.root
    }

    private fun setupView() {
        // The id is read again on each view creation. With no attached context it stays null, and
        // Kotlin's nullable equals then matches only a null userId.
        val currentId = context?.let { PrefUtil.getInstance(it).getValue(KEY_CQ_STATION_ID, "") }
        when {
            // The order matters only for the first two cases, because the third catches any
            // matching id whatever isAuthor is. For example, stored id "A", userId "B" and
            // isAuthor true shows report, hide and delete; with isAuthor false it shows only
            // report and hide; with userId "A" it shows edit and delete.
            !currentId.equals(userId) && isAuthor -> {
                showForOtherCommentInMyPost()
            }

            !currentId.equals(userId) && !isAuthor -> {
                showForOtherComment()
            }

            currentId.equals(userId) -> {
                showForMyComment()
            }
        }
    }

    private fun showForMyComment() {
        binding.apply {
            llEdit.visibility = View.VISIBLE
            llDelete.visibility = View.VISIBLE
            llReportComment.visibility = View.GONE
            llHideComment.visibility = View.GONE
        }
    }

    private fun showForOtherCommentInMyPost() {
        binding.apply {
            llEdit.visibility = View.GONE
            llReportComment.visibility = View.VISIBLE
            llHideComment.visibility = View.VISIBLE
            llDelete.visibility = View.VISIBLE
        }
    }

    private fun showForOtherComment() {
        binding.apply {
            llEdit.visibility = View.GONE
            llDelete.visibility = View.GONE
            llReportComment.visibility = View.VISIBLE
            llHideComment.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    /**
     * This runs after onCreateView has assigned the lateinit binding; reading binding earlier
     * would throw.
     */
    private fun initListener() {
        binding.apply {
            llEdit.setOnClickListener(this@EditCommentOptionDialog)
            llDelete.setOnClickListener(this@EditCommentOptionDialog)
            llReportComment.setOnClickListener(this@EditCommentOptionDialog)
            llHideComment.setOnClickListener(this@EditCommentOptionDialog)
        }
    }

    /**
     * The sheet is dismissed before any branch runs, so even a click that matches no row closes
     * it. The clicked view is compared by reference with the bound row views.
     */
    override fun onClick(p0: View?) {
        dismiss()
        when (p0) {
            binding.llEdit -> {
                editCallback?.invoke()
            }

            binding.llDelete -> {
                deleteCallback?.invoke()
            }

            binding.llReportComment -> {
                reportCallback?.invoke()
            }

            binding.llHideComment -> {
                hideCallback?.invoke()
            }

            else -> {}
        }
    }
}
