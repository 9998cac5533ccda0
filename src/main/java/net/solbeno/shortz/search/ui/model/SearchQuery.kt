/*
 * Holds the search text, whether it matches the UI, and optional history.
 */
package net.solbeno.shortz.search.ui.model

import java.util.Deque

data class SearchQuery(
    val content: String,
    val isInSyncWithUi: Boolean,
    val history: Deque<String>? = null
)
