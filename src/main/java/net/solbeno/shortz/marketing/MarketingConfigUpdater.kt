/*
 * Declares one config-update operation whose outcome is reported only as completion or error
 * through an RxJava Completable.
 */
package net.solbeno.shortz.marketing

import io.reactivex.rxjava3.core.Completable

interface MarketingConfigUpdater {

    fun updateConfig(): Completable
}
