/*
 * Sends analytics events for search screen activity through the injected EventLogger. These cover
 * a search (its term, manual flag, result count and origin), opening the search screen, and
 * navigating home. A search also updates user properties, and the first-search time is kept in
 * AppPreferences.
 */
package net.solbeno.shortz.search.logging

import java.util.Date

import javax.inject.Inject

import net.solbeno.core.api.AppPreferences
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.log
import net.solbeno.zeppa.event.core.EventLogger

class SearchLogger @Inject constructor(
    private val eventLogger: EventLogger,
    internal val appPreferences: AppPreferences
) {
    /**
     * count is reported as the number of results returned. Each call adds 1 to the total searches
     * and sets lastSearched to the current time.
     */
    fun logSearch(query: String, isManual: Boolean, count: Int, origin: String) {
        eventLogger.log(Event.SEARCH_CONTENT) {
            origin(origin)
            searchTerm(query)
            isManual(isManual)
            numberOfResultsReturned(count)

            userProperties {
                termsSearched(query)
                // Record the time of the very first search only once
                if (appPreferences.firstSearched == 0L) {
                    // One Date is used for both the stored preference and the event, so the two
                    // first-search times match. Later calls see a nonzero value and skip this
                    // block.
                    val current = Date()
                    appPreferences.firstSearched = current.time
                    firstSearched(current)
                }
                lastSearched(Date())
                incrementTotalNumberOfSearches(1L)
            }
        }
    }

    fun logView(origin: String) {
        eventLogger.log(Event.VIEW_SEARCH_SCREEN) {
            origin(origin)
        }
    }

    fun logNavigateToHome() {
        eventLogger.log(Event.VIEW_HOME_SCREEN) {
            origin("Search")
        }
    }
}
