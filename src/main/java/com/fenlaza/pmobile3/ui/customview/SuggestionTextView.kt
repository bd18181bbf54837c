/*
 * An autocomplete text field where users type tags (counter, people, topic) and hyperlinks, with
 * each tag's text range tracked, coloured with foreground spans and encoded back into "[[[json]]]"
 * blocks. A TextWatcher added in init saves the text before each edit and cancels a one-second
 * timer. It then runs a lifecycle coroutine that enforces a locked default counter prefix, finds
 * the word being typed after a tag symbol to request suggestions, and shifts the stored hyperlink
 * ranges. Picking a suggestion goes through replaceText, appendTagCounter or appendHyperLink,
 * which rewrite the text and record the tag; setLinkText and the parse methods decode stored
 * markup, and getEncodedText re-encodes it. The methods share the tag collections, currentTag,
 * tagPosition, lastTagPosition and counterTagDefault.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.AdapterView
import android.widget.Filterable
import android.widget.ListAdapter

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.SuggestionTagAdapter
import com.fenlaza.pmobile3.constant.TagType
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.model.SuggestionTagModel
import com.fenlaza.pmobile3.model.TagCounterModel
import com.fenlaza.pmobile3.model.TagPostComment
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.posts.TagContent
import com.fenlaza.pmobile3.network.JsonHelper
import com.fenlaza.pmobile3.ui.customview.socialtextview.extensions.PatternSocialTextUtils
import com.fenlaza.pmobile3.ui.customview.socialtextview.model.LinkedType
import com.fenlaza.pmobile3.utils.spannable.setLinkSpanText
import com.fenlaza.pmobile3.utils.spannable.withClickLinkSpanBlueLightNoEffect

import java.util.regex.Pattern

import kotlinx.coroutines.launch

import timber.log.Timber

open class SuggestionTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle) :
    AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Sentinel for "no position", both for cursor indices and for a hyperlink's start or end;
         * a hyperlink whose start or end holds it is skipped and later dropped.
         */
        private const val INVALID_INDEX = -1
        /**
         * Hashtag matches of this length or shorter count as too short: highlightHashTag compares
         * the trimmed match, encodeHashText the untrimmed one.
         */
        private const val HASH_TAG_LENGTH = 2
    }

    /**
     * People tags known to be in the text; rebuilt by parseTagPeopleList, pruned by
     * removeTagListIfNeed when their symbol+name text disappears, and used by highlighting and
     * getEncodedText.
     */
    var listUserTag: MutableSet<SuggestionTagModel> = mutableSetOf()
    /**
     * Hyperlinks with start/end offsets into the current text; appendHyperLink keeps them sorted
     * by start, which encodedTextHyper needs because it accumulates offsets in list order.
     */
    var listHyperLink: MutableList<SuggestionTagModel> = mutableListOf()
    /**
     * Counter tags encoded by getEncodedText; filled by appendTagCounter, parseTagCounterList and
     * the suggestion click listener.
     */
    var listCounterTag: MutableSet<SuggestionTagModel> = mutableSetOf()

    /**
     * Whole text captured just before each edit; compared with the new text by the block checks
     * and removeTagListIfNeed.
     */
    internal var beforeTextChanged : String?= null
    /**
     * True while the text is exactly the default counter tag; while set, afterTextChanged does not
     * restart the highlight timer.
     */
    internal var isBlocked = false
    /**
     * When true, the watcher skips all default-counter block enforcement.
     */
    internal var isFirstTime = false
    /**
     * When true, isNeedBlockTagCounter always returns false, so the default counter prefix may be
     * edited.
     */
    private var isHyperLink = false

    /**
     * Counter symbol followed by the formatted counter name; when non-null, the watcher keeps the
     * text starting with this value.
     */
    internal var counterTagDefault : String?= null
    private var timer: CountDownTimer? = null
    private var mCallBackLoadSuggestion: ((Char, String) -> Unit)? = null
    /**
     * Word typed after the most recent tag symbol, without the symbol; replaceText uses its length
     * to know how many characters to replace.
     */
    private var currentTag: String? = null
    private var currentTagType: Char? = null
    /**
     * Lower bound for the backward tag scan in processTextChange, so text before it is not
     * searched again.
     */
    private var lastTagPosition = 0
    private var startPosition = INVALID_INDEX
    /**
     * Index of the tag symbol found by processTextChange; replaceText scans backwards from here.
     */
    private var tagPosition = INVALID_INDEX
    /**
     * Set by buildAllTagSpan so the next changeRangeListHyperlink call returns at once and does
     * not shift the freshly decoded ranges.
     */
    var checkFirstEdit = false
    private var onLinkClickListener: ((LinkedType, String, TagContent) -> Unit)? = null
    private var removeList = arrayListOf<SuggestionTagModel>()
    /**
     * Full counter tag strings (symbol + name) in the order they appear; highlightTagCounter
     * searches them in this order. counterTagList exposes this same list read-only.
     */
    private var mCounterTagEnterList : MutableList<String> = arrayListOf()
    /**
     * Set when changeRangeListHyperlinkWhenAddTag has already shifted ranges, so the next
     * insertion handled by changeRangeListHyperlink returns instead of shifting them again.
     */
    private var isCheckAddTagPeople = false

    /**
     * Current suggestion models; highlightTagWithWhiteSpace colours the partial word after the
     * last symbol when a suggestion name contains it.
     */
    val listUserSuggestion = mutableListOf<SuggestionTagModel>()

    private val suggestionTagAdapter : SuggestionTagAdapter by lazy {
        SuggestionTagAdapter(context, mutableListOf())
    }

    val counterTagList: List<String>
        get() = mCounterTagEnterList

    /**
     * The watcher must exist before any text is set; the timer object is created here but only
     * started by afterTextChanged.
     */
    init {
        addTextWatcherTag()
        initCountDown()
    }

    /**
     * Moves the scan floor to the last character, so processTextChange only looks at text typed
     * after this call; with empty text it leaves the floor unchanged.
     */
    fun updateLastTagPosition() {
        if (text.isNotEmpty()) {
            lastTagPosition = text.length - 1
        }
    }

    /**
     * One-shot one-second debounce: beforeTextChanged cancels it and afterTextChanged restarts it,
     * so highlightText runs one second after the last edit. Ticks do nothing.
     */
    private fun initCountDown() {
        timer = object : CountDownTimer(1000, 1000) {

            override fun onFinish() {
                highlightText()
            }

            override fun onTick(millisUntilFinished: Long) {

            }
        }
    }

    /**
     * Decodes "[[[json]]]" blocks and hashtags into clickable spans; null gives an empty text.
     * buildAllTagSpan clears and rebuilds listHyperLink as a side effect.
     */
    fun setLinkText(str: CharSequence?) {
        setLinkSpanText(str?.let { buildSocialSpan(it) } ?: "")
    }

    /**
     * Tag blocks are replaced first, then hashtags are searched in the result, so hashtag offsets
     * refer to the already shortened text.
     */
    private fun buildSocialSpan(source: CharSequence?): SpannableStringBuilder {
        val social = buildAllTagSpan(source, context, onLinkClickListener)
        return  buildHashTagSpan(social, context, onLinkClickListener)
    }

    /**
     * AutoCompleteTextView calls this when a suggestion is picked. It scans back from tagPosition
     * to the nearest tag symbol and replaces symbol+currentTag with symbol+picked text. Example:
     * "hi Xjo there" with symbol X at 3, currentTag "jo" and pick "John": i=3, tempText "hi ",
     * startEndRemaining 6, endText " there", and the formatted string "hi XJohn  there" is set.
     */
    override fun replaceText(text: CharSequence?) {
        // tagPosition may be stale after the text shrank; an out-of-range index returns before
        // indexing.
        if (tagPosition >= getText().length) return

        var tag : Char? = null
        var i = tagPosition
        while (i > -1) {
            val tmp = getText()[i]
            if (tmp == TagType.COUNTER.value || tmp == TagType.PEOPLE.value || tmp == TagType.TOPIC.value) {
                tag = tmp
                break
            }
            i--
        }
        // No tag symbol at or before tagPosition (including tagPosition == INVALID_INDEX): the
        // text is left unchanged.
        if (i < 0) return

        val tempText = getText().subSequence(0, i)
        val startEndRemaining = i + if (tag != null) "$tag$currentTag".length else 0
        val endText = if (startEndRemaining >= getText().length) "" else getText().subSequence(startEndRemaining, getText().length)

        // Shifts hyperlinks behind the insertion point before setText; the watcher's own shift is
        // then suppressed by isCheckAddTagPeople.
        changeRangeListHyperlinkWhenAddTag(text ?: "", tempText, false)
        // Topic picks drop all whitespace so the hashtag stays one token, and the space is added
        // after endText. Every other pick is appended to mCounterTagEnterList so
        // highlightTagCounter colours it.
        if (tag != null && tag == TagType.TOPIC.value) {
            setText(context.getString(R.string.stringFormat, "$tempText$tag${text?.filterTo(StringBuilder()) { !it.isWhitespace() }}$endText "))
        } else {
            mCounterTagEnterList.add("$tag$text")
            setText(context.getString(R.string.stringFormat, "$tempText$tag$text $endText"))
        }

        // With nothing after the tag the cursor goes to the end; otherwise it goes right after the
        // inserted symbol+text, before the added space.
        setSelection(if (endText.isEmpty()) getText().length else tempText.toString().length + (tag?.toString() ?: "").length + text.toString().length)
        highlightText()
    }

    /**
     * Shifts hyperlink ranges for a tag that replaces currentTag, but only when the new tag is
     * longer. Ranges starting at or after the insertion point move by (tag length + 1 − currentTag
     * length); a range containing the point is invalidated. Example: currentTag "jo", tag "John",
     * a link at 10..15 after the point moves by 4+1−2=3 to 13..18.
     */
    private fun changeRangeListHyperlinkWhenAddTag(tag: CharSequence, tempText : CharSequence, isCheckCounterGlobal : Boolean = false) {
        if (listHyperLink.isEmpty()) return
        // Counter insertions from appendTagCounter replace nothing, so currentTag is cleared and
        // the whole new length counts.
        if (isCheckCounterGlobal) currentTag = ""
        currentTag?.let {
            if (tag.length > it.length) {
                listHyperLink.forEach { item ->
                    isCheckAddTagPeople = true
                    if (item.start == INVALID_INDEX || item.end == INVALID_INDEX) return@forEach
                    if (tempText.length < item.start + 1) {
                        item.start = item.start - it.length + "$tag ".length
                        item.end = item.end - it.length + "$tag ".length
                    } else if ((item.start + 1) <= tempText.length && tempText.length < item.end) {
                        item.start = INVALID_INDEX
                    }
                }
            }
        }
    }

    /**
     * Only a blocked counter sets the default prefix, formatted the same way as getSuggestionTag
     * builds names, so the text comparisons match.
     */
    fun setCounterTagDefault(mCounterTagDefault : CounterDetail?) {
            if (mCounterTagDefault?.isBlock == true) {

                val tag = StringBuilder()
                        .append(mCounterTagDefault.productIcon?.replace("\r\n","")).append(" ")
                        .append(mCounterTagDefault.nameDisplay).append(" [")
                        .append(mCounterTagDefault.exchangeDisplay)
                        .append(if (mCounterTagDefault.symbolDisplay.isNotNullOrEmpty()) ": ${mCounterTagDefault.symbolDisplay}" else "")
                        .append("]").toString()

                counterTagDefault = TagType.COUNTER.value + tag
            }
        }

     fun isNotCounterDefaultAndNotNull() : Boolean {
         // True when the text has content other than exactly the default counter tag.
         return text != null && text.isNotEmpty() && isNotCounterDetail()
     }

    fun isNotCounterDetail() : Boolean {
        // Both sides are trimmed, so surrounding whitespace alone does not count as a difference.
        return  (counterTagDefault?.trim()) != text.trim().toString()
    }

    /**
     * Builds the counter model and, for a blocked counter, also records it as counterTagDefault.
     * The model's currentTag is the symbol plus only nameDisplay, not the full formatted name.
     */
    private fun getSuggestionTag(tag : CounterDetail?) : SuggestionTagModel {
        val counterName = StringBuilder()
            .append(tag?.productIcon?.replace("\r\n","")).append(" ")
            .append(tag?.nameDisplay).append(" [")
            .append(tag?.exchangeDisplay)
            .append(if (tag?.symbolDisplay.isNotNullOrEmpty()) ": ${tag?.symbolDisplay}" else "")
            .append("]").toString()

        if (tag?.isBlock == true) {
            counterTagDefault = TagType.COUNTER.value + counterName
        }

       return SuggestionTagModel(
            TagType.COUNTER.value, tag?.counterID,
            counterName, isBlock = tag?.isBlock,
            currentTag = TagType.COUNTER.value + (tag?.nameDisplay ?:"")
        )
    }

    /**
     * Side effect: stores the model's currentTag in the currentTag field. tempText is the full
     * current text, into which callers splice the tag.
     */
    private fun getTagPostComment(suggestionTagModel: SuggestionTagModel) : TagPostComment {
        currentTag = suggestionTagModel.currentTag
        val tagSymbol = suggestionTagModel.tagType
        val tempText = text.subSequence(0, text.length)
        val endText = if (text.length + (currentTag?.length ?: 0) >= text.length) ""
        else text.subSequence(text.length + (currentTag?.length ?: 0), text.length)
        return TagPostComment(tagSymbol, suggestionTagModel.tagName, tempText.toString(), endText.toString())
    }

    /**
     * Replaces [startPosition, endPosition) of the text with the formatted counter tag. A null or
     * negative bound falls back to the text end, and start is clamped to end. Example: text "abc"
     * with both bounds null gives start=end=3, so the tag is appended. Errors are printed, not
     * thrown.
     */
    fun appendTagCounter(tag : CounterDetail?, startPosition: Int?, endPosition: Int?) {
        try {
            val suggestionTagModel = getSuggestionTag(tag)
            val tagPostComment = getTagPostComment(suggestionTagModel)
            val tagName = "${tagPostComment.tagSymbol}${tagPostComment.tag}"
            val shortTag = "$tagName${if (tagPostComment.remainText.isNotNullOrEmpty()) " ${tagPostComment.remainText}" else ""}"
            var start = if (startPosition != null && startPosition >= 0) startPosition else text.length
            val end = if (endPosition != null && endPosition >= 0) endPosition else text.length
            if (start > end) start = end
            // An insertion at position 0 goes to the head of the list, so list order keeps
            // following text order for highlightTagCounter's forward search.
            if (startPosition != null && startPosition == 0) {
                mCounterTagEnterList.add(0, tagName)
            } else{
                mCounterTagEnterList.add(tagName)
            }
            // currentTag is cleared inside, so every hyperlink after start moves by the full tag
            // length + 1.
            changeRangeListHyperlinkWhenAddTag(tagName, text.subSequence(0, start), true)
            setText(tagPostComment.tempText?.replaceRange(start, end, shortTag)?.toString())
            // Cursor placement is posted to run after the current message, after the setText
            // above.
            post { setSelection(start + shortTag.length) }
            listCounterTag.add(suggestionTagModel)
            highlightText()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Puts the hyperlink title over [start, end) of the text, defaulting to the end, and stores
     * the new end as start + title length. Re-sorting by start keeps encodedTextHyper's offset
     * accumulation correct.
     */
    fun appendHyperLink(suggestionTagModel: SuggestionTagModel) {
        val tagPostComment = getTagPostComment(suggestionTagModel)
        val addCurrentTag = tagPostComment.tag.toString()
        var start = if (suggestionTagModel.start >= 0) suggestionTagModel.start else text.length
        val end = if (suggestionTagModel.end >= 0) suggestionTagModel.end else text.length
        if (start > end) start = end

        setText(tagPostComment.tempText?.replaceRange(start, end, addCurrentTag)?.toString())
        post { setSelection(start + addCurrentTag.length) }
        suggestionTagModel.end = start + addCurrentTag.length
        listHyperLink.add(suggestionTagModel)
        if (listHyperLink.size > 1) {
            listHyperLink.sortBy { it.start }
        }
        highlightText()
    }

    /**
     * Moves the dropdown to the cursor line before attaching. The adapter is attached only when
     * selectionEnd is not INVALID_INDEX, and the cursor is put back afterwards.
     */
    override fun <T> setAdapter(adapter: T) where T : ListAdapter?, T : Filterable? {
        val tempSelection = selectionEnd
        setPositionShowSuggest()
        if (tempSelection != INVALID_INDEX){
            super.setAdapter(adapter)
            setSelection(tempSelection)
        }
        startPosition = INVALID_INDEX
    }

    /**
     * Offset = −(layout height − top of cursor line − the dp8 dimension). Example: layout height
     * 300px, line top y=100 and the dimension at 20px give −180, lifting the dropdown from below
     * the view toward the cursor line. Needs a non-null layout.
     */
    private fun setPositionShowSuggest() {
        val pos = selectionStart
        val line = layout.getLineForOffset(pos)
        val baseline = layout.getLineBaseline(line)
        val ascent = layout.getLineAscent(line)
        val y = baseline + ascent
        dropDownVerticalOffset = -(layout.height  - y - resources.getDimension(R.dimen.dp8).toInt())
    }

    fun setSelection() {
        setSelection(text.length)
    }

    /**
     * Replaces each "[[[json]]]" block with a clickable span of its title and records its position
     * in the resulting, shorter text. Hyperlink types go to listHyperLink; other types add the
     * span's text to mCounterTagEnterList. Blocks that fail to decode stay as raw text.
     */
    private fun buildAllTagSpan(source: CharSequence?, context: Context, onLinkClickListener: ((LinkedType, String, TagContent) -> Unit)? = null): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(source)
        checkFirstEdit = true
        val matcher = Pattern.compile("\\[\\[\\[(.*?)]]]").matcher(source ?: "")
        listHyperLink.clear()
        val listUpdate = arrayListOf<Triple<Int, Int, SpannableStringBuilder>>()
        var previousStart = INVALID_INDEX
        var previousEnd = INVALID_INDEX
        var countTmp = 0
        var previousSpanLength = 0

        while (matcher.find()) {
            val spanSource = source?.slice(IntRange(matcher.start(), matcher.end() - 1)).toString()
            val tagContentSpanText = spanSource.toTagContentSpanText(context, onLinkClickListener)
            tagContentSpanText?.let {
                listUpdate.add(Triple(matcher.start(), matcher.end() , it))
                // Each earlier block shrinks from its raw length to its title length, so countTmp
                // adds up those differences. Example: a first block at 0..20 with title "Tom" and
                // a second block at 23 give countTmp 17, so the second is recorded at 6.
                var start = matcher.start()
                if (previousStart != INVALID_INDEX && previousEnd != INVALID_INDEX) {
                    val spanLength = previousEnd - previousStart
                    val distance = spanLength - previousSpanLength
                    countTmp += distance
                    start -= countTmp
                }
                val hyperlinkItem = getTag(spanSource, start)
                hyperlinkItem?.let { hyperlinkItemTmp ->
                    if (hyperlinkItemTmp.tagType == null || hyperlinkItemTmp.tagType != TagType.HYPERLINK.value)
                        mCounterTagEnterList.add(it.toString()) else listHyperLink.add(hyperlinkItemTmp)
                }
                previousStart = matcher.start()
                previousEnd = matcher.end()
                previousSpanLength = hyperlinkItem?.tagName?.length ?: 0
            }
        }

        // Replacing from the last match backwards keeps the stored offsets of earlier matches
        // valid.
        if (listUpdate.isNotEmpty()) {
            (listUpdate.size - 1 downTo 0).forEach{
                val item = listUpdate[it]
                spannable.replace(item.first, item.second, item.third)
            }
        }

        return spannable
    }

    /**
     * Decodes one block into a model positioned at startPos..startPos+title length. Any type
     * string other than topic, people or counter becomes HYPERLINK, and a blocked tag also sets
     * counterTagDefault.
     */
    private fun getTag(spanSource : String, startPos : Int) : SuggestionTagModel ? {
        val tagContentNew = JsonHelper.getObject(spanSource.removePrefix("[[[").removeSuffix("]]]"),
            TagContent::class.java) ?: return null
        if (tagContentNew.block) counterTagDefault = tagContentNew.title

        tagContentNew.positionStart = startPos
        tagContentNew.positionEnd = startPos + tagContentNew.title.length

        val tagName = when (tagContentNew.type) {
            TagType.TOPIC.value.toString() -> TagType.TOPIC.value
            TagType.PEOPLE.value.toString() -> TagType.PEOPLE.value
            TagType.COUNTER.value.toString() -> TagType.COUNTER.value
            else -> TagType.HYPERLINK.value
        }

        return SuggestionTagModel(tagName, tagContentNew.id, tagContentNew.title,
            start = tagContentNew.positionStart, end = tagContentNew.positionEnd, isBlock = tagContentNew.block)
    }

    /**
     * Same back-to-front replacement as buildAllTagSpan, driven by the shared hashtag pattern;
     * matches whose conversion returns null keep their text.
     */
    private fun buildHashTagSpan(source: SpannableStringBuilder, context: Context, onLinkClickListener: ((LinkedType, String, TagContent) -> Unit)? = null): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(source)
        val maches = Pattern.compile(PatternSocialTextUtils.PATTERN_HASHTAG_STR).matcher(source)
        val listUpdate = arrayListOf<Triple<Int, Int, SpannableStringBuilder>>()

        while (maches.find()) {
            val spanSource = source.slice(IntRange(maches.start(), maches.end() - 1)).toString()
            val tagContentSpanText = spanSource.toTagContentSpanText(context, onLinkClickListener)
            tagContentSpanText?.let {
                listUpdate.add(Triple(maches.start(), maches.end() , it))
            }
        }

        if (listUpdate.isNotEmpty()) {
            (listUpdate.size - 1 downTo 0).forEach{
                val item = listUpdate[it]
                spannable.replace(item.first, item.second, item.third)
            }
        }

        return spannable
    }

    /**
     * Rebuilds listCounterTag from each "[[[...]]]" block in raw content. Each search for "]]]"
     * starts three characters after the previous close, and "[[[" is searched from that close, so
     * blocks are taken in order until no closer remains. Every decodable block is added with type
     * '$' and the "$" prefix stripped, whatever its type field.
     */
    fun parseTagCounterList(tempContent: String?) {
        tempContent?.let {
            try {
                listCounterTag.clear()
                var startCounter = 0
                var endCounter = 0
                while (endCounter != INVALID_INDEX) {
                    startCounter = tempContent.indexOf("[[[", endCounter)
                    endCounter = tempContent.indexOf("]]]", endCounter + 3)

                    if (startCounter >= 0 && endCounter >= 0)  {
                        val counterValue = tempContent.subSequence(startCounter + 3, endCounter).toString()
                        val counterItem = JsonHelper.getObject(counterValue, TagContent::class.java)
                        counterItem?.let {
                            val suggestionTagModel = SuggestionTagModel(tagType = '$',
                                    id = it.id, tagName = it.title.removePrefix("$"),
                                    image = "", isBlock = it.block)
                            listCounterTag.add(suggestionTagModel)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same block walk as parseTagCounterList, rebuilding listUserTag with type '@', the "@" prefix
     * stripped and no block flag.
     */
    fun parseTagPeopleList(tempContent: String?) {
        tempContent?.let {
            try {
                listUserTag.clear()
                var startCounter = 0
                var endCounter = 0
                while (endCounter != INVALID_INDEX) {
                    startCounter = tempContent.indexOf("[[[", endCounter)
                    endCounter = tempContent.indexOf("]]]", endCounter + 3)

                    if (startCounter >= 0 && endCounter >= 0)  {
                        val peopleValue = tempContent.subSequence(startCounter + 3, endCounter).toString()
                        val peopleItem = JsonHelper.getObject(peopleValue, TagContent::class.java)
                        peopleItem?.let {
                            val suggestionTagModel = SuggestionTagModel(tagType = '@',
                                id = it.id, tagName = it.title.removePrefix("@"), image = "")
                            listUserTag.add(suggestionTagModel)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Receiver is the raw match text. On click, the decoded type is mapped to a LinkedType
     * (unknown types give TEXT) and passed with the raw text and decoded content. Returns null
     * when the JSON does not decode.
     */
    private fun String.toTagContentSpanText(context: Context, onLinkClickListener: ((LinkedType, String, TagContent) -> Unit)? = null): SpannableStringBuilder? {
        val mTagContentNew = JsonHelper.getObject(removePrefix("[[[").removeSuffix("]]]"),
            TagContent::class.java) ?: return null

        return SpannableStringBuilder().withClickLinkSpanBlueLightNoEffect(context, mTagContentNew.title){
            onLinkClickListener?.invoke(when (mTagContentNew.type) {
                TagType.PEOPLE.value.toString() -> LinkedType.MENTION
                TagType.COUNTER.value.toString() -> LinkedType.COUNTER
                TagType.TOPIC.value.toString() -> LinkedType.HASHTAG
                TagType.HYPERLINK.value.toString() -> LinkedType.HYPERLINK
                else -> LinkedType.TEXT
            }, this , mTagContentNew)
        }
    }

    private fun addTextWatcherTag() {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Snapshot used by the block checks and removeTagListIfNeed; cancelling here
                // restarts the one-second debounce on every edit.
                beforeTextChanged = s.toString()
                cancelTimer()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Without a lifecycle owner the safe call skips the launch, so nothing below runs
                // for that edit.
                findViewTreeLifecycleOwner()?.lifecycleScope?.launch{
                    if (!isFirstTime) {
                        // A forbidden edit to the default counter prefix is undone. A deletion in
                        // the prefix, or text no longer starting with it, restores the previous
                        // text. Shortening a text that was exactly the default resets it to the
                        // default. Further processing of the edit is skipped.
                        if (isNeedBlockTagCounter(s, before, count)) {
                            var textResult = counterTagDefault
                            if (isAddBlockTagCounter(before, count) || isInsertInsideBlockTagCounter(s)) {
                                textResult = beforeTextChanged
                            }
                            setText(textResult)
                            try {
                                // Cursor goes to the end of the restored text; a failure here is
                                // printed and the highlight still runs.
                                setSelection(textResult?.length ?: 0)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            onHighLightWhenBlockCounterTag()
                            return@launch
                        }

                        // isBlocked stays true only while the text equals the default exactly;
                        // clearing it lets afterTextChanged restart the timer.
                        if (isBlocked(s)) onHighLightWhenBlockCounterTag()
                        else isBlocked = false
                    }

                    // Tag detection runs before the hyperlink shift; both use the same watcher
                    // start index.
                    processTextChange(s, start)
                    changeRangeListHyperlink(start, count, before, s)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (!isBlocked) timer?.start()
            }
        })
    }

    /**
     * Never blocks in hyperlink mode or without a default. Otherwise it blocks on a shrink from
     * exactly the default, a deletion with the cursor inside the prefix, or text that no longer
     * starts with the default.
     */
    internal fun isNeedBlockTagCounter(s: CharSequence, before: Int, count: Int) : Boolean{
        return !isHyperLink && counterTagDefault != null
                && (isRemoveBlockTagCounter(s) || isAddBlockTagCounter(before, count) || isInsertInsideBlockTagCounter(s))
    }

    fun setIsHyperLink(isEdit : Boolean) {
        isHyperLink = isEdit
    }

    internal fun onHighLightWhenBlockCounterTag() {
        isBlocked = true
        highlightText()
    }

    /**
     * True only when the previous text was exactly the default and the new text is shorter.
     */
    private fun isRemoveBlockTagCounter(s: CharSequence) : Boolean{
        return beforeTextChanged == counterTagDefault && s.toString().length < (beforeTextChanged?.length ?: 0)
    }

    /**
     * A deletion (before > count) with either selection end inside the default's indices. Example:
     * default length 10 gives a limit of 9, so a deletion leaving the cursor at 5 is true. With no
     * default the limit is 0.
     */
    internal fun isAddBlockTagCounter(before: Int, count: Int) : Boolean{
        return before > count && selectionStart >= 0 && selectionEnd >= 0
                && (selectionStart <= (counterTagDefault?.length ?: (0 + 1)) - 1 //start from 0
                || selectionEnd <= (counterTagDefault?.length ?: (0 + 1)) - 1)
    }

    /**
     * True if the default is missing from the text or is not its prefix.
     */
    internal fun isInsertInsideBlockTagCounter(s: CharSequence) : Boolean{
        return !s.toString().contains(counterTagDefault.toString())
                || !s.startsWith(counterTagDefault.toString())
    }

    fun setIsFirstTime(input : Boolean) {
        isFirstTime = input
    }

    internal fun isBlocked(s: CharSequence) : Boolean {
        // Exact, untrimmed equality, unlike isNotCounterDetail.
        return counterTagDefault != null && counterTagDefault == s.toString()
    }

    /**
     * Shifts every hyperlink range for an edit given as TextWatcher start/before/count. Deletion
     * example: link "hello" at 10..15, one character deleted at 12 removes tagName index 2
     * ("helo"), end 14. Insertion example: one character typed at 20 before a link at 25..30 moves
     * it to 26..31.
     */
    fun changeRangeListHyperlink(start : Int, count: Int, before: Int, text : CharSequence, isAddWithDialog : Boolean = false) {
        try {
            val listHyperlinkTmp = listHyperLink
            // The first call after decoding only clears the flag; this return leaves the whole
            // method.
            listHyperlinkTmp.takeIf { checkFirstEdit }?.let {
                checkFirstEdit = false
                return
            }
            if (listHyperlinkTmp.isEmpty()) return
            listHyperlinkTmp.forEach {
                if (it.start == INVALID_INDEX || it.end == INVALID_INDEX) return@forEach
                var initStart = start
                var initBefore = before
                if (count < before) {
                    var initCount = count
                    // When start is not the cursor, count characters were re-inserted over the
                    // deletion, so the shift skips them and treats the rest as a pure deletion of
                    // before − count.
                    if (initStart != selectionStart) {
                        initStart += count
                        initBefore -= count
                        initCount = 0
                    }
                    // A deletion inside the link trims tagName and end by at most the chars up to
                    // the link end; a deletion before it shifts the whole range. A range that
                    // becomes empty is invalidated.
                    if (initStart < it.end && it.start <= initStart) {
                        val removedLength = minOf(initBefore - initCount, it.end - initStart)
                        it.tagName = it.tagName?.removeRange(initStart - it.start, initStart + removedLength - it.start)?.toString()
                        it.end -= removedLength
                        if (it.end == it.start) it.start = INVALID_INDEX
                    } else if (initStart < it.start) {
                        it.start -= (initBefore - initCount)
                        it.end -= (initBefore - initCount)
                        if (it.start == it.end) it.start = INVALID_INDEX
                    }
                }
                // Insertions are measured from the cursor unless isAddWithDialog, in which case
                // the caller's start and before are used as given.
                if (count > before) {
                    if (isCheckAddTagPeople) {
                        isCheckAddTagPeople = false
                        // This return leaves the whole method, not just this item, so the other
                        // links, the cleanup and the highlight are skipped.
                        return
                    }
                    if (!isAddWithDialog){
                        initStart = selectionStart - count + before
                        initBefore = count - before
                    }
                    try {
                    // Typing strictly inside the link inserts the character at the cursor into
                    // tagName and extends end; typing at or before its start shifts the whole
                    // range.
                    if (initStart < it.end && (it.start + 1) <= initStart) {
                        it.tagName?.let { title ->
                            it.tagName = StringBuilder(title).insert(initStart - it.start + initBefore - 1, text.getOrNull(initStart + initBefore - 1).toString()).toString()
                        }
                        it.end += (count - before)
                    } else if (initStart <= it.start && initStart < it.end) {
                        it.start += (count - before)
                        it.end += (count - before)
                    }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Removal goes backwards so indices still to visit stay valid; emptied, zero-length
            // and invalidated links are dropped.
            for (i in listHyperlinkTmp.indices.reversed()) {
                if (listHyperlinkTmp[i].tagName?.isEmpty() == true || listHyperlinkTmp[i].start == listHyperlinkTmp[i].end || listHyperlinkTmp[i].start == INVALID_INDEX)
                    listHyperlinkTmp.removeAt(i)
            }
            highlightText()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * When the cursor follows a tag symbol, the floor moves to that symbol. A jump of over 100
     * characters, as from a paste, moves the floor to the cursor.
     */
    internal fun processTextChange(s: CharSequence, start: Int) {
        //If add a tag at the end of the string
        if (selectionEnd > 0 && (s[selectionEnd - 1] == TagType.PEOPLE.value || s[selectionEnd - 1] == TagType.TOPIC.value || s[selectionEnd - 1] == TagType.COUNTER.value)) {
            lastTagPosition = selectionEnd - 1
        } //if copy paste a string not contain tag and not white space
        else if (selectionEnd - lastTagPosition > 100) {
            lastTagPosition = selectionEnd
        }

        // Pruning runs only on edits that shrink the text.
        removeTagListIfNeed(listUserTag, s)
        removeTagListIfNeed(listCounterTag, s)

        //find current tag at the end of the string
        var position: Int
        var inputTag: String? = null
        var tagType: Char? = null
        var cursor = selectionEnd - 1

        // Scans back from the character before the cursor to the first tag symbol, stopping at
        // whitespace or the floor. Example: "hello Xjo" with cursor 9 and floor 6 finds X at 6, so
        // tagPosition is 6 and inputTag is "jo". If the cursor is before the floor, including an
        // empty cursor of −1, no scan runs.
        if (lastTagPosition <= cursor) {
            while (true) {
                if (s[cursor].isWhitespace()) {
                    break
                }
                if (s[cursor] == TagType.PEOPLE.value || s[cursor] == TagType.TOPIC.value || s[cursor] == TagType.COUNTER.value) {
                    position = cursor
                    tagPosition = position
                    tagType = s[position]
                    inputTag = s.subSequence(cursor + 1, findNearWhiteSpace(cursor, s)).toString()
                    break
                } else if (cursor == lastTagPosition) {
                    break
                }
                cursor--
            }
        }

        // The callback fires only when the typed word changes, so repeated edits with the same
        // word do not reload suggestions.
        if (inputTag != null && currentTag != inputTag) {
            currentTag = inputTag
            currentTagType = tagType
            if (tagType != null) {
                if (start >= 0) {
                    startPosition = start + 1
                    mCallBackLoadSuggestion?.invoke(tagType, inputTag)
                }
            }
        }
    }

    /**
     * On a shrinking edit, drops each tag whose symbol+name was in the previous text but is gone
     * now. Matches are collected first because the set cannot be changed while it is iterated.
     */
    private fun removeTagListIfNeed(list: MutableSet<SuggestionTagModel>, s: CharSequence) {
        if ((beforeTextChanged?.length ?: 0) > s.length) {
            removeList = arrayListOf()
            list.forEach {
                val type = "${it.tagType}${it.tagName}"
                if (beforeTextChanged?.contains(type) == true && !s.contains(type)) removeList.add(it)
            }
            removeList.forEach {
                list.remove(it)
            }
        }
    }

    /**
     * Returns the first whitespace index at or after start, or the length when there is none; the
     * tag word ends there.
     */
    private fun findNearWhiteSpace(start: Int, s: CharSequence): Int {
        val length = s.length
        var position = start
        while (position < length) {
            if (s[position].isWhitespace()) return position
            ++position
        }
        return s.length
    }

    /**
     * Resets the whole text to the regular colour, then layers counter, people, hashtag and
     * hyperlink spans in that order. Errors are logged through Timber.
     */
    fun highlightText() {
        try {
            setSpanText(0, text.length, R.color.colorRegular)
            highlightTagCounter(mCounterTagEnterList)
            highlightTagPeople()
            highlightHashTag()
            highlightHyperLink()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun highlightHyperLink() {
        if (listHyperLink.isEmpty()) return
        listHyperLink.forEach {
            setSpanText(it.start, it.end, R.color.colorHighLight)
        }
    }

    /**
     * Replaces the text with a plain SpannableString whose background from indexBeginLimitText to
     * the end uses the given colour value; the index must not exceed the length.
     */
    fun setLimitText(strContent: String, indexBeginLimitText: Int, background: Int) {
        val s = SpannableString(strContent)
        s.setSpan(BackgroundColorSpan(background), indexBeginLimitText, strContent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.setText(s)
    }

    private fun highlightTagPeople() {
        highlightTagWithWhiteSpace(TagType.PEOPLE.value, listUserTag)
    }

    /**
     * The text after the last symbol (the whole text if there is none) is coloured when some
     * suggestion name contains it, ignoring case. Example: "hi Xjo" with suggestion "John" colours
     * 3..6. Texts of three characters or fewer are skipped.
     */
    private fun highlightTagWithWhiteSpace(symbol: Char, listHighLight: Set<SuggestionTagModel>) {
        val contentView = text.toString()
        val currentTagIntelList = contentView.split(symbol).last()
        listUserSuggestion.forEach {
            if (currentTagIntelList.isEmpty() || !(it.tagName?.contains(currentTagIntelList, true) == true)) return@forEach
            val symbolIndex = contentView.lastIndexOf(symbol + currentTagIntelList)
            if (contentView.length > 3) setSpanText(symbolIndex, symbolIndex + currentTagIntelList.length + 1, R.color.colorHighLight)
        }
        highlightTextOf(contentView, listHighLight, symbol)
    }

    /**
     * Colours every occurrence of symbol+name. The search resumes one character past each match's
     * end, and blank text does nothing.
     */
    private fun highlightTextOf(contentView: String, listItem: Set<SuggestionTagModel>, symbol: Char) {
        if (contentView.isBlank()) return
        val listName = listItem.map {
            "$symbol${it.tagName ?: ""}"
        }
        listName.forEach {
            var index = 0
            var lastIndex = -1
            while (index != -1) {
                index = contentView.indexOf(it, lastIndex + 1)
                if (index != -1) {
                    lastIndex = index + it.length
                    setSpanText(index, lastIndex, R.color.colorHighLight);
                }
            }
        }
    }

    /**
     * Hyperlinks are encoded first, by stored offset, because they refer to the untrimmed current
     * text. People, counter and hashtag encoding follow as text replacements, which change the
     * lengths.
     */
    fun getEncodedText(): String {
        val textEncoded: String = text.trim().toString()
        return if (textEncoded.isBlank()) textEncoded
        else text.toString().encodedTextHyper(listHyperLink).trim()
            .encodedText(listUserTag, TagType.PEOPLE.value)
            .encodedText(listCounterTag, TagType.COUNTER.value)
            .encodeHashText()
    }

    /**
     * Each encoded link grows the content, so distance shifts later links. Example: "Tom" at 6..9
     * becomes a 40-character block, distance 37, so a link stored at 20 is replaced at 57.
     * Invalidated links are skipped, and out-of-range ones are printed and left.
     */
    private fun String.encodedTextHyper(listItem: List<SuggestionTagModel>): String {
        var content: String = this
        var distance = 0
        listItem.map {
            TagContent(it.tagName ?: "", it.id ?: "", it.tagType?.toString() ?: "", it.isBlock?.toString(), it.start, it.end)
        }.filter {
            it.positionStart != INVALID_INDEX
        }.forEach {
            val tagEncoded = "[[[" + JsonHelper.saveObject(it) + "]]]"
            try {
                content = content.replaceRange(it.positionStart + distance, it.positionStart + distance + it.title.length, tagEncoded).toString()
                distance += (tagEncoded.length - it.title.length)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
        return content
    }

    /**
     * Replaces every occurrence of symbol+name with its block. Entries sharing an id are encoded
     * only once, by the first one met.
     */
    private fun String.encodedText(listItem: Set<SuggestionTagModel>, symbol: Char): String {
        var content: String = this
        val listEncoded = arrayListOf<TagContent>()
        listItem.map {
            TagContent("$symbol${it.tagName ?: ""}", it.id ?: "", it.tagType?.toString()
                    ?: "", it.isBlock?.toString() ?: "")
        }.forEach {
            // Each id is encoded only once
            if (it.id == listEncoded.firstOrNull { item -> item.id == it.id }?.id) return@forEach
            listEncoded.add(it)
            val tagEncoded = "[[[" + JsonHelper.saveObject(it) + "]]]"
            try {
                content = content.replace(it.title, tagEncoded,
                        false)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
        return content
    }

    /**
     * Trimming lets a match that begins with whitespace pass the length check on its visible
     * characters only.
     */
    private fun highlightHashTag() {
        val matcher = Pattern.compile(PatternSocialTextUtils.PATTERN_HASHTAG_STR).matcher(text)
        while (matcher.find()) {
            val tagStart = matcher.start()
            val tagEnd = matcher.end()
            val tag = matcher.group()
            if (tag.trim().length > HASH_TAG_LENGTH) {
                setSpanText(tagStart, tagEnd, R.color.colorHighLight)
            } else {
                setSpanText(tagStart, tagEnd, R.color.colorRegular)
            }
        }
    }

    /**
     * The argument replaces mCounterTagEnterList. Each entry is searched from just after the
     * previous match, ignoring case, so identical tags map to successive occurrences. If that
     * fails, the first case-sensitive occurrence is coloured. Entries of three characters or fewer
     * are skipped.
     */
    fun highlightTagCounter(counterListTagEntered: MutableList<String> = mCounterTagEnterList) {
        if (counterListTagEntered.isNotEmpty()){
            this.mCounterTagEnterList = counterListTagEntered
            var lastIndex = 0
            counterListTagEntered.forEach { it ->
                //find nearest counter, if not found replace by each counter same.
                if (it.length > 3){
                    val indexCounter = text.indexOf(it, startIndex = lastIndex, ignoreCase = true)
                    lastIndex = indexCounter + it.length
                    if (indexCounter >= 0){
                        setSpanText(indexCounter,indexCounter + it.length, R.color.colorHighLight)
                    } //This case also need when each character counter is equal. Example: + equal + .
                    else{
                        val index = text.indexOf(it)
                        val endIndex = index + it.length
                        if (index >= 0) setSpanText(index,  endIndex, R.color.colorHighLight)
                    }
                }
            }
        }
    }

    /**
     * Encodes hashtags one at a time, resetting the matcher on the changing content. A leading
     * space is left outside the replaced range, and a tag is encoded only if whitespace or the
     * text end follows it. The search then continues after the inserted block.
     */
    private fun String.encodeHashText(): String {
        var content: String = this

        fun replaceToHashTagModel(start: Int, end: Int, text: String): String {
            val hashTag = "[[[" + JsonHelper.saveObject(TagContent.hashtag(text)) + "]]]"
            content = content.replaceRange(start, end, hashTag).toString()
            return hashTag
        }

        var startHashTag = 0
        var startSearch = 0
        val matcher = Pattern.compile(PatternSocialTextUtils.PATTERN_HASHTAG_STR).matcher(content)
        while (startHashTag != INVALID_INDEX) {
            matcher.reset(content)
            if (matcher.find(startSearch)) {
                val tag = matcher.group()
                startHashTag = if (tag.startsWith(" ")) {
                    matcher.start() + 1
                } else {
                    matcher.start()
                }
                val endHashTag = matcher.end()
                startSearch = endHashTag
                if (tag.length > HASH_TAG_LENGTH) {
                    // A tag followed by non-whitespace is left as text; startSearch already points
                    // past it, so continue moves on.
                    val tagEncoded = if (endHashTag < content.length && !content[endHashTag].isWhitespace()) continue
                    else replaceToHashTagModel(startHashTag, endHashTag, tag.trim())
                    startSearch = startHashTag + tagEncoded.length
                } else {
                    startSearch = endHashTag
                }
            } else startHashTag = INVALID_INDEX
        }
        return content
    }

    /**
     * Resolves a colour resource and adds a foreground span; a range outside the text is printed,
     * not thrown.
     */
    private fun setSpanText(start: Int, end: Int, color: Int) {
        try {
            val styleSpan = ForegroundColorSpan(ContextCompat.getColor(context, color))
            text.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun cancelTimer() {
        timer?.cancel()
    }

    /**
     * The callback receives the tag symbol and the word typed after it, and fires only when that
     * word changes.
     */
    fun setCallBackLoadSuggestion(callBack: (Char, String) -> Unit) {
        mCallBackLoadSuggestion = callBack
    }

    /**
     * Rebuilds counter suggestions from the model, with the perpLabel string passed to getCounter;
     * null gives an empty list. The list feeds both the adapter and listUserSuggestion. A
     * threshold of 1 opens the dropdown after one character, and setAdapter also repositions it.
     */
    fun updateTagCounter(listTagCounter: TagCounterModel?){
       val listTemp = listTagCounter?.counterList?.map {
           var getCounter = it.getCounter(context.getString(R.string.perpLabel))
            val symbol = if (getCounter.symbolDisplay.isNotNullOrEmpty()) ": ${getCounter.symbolDisplay}" else ""
            val tag = StringBuilder()
                .append(getCounter.productIcon?.replace("\r\n","")).append(" ")
                .append(getCounter.nameDisplay).append(" [")
                .append(getCounter.exchangeDisplay).append(symbol).append("]")
                .toString()

                SuggestionTagModel(TagType.COUNTER.value, it.counterID,
                   tag)
        }?.toMutableList() ?: mutableListOf()

        suggestionTagAdapter.addList(ArrayList(listTemp))
        threshold = 1

        listUserSuggestion.clear()
        listUserSuggestion.addAll(listTemp)

        setAdapter(suggestionTagAdapter)
        // Runs after replaceText has inserted the text; the picked model is looked up in the
        // adapter's listFilter, added to listCounterTag for encoding, and the suggestions are
        // cleared.
        onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            (parent.adapter as? SuggestionTagAdapter)?.listFilter?.getOrNull(position)?.let {
                listCounterTag.add(it)
            }
            (parent.adapter as? SuggestionTagAdapter)?.clearSuggestions()
            highlightText()
        }
    }
}
