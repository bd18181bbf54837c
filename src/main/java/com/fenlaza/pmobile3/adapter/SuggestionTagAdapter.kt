/*
 * Acts as the drop-down adapter of a text field. listSuggestion is the full source and listFilter
 * holds the rows shown; count, item and view all read listFilter rather than ArrayAdapter's own
 * empty list. Filtering runs on the Filter's worker thread, so both it and addList lock
 * listSuggestion. publishResults then swaps listFilter on the main thread.
 */
package com.fenlaza.pmobile3.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.fenlaza.pmobile3.model.SuggestionTagModel

/**
 * Drop-down of the tag suggestions of a post or comment field (counters, people, topics). The
 * word being typed after the last tag sign ($, @ or #) filters the suggestions by name;
 * listFilter holds the suggestions shown, in the order of the drop-down's rows.
 */
class SuggestionTagAdapter(
    context: Context,
    private val listSuggestion: MutableList<SuggestionTagModel>
) : ArrayAdapter<SuggestionTagModel>(context, android.R.layout.simple_dropdown_item_1line) {

    var listFilter: List<SuggestionTagModel> = listSuggestion.toList()
        private set

    fun addList(list: ArrayList<SuggestionTagModel>) {
        synchronized(listSuggestion) {
            listSuggestion.clear()
            listSuggestion.addAll(list)
        }
        // Shows the whole new list at once, before any filtering.
        listFilter = list.toList()
        notifyDataSetChanged()
    }

    fun clearSuggestions() {
        // Hides the rows but keeps listSuggestion, so the next filter pass can find them again.
        listFilter = emptyList()
        notifyDataSetChanged()
    }

    override fun getCount(): Int = listFilter.size

    override fun getItem(position: Int): SuggestionTagModel? = listFilter.getOrNull(position)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_dropdown_item_1line, parent, false)
        (view as? TextView)?.text = listFilter.getOrNull(position)?.tagName
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val text = constraint?.toString().orEmpty()
            val start = text.indexOfLast { it in TAG_SIGNS }
            // Only the text after the last sign counts. In "hi @jo" the last sign is at index 3,
            // so the word is "jo", which matches a tag named "John". With no sign the whole text
            // is the word, and an empty word matches every tag that has a name.
            val word = if (start >= 0) text.substring(start + 1) else text
            val found = synchronized(listSuggestion) {
                listSuggestion.filter { it.tagName?.contains(word, ignoreCase = true) == true }
            }
            return FilterResults().apply {
                values = found
                count = found.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            listFilter = (results?.values as? List<SuggestionTagModel>).orEmpty()
            // Reports an empty result as invalidated and any other result as changed.
            if (listFilter.isEmpty()) notifyDataSetInvalidated() else notifyDataSetChanged()
        }

        // Gives the tag name as the text the field receives when a suggestion is picked.
        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? SuggestionTagModel)?.tagName.orEmpty()
    }

    companion object {
        private val TAG_SIGNS = charArrayOf('$', '@', '#')
    }
}
