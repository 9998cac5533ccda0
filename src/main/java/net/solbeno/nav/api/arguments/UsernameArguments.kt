/*
 * The username page takes no arguments: toBundle returns an empty Bundle, and toIntent appends
 * PAGE_NAME as a path segment inside navIntent.
 */
package net.solbeno.nav.api.arguments

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.navIntent

object UsernameArguments : NavArguments {

    const val PAGE_NAME = "username"

    override fun toBundle(): Bundle {
        return bundleOf()
    }

    override fun toIntent(): Intent {
        return navIntent { appendPath(PAGE_NAME) }
    }
}
