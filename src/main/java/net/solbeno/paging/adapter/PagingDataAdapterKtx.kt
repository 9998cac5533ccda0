/*
 * Maps Paging's combined load states onto DataSourceState by looking only at the refresh state, so
 * append and prepend states never reach the callback.
 */
package net.solbeno.paging.adapter

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import net.solbeno.paging.DataSourceState
import timber.log.Timber

fun PagingDataAdapter<*, *>.addDataSourceStateListener(
    dataSourceStateListener: (DataSourceState) -> Unit
): (CombinedLoadStates) -> Unit {
    val listener: (CombinedLoadStates) -> Unit = { loadStates ->
        val refresh = loadStates.refresh
        Timber.d("Paging refresh state $refresh, item count: $itemCount")
        when {
            // The order of cases matters: Error and Loading are reported whatever the item count.
            // NotLoading with no items gives Empty, and anything else gives Success; for example,
            // 20 loaded items gives Success(20).
            refresh is LoadState.Error -> dataSourceStateListener(DataSourceState.Failure(refresh.error))
            refresh is LoadState.Loading -> dataSourceStateListener(DataSourceState.Loading)
            refresh is LoadState.NotLoading && itemCount <= 0 -> dataSourceStateListener(DataSourceState.Empty)
            else -> dataSourceStateListener(DataSourceState.Success(itemCount))
        }
    }
    addLoadStateListener(listener)
    // Paging 3.3 tells a listener added after the first load nothing until the next change, so
    // items already there are reported now.
    if (itemCount > 0) dataSourceStateListener(DataSourceState.Success(itemCount))
    // The listener is returned so the caller can pass it to removeLoadStateListener.
    return listener
}
