/*
 * Holds one resolved navigation request: the URI, its Intent, the matched route and two stack
 * flags.
 */
package net.solbeno.navigator

import android.content.Intent
import android.net.Uri
import net.solbeno.core.ktx.cloneBundle
import net.solbeno.nav.api.NavDestination
import net.solbeno.nav.api.NavRoute

data class NavAction(
    val uri: Uri,
    val intent: Intent,
    val route: NavRoute,
    val singleTop: Boolean = false,
    val clearStack: Boolean = false,
) {
    fun toDestination(): NavDestination {
        // Throws IllegalArgumentException when intent.data is null; the URI comes from the intent,
        // not the uri field.
        return NavDestination(requireNotNull(intent.data), route.className, route.arguments.cloneBundle(), route.uuid)
    }
}
