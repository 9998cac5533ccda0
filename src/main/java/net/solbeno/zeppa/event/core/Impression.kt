package net.solbeno.zeppa.event.core

import java.util.Locale

/**
 *  An Impression represents an instance of an item (e.g. grid view item)
 *  in which various properties are tracked to report the impression
 *  as an event.
 *
 *  ctype, itemId, position are intentionally immutable as its the
 *  identifiers. Its the mutable fields that represent facts.
 */
class Impression(
        val ctype : Byte,
        val itemId : String,
        val origin : String,
        val position: Int,
        var showTimestamp : Long = 0,
        var hideTimestamp : Long = 0,
        var maxTimeShown : Long = 0 ) {

    /**
     * While still shown (hide not after show), visible time runs to now; e.g. shown at 1000 and
     * now 4000 gives 3000.
     */
    fun getImpressionTime() : Long {
        var visible = hideTimestamp - showTimestamp
        if ( visible <= 0 && showTimestamp > 0 ) {
            visible = currentTimeMillis() - showTimestamp
        }
        // Keeps the longest span seen, so a later shorter reading never lowers the result.
        maxTimeShown = Math.max( maxTimeShown, visible )
        return maxTimeShown
    }

    fun updateHideTimestamp() { hideTimestamp = currentTimeMillis() ; maxTimeShown = getImpressionTime() }

    /**
     * Showing again starts a fresh span and discards the previous maximum.
     */
    fun updateShowTimestamp() { hideTimestamp = 0 ; maxTimeShown = 0 ; showTimestamp = currentTimeMillis() }

    fun clearTimestamps() { hideTimestamp = 0 ; showTimestamp = 0 ; maxTimeShown = 0 }

    private fun currentTimeMillis() : Long{
        return System.currentTimeMillis()
    }

    override fun toString(): String {
        // The string is built before formatting, so a '%' in itemId would be read as a format
        // directive.
        return String.format(Locale.ENGLISH, "Impression " + itemId + " pos " + position + " visible for " + maxTimeShown)
    }
}
