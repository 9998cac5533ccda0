/*
 * Wraps an optional step_info string for a demographics dialog; its navIntent block appends no
 * path and carries the bundle only as extras.
 */
package net.solbeno.nav.api.arguments

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.navIntent

data class DemographicsDialogArguments(
    val stepInfo: String = "",
) : NavArguments {

    constructor(args: Bundle) : this(
            stepInfo = args.getString(STEP_INFO, "")
    )

    override fun toBundle() = bundleOf(
            STEP_INFO to stepInfo
    )

    override fun toIntent(): Intent {
        return navIntent {
            putExtras(toBundle())
        }
    }

    companion object {
        /**
         * Private key, so only this class's constructor and toBundle read or write it.
         */
        private const val STEP_INFO = "step_info"
    }
}
