/*
 * Asks a LookupHost for its BuildInfo; the result may be null.
 */
package net.solbeno.story

import net.solbeno.core.api.BuildInfo
import net.solbeno.core.api.LookupHost

class BuildInfoLookup : (LookupHost) -> BuildInfo? by { lookupHost ->
    lookupHost.lookup(BuildInfo::class.java)
}
