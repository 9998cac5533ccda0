package net.solbeno.subscription.repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import net.solbeno.subscription.PendingPurchase

/**
 * Stores purchases that are waiting to be handled, so they outlast a process restart until they
 * are deleted.
 */
interface PendingPurchaseRepository {

    /** Returns the list of stored pending purchases */
    fun pendingPurchases(): Single<List<PendingPurchase>>

    /**
     * Stores a purchase to the repository.
     *
     * @param purchase - the pending purchase to store in the repository
     */
    fun storePurchase(purchase: PendingPurchase): Completable

    /**
     * Deletes purchases from the repository.
     *
     * @param purchases - the pending purchases to delete from the repository
     */
    fun deletePurchases(purchases: List<PendingPurchase>): Completable
}
