/*
 * Accumulates a navigation Intent: path segments and query parameters go into a Uri.Builder,
 * extras go straight into the Intent, and build() attaches the built Uri as the Intent's data.
 */
package net.solbeno.nav.api

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf

@NavIntentDsl
class NavIntentBuilder {

    /**
     * build() sets data on this one Intent, so repeated calls return the same instance.
     */
    private val intent: Intent = Intent("net.solbeno.shortz.NAVIGATE")
    private val uri: Uri.Builder = Uri.Builder().authority("nav.example")

    fun path(path: String): NavIntentBuilder = apply {
        uri.path(path)
    }

    @JvmOverloads
    fun appendPath(
        segment: String?,
        predicate: (String?) -> Boolean = NOT_EMPTY
    ): NavIntentBuilder = apply {
        // With the default predicate, null and empty segments are skipped, so appendPath("") adds
        // nothing.
        if (predicate.invoke(segment)) {
            uri.appendPath(segment)
        }
    }

    @JvmOverloads
    fun appendQueryParameter(
        key: String,
        value: String?,
        predicate: (String?) -> Boolean = NOT_EMPTY
    ): NavIntentBuilder = apply {
        if (predicate.invoke(value)) {
            uri.appendQueryParameter(key, value)
        }
    }

    fun putExtras(vararg extras: Pair<String, Any?>) = apply {
        // Extras merge into those already added; a repeated key keeps the later value.
        intent.putExtras(bundleOf(*extras))
    }

    fun putExtras(extras: Bundle) = apply {
        intent.putExtras(extras)
    }

    fun build(): Intent = intent.setData(uri.build())

    private companion object {
        private val NOT_EMPTY: (String?) -> Boolean = {
            when (it) {
                null -> false
                "" -> false
                else -> true
            }
        }
    }
}
