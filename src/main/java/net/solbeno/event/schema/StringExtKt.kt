/*
 * Converts snake case or spaced text to title case, so "CLICK_STORY" becomes "Click Story".
 */
package net.solbeno.event.schema

val titleCase: (String) -> String = { it.titleCase }

val String.titleCase: String
    get() = this.replace("_", " ").uppercaseEachWord(" ")

private fun String.uppercaseEachWord(separator: String): String {
    return splitToSequence(" ").joinToString(separator) { word ->
        when {
            // Empty words, produced by doubled separators, stay as they are, so "a__b" becomes "A
            // B". The English locale keeps the case mapping the same on every device.
            word.isNotEmpty() ->
                word.substring(0, 1)
                    .uppercase(java.util.Locale.ENGLISH)
                    .plus(
                        word.substring(1)
                            .lowercase(java.util.Locale.ENGLISH)
                    )
            else -> word
        }
    }
}
