/*
 * Inline class that types an Int as a percentage without boxing it in most uses.
 */
package net.solbeno.types

@JvmInline
value class Percentage(val value: Int)
