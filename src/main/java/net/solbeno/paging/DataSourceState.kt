/*
 * Describes a paged list's state: loading, loaded with a count, empty, or failed.
 */
package net.solbeno.paging

sealed class DataSourceState {
    object Loading : DataSourceState()
    data class Success(val itemCount: Int) : DataSourceState()
    object Empty : DataSourceState()
    data class Failure(val throwable: Throwable) : DataSourceState()
}
