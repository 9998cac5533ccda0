/*
 * Navigation target with no arguments: its bundle is empty, and its intent's navIntent block
 * appends only the "age" path segment.
 */
package net.solbeno.nav.api.arguments

import android.content.Intent
import androidx.core.os.bundleOf
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.navIntent

object AgeArguments : NavArguments {

    const val PAGE_NAME = "age"

    override fun toBundle() = bundleOf()

    override fun toIntent(): Intent {
        return navIntent {
            appendPath(PAGE_NAME)
        }
    }
}
