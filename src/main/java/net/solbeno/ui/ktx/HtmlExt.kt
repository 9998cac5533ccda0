/*
 * Escapes angle brackets as HTML entities; other characters stay unchanged.
 */
package net.solbeno.ui.ktx

fun CharSequence.replaceHtmlTagChars() =
        Regex.fromLiteral("<").replace(this, "&lt;")
                .let {
                    Regex.fromLiteral(">").replace(it, "&gt;")
                }
