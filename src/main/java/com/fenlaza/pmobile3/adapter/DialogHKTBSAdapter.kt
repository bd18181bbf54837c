package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.ItemDialogTBSCeil

/** The cells of the HK order confirmation: each a label above its value. */
class DialogHKTBSAdapter : RecyclerView.Adapter<DialogHKTBSAdapter.CeilViewHolder>() {

    private val mListItem = arrayListOf<ItemDialogTBSCeil>()

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<ItemDialogTBSCeil>) {
        mListItem.clear()
        mListItem.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CeilViewHolder {
        val context = parent.context
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics
        ).toInt()
        val title = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(ContextCompat.getColor(context, R.color.colorSubText))
        }
        val value = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(ContextCompat.getColor(context, R.color.colorHighLight))
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding / 2, padding, padding / 2)
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            addView(title)
            addView(value)
        }
        return CeilViewHolder(root, title, value)
    }

    override fun onBindViewHolder(holder: CeilViewHolder, position: Int) {
        val item = mListItem[position]
        holder.tvTitle.text = item.title.orEmpty()
        holder.tvValue.text = item.value.orEmpty()
    }

    override fun getItemCount(): Int = mListItem.size

    class CeilViewHolder(root: LinearLayout, val tvTitle: TextView, val tvValue: TextView) :
        RecyclerView.ViewHolder(root)
}
