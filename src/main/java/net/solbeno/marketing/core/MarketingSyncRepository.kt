/*
 * Abstracts the last-sync timestamp store behind Rx types, so storage can be swapped.
 */
package net.solbeno.marketing.core

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface MarketingSyncRepository {

    fun setLastSync(timestamp: Long): Completable

    fun getLastSync(): Single<Long>

    fun hasSyncTime(): Single<Boolean>

}
