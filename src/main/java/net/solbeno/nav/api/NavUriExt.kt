/*
 * Extensions reading a Uri's path, which must be non-null, and its query parameters as a Bundle.
 */
package net.solbeno.nav.api

import android.net.Uri
import android.os.Bundle

val Uri.basePath: String
    get() = requireNotNull(path)

val Uri.arguments: Bundle
    get() {
        val arguments = Bundle()

        // Repeated keys become string arrays and single ones strings, so ?a=1&a=2&b=3 gives
        // a=[1,2] and b="3".
        queryParameterNames.forEach { queryParameter ->
            getQueryParameters(queryParameter).let { values ->
                when {
                    values.size > 1 -> arguments.putStringArray(queryParameter, values.toTypedArray())
                    values.isNotEmpty() -> arguments.putString(queryParameter, values.first())
                }
            }
        }

        return arguments
    }
