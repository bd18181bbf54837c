/*
 * Renders account numbers as selectable menu items, with the item at lastPosition highlighted. A
 * selection can come from a row click, from selectItemAtPos, from setAccountSelection by account
 * number, or from setList, which picks the first account number missing from the previous list.
 * Clicks report through doAfterItemClicked with isClicked true, and selections made in code report
 * with false. hashSetListAccountNo keeps the previous list's numbers so that setList can find
 * newly added ones.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemMenuSecondBinding
import com.fenlaza.pmobile3.model.AccountRoboModel

class MenuAccountAdapter : RecyclerView.Adapter<MenuAccountAdapter.ViewHolder>() {
    /**
     * Index of the highlighted item; it starts at 0, so the first item counts as selected before
     * any click.
     */
    var lastPosition = 0
    var listAccount: List<AccountRoboModel> = emptyList()
    /**
     * Starts empty, so on the first setList every entry counts as new and index 0 is chosen.
     */
    var hashSetListAccountNo: HashSet<String> =  hashSetOf()

    private var doAfterItemClicked: ((AccountRoboModel, position: Int, isClicked: Boolean) -> Unit)? = null

    fun setDoAfterItemClicked(action: (AccountRoboModel, position: Int, isClicked: Boolean) -> Unit) {
        doAfterItemClicked = action
    }

    fun selectItemAtPos(pos: Int?) {
        pos ?: return

        // getOrNull ignores an old or new index that is out of range instead of throwing.
        listAccount.getOrNull(lastPosition)?.isSelected = false // old
        listAccount.getOrNull(pos)?.isSelected = true // new

        lastPosition = pos
        // Only the new row is notified here; setList and setAccountSelection also call
        // notifyDataSetChanged, which covers the old row.
        notifyItemChanged(lastPosition)
    }

    inner class ViewHolder(val binding: ItemMenuSecondBinding) : RecyclerView.ViewHolder(binding.root) {

        fun initData(data: AccountRoboModel, position: Int) {
            with(binding) {
                tvMnSecond.text = data.accNo

                //update UI need selected
                if (data.isSelected) {
                    tvMnSecond.setBackgroundResource(R.drawable.bg_menu_secound)
                    tvMnSecond.setTextColor(ContextCompat.getColor(itemView.context, android.R.color.white))
                } else {
                    tvMnSecond.setBackgroundResource(R.drawable.bg_menu_second_ed)
                    tvMnSecond.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorSubText))
                }
            }

            // set on Item click
            binding.tvMnSecond.setOnClickListener {
                // Clicking the row that is already highlighted does nothing and reports nothing.
                if (position != lastPosition) {
                    data.isSelected = true
                    // Refresh the clicked item and deselect the previous one
                    notifyItemChanged(position)
                    // Clears the old row's flag before lastPosition moves to the clicked row.
                    listAccount[lastPosition].isSelected = false
                    notifyItemChanged(lastPosition)
                    lastPosition = position
                    doAfterItemClicked?.invoke(data, lastPosition, true)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemMenuSecondBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.initData(listAccount[position], position)
    }

    override fun getItemCount() = listAccount.size

    fun getItemSelected(): AccountRoboModel? {
        with(listAccount) {
            return getOrNull(lastPosition)
        }
    }

    fun setList(list: List<AccountRoboModel>,
                callback: (position: Int) -> Unit = {}) {
        // Must run before hashSetListAccountNo is replaced, since it compares against the previous
        // list. Example: old numbers {A, B}, new list [A, C, B] returns 1, so C gets selected.
        val newPosition = getNewItemInserted(list)
        listAccount = list
        hashSetListAccountNo = list.map { it.accNo }.toHashSet()
        notifyDataSetChanged()
        selectItemAtPos(newPosition)

        // callback when reinit with new list
        list.getOrNull(newPosition)?.let { doAfterItemClicked?.invoke(it, lastPosition, false) }
        callback.invoke(newPosition)
    }

    private fun getNewItemInserted(list: List<AccountRoboModel>): Int {
        list.forEachIndexed { index, accountRoboModel ->
            if (!hashSetListAccountNo.contains(accountRoboModel.accNo)) return index
        }

        // When no new number appears, the previous index is kept even if it now points at a
        // different account.
        return lastPosition
    }

    fun setAccountSelection(accNo: String?) {
        // Match ignores case; a null or unknown accNo leaves the selection unchanged and reports
        // nothing.
        val index = listAccount.indexOfFirst { it.accNo.equals(accNo, true) }
        if (index >= 0) {
            selectItemAtPos(index)
            notifyDataSetChanged()
            doAfterItemClicked?.invoke(listAccount[index], lastPosition, false)
        }
    }
}
