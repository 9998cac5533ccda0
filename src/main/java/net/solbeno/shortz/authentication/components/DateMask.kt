/*
 * Turns free text typed into a field into a masked date. afterTextChanged keeps only the digits,
 * caps them at eight and lays them over a template picked from the locale, with a dot after the
 * day and month parts. formatText builds the shown string and getLength works out the cursor
 * position. The result is pushed to a relay that dateInput exposes. The template and formatter
 * come from one lazily chosen DateSyntax, so display order and parsing order always match.
 */
package net.solbeno.shortz.authentication.components

import android.text.Editable
import android.text.TextWatcher
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Flowable
import java.util.Locale
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.ktx.toSerializedBuffered
import org.threeten.bp.format.DateTimeFormatter

class DateMask(val locale: Locale) : TextWatcher {

    private var editing = false
    /**
     * Last string this watcher produced. When that string is written back into the field, the next
     * callback matches it and is ignored, so the watcher does not loop.
     */
    private var updatedText = ""

    private val separator = "."
    private val maxLength = 8

    private val dateInputRelay: FlowableProcessorFacade<DateData> = BehaviorRelay.create<DateData>().toSerializedBuffered()
    fun dateInput(): Flowable<DateData> = dateInputRelay.asFlowable()

    private val syntax by lazy { initSyntax() }
    val formatter: DateTimeFormatter get() = syntax.formatter
    val placeholder get() = formatText("")

    override fun afterTextChanged(s: Editable) {
        if (s.toString() != updatedText && !editing) {
            val unmaskedString = buildString {
                s.forEach { char ->
                    if (char.isDigit()) {
                        append(char)
                    }
                }
            }
            // Digits past the eighth are dropped, so pasting a long number still gives a full
            // date.
            val maskedString = unmaskedString.subSequence(0, minOf(unmaskedString.length, maxLength)).toString()
            updatedText = formatText(maskedString)
            dateInputRelay.onNext(DateData(updatedText, getLength(maskedString.length), maskedString.length == maxLength))
        }
    }

    /**
     * Overwrites the template from the left with the digits, then inserts dots at 2 and 5. For
     * example, "1203" with the default template gives "1203YYYY", then "12.03YYYY", then
     * "12.03.YYYY". With no digits it gives the bare placeholder.
     */
    private fun formatText(sequence: CharSequence): String {
        val cleanCharacters = sequence
        return buildString {
            append(syntax.value)
            var index = 0
            cleanCharacters.forEach { character ->
                setCharAt(index++, character)
            }
            insert(2, separator)
            insert(5, separator)
        }
    }

    private fun initSyntax(): DateSyntax {
        // Only the exact tag "en-US" gives month-first order. Any other tag, including plain "en",
        // uses day-first.
        return when (locale.toLanguageTag()) {
            "en-US" -> DateSyntax.UnitedStates
            else -> DateSyntax.Default
        }
    }

    // @formatter:off
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
    // @formatter:on

    private fun getLength(inputLength: Int): Int {
        var length = inputLength
        when {
            length < 3 -> return length
            length < 5 -> length += 1
            else -> length += 2
        }
        return length
    }

    data class DateData(
        var currentDateInput: String,
        var position: Int,
        var filledOut: Boolean
    )

    private sealed class DateSyntax(val value: String, val formatter: DateTimeFormatter) {
        object Default : DateSyntax("DDMMYYYY", DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        object UnitedStates : DateSyntax("MMDDYYYY", DateTimeFormatter.ofPattern("MM.dd.yyyy"))
    }

}
