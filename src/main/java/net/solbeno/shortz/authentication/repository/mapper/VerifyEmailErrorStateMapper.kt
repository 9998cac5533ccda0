/*
 * Maps a failed email verification into a VerifyEmailState inside a completed Single. HTTP 400 and
 * 403 bodies are decoded with a lazily built Moshi adapter and checked for a reason: an invalid
 * code or an account marked for deletion. Other reasons, unreadable bodies and all other errors
 * become Failure.
 */
package net.solbeno.shortz.authentication.repository.mapper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.shortz.authentication.repository.model.VerifyEmailState
import net.solbeno.shortz.authentication.service.model.email.init.VerifyEmailErrorResponse
import retrofit2.HttpException

@Singleton
internal class VerifyEmailErrorStateMapper @Inject constructor(
    private val moshi: Moshi,
) : ErrorStateMapper<VerifyEmailState> {

    private val verifyEmailErrorResponseAdapter: JsonAdapter<VerifyEmailErrorResponse> by lazy {
        moshi.adapter<VerifyEmailErrorResponse>(VerifyEmailErrorResponse::class.java)
    }

    override fun mapToState(throwable: Throwable): Single<VerifyEmailState> {
        val state = if (throwable is HttpException && throwable.code() in listOf(400, 403)) {
            // On a missing or unparsable body this returns early from mapToState, bypassing the
            // state variable below.
            val response = try {
                verifyEmailErrorResponseAdapter.fromJson(
                    throwable.response()?.errorBody()
                        ?.string() ?: throw IllegalStateException("Missing error body")
                )
            } catch (e: Exception) {
                // Missing error body or parsing issue
                return Single.just(VerifyEmailState.Failure(error = e))
            }

            // The same reasons are recognised for both 400 and 403. requireNotNull is outside the
            // try, so a deletion reason without an email throws instead of yielding Failure.
            when (response?.reason) {
                REASON_INVALID_CODE ->
                    VerifyEmailState.InvalidCodeFailure

                REASON_MARKED_FOR_DELETION ->
                    VerifyEmailState.RecoverAccount(email = requireNotNull(response.email))

                else -> VerifyEmailState.Failure(error = IllegalStateException("Unknown next action"))
            }
        } else {
            VerifyEmailState.Failure(error = throwable)
        }

        return Single.just(state)
    }

    companion object {
        private const val REASON_INVALID_CODE = "INVALID_VERIFICATION_CODE"
        private const val REASON_MARKED_FOR_DELETION = "MARKED_FOR_DELETION"
    }
}
