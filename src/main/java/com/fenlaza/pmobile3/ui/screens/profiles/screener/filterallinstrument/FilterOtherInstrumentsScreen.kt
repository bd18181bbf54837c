/*
 * Shows two filter pages, BASIC and ADVANCED, each a FilterAllInstrumentScreen, in a ViewPager2
 * that swiping cannot move, so the radio tabs above it are the only way to switch pages. A tab
 * check moves the pager, and a page change checks the matching tab and makes its label medium
 * weight. All pages share one FilterScreenerViewModel scoped to the screener nav graph. That model
 * decides both the starting page and whether the tab row is shown at all.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.screener.filterallinstrument

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.constant.FilterScreenerType
import com.fenlaza.pmobile3.databinding.FragmentFilterOtherInstrumentBinding
import com.fenlaza.pmobile3.extensions.hideKeyboardNow
import com.fenlaza.pmobile3.extensions.onPageSelected
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.profile.screener.FilterScreenerViewModel

class FilterOtherInstrumentsScreen : BaseFragment() {

    var pagerAdapter: ViewPagerAdapter? = null
    var mBinding: FragmentFilterOtherInstrumentBinding? = null
    /**
     * Built with the fragment, and the order fixes the page index: BASIC is 0 and ADVANCED is 1,
     * matching the radio button order in the tab group.
     */
    private val listFragment: ArrayList<BaseFragment> = arrayListOf(
        FilterAllInstrumentScreen.newInstance(FilterScreenerType.BASIC),
        FilterAllInstrumentScreen.newInstance(FilterScreenerType.ADVANCED)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            FragmentFilterOtherInstrumentBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initViewPager()

        mViewModel.filterNameScreenerList.observe(viewLifecycleOwner) {
            it?.let { list ->
                mBinding?.layoutTab?.isGone =
                    list.advancedFilterGroups?.isEmpty() == true || list.basicFilterGroups?.isEmpty() == true
            }
        }
    }

    private fun initListener() {
        mBinding?.let { binding ->
            binding.radioTabLayout.setOnCheckedChangeListener { _, checkedId ->
                val clickedPosition = if (checkedId == R.id.rdTabBasic) 0 else 1
                //No need to update current position
                if (clickedPosition == binding.viewPager.currentItem) return@setOnCheckedChangeListener
                binding.viewPager.setCurrentItem(clickedPosition, true)
            }
        }
    }

    fun setFont(currentBtn: Int, vararg tab: RadioButton) {
        val fontLight = context?.let { ResourcesCompat.getFont(it, R.font.d_din_pro_regular) }
        val fontBold = context?.let { ResourcesCompat.getFont(it, R.font.d_din_pro_medium) }
        // Example: with currentBtn 1 and two tabs, tab 0 gets the regular font and tab 1 the
        // medium one; with no context both fonts are null.
        tab.forEachIndexed { idx, btn ->
            btn.typeface = if (idx == currentBtn) {
                fontBold
            } else {
                fontLight
            }
        }
    }

    private fun initViewPager() {
        pagerAdapter = ViewPagerAdapter(this).apply {
            setListFragment(listFragment)
        }

        mBinding?.viewPager?.apply {
            adapter = pagerAdapter
            // With only two pages, a limit of 1 keeps the page that is not shown created as well.
            offscreenPageLimit = 1

            //disable swipe
            isUserInputEnabled = false
            isSaveEnabled = true

            //register callback page
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // keep the tab radio buttons in sync with the shown page
                    mBinding?.radioTabLayout?.let { group ->
                        val tabs = (0 until group.childCount).mapNotNull { group.getChildAt(it) as? RadioButton }
                        tabs.getOrNull(position)?.isChecked = true
                        setFont(position, *tabs.toTypedArray())
                    }
                }
            })

            //set initial position by index
            setCurrentItem(mViewModel.mIndexTab, false)

            //set current item
            mViewModel.filterNameScreenerList.value?.basicFilterGroups?.forEach {
                if (it.filterName == PrefData.nameScreener) {
                    mBinding?.viewPager?.setCurrentItem(0, false)
                }
            }
            // The advanced groups are checked last, so if the saved screener name is in both
            // lists, page 1 wins.
            mViewModel.filterNameScreenerList.value?.advancedFilterGroups?.forEach {
                if (it.filterName == PrefData.nameScreener) {
                    mBinding?.viewPager?.setCurrentItem(1, false)
                }
            }
            // Each page switch hides the soft keyboard from the root view.
            onPageSelected {
                mBinding?.root.hideKeyboardNow()
            }
        }
    }

    /**
     * Scoped to nav_graph_screener, so the pages inside the pager and the other screener screens
     * share this filter state.
     */
    internal val mViewModel: FilterScreenerViewModel by navGraphViewModels(R.id.nav_graph_screener)

    fun currentItem(): Int? {
        // Null until onCreateView has set mBinding.
        return mBinding?.viewPager?.currentItem
    }
}
