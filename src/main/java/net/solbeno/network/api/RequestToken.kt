/*
 * Supplies a token to subscribers as a Flowable of strings.
 */
package net.solbeno.network.api

import io.reactivex.rxjava3.core.Flowable

interface RequestToken {
    fun token(): Flowable<String>
}
