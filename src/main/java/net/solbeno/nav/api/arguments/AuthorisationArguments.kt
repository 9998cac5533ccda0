/*
 * Carries an optional Origin for the authorisation screen, round-tripping it through a Bundle
 * under the "origin" key and packing it as extras on an ACTION_NAVIGATE intent.
 */
package net.solbeno.nav.api.arguments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import java.io.Serializable
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.Navigator

data class AuthorisationArguments(
    val origin: Origin? = null,
) : NavArguments {

    /**
     * A missing or non-Origin value becomes a null origin rather than throwing.
     */
    constructor(bundle: Bundle) : this(
        origin = bundle.getSerializable(ORIGIN) as? Origin,
    )

    sealed class Origin : Serializable {
        object Onboarding : Origin()

        data class UnlockImage(
            val imageId: String,
            val imageUrl: String,
        ) : Origin()

        data class UnlockEpisode(
            val chapterId: String,
        ) : Origin()
    }

    override fun toBundle() = bundleOf(ORIGIN to origin)

    override fun toIntent(): Intent {
        // The data URI holds only this path segment, with no scheme or authority.
        return Intent(Navigator.ACTION_NAVIGATE)
            .setData(Uri.Builder().appendPath(FRAGMENT_NAME).build())
            .putExtras(toBundle())
    }

    companion object {
        private const val FRAGMENT_NAME = "authorisation"
        const val ORIGIN = "origin"
    }
}
