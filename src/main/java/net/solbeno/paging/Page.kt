/*
 * One fetched page: its index, the overall result count, and its items.
 */
package net.solbeno.paging

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Page<out T>(
    val totalResults: Int,
    val pageIndex: Int,
    val results: List<T>
)
