/*
 * Inline class that types a String as a URL; the text is not parsed or checked.
 */
package net.solbeno.types

@JvmInline
value class Url(val value: String)
