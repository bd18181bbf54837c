/*
 * Shows CourseModel rows, each with a rounded image, a title and a short introduction, and reports
 * a tapped row through onClickItem. The caller fills the adapter with setData, which replaces the
 * contents and redraws every row. RecyclerView then binds each row by position against
 * mListCourses.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemEducationCoursesBinding
import com.fenlaza.pmobile3.extensions.glide.loadRoundedCropImage
import com.fenlaza.pmobile3.model.CourseModel

class CoursesAdapter: RecyclerView.Adapter<CoursesAdapter.CoursesViewHolder>() {
        /**
         * The adapter owns this list; setData copies the caller's items into it, so later changes
         * to the caller's list are not seen here.
         */
        private val mListCourses = ArrayList<CourseModel>()
        var onClickItem:((data: CourseModel) -> Unit)? = null

    class CoursesViewHolder(var itemBinding: ItemEducationCoursesBinding):
            RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(model: CourseModel) {
            itemBinding.imvCourses.loadRoundedCropImage(model.image, R.dimen.dp4)
            itemBinding.tvTitleCourses.text = model.title
            itemBinding.tvContentCourses.text = model.shortIntroduction
        }
    }

    fun setData(list: List<CourseModel>) {
        mListCourses.clear()
        mListCourses.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoursesViewHolder {
        val binding = ItemEducationCoursesBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)

        return CoursesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CoursesViewHolder, position: Int) {
        val courses = mListCourses[position]
        holder.bind(courses)
        // The listener is replaced on every bind, so a tap always reports the model now shown in
        // this row.
        holder.itemView.setOnClickListener {
            onClickItem?.invoke(courses)
        }
    }

    override fun getItemCount(): Int {
        return mListCourses.size
    }
}
