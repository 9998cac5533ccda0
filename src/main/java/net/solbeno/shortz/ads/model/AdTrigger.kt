/*
 * Enumerates the content-unlock actions that an ad can be tied to.
 */
package net.solbeno.shortz.ads.model

enum class AdTrigger { UNLOCK_IMAGE, UNLOCK_EPISODE }
