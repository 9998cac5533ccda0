/*
 * Marks strikethrough ranges while Android's Html parser builds text: an opening tag leaves a
 * zero-length marker span at the current end, and the matching closing tag finds that marker,
 * removes it and, if text was added in between, spans the range with a real strikethrough.
 */
package net.solbeno.ui.core.html

import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.style.StrikethroughSpan
import org.xml.sax.XMLReader

/**
 * Tag handler that renders 'strike' and 's' tags as strikethrough using a span.
 */
class StrikeThroughHtmlTagHandler : Html.TagHandler {

    override fun handleTag(
        opening: Boolean,
        tag: String,
        output: Editable,
        xmlReader: XMLReader?,
    ) {
        // "strike" matches in any letter case, but "s" matches only in lowercase.
        if (tag.equals("strike", true) || tag == "s") {
            processStrike(opening, output)
        }
    }

    private fun processStrike(
        opening: Boolean,
        editable: Editable,
    ) {
        val len = editable.length
        if (opening) {
            // SPAN_MARK_MARK keeps the empty marker at this offset while later text is appended
            // after it.
            editable.setSpan(StrikethroughSpan(), len, len, Spanned.SPAN_MARK_MARK)
        } else {
            val obj = getLast(editable, StrikethroughSpan::class.java)
            val where = editable.getSpanStart(obj)
            editable.removeSpan(obj)
            // An empty range, such as "<s></s>", leaves no span.
            if (where != len) {
                editable.setSpan(
                    StrikethroughSpan(),
                    where,
                    len,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }
    }

    private fun <T> getLast(
        editable: Editable,
        clazz: Class<T>,
    ): T? {
        val objs = editable.getSpans(0, editable.length, clazz)
        return if (objs.isEmpty()) {
            null
        } else {
            // Walks the spans backwards and returns the last marker whose flags are exactly
            // SPAN_MARK_MARK, or null when none has them.
            for (i in objs.size downTo 1) {
                if (editable.getSpanFlags(objs[i - 1]) == Spannable.SPAN_MARK_MARK) {
                    return objs[i - 1]
                }
            }
            null
        }
    }
}
