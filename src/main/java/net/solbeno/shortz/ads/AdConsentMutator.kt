/*
 * Declares one entry point for pushing a new ConsentData value.
 */
package net.solbeno.shortz.ads

interface AdConsentMutator {
    fun emitConsentData(consentData: ConsentData)
}
