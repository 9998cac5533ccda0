/*
 * Room row for the pending_purchases table: one row per token, which is the primary key, paired
 * with its stock keeping unit, both stored as text through Converters.
 */
package net.solbeno.subscription.repository.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import net.solbeno.subscription.StockKeepingUnit
import net.solbeno.subscription.Token

@Entity(tableName = "pending_purchases")
data class PendingPurchase(
    @ColumnInfo(name = "token")
    @PrimaryKey
    val token: Token,

    @ColumnInfo(name = "sku")
    val sku: StockKeepingUnit
)
