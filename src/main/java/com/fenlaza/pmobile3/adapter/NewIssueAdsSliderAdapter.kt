/*
 * Feeds a ViewPager with one page per NewIssueAdsModel, each page showing the formatted new-issue
 * label. Pages are built on demand and removed by the pager, and a tap on any page runs one shared
 * callback.
 */
package com.fenlaza.pmobile3.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemNewIssueAdsBinding
import com.fenlaza.pmobile3.model.NewIssueAdsModel

class NewIssueAdsSliderAdapter(
    val context: Context,
    val listIssuerName: List<NewIssueAdsModel>,
    val onClickITem: () -> Unit
) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The object returned by instantiateItem is the binding root, so this cast only holds
        // while that root is a ConstraintLayout.
        return view == `object` as ConstraintLayout
    }

    override fun getCount(): Int {
        return listIssuerName.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without a parent, so layout params declared on the XML root are not applied
        // when the view is added to the container.
        val bindingNewIssueRight = ItemNewIssueAdsBinding.inflate(
            LayoutInflater.from(context)
        )
        bindingNewIssueRight.tvNewIssue.text = bindingNewIssueRight.root.context.getString(
            R.string.newIssueLabel,
            listIssuerName[position].newIssueName
        )
        container.addView(bindingNewIssueRight.root)
        // The callback takes no arguments, so it cannot tell which page was tapped.
        bindingNewIssueRight.root.setOnClickListener { onClickITem.invoke() }
        return bindingNewIssueRight.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as ConstraintLayout)
    }
}
