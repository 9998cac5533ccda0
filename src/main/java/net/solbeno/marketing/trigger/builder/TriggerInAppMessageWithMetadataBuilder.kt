/*
 * Builds an InAppMessage from a Trigger by copying its identifying fields and adding three derived
 * values. The web view URL is the trigger's base URL plus one path segment: metadata serialised to
 * JSON with Moshi, then Base64-encoded. The blocking flag comes from the trigger's tags. The
 * fallback URI comes from InAppMessageFallbackUriResolver applied to the same tags.
 */
package net.solbeno.marketing.trigger.builder

import android.content.Context
import android.util.Base64

import androidx.core.os.ConfigurationCompat

import com.squareup.moshi.Moshi

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Singleton

import net.solbeno.marketing.inapp.InAppMessage
import net.solbeno.marketing.inapp.InAppMessageFallbackUriResolver
import net.solbeno.marketing.inapp.InAppMessageMetadata
import net.solbeno.marketing.trigger.Trigger

@Singleton
class TriggerInAppMessageWithMetadataBuilder @Inject constructor(
    private val moshi: Moshi,
    private val context: Context,
    private val fallbackUriResolver: InAppMessageFallbackUriResolver,
) : TriggerInAppMessageBuilder {

    private val adapter by lazy {
        moshi.adapter(InAppMessageMetadata::class.java)
    }

    /**
     * Single.just takes an already computed value, so serialisation and locale lookup run when
     * build() is called. Any exception they raise is thrown from build() rather than delivered to
     * onError.
     */
    override fun build(trigger: Trigger): Single<InAppMessage> {
        return Single.just(
            InAppMessage(
                event = trigger.event,
                campaignId = trigger.campaignId,
                variantId = trigger.variantId,
                revision = trigger.revision,
                webViewUrl = getMessageWebViewUrl(trigger),
                tags = trigger.tags,
                blocking = isMessageBlocking(trigger),
                fallbackUri = fallbackUriResolver.resolveFromTags(trigger.tags)
            )
        )
    }

    private fun getMessageWebViewUrl(trigger: Trigger): String {
        val inAppMessageMetadata = buildInAppMessageMetadata(trigger)

        return buildRequestUrl(
            baseUrl = trigger.baseRequestUrl,
            inAppMessageMetadata = inAppMessageMetadata
        )
    }

    private fun buildInAppMessageMetadata(trigger: Trigger): InAppMessageMetadata {
        val campaignId = trigger.campaignId
        val clientId = trigger.externalId
        val externalType = trigger.externalType
        // This reads the first locale of the current configuration on every call, so a language
        // change affects later messages, as with a tag such as "en-US".
        val language = ConfigurationCompat.getLocales(context.resources.configuration)[0].toLanguageTag()
        val placeholders = trigger.placeholders

        return InAppMessageMetadata(
            campaignId = campaignId,
            externalId = clientId,
            externalType = externalType,
            locale = language,
            webviewValues = placeholders
        )
    }

    private fun buildRequestUrl(
        baseUrl: String,
        inAppMessageMetadata: InAppMessageMetadata
    ): String {
        // Kotlin's toByteArray encodes the string as UTF-8.
        val metadata = adapter.toJson(inAppMessageMetadata).toByteArray()

        // URL_SAFE uses '-' and '_' instead of '+' and '/', and NO_WRAP avoids inserted newlines,
        // so the segment stays one path token. '=' padding remains because NO_PADDING isn't set.
        return "$baseUrl/${Base64.encodeToString(metadata, Base64.URL_SAFE or Base64.NO_WRAP)}"
    }

    /**
     * The check is exact and case-sensitive, so a "Blocking" tag leaves the message non-blocking.
     */
    private fun isMessageBlocking(trigger: Trigger): Boolean = trigger.tags.contains("blocking")
}
