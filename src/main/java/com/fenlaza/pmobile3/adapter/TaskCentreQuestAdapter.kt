/*
 * Shows up to four quests as selectable rows, highlighting the row at mCurrentPosition and styling
 * every other row plainly. setList keeps the first ITEM_COUNT_SHOW quests and remembers the full
 * count, which the row at LAST_POS uses to say how many more quests exist. The caller moves the
 * highlight with setItemSelected or setCurrentItem, and both rebind every visible row so the old
 * and new highlights update together. Row taps do not change the selection; they go to the
 * callback from setCallBackSelectItemQuests with a flag that is false only for the LAST_POS row.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.CoinType
import com.fenlaza.pmobile3.databinding.ItemTaskCentreQuestBinding
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.extensions.setColorAPartOfText
import com.fenlaza.pmobile3.extensions.setDrawableStart
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.extensions.glide.loadImage
import com.fenlaza.pmobile3.model.QuestDetailModel

class TaskCentreQuestAdapter :
    RecyclerView.Adapter<TaskCentreQuestAdapter.TaskCentreQuestViewHolder>() {

    companion object {
        /**
         * Multiplier that turns quest.progress into the progress bar's value.
         */
        private const val PROGRESS_PERCENT = 100
        /**
         * Index of the fourth and final visible row, which gets its own selected background, the
         * "more items" label and a false click flag.
         */
        private const val LAST_POS = 3
        private const val ITEM_COUNT_SHOW = 4
    }

    /**
     * Only the shown slice of the quests; the full count lives in mAllQuestListSize.
     */
    private val mQuestList = arrayListOf<QuestDetailModel>()
    private var mCurrentPosition = 1
    private var mCallbackSelectItemQuests: ((Boolean, QuestDetailModel) -> Unit)? = null
    /**
     * Size of the list last passed to setList, before trimming, so the LAST_POS row can count the
     * hidden quests.
     */
    private var mAllQuestListSize = 0

    fun setList(questList: ArrayList<QuestDetailModel>) {
        mQuestList.clear()
        mAllQuestListSize = questList.size
        // Lists of four or fewer are kept whole; longer ones keep only their first ITEM_COUNT_SHOW
        // entries, in order.
        if (questList.size <= 4) {
            mQuestList.addAll(questList)
        } else {
            mQuestList.addAll(questList.take(ITEM_COUNT_SHOW))
        }

        // Resets the selection to the first row and rebinds every page, so a previous highlight
        // does not carry over to the new list and the pager takes the new count.
        mCurrentPosition = 0
        notifyDataSetChanged()
    }

    fun setCallBackSelectItemQuests(callback: (Boolean, QuestDetailModel) -> Unit) {
        mCallbackSelectItemQuests = callback
    }

    /**
     * Every styling call in onBind has a matching call in the other branch, because recycled rows
     * keep whatever colours and backgrounds their last bind set.
     */
    inner class TaskCentreQuestViewHolder(var itemBinding: ItemTaskCentreQuestBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {


        fun onBind(position: Int, quest: QuestDetailModel) {
            onHandleLayoutShowAll(position)
            if (position == mCurrentPosition) {
                itemBinding.tvStartQuest.setBackgroundResource(R.drawable.bg_button_orange)

                if (position == LAST_POS) {
                    itemBinding.vLayoutQuest.setBackgroundResource(R.drawable.bg_task_centre_quest_last)
                } else {
                    itemBinding.vLayoutQuest.setBackgroundResource(R.drawable.bg_task_centre_quest_selected)
                }

                itemBinding.tvStartQuest.setTextColor(
                    ContextCompat.getColor(
                        itemBinding.tvStartQuest.context,
                        android.R.color.white
                    )
                )
                itemBinding.tvName.setTextColor(
                    ContextCompat.getColor(
                        itemBinding.tvStartQuest.context,
                        android.R.color.white
                    )
                )
                itemBinding.tvPercent.setTextColor(
                    ContextCompat.getColor(
                        itemBinding.tvPercent.context,
                        android.R.color.white
                    )
                )
                itemBinding.tvCoinsTask.setTextColor(
                    ContextCompat.getColor(
                        itemBinding.tvCoinsTask.context,
                        android.R.color.white
                    )
                )
                itemBinding.tvDescription.setTextColor(
                    ContextCompat.getColor(
                        itemBinding.tvDescription.context,
                        android.R.color.white
                    )
                )
            } else {
                itemBinding.vLayoutQuest.setBackgroundResource(R.drawable.bg_task_centre_quest_select)
                itemBinding.tvStartQuest.setBackgroundResource(R.drawable.bg_button_go)
                itemBinding.tvStartQuest.setTextColor(
                    ContextCompat.getColor(
                        itemBinding.tvStartQuest.context,
                        R.color.colorHighLight
                    )
                )
                itemBinding.tvName.setTextColor(
                    ContextCompat.getColor(
                        itemBinding.tvStartQuest.context,
                        R.color.colorRegular
                    )
                )
                itemBinding.tvPercent.setTextColor(
                    ContextCompat.getColor(
                        itemBinding.tvStartQuest.context,
                        R.color.colorRegular
                    )
                )
                itemBinding.tvCoinsTask.setTextColor(
                    ContextCompat.getColor(
                        itemBinding.tvCoinsTask.context,
                        R.color.colorRegular
                    )
                )
                itemBinding.tvDescription.setTextColor(
                    ContextCompat.getColor(
                        itemBinding.tvDescription.context,
                        R.color.colorRegular
                    )
                )
            }
            itemBinding.tvName.text = quest.title
            // The icon variant depends on whether this row is the selected one.
            itemBinding.ivIcon.loadImage(
                quest.getImageQuest(
                    position == mCurrentPosition
                )
            )
            // Scales progress by 100; when it is a fraction, 0.42 becomes 42, and toInt drops any
            // remainder below one.
            itemBinding.pbQuestProgress.progress = (quest.progress * PROGRESS_PERCENT).toInt()
            itemBinding.tvPercent.text = quest.percentText
            itemBinding.tvCoinsTask.text = quest.coinNumberWithPlus
            itemBinding.tvDescription.text = quest.description
            // Colours the coinNumber text where it appears inside the description.
            itemBinding.tvDescription.setColorAPartOfText(quest.coinNumber)
            // layoutComplete and layoutNormal are set as opposites: the complete layout shows only
            // when completed equals required. INVISIBLE keeps the hidden one's space, so the row
            // height does not change.
            itemBinding.layoutComplete.visibility =
                if (quest.completed != quest.required) View.INVISIBLE else View.VISIBLE
            // The earned-coins label text is only replaced when points is non-null.
            quest.point?.points?.let {
                itemBinding.tvCompleteLabel.text = itemBinding.root.resources.getString(
                    R.string.youHaveEarnedXCoins, "$it"
                )
            }
            itemBinding.layoutNormal.visibility =
                if (quest.completed != quest.required) View.VISIBLE else View.INVISIBLE
            // Only the COIN and COUPON point types set a start drawable; any other type leaves the
            // drawable as it is.
            quest.point?.pointType?.also {
                if (it == CoinType.COIN.value) {
                    itemBinding.tvCoinsTask.setDrawableStart(R.drawable.icon_coins)
                } else if (it == CoinType.COUPON.value) {
                    itemBinding.tvCoinsTask.setDrawableStart(R.drawable.ic_voucher)
                }
            }
            itemBinding.tvCompleteLabel.setColorAPartOfText(quest.point?.points.toString())
            // The listener captures this bind's position. The LAST_POS row passes false with its
            // quest and every other row passes true. The caller decides whether to move the
            // highlight.
            itemBinding.root.setOnClickListener {
                if (position == LAST_POS) {
                    mCallbackSelectItemQuests?.invoke(false, quest)
                } else {
                    mCallbackSelectItemQuests?.invoke(true, quest)
                }
            }
        }

        /**
         * Shows the "more items" layout only on the LAST_POS row. The count includes that row
         * itself: with 7 quests and 4 shown, moreItem is 7 - 4 + 1 = 4, and with exactly 4 quests
         * it is 1. Other rows hide the layout so a recycled last row does not carry the label
         * over.
         */
        private fun onHandleLayoutShowAll(position: Int) {
            itemBinding.vLayoutShowAll.hide()
            if (position == LAST_POS) {
                val moreItem = mAllQuestListSize - mQuestList.size + 1
                if (moreItem > 0) {
                    itemBinding.tvShowAll.text = String.format(
                        itemBinding.tvShowAll.context.getString(R.string.moreItemLabel),
                        moreItem
                    )
                    itemBinding.vLayoutShowAll.show()
                } else {
                    itemBinding.vLayoutShowAll.hide()
                }
            } else {
                itemBinding.vLayoutShowAll.hide()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskCentreQuestViewHolder {
        return TaskCentreQuestViewHolder(
            ItemTaskCentreQuestBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TaskCentreQuestViewHolder, position: Int) {
        holder.onBind(position, mQuestList[position])
    }

    override fun getItemCount(): Int {
        // Caps the count at ITEM_COUNT_SHOW, so a fourth row (LAST_POS) only exists when at least
        // four quests are shown.
        return if (mQuestList.size < ITEM_COUNT_SHOW) mQuestList.size else ITEM_COUNT_SHOW
    }

    /**
     * Rebinds all visible rows rather than just two, so both the previous and the new highlight
     * are redrawn.
     */
    fun setItemSelected(position: Int) {
        this.mCurrentPosition = position
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * A null position keeps the current selection but still rebinds every row.
     */
    fun setCurrentItem(position: Int?) {
        this.mCurrentPosition = position ?: mCurrentPosition
        notifyItemRangeChanged(0, itemCount)
    }
}
