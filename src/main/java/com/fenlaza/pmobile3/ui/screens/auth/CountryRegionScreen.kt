/*
 * Shows the view model's country-code list in a RecyclerView, with a search field and a vertical
 * strip of letters for jumping through the list. onCreate builds the adapter, onCreateView
 * inflates the binding, and onViewCreated then wires the list, the listeners and the letter strip.
 * Touching the strip turns the finger's height into a letter and jumps to that letter's header
 * row, while a tap on the field's right-hand drawable filters the list by name or code. Focusing
 * the field hides the strip, and scrolling the list drops focus and the keyboard. The binding is
 * set to null in onDestroyView, so every access to it uses a null-safe call.
 */
package com.fenlaza.pmobile3.ui.screens.auth

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.CountryCodeAdapter
import com.fenlaza.pmobile3.databinding.FragmentCountryRegionScreenBinding
import com.fenlaza.pmobile3.databinding.ItemAlphabetBinding
import com.fenlaza.pmobile3.model.CountryCodeModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.auth.more.CountryRegionViewModel
import java.util.Locale

class CountryRegionScreen  : BaseFragment(){

    private lateinit var mCountryCodeAdapter : CountryCodeAdapter

    /**
     * Holds the binding only between onCreateView and onDestroyView, so the fragment does not keep
     * the view tree alive after its view is destroyed.
     */
    private var mCountryRegionScreenBinding : FragmentCountryRegionScreenBinding? = null

    /**
     * Built with a plain constructor on first use, so it lives exactly as long as this fragment
     * instance.
     */
    private val mCountryRegionViewModel : CountryRegionViewModel by lazy {
        CountryRegionViewModel()
    }

    /**
     * Lazy because getString needs an attached fragment; each character becomes one entry on the
     * strip and one touch slot.
     */
    private val mAlphabetArray : CharArray by lazy {
        getString(R.string.latinAlphabetArray).uppercase(Locale.getDefault()).toCharArray()
    }

    companion object {

        /**
         * Index of the right drawable in the left, top, right, bottom array returned by
         * compoundDrawables.
         */
        private const val DRAWABLE_RIGHT = 2
        /**
         * Equal weight gives every letter the same share of the strip, which the touch-to-index
         * math in initTouchListener relies on.
         */
        private const val LAYOUT_WEIGHT = 1f

        @JvmStatic
        fun newInstance() = CountryRegionScreen().apply { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mCountryCodeAdapter = CountryCodeAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mCountryRegionScreenBinding = FragmentCountryRegionScreenBinding.inflate(inflater)
        return mCountryRegionScreenBinding?.root
    }

    private fun initAlphabetTouchBar() {
        val alphabetViewParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT,
            LAYOUT_WEIGHT
        )

        // Views are added in array order, so child i on the strip shows mAlphabetArray[i].
        for (alphabet in mAlphabetArray) {
            ItemAlphabetBinding.inflate(layoutInflater).apply {
                root.apply {
                    layoutParams = alphabetViewParams
                    text = alphabet.toString()
                }
                mCountryRegionScreenBinding?.llAlphabetSearch?.addView(root)
            }
        }
    }

    /**
     * Finds the first header row whose name equals the letter; if no header matches, the index
     * stays -1. The jump has no animation and puts the row at the top (offset 0).
     */
    private fun smoothScrollToPosition(alphabet: Char) {
        var countryCodeIndex = -1

        for ((index, countryCodeViewObject) in
            mCountryRegionViewModel.mListCountryCode.withIndex()) {
            if (countryCodeViewObject.isHeaderItem && alphabet.toString() ==
                countryCodeViewObject.countryName) {
                countryCodeIndex = index
                break
            }
        }

        (mCountryRegionScreenBinding?.rvCountryCodeName?.layoutManager as? LinearLayoutManager)?.
        scrollToPositionWithOffset(countryCodeIndex, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        initListener()
        initAlphabetTouchBar()
    }

    private fun setupRecyclerView() {
        // Hands the adapter the same list that smoothScrollToPosition searches for header
        // positions.
        mCountryCodeAdapter.setList(mCountryRegionViewModel.mListCountryCode)
        mCountryRegionScreenBinding?.rvCountryCodeName?.apply {
            adapter = mCountryCodeAdapter
            layoutManager = LinearLayoutManager(this@CountryRegionScreen.context)
        }
    }

    private fun initListener() {
        initTouchListener()
        mCountryRegionScreenBinding?.apply {
            btnBackCountryRegion.setOnClickListener(this@CountryRegionScreen)
            edtInputCountryCode.setOnFocusChangeListener { _, hasFocus -> llAlphabetSearch.visibility = if(hasFocus) View.GONE else View.VISIBLE }
            rvCountryCodeName.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                // Any change in scroll state clears focus and closes the keyboard, and losing
                // focus makes the letter strip visible again.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (edtInputCountryCode.isFocused){
                        edtInputCountryCode.clearFocus()
                        closeKeyBoard()
                    }
                }
            })
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initTouchListener() {

        mCountryRegionScreenBinding?.apply {

            // A tap on the right compound drawable starts the search
            edtInputCountryCode.setOnTouchListener { v, event ->
                if (event.action ==  MotionEvent.ACTION_UP) {
                    // A release counts as a search tap only when it lands within one drawable
                    // width of the field's right edge. Returning true consumes that tap, and false
                    // leaves ordinary taps to the field.
                    if (event.rawX >= (v.right - edtInputCountryCode.compoundDrawables[DRAWABLE_RIGHT].bounds.width())) {
                        searchNameCodeCountry()
                        return@setOnTouchListener true
                    }
                }
                return@setOnTouchListener false
            }

            // Maps the touch position on the bar to a letter and scrolls to its header
            llAlphabetSearch.setOnTouchListener { _ , motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_DOWN || motionEvent.action == MotionEvent.ACTION_MOVE) {
                    // The touch height is scaled to a slot index, so a 520 px strip with 26
                    // letters and y = 110 gives 110 / 520 * 26 = 5.5, which truncates to 5, the
                    // sixth letter.
                    val itemIndex = (motionEvent.y / llAlphabetSearch.height * mAlphabetArray.size).toInt()
                    // A drag can move above or below the strip, which makes the index out of
                    // range, so those values are ignored.
                    if (itemIndex in mAlphabetArray.indices) {
                        smoothScrollToPosition(mAlphabetArray[itemIndex])
                    }
                }
                // Always consumes the event so the strip keeps receiving MOVE events for the whole
                // drag.
                return@setOnTouchListener true
            }

        }
    }

    private fun searchNameCodeCountry(){

        val inputText : String = mCountryRegionScreenBinding?.edtInputCountryCode?.text.toString().lowercase()
        // The match is a case-insensitive substring test on either the country name or the code.
        val newListCountryCode : List<CountryCodeModel> =
            mCountryRegionViewModel.mListCountryCode.filter { (it.countryName.lowercase()
                .contains(inputText) || it.countryCode.lowercase().contains(inputText)) }

        // Empty input restores the full list; otherwise the filtered result is copied into a new
        // ArrayList.
        mCountryCodeAdapter.setList(
            if (inputText.isEmpty()) mCountryRegionViewModel.mListCountryCode else ArrayList(newListCountryCode)
        )

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mCountryRegionScreenBinding?.apply {
            when(v){
                // Goes through the dispatcher so any registered back callbacks run before the
                // default back action.
                btnBackCountryRegion -> activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    fun closeKeyBoard(){
        // Does nothing when the fragment has no context or the binding is already cleared.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(mCountryRegionScreenBinding?.edtInputCountryCode?.windowToken, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mCountryRegionScreenBinding = null
    }
}
