package net.solbeno.core.ktx

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * Re-subscribes this [Flowable] if [isNetworkAvailable] deems appropriate.
 *
 * @param shouldRetry A predicate that each emitted value is sent to. If that predicate returns
 * true, and the network is not available then this [Flowable] will be re-subscribed when the
 * network becomes available. Note that when the network becomes available a value will always be
 * emitted even if [shouldRetry] returns false for that value.
 *
 * @see Single.retryIfNetworkUnavailable
 */
fun <T : Any> Flowable<T>.retryIfNetworkUnavailable(
    isNetworkAvailable: Flowable<Boolean>,
    shouldRetry: (T) -> Boolean
): Flowable<T> {
    // Values are paired with the connectivity seen once at subscription, so a later network change
    // does not re-tag values already flowing.
    return isNetworkAvailable
        .firstElement()
        .flatMapPublisher { isConnected -> map { t -> t to isConnected } }
        .map { (t, isConnected) -> Triple(t, isConnected, false) }
        .onErrorResumeNext { error ->
            isNetworkAvailable
                .firstElement()
                .flatMap { isConnected ->
                    if (isConnected) {
                        // Being online means the failure was not caused by connectivity, so the
                        // error is passed on unchanged.
                        Maybe.error(error)
                    } else {
                        // Offline failure: the upstream is re-subscribed once after the network
                        // returns, and only its first value is kept.
                        firstElement()
                            .whenNetworkAvailable(isNetworkAvailable)
                            .map { t -> Triple(t, isConnected, true) }
                    }
                }
                .toFlowable()
        }
        .switchMapMaybe { (t, isConnected, wasErrorHandled) ->
            when {
                // A value recovered after an error, or one produced while connected, is passed on
                // without consulting shouldRetry.
                wasErrorHandled || isConnected -> {
                    Maybe.just(t)
                }
                // Offline and the value asks for a retry: the upstream is re-subscribed once the
                // network is back, and switchMap drops this wait if a newer value arrives.
                shouldRetry(t) -> {
                    firstElement().whenNetworkAvailable(isNetworkAvailable)
                }
                else -> {
                    Maybe.just(t)
                }
            }
        }
}

/**
 * If this [Single] fails while the network is not available then this
 * [Single] is re-subscribed when [isNetworkAvailable] next emits true.
 *
 * @param shouldRetry A predicate that each emitted value is sent to. If that predicate returns
 * true, and the network is not available then this [Single] will be re-subscribed when the
 * network becomes available. Note that when the network becomes available a value will always be
 * emitted even if [shouldRetry] returns false for that value.
 *
 * @see Flowable.retryIfNetworkUnavailable
 */
fun <T : Any> Single<T>.retryIfNetworkUnavailable(
    isNetworkAvailable: Flowable<Boolean>,
    shouldRetry: (T) -> Boolean
): Single<T> {
    // Only the first value of the retried stream is taken; an empty result becomes an error.
    return toFlowable().retryIfNetworkUnavailable(isNetworkAvailable, shouldRetry).firstOrError()
}

/**
 * Returns a [Maybe] that mirrors the behavior of this [Maybe] except that it delays
 * subscription and emission according to [isNetworkAvailable]. That is, when subscribed to, it
 * waits for [isNetworkAvailable] to emit true and then subscribes to the upstream [Maybe].
 */
fun <T : Any> Maybe<T>.whenNetworkAvailable(isNetworkAvailable: Flowable<Boolean>): Maybe<T> {
    // The upstream is subscribed only after the first true, and a stream that completes without
    // true completes this Maybe empty.
    return isNetworkAvailable
        .filter { isConnected -> isConnected }
        .firstElement()
        .flatMap { this }
}
