/*
 * Splash takes no arguments: toBundle returns an empty Bundle, and toIntent sets only the navigate
 * action and a URI with the splash path segment.
 */
package net.solbeno.nav.api.arguments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import net.solbeno.nav.api.NavArguments

class SplashArguments : NavArguments {

    override fun toBundle(): Bundle {
        return bundleOf()
    }

    override fun toIntent(): Intent {
        return Intent("net.solbeno.shortz.NAVIGATE")
                .setData(
                    Uri.Builder()
                        .appendPath("splash")
                        .build()
                )
    }
}
