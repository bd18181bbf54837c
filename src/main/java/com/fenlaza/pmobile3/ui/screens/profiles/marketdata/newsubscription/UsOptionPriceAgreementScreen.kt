/*
 * A fragment that shows an agreement made of numbered clauses, five checkboxes, a read-only name
 * and an editable address, and sends the outcome back to the screen beneath it. onViewCreated runs
 * initViews, which wires listeners and restores the checked state from arguments. It then runs
 * observe, which fills name and address from a ChildQuestion list held in the previous back stack
 * entry's SavedStateHandle, and finally setTexts, which sets the clause texts and a tappable
 * download link. Continue is enabled only when all five boxes are checked and the trimmed address
 * is non-empty and matches answerRegex. Both back and Continue call goBack, which posts a fragment
 * result, writes the address into the shared list and pops the back stack.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.marketdata.newsubscription

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentUsPriceAgreementBinding
import com.fenlaza.pmobile3.extensions.getAppColor
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.extensions.setEnabledByHand
import com.fenlaza.pmobile3.extensions.setOnSafeClick
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.extensions.fragment.setFragmentResultExt
import com.fenlaza.pmobile3.model.marketdata.domain.ChildQuestion
import com.fenlaza.pmobile3.ui.common.BaseFragment

class UsOptionPriceAgreementScreen : BaseFragment() {

    companion object {
        /**
         * Argument keys the caller uses to pass the title and whether the terms were already
         * accepted on an earlier visit.
         */
        const val TITLE_KEY_BUNDLE = "TITLE_KEY_BUNDLE"
        const val AGREEMENT_KEY_TERM_CHECKED = "AGREEMENT_KEY_TERM_CHECKED"
    }

    private lateinit var binding: FragmentUsPriceAgreementBinding
    private val title by lazy {
        arguments?.getString(TITLE_KEY_BUNDLE)
    }
    /**
     * Falls back to false when there are no arguments or the key is absent, so the boxes start
     * unchecked.
     */
    private val isPreviousChecked by lazy {
        arguments?.getBoolean(AGREEMENT_KEY_TERM_CHECKED, false) ?: false
    }
    /**
     * One listener shared by all five checkboxes; it also checks the address, so ticking the last
     * box does not enable Continue while the address is invalid.
     */
    private val checkedChange =
        CompoundButton.OnCheckedChangeListener { _, _ ->
            binding.usOptAgreeContinueBtn.setEnabledByHand(isContinueAvailable())
        }
    /**
     * Stays null until the observer in observe delivers a list; if still null when goBack runs,
     * null is written back to the LiveData.
     */
    private var personalInfoList: List<ChildQuestion>? = null
    /**
     * Accepts letters of any script, digits, space and the characters # . , / ) @ ( - &; for
     * example "12 Main St., #4" matches but "Main_St" fails on the underscore. An empty string
     * also matches, so isAddressMatched tests emptiness separately.
     */
    private var answerRegex =
        """^[\p{L}0-9#.,/\)@\(\-& ]*$""".toRegex()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUsPriceAgreementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run first: the TextWatcher it attaches then validates the address that
        // observe's setText puts into the field.
        initViews()
        observe()
        setTexts()
    }

    private fun initViews() {
        with(binding) {
            ivBackAgreement.setOnSafeClick {
                goBack()
            }

            // Continue and back behave the same; the posted flag reflects the real checkbox state,
            // not which button was pressed.
            usOptAgreeContinueBtn.setOnSafeClick {
                goBack()
            }

            tvUsPriceAgreementTitle.setText(title)
            // The name only mirrors the stored answer and cannot be edited here.
            usOptionAgreementName.isEnabled = false
            usOptionAgreeNameGroup.isEnabled = false

            // Runs before the listeners below are attached, so restoring the state fires no
            // checkedChange callback.
            checkAll(isPreviousChecked)

            usOptAgreeCb11a.setOnCheckedChangeListener(checkedChange)
            usOptAgreeCb11b.setOnCheckedChangeListener(checkedChange)
            usOptAgreeCb11c.setOnCheckedChangeListener(checkedChange)
            usOptAgreeCbNotify.setOnCheckedChangeListener(checkedChange)
            usOptAgreeCbTerm1.setOnCheckedChangeListener(checkedChange)

            usOptAgreeAddress.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // Shows the error text only for non-empty, invalid input, and applies the same
                // rule as isContinueAvailable to Continue.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val content = s.toString()
                    val isAddressCorrect = isAddressMatched()
                    usOptAgreeAddress.handleError(tvAddressErrorMsg, !isAddressCorrect)
                    usOptAgreeContinueBtn.setEnabledByHand(isAddressCorrect && isAllTermChecked())
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }

    private fun setTexts() {
        with(binding) {
            // Two string resources joined by a blank line into one paragraph.
            usOptionAgreementImportantNotice.text =
                getString(R.string.us_option_agreement_notice_p1) + "\n\n" + getString(R.string.us_option_agreement_notice_p2)
            usOptionAgreementItem1.text =
                getString(R.string.us_option_agreement_notice_p4) + "\n\n" + getString(R.string.us_option_agreement_item_1)
            usOptionAgreementImportantNoticeP3.text =
                getP3()
            // Must follow setting the P3 text, because the touch handler looks up spans on
            // whatever text the view holds.
            setOnTouch()
            usOptAgreeItem2.usOption2ndItemNo.text = "2. "
            usOptAgreeItem2.usOption2ndItemContent.setText(R.string.us_option_agreement_item_2)
            usOptAgreeItem3.usOption2ndItemNo.text = "3. "
            usOptAgreeItem3.usOption2ndItemContent.setText(R.string.us_option_agreement_item_3)
            usOptAgreeItem4.usOption2ndItemNo.text = "4. "
            usOptAgreeItem4.usOption2ndItemContent.setText(R.string.us_option_agreement_item_4)
            usOptAgreeItem5.usOption2ndItemNo.text = "5. "
            usOptAgreeItem5.usOption2ndItemContent.setText(R.string.us_option_agreement_item_5)
            usOptAgreeItem6.usOption2ndItemNo.text = "6. "
            usOptAgreeItem6.usOption2ndItemContent.setText(R.string.us_option_agreement_item_6)
            usOptAgreeItem7.usOption2ndItemNo.text = "7. "
            usOptAgreeItem7.usOption2ndItemContent.setText(R.string.us_option_agreement_item_7)
            usOptAgreeItem8.usOption2ndItemNo.text = "8. "
            usOptAgreeItem8.usOption2ndItemContent.setText(R.string.us_option_agreement_item_8)
            usOptAgreeItem9.usOption2ndItemNo.text = "9. "
            usOptAgreeItem9.usOption2ndItemContent.setText(R.string.us_option_agreement_item_9)
            usOptAgreeItem10.usOption2ndItemNo.text = "10. "
            usOptAgreeItem10.usOption2ndItemContent.setText(R.string.us_option_agreement_item_10)
            usOptAgreeItem11.usOption2ndItemNo.text = "11. "
            usOptAgreeItem11.usOption2ndItemContent.setText(R.string.us_option_agreement_item_11)
            usOptAgreeTermHeader.setText(R.string.us_option_agreement_read_term_note)
            usOptAgreeItem11a.usOption2ndItemNo.text = "12. "
            usOptAgreeItem11a.usOption2ndItemContent.setText(R.string.us_option_agreement_item_11a)
            usOptAgreeItem11b.setText(R.string.us_option_agreement_item_11b)
            usOptAgreeItem11c.setText(R.string.us_option_agreement_item_11c)
            usOptAgreeItemNotify.setText(R.string.us_option_agreement_item_notify)
            usOptAgreeItemTrust.setText(R.string.us_option_agreement_item_trust)
        }
    }

    /**
     * Takes the first question matching each predicate; if none matches, the field text and hint
     * are set to null.
     */
    private fun setPersonalInfo(infoList: List<ChildQuestion>) {

        val fullNameQuestion = infoList.find { it.isFullNameQuestion() }
        binding.usOptionAgreementName.setText(fullNameQuestion?.answer)
        binding.usOptionAgreeNameGroup.hint = fullNameQuestion?.content

        val addressQuestion = infoList.find { it.isAddressQuestion() }
        binding.usOptAgreeAddress.setText(addressQuestion?.answer)
        binding.usOptionAgreeAddressGroup.hint = addressQuestion?.content
    }

    @Suppress("DEPRECATION")
    fun observe() {
        // If there is no previous back stack entry, this returns null, nothing is observed and
        // personalInfoList stays null.
        getPreviousPersonalInfoLive()?.observe(viewLifecycleOwner) { infoList ->
            personalInfoList = infoList
            setPersonalInfo(infoList)
        }
    }

    /**
     * Makes the phrase from by_clicking_download_agreement clickable inside the P3 text. If
     * content is 120 chars and the phrase of 25 chars starts at 40, the span covers 40 to 65. If
     * the phrase is absent, indexOf gives -1 and the text stays plain.
     */
    private fun getP3(): SpannableString {
        val context = binding.root.context
        val linkColor =
            getAppColor(
                R.color.colorSecondary,
                context
            )
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                toDownload()
            }

            // Draws the link without underline in the secondary app color.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = linkColor
            }
        }
        val content =
            getString(R.string.us_option_agreement_notice_p3)
        val spannable = SpannableString(content)
        val linkText =
            getString(R.string.by_clicking_download_agreement)
        val startIndexOfLink = spannable.indexOf(linkText)
        val endIndexOfLink = startIndexOfLink + linkText.length
        if (startIndexOfLink >= 0 && endIndexOfLink <= spannable.length)
            spannable.setSpan(
                clickableSpan, startIndexOfLink, endIndexOfLink,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        return spannable
    }

    private fun setOnTouch() {
        // Hit-tests links by hand. The touch point is shifted by padding and scroll, e.g. x 150,
        // totalPaddingLeft 16 and scrollX 0 give 134, then mapped to a line and a character
        // offset. Returning true consumes every event, and only ACTION_UP triggers a link.
        binding.usOptionAgreementImportantNoticeP3.setOnTouchListener { view, motionEvent ->
            require(view is TextView)

            if (motionEvent.action == MotionEvent.ACTION_UP) {
                var x = motionEvent.x.toInt()
                var y = motionEvent.y.toInt()

                x -= view.totalPaddingLeft
                y -= view.totalPaddingTop

                x += view.scrollX
                y += view.scrollY

                val layout =
                    view.layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())

                val text = binding.usOptionAgreementImportantNoticeP3.text
                if (text is Spanned) {
                    // Spans covering that offset; only the first one is activated.
                    val links =
                        text.getSpans(off, off, ClickableSpan::class.java)
                    if (links.isNotEmpty())
                        links.first().onClick(view)
                }
            }
            true
        }
    }

    private fun toDownload() {
        // Asks another app to open the agreement document with the PDF MIME type.
        val intent = Intent(Intent.ACTION_VIEW)
        val uri =
            "https://files.example/docs/OPRA_NonProSubs_Agreement.pdf"
        intent.setDataAndType(Uri.parse(uri), "application/pdf")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    /**
     * True only when every one of the five boxes is checked.
     */
    private fun isAllTermChecked(): Boolean {
        return binding.usOptAgreeCb11a.isChecked
                && binding.usOptAgreeCb11b.isChecked
                && binding.usOptAgreeCb11c.isChecked
                && binding.usOptAgreeCbNotify.isChecked
                && binding.usOptAgreeCbTerm1.isChecked
    }

    private fun isContinueAvailable(): Boolean = isAllTermChecked() && isAddressMatched()

    private fun checkAll(isChecked: Boolean) {
        with(binding) {
            usOptAgreeCb11a.isChecked = isChecked
            usOptAgreeCb11b.isChecked = isChecked
            usOptAgreeCb11c.isChecked = isChecked
            usOptAgreeCbNotify.isChecked = isChecked
            usOptAgreeCbTerm1.isChecked = isChecked
        }
    }


    private fun goBack() {
        // The result key strings differ from the constants in the companion object; the receiver
        // must listen for these literals.
        val bundle = bundleOf(Pair("AGREEMENT_KEY_CHECKED", isAllTermChecked()))
        setFragmentResultExt("AGREEMENT_KEY_BUNDLE", bundle)
        // Result is posted and the list republished before popping, so the previous screen sees
        // both on return.
        updatePersonalInfo()
        findNavController().popBackStack()
    }

    private fun updatePersonalInfo() {
        val address = binding.usOptAgreeAddress.text.toString().trim()
        // Changes the answer on the shared ChildQuestion object in place; reassigning value then
        // notifies observers of the previous entry even if no address question exists.
        personalInfoList?.find { it.isAddressQuestion() }?.answer = address
        getPreviousPersonalInfoLive()?.value = personalInfoList
    }

    @Suppress("DEPRECATION")
    private fun getPreviousPersonalInfoLive() =
        findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData<List<ChildQuestion>>(
            "PERSONAL_QUESTION_LIVE_DATA_KEY"
        )

    private fun isAddressMatched(): Boolean {
        // Trimming makes a spaces-only address count as empty.
        val address = binding.usOptAgreeAddress.text.toString().trim()
        return address.isNotEmpty() && isValidAnswer(address)
    }

    private fun isValidAnswer(answer: String) = answerRegex.matches(answer)

    /**
     * Hides the error for empty input even though empty is not valid; Continue still stays
     * disabled in that case.
     */
    private fun EditText.handleError(errorTv: TextView, isError: Boolean) {
        val valueSet = text?.toString()?.trim()
        if (valueSet.isNullOrEmpty())
            errorTv.hide()
        else
            if (isError)
                errorTv.show()
            else
                errorTv.hide()
    }
}
