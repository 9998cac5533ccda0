package net.solbeno.marketing.inapp

import android.view.View
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.addTo
import net.solbeno.marketing.core.MarketingLogger
import net.solbeno.marketing.inapp.view.InAppMessageHtmlViewFactory
import net.solbeno.marketing.inapp.view.InAppMessagePresenter
import net.solbeno.marketing.inapp.view.InAppMessageView
import net.solbeno.marketing.inapp.view.InAppMessageViewListener
import timber.log.Timber

/**
 * Shows in-app messages with a [InAppMessagePresenter] and reports the results to the given
 * [InAppMessageListener].
 * The listener can react to click and dismiss events from the [InAppMessageView] and navigate
 * further when needed.
 *
 * Only one message view can be displayed at a time by this manager.
 *
 * The [InAppMessageView] is created and removed on the main thread, while the rest of the work
 * is observed on the computation scheduler.
 *
 * The [InAppMessageView] is added to the [InAppMessagePresenter] while the manager waits
 * for it to be loaded, using the presenter's timeout.
 */
@Singleton
class InAppMessageOverlayManager @Inject constructor(
    private val logger: MarketingLogger,
    private val schedulers: RxSchedulers,
    private val messageViewFactory: InAppMessageHtmlViewFactory
) : InAppMessageManager {

    /**
     * Cleared each time a new message starts, which drops pending remove subscriptions from the
     * previous message's callbacks.
     */
    private val messageDisposable = CompositeDisposable()
    /**
     * Holds whether a message is currently shown; starts false so the first call is allowed.
     * Serialized because it is written from main and computation threads.
     */
    private var displayRelay = BehaviorProcessor.createDefault(false).toSerialized()

    override fun displayMessage(
        message: InAppMessage,
        presenter: InAppMessagePresenter,
        listener: InAppMessageListener
    ): Completable {
        // Reads the current flag once; when already true the Maybe is empty and the returned
        // Completable completes without showing anything.
        return displayRelay.firstOrError()
            .filter { !it } // Ignore if already displaying a message
            .doOnSuccess {
                // Set before loading starts so a concurrent call sees true and is ignored.
                displayRelay.onNext(true)
                messageDisposable.clear()
            }
            .flatMapCompletable { loadMessage(message, presenter, listener) }
            // Report the failure to the listener and allow other messages again
            .doOnError {
                Timber.e(it, "Unable to display in-app message!")
                listener.onError(message.fallbackUri)
                // Reset here because a load failure never reaches removeView's reset when the view
                // was not created.
                displayRelay.onNext(false)
            }
            .doOnDispose { displayRelay.onNext(false) }
            .subscribeOn(schedulers.computation())
    }

    private fun loadMessage(
        message: InAppMessage,
        presenter: InAppMessagePresenter,
        listener: InAppMessageListener
    ): Completable {
        // View creation and presenter access must run on the main thread; the load result is then
        // moved back to computation.
        return Single.fromCallable { createView(message, presenter, listener) }
            .subscribeOn(schedulers.main())
            .flatMapCompletable { view ->
                if (message.blocking) {
                    // Blocking messages are added first, so the presenter shows the view while it
                    // loads within the timeout.
                    loadViewBlocking(view, presenter)
                } else {
                    // Non-blocking messages load off-screen and are only added once loading
                    // succeeds.
                    loadViewAsync(view, presenter)
                }
            }
            .observeOn(schedulers.computation())
            .doOnComplete { logShowMessage(message) }
    }

    private fun createView(
        message: InAppMessage,
        presenter: InAppMessagePresenter,
        listener: InAppMessageListener
    ): InAppMessageView {
        val messageViewListener = object : InAppMessageViewListener {
            override fun onDismiss(view: InAppMessageView) {
                // Errors are logged and swallowed so a failed removal never reaches the caller;
                // the subscription is tracked so the next message can clear it.
                removeView(view, presenter)
                    .doOnComplete {
                        logDismissMessage(message)
                        listener.onDismiss()
                    }
                    .doOnError { error ->
                        Timber.e(error, "Unable to dismiss in-app message")
                    }
                    .onErrorComplete()
                    .subscribe()
                    .addTo(messageDisposable)
            }

            // The view is removed before logging and navigating to the deeplink, so navigation
            // never happens over a still-visible message.
            override fun onButtonClick(view: InAppMessageView, buttonId: String, deeplink: String) {
                removeView(view, presenter)
                    .doOnComplete {
                        logButtonClick(message, buttonId)
                        listener.onClick(deeplink)
                    }
                    .doOnError { error ->
                        Timber.e(error, "Unable to handle in-app message button click")
                    }
                    .onErrorComplete()
                    .subscribe()
                    .addTo(messageDisposable)
            }
        }

        return messageViewFactory.createInAppMessageView(message, messageViewListener).apply {
            // Signal that the message should not be displayed any longer when the view is detached
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                // Detaching for any reason, including the host going away, frees the manager for
                // the next message.
                override fun onViewDetachedFromWindow(v: View?) {
                    displayRelay.onNext(false)
                }

                override fun onViewAttachedToWindow(v: View?) {
                    /* no-op */
                }
            })
        }
    }

    /**
     * view.stop() runs whether or not removal succeeded, and the flag reset also runs on error.
     */
    private fun removeView(view: InAppMessageView, presenter: InAppMessagePresenter): Completable {
        return Completable.fromAction { presenter.remove(view) }
            .doOnTerminate { view.stop() }
            .subscribeOn(schedulers.main())
            .observeOn(schedulers.computation())
            // Signal that the view should not be display any more,
            // to allow other messages to be displayed
            .doOnTerminate { displayRelay.onNext(false) }
    }

    private fun loadViewBlocking(
        view: InAppMessageView,
        presenter: InAppMessagePresenter
    ): Completable {
        // On failure the view is removed and the original error is rethrown so displayMessage
        // reports it.
        return Completable.fromCallable { presenter.add(view) }
            .andThen(view.load(presenter.getTimeout()))
            .onErrorResumeNext { removeView(view, presenter).andThen(Completable.error(it)) }
    }

    private fun loadViewAsync(
        view: InAppMessageView,
        presenter: InAppMessagePresenter
    ): Completable {
        // If load fails or times out, removeView still runs; the view may never have been added.
        return view.load(presenter.getTimeout())
            .andThen(Completable.fromCallable { presenter.add(view) })
            .onErrorResumeNext { removeView(view, presenter).andThen(Completable.error(it)) }
    }

    private fun logShowMessage(message: InAppMessage) {
        logger.logShowCampaign(
            campaignId = message.campaignId,
            variantId = message.variantId,
            revision = message.revision
        )
    }

    private fun logDismissMessage(message: InAppMessage) {
        logger.logCloseCampaign(
            campaignId = message.campaignId,
            variantId = message.variantId,
            revision = message.revision
        )
    }

    private fun logButtonClick(message: InAppMessage, buttonId: String) {
        logger.logButtonClick(
            campaignId = message.campaignId,
            variantId = message.variantId,
            revision = message.revision,
            buttonId = buttonId
        )
    }
}
