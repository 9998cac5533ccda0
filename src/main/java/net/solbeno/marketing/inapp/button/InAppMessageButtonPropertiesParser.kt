/*
 * Contract for turning a button properties string into properties, or null.
 */
package net.solbeno.marketing.inapp.button

interface InAppMessageButtonPropertiesParser {
    fun parse(properties: String): InAppMessageButtonProperties?
}
