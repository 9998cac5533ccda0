/*
 * Asks a LookupHost for its RxSchedulers; the result may be null.
 */
package net.solbeno.story

import net.solbeno.core.api.LookupHost
import net.solbeno.core.api.RxSchedulers

class RxSchedulersLookup : (LookupHost) -> RxSchedulers? by { lookupHost ->
    lookupHost.lookup(RxSchedulers::class.java)
}
