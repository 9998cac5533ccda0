/*
 * Converts errors from the initial email check into EmailUserState values emitted by a Single.
 * Only an HTTP 409 Conflict is read as a signal: its body is parsed with Moshi, and its nextAction
 * string chooses between entering a password, verifying a social email with a flow id, or
 * resetting a password. Any other HTTP status, any non-HTTP error and any body that cannot be read
 * become Failure wrapping the cause.
 */
package net.solbeno.shortz.authentication.repository.mapper

import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Single
import java.net.HttpURLConnection
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.shortz.authentication.repository.model.EmailUserState
import net.solbeno.shortz.authentication.service.model.email.init.InitEmailLoginErrorResponse
import retrofit2.HttpException

@Singleton
class InitEmailLoginErrorStateMapper @Inject constructor(
    private val moshi: Moshi
) : ErrorStateMapper<EmailUserState> {

    /**
     * Built on first use and kept by this instance.
     */
    private val initEmailLoginErrorResponseAdapter by lazy {
        moshi.adapter(InitEmailLoginErrorResponse::class.java)
    }

    override fun mapToState(throwable: Throwable): Single<EmailUserState> {
        return when (throwable) {
            is HttpException -> {
                // 409 is the only status whose body is read. For example, a 500 goes straight to
                // the Failure below.
                if (throwable.code() == HttpURLConnection.HTTP_CONFLICT) {
                    val resp: InitEmailLoginErrorResponse? = try {
                        initEmailLoginErrorResponseAdapter.fromJson(
                            throwable.response()?.errorBody()?.string()
                                ?: throw IllegalStateException("Missing error body")
                        )
                    } catch (e: Exception) {
                        // Returning here leaves mapToState at once, so a missing or malformed body
                        // never reaches the nextAction check.
                        return Single.just(
                            EmailUserState.Failure(error = e)
                        )
                    }
                    Single.just(
                        when (resp?.nextAction) {
                            "LOGIN" -> {
                                EmailUserState.EnterPassword
                            }
                            "SOCIAL_EMAIL_VERIFY" -> {
                                // Requires the response to carry a flowId, which is passed on in
                                // the state.
                                EmailUserState.VerifySocialEmail(
                                    requireNotNull(resp.flowId)
                                )
                            }
                            "CREATE_PASSWORD" -> {
                                EmailUserState.ResetPassword
                            }
                            else -> {
                                // Unrecognised nextAction values and a null resp both fall here.
                                EmailUserState.Failure(IllegalStateException("Unknown next action"))
                            }
                        }
                    )
                } else {
                    Single.just(EmailUserState.Failure(error = throwable))
                }
            }
            else -> {
                Single.just(EmailUserState.Failure(error = throwable))
            }
        }
    }
}
