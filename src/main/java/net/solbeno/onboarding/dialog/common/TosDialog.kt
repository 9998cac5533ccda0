/*
 * Base for full-screen terms dialogs that cannot be cancelled. It reads the MoPub and vendors URLs
 * from its arguments. A subclass subscribes to initTosButtonListener, which arms the accept button
 * and waits for the first tap. On that tap it notifies the host activity, if that activity
 * implements TosCallback, and closes the dialog.
 */
package net.solbeno.onboarding.dialog.common

import net.solbeno.core.api.lifecycleActivity
import android.os.Bundle
import android.widget.Button

import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.core.Completable

import net.solbeno.core.api.RxSchedulers
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.log
import net.solbeno.onboarding.dialog.common.TosDescriptionInitializer.MoPubUrl
import net.solbeno.onboarding.dialog.common.TosDescriptionInitializer.VendorsListUrl
import net.solbeno.types.EventPropertyAction
import net.solbeno.ui.core.dialog.FullscreenDialog
import net.solbeno.zeppa.event.core.EventLogger

abstract class TosDialog : FullscreenDialog() {

    /**
     * Turns button clicks into an Rx stream; it is private, so only initTosButtonListener feeds
     * it.
     */
    private val tosAcceptedRelay = PublishRelay.create<Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Back presses and outside touches will not close the dialog.
        isCancelable = false
        super.onCreate(savedInstanceState)
    }

    internal fun requireMoPubUrl() = MoPubUrl(
        requireArguments().getString(PRIVACY_POLICY_URL_MOPUB).toString(),
    )

    internal fun requireVendorsListUrl() = VendorsListUrl(
        requireArguments().getString(VENDORS_LIST_URL).toString(),
    )

    /**
     * Only the first tap counts. If the activity is missing, !! makes the Completable fail. If the
     * activity is not a TosCallback, it completes without dismissing.
     */
    protected fun initTosButtonListener(
        acceptTosButton: Button,
        schedulers: RxSchedulers,
    ): Completable = tosAcceptedRelay
        .firstElement()
        .map { lifecycleActivity!! }
        .filter { it is TosCallback }
        .cast(TosCallback::class.java)
        .observeOn(schedulers.main())
        .doOnSubscribe {
            // The listener is set on subscribe, so the relay already has a subscriber when a tap
            // arrives.
            acceptTosButton.setOnClickListener { tosAcceptedRelay.accept(Unit) }
        }
        .doOnSuccess {
            // The activity is notified before the dialog is dismissed.
            it.onTosAccepted()
            dismiss()
        }
        .ignoreElement()

    /**
     * fromAction defers logging until subscription, so each subscription logs the event once.
     */
    protected fun logTosAccepted(eventLogger: EventLogger): Completable = Completable.fromAction {
        eventLogger.log(Event.ONBOARDING_ACT_ON_PVP_SCREEN) {
            action(
                EventPropertyAction.OnboardingActions.Continue,
            )
        }
    }

    interface TosCallback {
        fun onTosAccepted()
    }

    companion object {
        const val TAG = "tos_dialog"
        const val VENDORS_LIST_URL = "vendorsListUrl"
        const val PRIVACY_POLICY_URL_MOPUB = "privacyPolicyUrl"
    }
}
