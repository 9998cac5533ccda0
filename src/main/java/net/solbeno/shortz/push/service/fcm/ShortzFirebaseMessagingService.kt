/*
 * Firebase messaging service that hands each new token to the push registration repository.
 * onCreate injects dependencies through a lazily built component and then starts one subscription
 * on a relay. onNewToken feeds tokens into that relay, and onDestroy clears the subscription.
 * Injection must come before observeTokens, because the chain reads the lateinit fields as soon as
 * tokens arrive.
 */
package net.solbeno.shortz.push.service.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import net.solbeno.config.api.TermsOfService
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.ktx.addTo
import net.solbeno.core.ktx.toSerializedBuffered
import net.solbeno.shortz.push.di.DaggerPushMessagesServiceComponent
import net.solbeno.shortz.push.di.PushMessagesServiceComponent
import net.solbeno.shortz.push.repository.PushRegistrationRepository

internal class ShortzFirebaseMessagingService : FirebaseMessagingService() {

    private val pushMessagesServiceComponent: PushMessagesServiceComponent by lazy {
        DaggerPushMessagesServiceComponent.factory().create(this)
    }

    @Inject
    internal lateinit var pushRegistrationRepository: PushRegistrationRepository

    @Inject
    internal lateinit var termsOfService: TermsOfService

    private val tokenRelay: FlowableProcessorFacade<String> = PublishRelay.create<String>().toSerializedBuffered()
    private val disposable = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        pushMessagesServiceComponent.inject(this)
        observeTokens()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        tokenRelay.onNext(token)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }

    // Registers each new token once the terms of service have been accepted.
    private fun observeTokens() {
        tokenRelay.asFlowable()
            .distinctUntilChanged()
            .flatMapMaybe { token ->
                termsOfService.tosAccepted()
                    .filter { it }
                    .firstElement()
                    .map { token }
            }
            .flatMapCompletable { token ->
                pushRegistrationRepository.registerPushToken(token)
            }
            .onErrorComplete()
            .subscribe()
            .addTo(disposable)
    }
}
