/*
 * Describes a story-browsing destination keyed by a required moduleId; the Bundle constructor
 * reads the same keys that toBundle writes, so the two round-trip.
 */
package net.solbeno.nav.api.arguments

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.navIntent

data class BrowseStoriesArguments(
    val moduleId: String,
    val title: String = "",
    val origin: String = "Unknown",
) : NavArguments {

    /**
     * Throws IllegalArgumentException when moduleId is absent, while title and origin fall back to
     * "" and "Unknown", matching the primary constructor's defaults.
     */
    constructor(bundle: Bundle) : this(
        moduleId = bundle.getString(BUNDLE_KEY_MODULE_ID)
            ?: throw IllegalArgumentException("Required value was null."),
        title = bundle.getString(BUNDLE_KEY_TITLE, ""),
        origin = bundle.getString(BUNDLE_KEY_ORIGIN, "Unknown"),
    )

    override fun toBundle() = bundleOf(
        BUNDLE_KEY_MODULE_ID to moduleId,
        BUNDLE_KEY_TITLE to title,
        BUNDLE_KEY_ORIGIN to origin, // originLogName
    )

    override fun toIntent(): Intent {
        // moduleId goes in the path and title in a query parameter, but origin travels only as an
        // extra, so it is not part of the URI.
        return navIntent {
            appendPath(PAGE_NAME)
            appendPath(moduleId)
            appendQueryParameter(BUNDLE_KEY_TITLE, title)
            putExtras(BUNDLE_KEY_ORIGIN to origin)
        }
    }

    companion object {

        const val PAGE_NAME = "browseStories"

        const val BUNDLE_KEY_MODULE_ID = "moduleId"
        const val BUNDLE_KEY_TITLE = "title"
        const val BUNDLE_KEY_ORIGIN = "originLogName"
    }
}
