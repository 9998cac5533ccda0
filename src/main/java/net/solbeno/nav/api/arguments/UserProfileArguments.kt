/*
 * User profile takes no arguments: it has an empty Bundle and an intent built by navIntent with
 * the user path segment appended.
 */
package net.solbeno.nav.api.arguments

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.navIntent

object UserProfileArguments : NavArguments {

    const val PAGE_NAME = "user"

    override fun toBundle(): Bundle {
        return bundleOf()
    }

    override fun toIntent(): Intent {
        return navIntent { appendPath("user") }
    }

}
