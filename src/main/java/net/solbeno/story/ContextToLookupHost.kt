/*
 * Returns the context cast to LookupHost when it implements one, otherwise null.
 */
package net.solbeno.story

import android.content.Context
import net.solbeno.core.api.LookupHost

object ContextToLookupHost : (Context?) -> LookupHost? by { context ->
    context.takeIf { it is LookupHost } as? LookupHost
}
