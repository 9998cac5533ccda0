/*
 * Turns a failed social login call into a SocialLoginState wrapped in a Single. HTTP 403 bodies
 * are decoded as a reason response and 404 bodies as a next-action response, each with its own
 * lazily built Moshi adapter. Known values lead to account recovery, email entry or details entry,
 * and anything else becomes Failure. Non-HTTP errors and other status codes pass through as
 * Failure carrying the original throwable.
 */
package net.solbeno.shortz.authentication.repository.mapper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.shortz.authentication.repository.model.SocialLoginState
import net.solbeno.shortz.authentication.service.model.email.login.SocialLoginActionErrorResponse
import net.solbeno.shortz.authentication.service.model.email.login.SocialLoginReasonErrorResponse
import retrofit2.HttpException

@Singleton
internal class SocialLoginErrorStateMapper @Inject constructor(
    private val moshi: Moshi,
) : ErrorStateMapper<SocialLoginState> {

    private val socialLoginReasonErrorResponseAdapter: JsonAdapter<SocialLoginReasonErrorResponse> by lazy {
        moshi.adapter<SocialLoginReasonErrorResponse>(
            SocialLoginReasonErrorResponse::class.java
        )
    }

    private val socialLoginActionErrorResponseAdapter: JsonAdapter<SocialLoginActionErrorResponse> by lazy {
        moshi.adapter<SocialLoginActionErrorResponse>(SocialLoginActionErrorResponse::class.java)
    }

    /**
     * Always returns an already completed Single, so all work happens when this is called, not on
     * subscription.
     */
    override fun mapToState(throwable: Throwable): Single<SocialLoginState> {
        // The outer check admits only 403 and 404, so the else branch of the when below is never
        // reached; a 500, for example, goes straight to Failure with the HttpException.
        val state = if (throwable is HttpException && throwable.code() in arrayOf(403, 404)) {
            when (throwable.code()) {
                403 -> parseReasonErrorState(throwable)
                404 -> parseActionErrorState(throwable)
                else -> SocialLoginState.Failure(IllegalStateException("Unreachable error code"))

            }
        } else {
            SocialLoginState.Failure(error = throwable)
        }
        return Single.just(state)
    }

    private fun parseReasonErrorState(
        throwable: HttpException
    ): SocialLoginState {
        // A missing body is thrown inside the try, so it is reported like malformed JSON, as
        // Failure with that exception.
        val response = try {
            socialLoginReasonErrorResponseAdapter.fromJson(
                throwable.response()?.errorBody()
                    ?.string() ?: throw IllegalStateException("Missing error body")
            )
        } catch (e: Exception) {
            // Missing error body or parsing issue
            return SocialLoginState.Failure(error = e)
        }

        // A JSON null body makes response null and falls to the else branch. requireNotNull sits
        // outside the try, so a MARKED_FOR_DELETION reason without an email throws from mapToState
        // rather than returning Failure.
        return when (response?.reason) {
            REASON_MARKED_FOR_DELETION ->
                SocialLoginState.RecoverAccount(email = requireNotNull(response.email))
            else -> SocialLoginState.Failure(error = IllegalStateException("Unknown reason"))
        }
    }

    private fun parseActionErrorState(
        throwable: HttpException
    ): SocialLoginState {
        val response = try {
            socialLoginActionErrorResponseAdapter.fromJson(
                throwable.response()?.errorBody()
                    ?.string() ?: throw IllegalStateException("Missing error body")
            )
        } catch (e: Exception) {
            // Missing error body or parsing issue
            return SocialLoginState.Failure(error = e)
        }

        // Both known actions need a flowId, checked with requireNotNull outside the try in the
        // same way as the email above.
        return when (response?.nextAction) {
            ACTION_CREATE_EMAIL ->
                SocialLoginState.EnterEmail(flowId = requireNotNull(response.flowId))

            ACTION_FINALISE_DETAILS ->
                SocialLoginState.EnterDetails(flowId = requireNotNull(response.flowId))

            else -> SocialLoginState.Failure(error = IllegalStateException("Unknown next action"))
        }
    }

    companion object {
        private const val REASON_MARKED_FOR_DELETION = "MARKED_FOR_DELETION"
        private const val ACTION_CREATE_EMAIL = "CREATE_EMAIL"
        private const val ACTION_FINALISE_DETAILS = "FINALISE_DETAILS"
    }
}
