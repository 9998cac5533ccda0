/*
 * Serializes a SetUserDetailsRequest into a JSON string with the injected Moshi instance, for use
 * as a request payload.
 */
package net.solbeno.shortz.authentication.repository.mapper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import net.solbeno.shortz.authentication.service.model.details.SetUserDetailsRequest
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class SetUserDetailsRequestPayloadMapper @Inject constructor(
    private val moshi: Moshi,
) {

    /**
     * Built on first use and then reused for every call, since the class is a singleton.
     */
    private val setUserDetailsRequestAdapter: JsonAdapter<SetUserDetailsRequest> by lazy {
        moshi.adapter<SetUserDetailsRequest>(SetUserDetailsRequest::class.java)
    }

    fun mapToJson(request: SetUserDetailsRequest): String =
        setUserDetailsRequestAdapter.toJson(request)
}
