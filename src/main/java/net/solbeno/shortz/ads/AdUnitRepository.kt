/*
 * Declares lookup of an ad unit id by provider, with optional type and trigger, as a Maybe that
 * may complete empty.
 */
package net.solbeno.shortz.ads

import io.reactivex.rxjava3.core.Maybe
import net.solbeno.shortz.ads.model.AdProvider
import net.solbeno.shortz.ads.model.AdTrigger
import net.solbeno.shortz.ads.model.AdType

interface AdUnitRepository {
    fun findAdUnitId(
        adProvider: AdProvider,
        adType: AdType? = null,
        adTrigger: AdTrigger? = null
    ): Maybe<String>
}
