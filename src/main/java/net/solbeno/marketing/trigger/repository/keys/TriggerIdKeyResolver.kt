/*
 * Keys a trigger by the decimal string of its hashCode, so equal triggers get the same key.
 */
package net.solbeno.marketing.trigger.repository.keys

import net.solbeno.marketing.trigger.Trigger

class TriggerIdKeyResolver : SettingKeyResolver {

    override fun getKey(trigger: Trigger): String = trigger.hashCode().toString()
}
