/*
 * Lists milestone cards showing image, title, description and progress, and switches a card to a
 * dimmed completed look when its status is COMPLETED. The adapter keeps one click callback and
 * hands it to each holder on every bind. The holder's Go button then passes the milestone's id and
 * title to that callback. setList replaces the data and redraws every card without diffing.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.TypeMilestone
import com.fenlaza.pmobile3.databinding.ItemMilestoneProfileScreenBinding
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.setOneTimeClickListener
import com.fenlaza.pmobile3.extensions.glide.loadImage
import com.fenlaza.pmobile3.model.profileModel.MilestoneModel

class MilestoneListAdapter : RecyclerView.Adapter<MilestoneListAdapter.MilestoneHolder>() {

    /**
     * Receives the milestone id, then its title; while null, Go clicks do nothing.
     */
    private var mOnClicked: ((String?, String?) -> Unit)? = null
    private var listMilestone = emptyList<MilestoneModel>()


    fun setList(list: List<MilestoneModel>) {
        listMilestone = list
        notifyDataSetChanged()
    }

    fun setOnClicked(onClicked: ((String?, String?) -> Unit)?) {
        this.mOnClicked = onClicked
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MilestoneHolder {
        return MilestoneHolder.onCreate(parent)
    }

    override fun onBindViewHolder(holder: MilestoneHolder, position: Int) {
        // The listener set in bindData reads the holder's callback only when clicked, so assigning
        // it on the next line still takes effect.
        holder.bindData(listMilestone[position])
        holder.setOnClicked(mOnClicked)
    }

    override fun getItemCount(): Int = listMilestone.size


    class MilestoneHolder(val binding: ItemMilestoneProfileScreenBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * Inflates without attaching to parent, because RecyclerView attaches the item view
             * itself.
             */
            fun onCreate(parent: ViewGroup): MilestoneHolder {
                val binding: ItemMilestoneProfileScreenBinding =
                    ItemMilestoneProfileScreenBinding.inflate(
                        LayoutInflater.from(parent.context), parent,
                        false
                    )
                return MilestoneHolder(binding)
            }
        }

        private var mOnClicked: ((String?, String?) -> Unit)? = null

        fun bindData(item: MilestoneModel?) {
            // Skipped when image is null, which leaves the image view as it was.
            item?.image?.let {
                binding.ivItemMilestone.loadImage(it)
            }
            binding.tvNameMilestone.text = item?.title
            binding.tvDescription.text = item?.subTexts
            // A null percent shows an empty bar.
            binding.pbCompletedMission.progress = item?.percent ?: 0
            // Produces text such as "3/5"; a null item or field prints as "null".
            binding.tvMilestoneProgress.text = "${item?.completed}/${item?.required}"

            //handle initView milestone when status Completed
            initViewCompleted((item?.status == TypeMilestone.COMPLETED))

            // Looks up mOnClicked at click time, not at bind time.
            binding.tvButtonGo.setOneTimeClickListener {
                mOnClicked?.invoke(item?.id, item?.title)
            }
        }

        fun setOnClicked(onClicked: ((String?, String?) -> Unit)?) {
            this.mOnClicked = onClicked
        }

        private fun initViewCompleted(isCompleted: Boolean) {
            // Completed cards hide the progress bar, counter, Go button and description, and show
            // the completed label and image instead.
            binding.pbCompletedMission.isVisible = !isCompleted
            binding.tvMilestoneProgress.isVisible = !isCompleted
            binding.tvButtonGo.isVisible = !isCompleted

            binding.tvCompleted.isVisible = isCompleted
            binding.ivCompletedImage.isVisible = isCompleted

            binding.tvDescription.isVisible = !isCompleted
            // Card colour is set in both branches because holders are reused between completed and
            // open milestones.
            if (isCompleted) {
                binding.root.setCardBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.colorMilestoneCompletedGamification
                    )
                )

                // Dims each view of a completed card through setEnableButton with 0.5f, the same
                // value as ALPHA_DISABLE.
                binding.ivCompletedImage.setEnableButton(false, 0.5f)
                binding.tvCompleted.setEnableButton(false, 0.5f)
                binding.ivItemMilestone.setEnableButton(false, 0.5f)
                binding.tvNameMilestone.setEnableButton(false, 0.5f)
                binding.tvDescription.setEnableButton(false, 0.5f)
            } else {
                binding.root.setCardBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.colorSecondaryVariant1
                    )
                )
                // Restores the two views that a completed bind dimmed and that stay visible in
                // both states.
                binding.ivItemMilestone.setEnableButton(true)
                binding.tvNameMilestone.setEnableButton(true)
            }
        }
    }

    companion object {
        const val ALPHA_DISABLE = 0.5f
    }
}
