/*
 * Carries the verification type, flow id and optional social network for the verify-email page,
 * and converts them to and from a Bundle or into a navigation Intent.
 */
package net.solbeno.nav.api.arguments.auth

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.navIntent
import net.solbeno.types.SocialNetwork

data class VerifyEmailArguments(
    val type: VerifyType,
    val flowId: String,
    val socialNetwork: SocialNetwork? = null
) : NavArguments {

    companion object {
        const val PAGE_NAME = "verify_email"
    }

    enum class VerifyType {
        EMAIL_LOGIN,
        SOCIAL_LOGIN,
        ACCOUNT_RECOVER
    }

    /**
     * The type is stored by its enum name and uppercased before valueOf, so "email_login" also
     * parses. A missing or unknown name throws.
     */
    @Suppress("unused")
    constructor(bundle: Bundle) : this(
        VerifyType.valueOf(requireNotNull(bundle.getString("type")).uppercase()),
        requireNotNull(bundle.getString("flowId")),
        bundle["socialNetwork"] as SocialNetwork?
    )

    override fun toBundle(): Bundle = bundleOf(
        "flowId" to flowId,
        "type" to type.name,
        "socialNetwork" to socialNetwork
    )

    override fun toIntent(): Intent {
        return navIntent {
            appendPath(PAGE_NAME)
            // The path becomes the page name, the type name, then the flow id, for example
            // verify_email, then ACCOUNT_RECOVER, then the id.
            appendPath(type.name)
            appendPath(flowId)
            putExtras("socialNetwork" to socialNetwork)
        }
    }
}
