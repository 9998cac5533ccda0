/*
 * Maps a Trigger to the string key that its settings are stored under.
 */
package net.solbeno.marketing.trigger.repository.keys

import net.solbeno.marketing.trigger.Trigger

interface SettingKeyResolver {
    fun getKey(trigger: Trigger): String
}
