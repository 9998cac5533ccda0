/*
 * Converts errors from finalizing user details into FinalizeUserDetailsState values emitted by a
 * Single. Only an HTTP 422 has its error body parsed with Moshi, and its reason string picks a
 * username-specific failure. Everything else becomes a generic Failure, including parse errors.
 */
package net.solbeno.shortz.authentication.repository.mapper

import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.shortz.authentication.repository.model.FinalizeUserDetailsState
import net.solbeno.shortz.authentication.service.model.email.init.FinalizeUserDetailsErrorResponse
import retrofit2.HttpException

@Singleton
class FinalizeUserDetailsErrorStateMapper @Inject constructor(private val moshi: Moshi) :
    ErrorStateMapper<FinalizeUserDetailsState> {

    /**
     * Built on first use and then reused by this instance.
     */
    private val finalizeUserDetailsErrorResponseAdapter by lazy {
        moshi.adapter(FinalizeUserDetailsErrorResponse::class.java)
    }

    override fun mapToState(throwable: Throwable): Single<FinalizeUserDetailsState> {
        return when {
            // 422: the server rejected the chosen username
            throwable is HttpException && throwable.code() == 422 -> {
                // The catch returns from mapToState directly. A missing or unparsable body
                // therefore yields Failure carrying that exception and skips the reason check.
                val resp: FinalizeUserDetailsErrorResponse? = try {
                    finalizeUserDetailsErrorResponseAdapter.fromJson(
                        throwable.response()?.errorBody()?.string()
                            ?: throw IllegalStateException("Missing error body")
                    )
                } catch (e: Exception) {
                    return Single.just(FinalizeUserDetailsState.Failure(e))
                }

                // A null resp, as when the body is the JSON literal null, lands in the else
                // branch.
                Single.just(
                    when (resp?.reason) {
                        "USERNAME_ALREADY_TAKEN" -> {
                            FinalizeUserDetailsState.UsernameTakenFailure
                        }

                        "USERNAME_CONTAINS_BLOCKED_WORD" -> {
                            FinalizeUserDetailsState.UsernameContainsBlockedWordFailure
                        }

                        else -> {
                            FinalizeUserDetailsState.Failure(IllegalStateException("Unknown next action"))
                        }
                    }
                )
            }

            else -> {
                // Non-HTTP errors and HTTP codes other than 422 are passed through unchanged
                // inside Failure.
                Single.just(FinalizeUserDetailsState.Failure(throwable))
            }
        }
    }
}
