/*
 * Turns a raw JSON properties string into InAppMessageButtonProperties through Moshi. When reading
 * fails with an IOException, it logs the error and returns null.
 */
package net.solbeno.marketing.inapp.button

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class InAppMessageButtonPropertiesJsonParser @Inject constructor(
    private val moshi: Moshi
) : InAppMessageButtonPropertiesParser {

    /**
     * Created on first use, so the Moshi adapter lookup happens only when parse is first called.
     */
    private val adapter: JsonAdapter<InAppMessageButtonProperties> by lazy {
        moshi.adapter(InAppMessageButtonProperties::class.java)
    }

    override fun parse(properties: String): InAppMessageButtonProperties? {
        return try {
            adapter.fromJson(properties)
        } catch (e: IOException) {
            Timber.e(e, "Unable to parse in-app message button properties")
            null
        }
    }
}
