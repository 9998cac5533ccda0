/*
 * Declares showing a message through a given presenter, reporting outcomes to a listener, with
 * completion or failure signalled by a Completable.
 */
package net.solbeno.marketing.inapp

import io.reactivex.rxjava3.core.Completable

import net.solbeno.marketing.inapp.view.InAppMessagePresenter

interface InAppMessageManager {
    fun displayMessage(
        message: InAppMessage,
        presenter: InAppMessagePresenter,
        listener: InAppMessageListener
    ): Completable
}
