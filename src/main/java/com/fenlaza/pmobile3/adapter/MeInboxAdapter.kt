/*
 * Lists inbox messages for one tab type, fixed at construction, which picks the single icon used
 * by every row. Assigning items swaps the whole list and redraws. Each row shows a relative time,
 * a title coloured by the highlight flag, and the icon, whose opacity setting is also driven by
 * that flag. Taps report the message's announcementID and product to onItemClickListener.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.TabInboxType
import com.fenlaza.pmobile3.databinding.ItemMeInboxBinding
import com.fenlaza.pmobile3.extensions.convertFullDateTimeToTimeAgo
import com.fenlaza.pmobile3.extensions.setOpacityEnable
import com.fenlaza.pmobile3.model.MeInboxModel

class MeInboxAdapter(val type: TabInboxType) :
    RecyclerView.Adapter<MeInboxAdapter.MeInboxViewHolder>() {

    var items: List<MeInboxModel> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onItemClickListener: ((id: String, product: String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeInboxViewHolder {
        val binding = ItemMeInboxBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MeInboxViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MeInboxViewHolder, position: Int) {
        val model = items[position]
        // Highlighted messages get the regular text colour and others the sub-text colour, so
        // highlight is the only input that changes a row's styling.
        val txtColor = ContextCompat.getColor(
            holder.itemView.context,
            if (model.highlight) R.color.colorRegular
            else R.color.colorSubText
        )
        // This when is used as a value, so it must cover every TabInboxType; adding a type will
        // not compile until it has an icon branch here.
        val iconId = when (type) {
            TabInboxType.ANNOUNCEMENT -> {
                R.drawable.ic_speaker
            }
            TabInboxType.LATESTUPDATES -> {
                R.drawable.ic_tag_inbox
            }
        }
        holder.binding.apply {
            tvAlertInboxTime.text = model.time?.convertFullDateTimeToTimeAgo(root.context)
            tvAlertInboxTitle.apply {
                text = model.title
                setTextColor(txtColor)
            }
            ivAlertInboxMail.apply {
                setImageResource(iconId)
                setOpacityEnable(model.highlight)
            }
            root.setOnClickListener {
                // A missing ID or product is passed as an empty string, so the listener never
                // receives null.
                onItemClickListener?.invoke(model.announcementID ?: "", model.product ?: "")
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class MeInboxViewHolder(val binding: ItemMeInboxBinding) :
        RecyclerView.ViewHolder(binding.root)
}
