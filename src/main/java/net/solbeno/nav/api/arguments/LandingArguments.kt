/*
 * Carries an optional origin name under "originLogName", the key EpisodeArguments also uses, and
 * navigates to "landing" with that bundle as extras.
 */
package net.solbeno.nav.api.arguments

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.navIntent

data class LandingArguments(
    private val origin: String? = null
) : NavArguments {

    /**
     * A missing key leaves origin null.
     */
    constructor(bundle: Bundle) : this(
        origin = bundle.getString("originLogName")
    )

    override fun toBundle(): Bundle = bundleOf(
        "originLogName" to origin
    )

    override fun toIntent(): Intent = navIntent {
        appendPath("landing")
        putExtras(toBundle())
    }
}
