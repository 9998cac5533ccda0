/*
 * Converts errors from anonymous login into AnonymousLoginState.Failure values emitted by a
 * Single, so every path here ends in Failure. An HTTP 409 Conflict becomes the nested
 * ZidIssuedException, which lets callers tell by type that the zid already has a token. Other
 * errors are passed through as the failure cause.
 */
package net.solbeno.shortz.authentication.repository.mapper

import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Single
import java.net.HttpURLConnection.HTTP_CONFLICT
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.shortz.authentication.repository.model.AnonymousLoginState
import retrofit2.HttpException

@Singleton
class LoginAnonymousErrorStateMapper @Inject constructor(moshi: Moshi) :
    ErrorStateMapper<AnonymousLoginState> {

    override fun mapToState(throwable: Throwable): Single<AnonymousLoginState> {
        return when (throwable) {
            is HttpException -> {
                when (throwable.code()) {
                    HTTP_FORBIDDEN,
                    HTTP_CONFLICT -> {
                        Single.just(
                            if (throwable.code() == HTTP_CONFLICT) {
                                AnonymousLoginState.Failure(ZidIssuedException("ZID already has issued token"))
                            } else {
                                AnonymousLoginState.Failure(
                                    IllegalStateException("Unreachable error code")
                                )
                            }
                        )
                    }
                    else -> {
                        // Any other HTTP status keeps the original HttpException as the cause.
                        Single.just(
                            AnonymousLoginState.Failure(
                                error = throwable
                            )
                        )
                    }
                }
            }
            else -> {
                // Non-HTTP errors, such as network exceptions, are wrapped as they are.
                Single.just(
                    AnonymousLoginState.Failure(error = throwable)
                )
            }
        }
    }

    /**
     * A distinct type, so callers can match this case with an is check instead of comparing
     * messages.
     */
    class ZidIssuedException(message: String) : Exception(message)
}
