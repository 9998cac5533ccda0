/*
 * Exposes the JWT as a Flowable rather than one value, so it can emit again later.
 */
package net.solbeno.core.api

import io.reactivex.rxjava3.core.Flowable

interface AuthenticationToken {
    fun jwtToken(): Flowable<String>
}
