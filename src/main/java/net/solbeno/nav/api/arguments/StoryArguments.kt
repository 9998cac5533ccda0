/*
 * Carries story navigation arguments between a Bundle and an intent whose URI path is story
 * followed by the item id. The Bundle constructor reads the same keys that toBundle writes, and
 * the event context travels as its serialized string form.
 */
package net.solbeno.nav.api.arguments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import net.solbeno.core.ktx.toLowerCaseIgnoreLocale
import net.solbeno.event.schema.EventProperties
import net.solbeno.nav.api.NavArguments

data class StoryArguments(
    val itemId: String = "",
    val contentType: String = "",
    val eventContext: EventProperties = EventProperties.of(),
    val origin: String? = null
) : NavArguments {

    constructor(
        bundle: Bundle
    ) : this(
        bundle.getString(BUNDLE_ITEM_ID)!!,
        bundle.getString(BUNDLE_CONTENT_TYPE).orEmpty(),
        EventProperties.fromSerialized(bundle.getString(BUNDLE_EVENT_CONTEXT)),
        bundle.getString("originLogName"),
    )

    override fun toBundle(): Bundle {
        return bundleOf(
            BUNDLE_ITEM_ID to itemId,
            BUNDLE_CONTENT_TYPE to contentType.toLowerCaseIgnoreLocale(),
            BUNDLE_EVENT_CONTEXT to eventContext.serialize(),
            "originLogName" to origin,
        )
    }

    override fun toIntent(): Intent {
        return Intent("net.solbeno.shortz.NAVIGATE")
            .setData(
                Uri.Builder()
                    .appendPath("story")
                    .appendPath(itemId)
                    .build())
            .putExtras(toBundle())
    }

    companion object {
        private const val BUNDLE_CONTENT_TYPE = "contentType"
        private const val BUNDLE_EVENT_CONTEXT = "eventContext"
        private const val BUNDLE_ITEM_ID = "itemId"
    }
}
