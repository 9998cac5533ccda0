/*
 * Room database at schema version 1 holding only the pending_purchases table, with Converters
 * registered so Token and StockKeepingUnit columns can be stored.
 */
package net.solbeno.subscription.repository.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [PendingPurchase::class], version = 1)
@TypeConverters(value = [Converters::class])
abstract class PendingPurchasesDatabase : RoomDatabase() {
    abstract fun pendingPurchasesDao(): PendingPurchasesDao
}
