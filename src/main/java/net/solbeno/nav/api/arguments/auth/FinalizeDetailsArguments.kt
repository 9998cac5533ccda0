/*
 * Carries the required flow id and optional social network for the finalize-details page, and
 * converts them to and from a Bundle or into a navigation Intent.
 */
package net.solbeno.nav.api.arguments.auth

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.navIntent
import net.solbeno.types.SocialNetwork

data class FinalizeDetailsArguments(
    val flowId: String,
    val socialNetwork: SocialNetwork? = null
) : NavArguments {

    companion object {
        const val PAGE_NAME = "finalize_details"
    }

    /**
     * Throws IllegalArgumentException if flowId is missing, because the primary constructor needs
     * a non-null id.
     */
    @Suppress("unused")
    constructor(bundle: Bundle) : this(
        requireNotNull(bundle.getString("flowId")),
        bundle["socialNetwork"] as SocialNetwork?
    )

    override fun toBundle(): Bundle = bundleOf(
        "flowId" to flowId,
        "socialNetwork" to socialNetwork
    )

    /**
     * The path reads the page name then the flow id, and only the network goes in as an extra.
     */
    override fun toIntent(): Intent {
        return navIntent {
            appendPath(PAGE_NAME)
            appendPath(flowId)
            putExtras("socialNetwork" to socialNetwork)
        }
    }
}
