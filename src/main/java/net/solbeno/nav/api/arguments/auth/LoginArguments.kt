/*
 * A singleton with no data: the login page's Bundle is empty and its Intent path holds only the
 * page name.
 */
package net.solbeno.nav.api.arguments.auth

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.navIntent

object LoginArguments : NavArguments {

    const val PAGE_NAME = "login"

    override fun toBundle(): Bundle = bundleOf()

    override fun toIntent(): Intent {
        return navIntent {
            appendPath(PAGE_NAME)
        }
    }
}
