/*
 * Stores pending purchases in a Room-backed database, converting between the domain
 * PendingPurchase and the persistence entity of the same name on the way in and out. Each
 * operation fetches the DAO, builds a lazy Rx source and subscribes it on the io scheduler, so no
 * database work runs until a caller subscribes.
 */
package net.solbeno.subscription.repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.core.api.RxSchedulers
import net.solbeno.subscription.PendingPurchase
import net.solbeno.subscription.repository.persistence.PendingPurchase as RoomPendingPurchase
import net.solbeno.subscription.repository.persistence.PendingPurchasesDatabase
import timber.log.Timber

@Singleton
class DefaultPendingPurchaseRepository @Inject constructor(
    private val database: PendingPurchasesDatabase,
    private val schedulers: RxSchedulers
) : PendingPurchaseRepository {

    override fun pendingPurchases(): Single<List<PendingPurchase>> {
        return database
            .pendingPurchasesDao()
            .pendingPurchases()
            .map { purchases -> purchases.map { PendingPurchase(it.sku, it.token) } }
            .subscribeOn(schedulers.io())
    }

    override fun storePurchase(purchase: PendingPurchase): Completable {
        return database
            .pendingPurchasesDao()
            .insertPendingPurchase(RoomPendingPurchase(purchase.token, purchase.sku))
            .doOnComplete { Timber.d("Stored pending purchase: $purchase") }
            .subscribeOn(schedulers.io())
    }

    override fun deletePurchases(purchases: List<PendingPurchase>): Completable {
        return database
            .pendingPurchasesDao()
            .deletePendingPurchases(purchases.map { RoomPendingPurchase(it.token, it.sku) })
            .subscribeOn(schedulers.io())
    }
}
