/*
 * Opens a URI, so callers need not know how it is shown.
 */
package net.solbeno.ui.core.uri

import android.net.Uri

interface UriLauncher {
    fun launch(uri: Uri)
}
