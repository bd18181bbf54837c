/*
 * Shows a list of rated entries, each row holding a title and a strip of orange star icons built
 * in code. `setList` swaps in a new list and redraws every row. `onBindViewHolder` turns the
 * entry's value string into a number and hands it to `addStarIntoView`, which clears the strip and
 * adds one star per started unit. Stars are rebuilt on every bind because rows are recycled.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemMorningStarRatingsBinding
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.updateMargin
import com.fenlaza.pmobile3.model.responseapimodel.BasicModel
import kotlin.math.ceil

class MorningStarAdapter : RecyclerView.Adapter<MorningStarAdapter.MorningStarViewHolder>() {
    /**
     * Holds the caller's list by reference. Later changes to that list reach the screen only after
     * another `setList` or notify call.
     */
    private var mMorningStars: ArrayList<BasicModel> = ArrayList()

    inner class MorningStarViewHolder(val itemBinding: ItemMorningStarRatingsBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    fun setList(list: ArrayList<BasicModel>) {
        mMorningStars = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MorningStarViewHolder {
        // The cast requires the parent's context to be an `Activity`; any other context type
        // throws here.
        val activity = parent.context as Activity
        val inflater: LayoutInflater = LayoutInflater.from(activity)
        return MorningStarViewHolder(
            ItemMorningStarRatingsBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MorningStarViewHolder, position: Int) {
        val model: BasicModel = mMorningStars[position]
        holder.itemBinding.let { binding ->
            val value = model.value.convertStringToNumber()
            binding.tvTitleMorningStart.text = model.title
            // Passes the whole converted value, so the star count depends only on it and not on
            // any previous row.
            addStarIntoView(value, holder)
        }
    }

    private fun addStarIntoView(numb: Float, holder: MorningStarViewHolder) {
        // A recycled holder still carries the previous row's stars. Without this line, stars from
        // earlier binds would pile up.
        holder.itemBinding.simpleRatingBar.removeAllViews()
        // Example: 3.2 gives ceil 4.0, so four stars; 0 or a negative value gives an empty range
        // and no stars.
        // A fractional rating still gets a star for its started unit
        for (i: Int in 0 until ceil(numb).toInt()) {
            val imageStar = ImageView(holder.itemBinding.simpleRatingBar.context)
            // Both dimensions are looked up again on each pass of the loop, though every star gets
            // the same values.
            val sizeStar =
                holder.itemBinding.simpleRatingBar.context.resources.getDimensionPixelSize(R.dimen.dp10)
            val starPadding =
                holder.itemBinding.simpleRatingBar.context.resources.getDimensionPixelSize(R.dimen.dp2)
            val layoutParams = LinearLayout.LayoutParams(sizeStar, sizeStar)
            imageStar.layoutParams = layoutParams
            // The margin is on all four sides, so two neighbouring stars sit two `dp2` margins
            // apart.
            imageStar.updateMargin(starPadding, starPadding, starPadding, starPadding)
            imageStar.setImageResource(R.drawable.ic_star_orange)
            holder.itemBinding.simpleRatingBar.addView(
                imageStar
            )
        }
    }

    /**
     * Returns 0 for an empty list, so no rows are created.
     */
    override fun getItemCount() = mMorningStars.size
}
