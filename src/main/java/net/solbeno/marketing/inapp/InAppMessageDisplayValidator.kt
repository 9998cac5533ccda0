/*
 * Declares an asynchronous yes-or-no check on a message, emitted once as a Single.
 */
package net.solbeno.marketing.inapp

import io.reactivex.rxjava3.core.Single

interface InAppMessageDisplayValidator {
    fun isValid(inAppMessage: InAppMessage): Single<Boolean>
}
