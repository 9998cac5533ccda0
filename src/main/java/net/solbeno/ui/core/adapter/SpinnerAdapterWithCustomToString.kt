/*
 * Spinner adapter that shows each item through customToString instead of toString, both in the
 * closed view and in the dropdown rows. Both kinds of row use the support spinner dropdown layout.
 * After the base class builds a row, findTextView locates its text view and overwrites the text.
 */
package net.solbeno.ui.core.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.view.children
import net.solbeno.ui.core.R

class SpinnerAdapterWithCustomToString<T>(
    context: Context,
    items: List<T>,
    private val customToString: (T) -> String
) : ArrayAdapter<T>(context, R.layout.support_simple_spinner_dropdown_item, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getView(position, convertView, parent).apply {
            // A null item sets the text to null, which leaves the label empty.
            findTextView(this)?.text = getItem(position)?.let(customToString)
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getDropDownView(position, convertView, parent).apply {
            findTextView(this)?.text = getItem(position)?.let(customToString)
        }
    }

    // Depth-first search for the first TextView in the hierarchy.
    private fun findTextView(view: View): TextView? {
        return when (view) {
            is TextView -> view
            is ViewGroup -> {
                // Children are searched in order, and the search stops at the first match. A
                // TextView nested inside an earlier child therefore wins over a direct child that
                // comes later.
                view.children.forEach { child ->
                    val textView = findTextView(child)
                    if (textView != null) {
                        return textView
                    }
                }
                // When no TextView is found, the safe call in the caller leaves the row's text
                // unchanged.
                return null
            }
            else -> null
        }
    }
}
