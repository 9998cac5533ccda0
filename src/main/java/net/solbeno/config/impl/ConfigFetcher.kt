/*
 * Fetches config for a trigger and reports success or failure through a Completable; ConfigModule
 * binds it to JsonConfigFetcher.
 */
package net.solbeno.config.impl

import io.reactivex.rxjava3.core.Completable
import net.solbeno.config.api.ConfigTrigger

interface ConfigFetcher {
    fun fetch(trigger: ConfigTrigger): Completable
}
