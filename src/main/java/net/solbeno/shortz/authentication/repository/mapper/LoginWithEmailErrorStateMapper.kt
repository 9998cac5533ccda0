/*
 * Converts errors from email and password login into EmailLoginState values emitted by a Single. A
 * 401 becomes Unauthorized without reading the body. A 403 has its body parsed with Moshi, and a
 * MARKED_FOR_DELETION reason becomes RecoverAccount carrying the email from that body. Other
 * statuses, non-HTTP errors, unreadable bodies and unknown reasons all become Failure.
 */
package net.solbeno.shortz.authentication.repository.mapper

import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Single
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.shortz.authentication.repository.model.EmailLoginState
import net.solbeno.shortz.authentication.service.model.email.login.LoginWithEmailErrorResponse
import retrofit2.HttpException

@Singleton
class LoginWithEmailErrorStateMapper @Inject constructor(private val moshi: Moshi) :
    ErrorStateMapper<EmailLoginState> {

    /**
     * Adapter is created on first use and kept by this instance.
     */
    private val loginWithEmailErrorResponseAdapter by lazy {
        moshi.adapter(LoginWithEmailErrorResponse::class.java)
    }

    override fun mapToState(throwable: Throwable): Single<EmailLoginState> {
        return when (throwable) {
            is HttpException -> {
                when (throwable.code()) {
                    HTTP_FORBIDDEN,
                    HTTP_UNAUTHORIZED -> {

                        // 401 and 403 share a branch, so a 401 returns early here and only a 403
                        // reaches the parsing below.
                        if (throwable.code() == HTTP_UNAUTHORIZED) {
                            return Single.just(EmailLoginState.Unauthorized)
                        }

                        // If the body is missing or fails to parse, the catch returns Failure with
                        // that exception straight from mapToState.
                        val resp: LoginWithEmailErrorResponse? = try {
                            loginWithEmailErrorResponseAdapter.fromJson(
                                throwable.response()?.errorBody()?.string()
                                    ?: throw IllegalStateException("Missing error body")
                            )
                        } catch (e: Exception) {
                            return Single.just(
                                EmailLoginState.Failure(error = e)
                            )
                        }
                        // For example, reason MARKED_FOR_DELETION with an email in the body gives
                        // RecoverAccount with that email, while a null resp or any other reason
                        // gives Failure.
                        Single.just(
                            when (resp?.reason) {
                                "MARKED_FOR_DELETION" -> {
                                    EmailLoginState.RecoverAccount(
                                        requireNotNull(resp.email)
                                    )
                                }
                                else -> {
                                    EmailLoginState.Failure(IllegalStateException("Unknown next action"))
                                }
                            }
                        )
                    }
                    else -> {
                        // Other HTTP statuses, such as 500, keep the HttpException as the cause.
                        Single.just(
                            EmailLoginState.Failure(error = throwable)
                        )
                    }
                }
            }

            else -> {
                // Non-HTTP errors are wrapped unchanged.
                Single.just(
                    EmailLoginState.Failure(error = throwable)
                )
            }
        }
    }
}
