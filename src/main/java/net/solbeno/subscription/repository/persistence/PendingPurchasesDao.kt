/*
 * Room access to pending purchases; each call returns an RxJava Single or Completable that does
 * its database work when subscribed.
 */
package net.solbeno.subscription.repository.persistence

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import net.solbeno.subscription.Token

@Dao
interface PendingPurchasesDao {

    /**
     * Saving a token that already exists replaces that row, so each token keeps at most one sku.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPendingPurchase(purchase: PendingPurchase): Completable

    @Query("SELECT * FROM pending_purchases")
    fun pendingPurchases(): Single<List<PendingPurchase>>

    /**
     * Room fails this Single with EmptyResultSetException when no row has the token.
     */
    @Query("SELECT * FROM pending_purchases where token = :token")
    fun pendingPurchaseByToken(token: Token): Single<PendingPurchase>

    /**
     * Rows are matched by their token primary key; tokens not in the table are skipped.
     */
    @Delete
    fun deletePendingPurchases(purchases: List<PendingPurchase>): Completable
}
