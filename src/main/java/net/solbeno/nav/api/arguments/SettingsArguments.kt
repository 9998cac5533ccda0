/*
 * Settings takes no arguments: its Bundle is empty, and its intent is the navigate action with a
 * data URI that holds only the settings path segment.
 */
package net.solbeno.nav.api.arguments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import net.solbeno.nav.api.NavArguments

object SettingsArguments : NavArguments {

    override fun toBundle(): Bundle {
        return bundleOf()
    }

    override fun toIntent(): Intent {
        return Intent("net.solbeno.shortz.NAVIGATE")
            .setData(
                Uri.Builder()
                    .appendPath("settings")
                    .build()
            )
            .putExtras(toBundle())
    }
}
