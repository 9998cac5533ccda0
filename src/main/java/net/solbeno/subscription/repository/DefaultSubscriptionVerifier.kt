/*
 * Sends a batch of subscriptions to a remote verification service and turns failures into errors
 * that SubscriptionVerifier callers can tell apart. The service comes from a Flowable and each
 * call uses only its first emission. HTTP, unknown-host and timeout failures are mapped, any other
 * error passes through unchanged, and every error is logged before it reaches the subscriber.
 */
package net.solbeno.subscription.repository

import dagger.Reusable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import retrofit2.HttpException
import timber.log.Timber

@Reusable
class DefaultSubscriptionVerifier @Inject constructor(
    private val subscriptionService: Flowable<SubscriptionService>
) : SubscriptionVerifier {

    /**
     * Verifies a set of subscriptions
     *
     * @param subscriptions the subscriptions
     * @return [SubscriptionVerification]
     */
    override fun verify(subscriptions: List<Subscription>): Single<SubscriptionVerification> {
        // firstOrError takes the first service the Flowable emits and fails with
        // NoSuchElementException if it completes empty, which then falls to the pass-through
        // branch.
        return subscriptionService
            .firstOrError()
            .flatMap { it.verifySubscription(SubscriptionRequest(subscriptions)) }
            .onErrorResumeNext {
                when (it) {
                    is HttpException -> {
                        when {
                            it.code() == 403 -> Single.error(SubscriptionVerifier.InvalidSubscriptionToken) // 403 - invalid subscription token
                            // Any 5xx status, for example 503, gives "503".startsWith("5") and is
                            // reported as an internal server error; other codes such as 404 take
                            // the generic branch.
                            it.code().toString().startsWith("5") -> Single.error(
                                UnknownError("Internal server error ${it.message()}")
                            )
                            else -> Single.error(
                                UnknownError("Failed to verify subscription ${it.message()}")
                            )
                        }
                    }
                    is UnknownHostException,
                    is SocketTimeoutException -> Single.error(SubscriptionVerifier.ConnectionError(it.message ?: ""))
                    else -> Single.error(it)
                }
            }
            .doOnError { Timber.d("Verification error: $it ") }
    }
}
