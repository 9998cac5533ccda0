/*
 * Carries the required email and optional social network for the enter-password page, and converts
 * them to and from a Bundle or into a navigation Intent whose path includes the email.
 */
package net.solbeno.nav.api.arguments.auth

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.navIntent
import net.solbeno.types.SocialNetwork

data class EnterPasswordArguments(
    val email: String,
    val socialNetwork: SocialNetwork? = null
) : NavArguments {

    companion object {
        const val PAGE_NAME = "enter_password"
    }

    /**
     * Throws IllegalArgumentException when the bundle has no email string, while socialNetwork
     * stays null if absent.
     */
    @Suppress("unused")
    constructor(bundle: Bundle) : this(
        requireNotNull(bundle.getString("email")),
        bundle["socialNetwork"] as SocialNetwork?
    )

    override fun toBundle(): Bundle = bundleOf(
        "email" to email,
        "socialNetwork" to socialNetwork
    )

    override fun toIntent(): Intent {
        return navIntent {
            appendPath(PAGE_NAME)
            appendPath(email)
            putExtras("socialNetwork" to socialNetwork)
        }
    }
}
