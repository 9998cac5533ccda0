/*
 * Converts search arguments, a query and an optional origin, to and from a Bundle, and builds the
 * navigation intent, which carries the query both as a URI parameter and in the extras.
 */
package net.solbeno.nav.api.arguments

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.navIntent

data class SearchArguments(
        val query: String = "",
        val origin: String? = null,
) : NavArguments {

    /**
     * Convenience constructor for [Bundle] unpacking.
     */
    constructor(
        bundle: Bundle
    ) : this(
        requireNotNull(bundle.getString(BUNDLE_KEY_QUERY, "")),
        bundle.getString("originLogName")
    )

    override fun toBundle(): Bundle {
        return bundleOf(
            BUNDLE_KEY_QUERY to this.query,
            "originLogName" to origin
        )
    }

    override fun toIntent(): Intent {
        return navIntent {
            appendPath(PAGE_NAME)
            appendQueryParameter(BUNDLE_KEY_QUERY, query)
            putExtras(toBundle())
        }
    }

    companion object {
        const val PAGE_NAME = "search"

        const val BUNDLE_KEY_QUERY = "query"
    }
}
