/*
 * Contract for showing an in-app message tied to an event string through a given presenter and
 * listener, reported as a Completable.
 */
package net.solbeno.marketing.core.launcher

import io.reactivex.rxjava3.core.Completable
import net.solbeno.marketing.inapp.InAppMessageListener
import net.solbeno.marketing.inapp.view.InAppMessagePresenter

interface MarketingInAppMessageLauncher {
    fun launch(
        event: String,
        presenter: InAppMessagePresenter,
        listener: InAppMessageListener
    ): Completable
}
