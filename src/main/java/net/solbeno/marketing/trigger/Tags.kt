/*
 * String constants for tag values that a Trigger's tags set may contain.
 */
package net.solbeno.marketing.trigger

object Tags {
    const val BLOCKING = "blocking"
}
