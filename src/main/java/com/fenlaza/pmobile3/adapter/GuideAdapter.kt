/*
 * Lists GuideModel entries, each with a title and an optional text the user can copy. Titles get
 * an underline on the contact address when it appears, rows without copy text hide both that text
 * and its copy icon, and the divider lines are hidden at the list's ends. Tapping the copy icon
 * hands the text to the callback set by the host.
 */
package com.fenlaza.pmobile3.adapter

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemCommonGuideBinding
import com.fenlaza.pmobile3.model.GuideModel

class GuideAdapter :
    RecyclerView.Adapter<GuideAdapter.ViewHolder>() {

    private var mListInstruction: ArrayList<GuideModel> = arrayListOf()
    private var mCallBack:((String) -> Unit)? = null

    /**
     * Copies the list so later edits to the caller's list don't change what is shown until setList
     * is called again.
     */
    fun setList(list: ArrayList<GuideModel>) {
        mListInstruction = ArrayList(list)
        notifyDataSetChanged()
    }
    fun setCallback(callback: (String) -> Unit){
        mCallBack = callback
    }
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        val binding = ItemCommonGuideBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = mListInstruction.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val guideModel = mListInstruction[position]
        holder.viewBinding.apply {
            val spannableString = SpannableString(guideModel.title)

            // Underline the contact e-mail address (26 characters long)
            if (guideModel.title.contains("helpdesk@mobileapp.example")) {
                // Only the first occurrence is underlined; for example an address starting at
                // index 10 gets a span from 10 up to 36, end exclusive.
                val start = guideModel.title.indexOf("helpdesk@mobileapp.example")
                val end = guideModel.title.indexOf("helpdesk@mobileapp.example") + 26
                spannableString.setSpan(UnderlineSpan(), start, end, 0)
            }
            tvTitle.text = spannableString
            tvGuideDecs.text = guideModel.textCopy

            // Both visibilities are set on each bind so recycled rows don't keep another row's
            // state.
            guideModel.textCopy.isNullOrEmpty().let { isEmpty ->
                if (isEmpty) {
                    tvGuideDecs.visibility = View.GONE
                    ivCopy.visibility = View.GONE
                }else{
                    tvGuideDecs.visibility = View.VISIBLE
                    ivCopy.visibility = View.VISIBLE
                }
            }

            // The first row has no top line and the last row no bottom line; a single row shows
            // neither.
            lineBottom.visibility = if (position == mListInstruction.size - 1) View.GONE else View.VISIBLE
            lineTop.visibility = if (position == 0) View.GONE else View.VISIBLE

            ivCopy.setOnClickListener {
                // Null text sends nothing; empty text can't be tapped because the icon is hidden.
                guideModel.textCopy?.let {
                    mCallBack?.invoke(it)
                }
            }
        }
    }

    inner class ViewHolder(var viewBinding: ItemCommonGuideBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
