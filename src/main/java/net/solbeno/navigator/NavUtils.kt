package net.solbeno.navigator

import android.content.Intent
import android.net.Uri

/**
 * Rewrites intent URIs so every app link carries the "shortz.io" authority before interceptors
 * match on it.
 */
object NavUtils {
    /**
     * Adds the default authority to the intent URI when it has none, and moves a foreign
     * authority of a "shortz" URI into its path.
     */
    fun overrideSolbenoUri(intent: Intent): Intent {
        // An intent without data is returned as is.
        val uri = intent.data ?: return intent
        return if (uri.authority == null) {
            // Copies the intent so the caller's instance keeps its original URI.
            Intent(intent).setData(fixNullAuthority(uri))
        } else if ("shortz" == uri.scheme && uri.authority != "shortz.io") {
            Intent(intent).setData(fixMissingAuthority(uri))
        } else {
            intent
        }
    }

    private fun fixNullAuthority(uri: Uri): Uri {
        return uri.buildUpon().authority("shortz.io").build()
    }

    private fun fixMissingAuthority(uri: Uri): Uri {
        val uriAuthority = uri.authority ?: return uri

        return Uri.Builder()
            .scheme(uri.scheme)
            .authority("shortz.io")
            .appendPath(uriAuthority).apply {
                uri.pathSegments.forEach { appendPath(it) }
                // Path segments are appended decoded and re-encoded; the query is passed in its
                // encoded form.
                encodedQuery(uri.encodedQuery)
            }.build()
    }
}
