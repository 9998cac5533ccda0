/*
 * Same check as ContextToLookupHost: context as LookupHost, else null.
 */
package net.solbeno.story

import android.content.Context
import net.solbeno.core.api.LookupHost

object ContextToLookupHostD : (Context?) -> LookupHost? by { context ->
    context.takeIf { it is LookupHost } as? LookupHost
}
