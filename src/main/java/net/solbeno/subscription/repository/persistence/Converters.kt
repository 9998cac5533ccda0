/*
 * Room type converters that store Token and StockKeepingUnit as plain text columns, unwrapping
 * value when writing and wrapping the text when reading.
 */
package net.solbeno.subscription.repository.persistence

import androidx.room.TypeConverter
import net.solbeno.subscription.StockKeepingUnit
import net.solbeno.subscription.Token

class Converters {

    /**
     * The column text is passed straight to the Token constructor when a row is read.
     */
    @TypeConverter
    fun stringToToken(token: String): Token = Token(token)

    @TypeConverter
    fun tokenToString(token: Token): String = token.value

    @TypeConverter
    fun stringToStockKeepingUnit(sku: String): StockKeepingUnit = StockKeepingUnit(sku)

    @TypeConverter
    fun stockKeepingUnitToString(sku: StockKeepingUnit): String = sku.value
}
