/*
 * Turns free typing in a date field into a fixed dotted date mask and publishes each result as a
 * stream of DateData. afterTextChanged keeps at most eight digits from the edited text. formatText
 * lays those digits over a locale-chosen letter template and inserts two dots. getLength works out
 * the cursor position for the result. The template also supplies the placeholder and the matching
 * parse formatter.
 */
package net.solbeno.shortz.authentication.features.details

import android.text.Editable
import android.text.TextWatcher
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Flowable
import java.util.Locale
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.ktx.toSerializedBuffered
import org.threeten.bp.format.DateTimeFormatter

@Suppress("MagicNumber")
class DateMask(val locale: Locale) : TextWatcher {

    private val separator: String = "."
    private val maxLength = 8

    /**
     * No shown code sets this to true, so in this file only the updatedText check skips events.
     */
    private var editing = false
    /**
     * Last formatted text emitted; a change whose text equals it is ignored, so writing it back
     * into the field does not cause another emission.
     */
    private var updatedText = ""

    private val dateInputRelay: FlowableProcessorFacade<DateData> =
        BehaviorRelay.create<DateData>().toSerializedBuffered()

    /**
     * Lazy, so the locale is read on first use of formatter, placeholder or formatting.
     */
    private val syntax: DateSyntax by lazy { initSyntax() }

    val formatter: DateTimeFormatter
        get() = syntax.formatter

    val placeholder: String
        get() = formatText("")

    fun dateInput(): Flowable<DateData> {
        return dateInputRelay.asFlowable()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        val string = s.toString()
        if (string == updatedText || editing) {
            return
        }

        // Drops every non-digit and keeps the first eight digits, e.g. "12a03" gives "1203".
        val formattedString = buildString {
            s.forEach { c ->
                if (c.isDigit()) {
                    append(c)
                }
            }
        }.let { it.subSequence(0, Math.min(it.length, maxLength)).toString() }

        updatedText = formatText(formattedString)
        dateInputRelay.onNext(
            DateData(
                currentDateInput = updatedText,
                position = getLength(formattedString.length),
                filledOut = formattedString.length == maxLength
            )
        )
    }

    /**
     * Digits replace template letters from the left, then dots go in at 2 and 5: "1203" on
     * "DDMMYYYY" gives "12.03YYYY", then "12.03.YYYY". Empty input yields the bare placeholder,
     * and setCharAt stays in range because callers pass at most eight digits.
     */
    private fun formatText(formattedString: CharSequence): String {
        return StringBuilder().apply {
            append(syntax.value)
            var i = 0
            for (m in formattedString) {
                this.setCharAt(i++, m)
            }
            insert(2, separator)
            insert(5, separator)
        }.toString()
    }

    private fun initSyntax(): DateSyntax {
        // Only the exact tag "en-US" gets month-first order.
        return if (locale.toLanguageTag() == "en-US") {
            DateSyntax.UnitedStates
        } else {
            DateSyntax.Default
        }
    }

    /**
     * Adds one for each dot already passed: 2 digits give 2, 4 give 5 (after "12.03"), 5 give 7
     * (after "12.03.2").
     */
    private fun getLength(length: Int): Int {

        val lengthInEditable = when {
            length < 3 -> length
            length in 3..4 -> length + 1
            else -> length + 2
        }
        return lengthInEditable
    }

    private sealed class DateSyntax(val value: String, val formatter: DateTimeFormatter) {

        object UnitedStates : DateSyntax(
            value = "MMDDYYYY",
            formatter = DateTimeFormatter.ofPattern("MM.dd.yyyy")
        )

        object Default : DateSyntax(
            value = "DDMMYYYY",
            formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        )
    }

    /**
     * position is the cursor index in currentDateInput, and filledOut is true once all eight
     * digits are present.
     */
    data class DateData(
        var currentDateInput: String,
        var position: Int,
        var filledOut: Boolean
    )
}
