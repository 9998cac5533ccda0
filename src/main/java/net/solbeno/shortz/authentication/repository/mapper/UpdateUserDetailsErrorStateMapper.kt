/*
 * Converts a failed user details update into an UpdateUserDetailsState inside a completed Single.
 * Only HTTP 422 bodies are decoded, with a lazily built Moshi adapter, to tell a taken username or
 * one containing a blocked word apart from other failures. Every other error becomes Failure with
 * the original throwable.
 */
package net.solbeno.shortz.authentication.repository.mapper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.shortz.authentication.repository.model.UpdateUserDetailsState
import net.solbeno.shortz.authentication.service.model.email.init.FinalizeUserDetailsErrorResponse
import retrofit2.HttpException

@Singleton
internal class UpdateUserDetailsErrorStateMapper @Inject constructor(
    private val moshi: Moshi,
) : ErrorStateMapper<UpdateUserDetailsState> {

    private val finalizeUserDetailsErrorResponseAdapter: JsonAdapter<FinalizeUserDetailsErrorResponse> by lazy {
        moshi.adapter<FinalizeUserDetailsErrorResponse>(FinalizeUserDetailsErrorResponse::class.java)
    }

    override fun mapToState(throwable: Throwable): Single<UpdateUserDetailsState> {
        // Reading the body, parsing it and matching the reason all sit in one try, so any
        // exception there, including a missing body, becomes Failure. A null response or an
        // unlisted reason falls to the else branch.
        val state = if (throwable is HttpException && throwable.code() == 422) {
            try {
                val response = finalizeUserDetailsErrorResponseAdapter.fromJson(
                    throwable.response()?.errorBody()
                        ?.string() ?: throw IllegalStateException("Missing error body")
                )
                when (response?.reason) {
                    REASON_USERNAME_TAKEN ->
                        UpdateUserDetailsState.UsernameTakenFailure

                    REASON_USERNAME_CONTAINS_BLOCKED_WORD ->
                        UpdateUserDetailsState.UsernameContainsBlockedWordFailure

                    else -> UpdateUserDetailsState.Failure(error = IllegalStateException("Unknown next action"))

                }
            } catch (e: Exception) {
                // Missing error body or parsing issue
                UpdateUserDetailsState.Failure(error = e)
            }
        } else {
            // A 400 status or a non-HTTP exception, for example, lands here unchanged.
            UpdateUserDetailsState.Failure(throwable)
        }
        return Single.just(state)
    }

    companion object {
        private const val REASON_USERNAME_TAKEN = "USERNAME_ALREADY_TAKEN"
        private const val REASON_USERNAME_CONTAINS_BLOCKED_WORD = "USERNAME_CONTAINS_BLOCKED_WORD"
    }
}
