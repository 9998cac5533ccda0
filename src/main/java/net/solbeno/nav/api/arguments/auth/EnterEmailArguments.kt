/*
 * Holds the optional flow id and social network for the enter-email page, and converts them to and
 * from a Bundle or into a navigation Intent.
 */
package net.solbeno.nav.api.arguments.auth

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.navIntent
import net.solbeno.types.SocialNetwork

data class EnterEmailArguments(
    val flowId: String? = null,
    val socialNetwork: SocialNetwork? = null
) : NavArguments {

    companion object {
        const val PAGE_NAME = "enter_email"
    }

    /**
     * Rebuilds the arguments from the keys toBundle writes, and missing keys give null. A value
     * under socialNetwork that is not a SocialNetwork makes the cast throw.
     */
    @Suppress("unused")
    constructor(bundle: Bundle) : this(
        bundle.getString("flowId"),
        bundle["socialNetwork"] as SocialNetwork?
    )

    override fun toBundle(): Bundle = bundleOf(
        "flowId" to flowId,
        "socialNetwork" to socialNetwork
    )

    override fun toIntent(): Intent {
        return navIntent {
            appendPath(PAGE_NAME)
            appendPath(flowId)
            putExtras("socialNetwork" to socialNetwork)
        }
    }
}
