/*
 * Contract for syncing marketing config, returned as a Completable to subscribe.
 */
package net.solbeno.marketing.config.repository

import io.reactivex.rxjava3.core.Completable
import net.solbeno.marketing.config.MarketingConfig

public interface MarketingConfigRepository {

    public fun sync(config: MarketingConfig): Completable
}
