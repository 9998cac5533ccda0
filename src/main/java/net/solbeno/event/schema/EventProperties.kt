/*
 * Builds analytics event payloads as a chainable set of typed setters on top of
 * JsonEventProperties. Each setter turns a Kotlin value into the key name and wire format the
 * event schema expects, then returns what the inherited set or append returns, so calls can be
 * chained. Many setters normalise their input: enum names go through titleCase, and booleans
 * become "True"/"False", "Enabled"/"Disabled", lowercase strings or raw booleans depending on the
 * key. Millisecond longs are divided by 1000 into whole seconds. The companion's of and
 * fromSerialized factories create instances: empty, with a context, from an Event, or rebuilt from
 * JSON.
 */
package net.solbeno.event.schema

import net.solbeno.types.AdType
import net.solbeno.types.ConsumeMethod
import net.solbeno.types.ContentType
import net.solbeno.types.EpisodeType
import net.solbeno.types.EventPropertyAction
import net.solbeno.types.ReadingMode
import net.solbeno.types.SubscriptionType
import net.solbeno.zeppa.event.core.JsonEventProperties
import net.solbeno.zeppa.event.core.NotEventProperty
import net.solbeno.zeppa.event.core.Properties
import net.solbeno.zeppa.event.core.Scope

/**
 * Holds one method per schema key, which is why the function-count warning is suppressed; the
 * methods share no state apart from what the base class stores through set and append.
 */
@Suppress("TooManyFunctions")
public open class EventProperties : JsonEventProperties<EventProperties>({
    of()
}) {
    // Routes the base class's count hook into count(), so both paths write the same "count" key.
    override fun setCount(count: Int) {
        count(count)
    }

    // Marked as not being an event property itself; it only converts its argument and delegates to
    // the string overload.
    @NotEventProperty
    public fun action(action: EventPropertyAction): EventProperties {
        // Uses the runtime class's simple name with underscores turned into spaces; for example, a
        // subclass whose simple name is Content_Opened is sent as "Content Opened".
        return action(action::class.java.simpleName.replace("_", " "))
    }

    // Writes the string unchanged, without the underscore-to-space conversion the typed overload
    // applies.
    @Deprecated(message = "Use type safe variant", replaceWith = ReplaceWith("action(action)"))
    public fun action(action: String): EventProperties {
        return set("action", action)
    }

    public fun authors(authors: List<String>): EventProperties {
        // The key is "creator_names", not "authors"; the list is sent as an array, and an empty
        // list gives an empty array.
        return set("creator_names", authors.toTypedArray())
    }

    public fun campaignIds(campaignIds: List<String>): EventProperties {
        return set("campaign_ids", campaignIds.toTypedArray())
    }

    public fun contentType(type: ContentType): EventProperties {
        // Sends the enum constant's name after titleCase, not the raw constant name.
        return set("content_type", type.name.titleCase)
    }

    public fun contentId(id: String): EventProperties {
        return set("content_id", id)
    }

    public fun contentName(name: String): EventProperties {
        return set("content_name", name)
    }

    public fun isNarrationAvailable(available: Boolean): EventProperties {
        // This key uses the capitalised strings "True"/"False", unlike is_first_app_open and
        // similar keys, which send lowercase strings.
        return set("is_narration_available", if (available) "True" else "False")
    }

    public fun isNarrationEnabled(enabled: Boolean): EventProperties {
        // The key is narration_mode, and the flag is sent as the words "Enabled" or "Disabled".
        return set("narration_mode", if (enabled) "Enabled" else "Disabled")
    }

    public fun consumingMethod(method: ConsumeMethod): EventProperties {
        return set("consuming_method", method.name.titleCase)
    }

    public fun subContentId(id: String): EventProperties {
        return set("sub_content_id", id)
    }

    public fun subContentName(name: String): EventProperties {
        return set("sub_content_name", name)
    }

    public fun seasonName(name: String): EventProperties {
        return set("season_name", name)
    }

    public fun isFirstAppOpen(first: Boolean): EventProperties {
        // The string template yields lowercase "true" or "false" as text; compare isManual, which
        // stores the Boolean itself.
        return set("is_first_app_open", "$first")
    }

    public fun isAdTrackingGranted(granted: Boolean) : EventProperties {
        // Boolean.toString gives the same lowercase text as the templates in the neighbouring
        // setters.
        return set("is_ad_tracking_granted", granted.toString())
    }

    public fun isAdCompleted(completed: Boolean): EventProperties {
        return set("is_ad_completed", "$completed")
    }

    public fun isAudioPlaying(playing: Boolean): EventProperties {
        return set("is_audio_playing", "$playing")
    }

    public fun progressInPercent(value: Int): EventProperties {
        return set("progress_in_percent", value)
    }

    public fun contentTypesAvailable(types: List<EpisodeType>): EventProperties {
        // Each EpisodeType name is passed through titleCase one by one, and the results are sent
        // as an array in the list's order.
        return set("content_types_available", types.map { it.name }.map(titleCase).toTypedArray())
    }

    public fun searchTerm(term: String): EventProperties {
        return set("search_term", term)
    }

    public fun isManual(value: Boolean): EventProperties {
        // Stores a real Boolean, not a string, so consumers see a different JSON type than for the
        // "is_…_open" string keys.
        return set("is_manual", value)
    }

    public fun numberOfResultsReturned(count: Int): EventProperties {
        return set("number_of_results_returned", count)
    }

    public fun adType(adType: AdType): EventProperties {
        return set("ad_type", adType.name.titleCase)
    }

    public fun subscriptionType(type: SubscriptionType): EventProperties {
        return set("subscription_type", type.name.titleCase)
    }

    public fun priceDisplayed(priceWithCurrency: String): EventProperties {
        return set("price_displayed", priceWithCurrency)
    }

    public fun labelDisplayed(label: String): EventProperties {
        return set("label_displayed", label)
    }

    public fun marketingConsent(checked: Boolean): EventProperties {
        return set("marketing_consent", checked)
    }

    public fun badgesVisible(labels: List<String>): EventProperties {
        // Each label is run through titleCase, while interestSelected sends its array unchanged.
        return set("badges_visible", labels.map(titleCase).toTypedArray())
    }

    public fun descriptionDisplayed(description: String?): EventProperties {
        return set("description_displayed", description)
    }

    public fun listeningStartPointInPercent(percent: Int): EventProperties {
        // Writes the same "starting_point_in_percent" key as readingStartingPointInPercent.
        return set("starting_point_in_percent", percent)
    }

    public fun listenTimeSpentSeconds(total: Long): EventProperties {
        // Expects milliseconds and uses integer division, so fractions are dropped: 2999 ms is
        // sent as 2 seconds.
        return set("time_spent_listening_in_seconds", total / 1000)
    }

    public fun fromSpeed(speed: Float): EventProperties {
        // The float's toString gets an "X" suffix: 1.5f becomes "1.5X" and 1f becomes "1.0X". It
        // writes the same "from" key as from(String).
        return set("from", speed.toString() + "X")
    }

    public fun toSpeed(speed: Float): EventProperties {
        // Writes the same "to" key as to(String), with the speed formatted as in fromSpeed.
        return set("to", speed.toString() + "X")
    }

    public fun fromInSeconds(total: Long): EventProperties {
        // Milliseconds are truncated to whole seconds, as in the other divide-by-1000 setters.
        return set("from_in_seconds", total / 1000)
    }

    public fun toInSeconds(total: Long): EventProperties {
        return set("to_in_seconds", total / 1000)
    }

    public fun autoRenewingSubscription(isAutoRenewing: Boolean): EventProperties {
        return set("auto_renewing_subscription", isAutoRenewing)
    }

    public fun status(playerStatus: String): EventProperties {
        return set("status", playerStatus)
    }

    public fun origin(name: String): EventProperties {
        // The free-form origin name is title-cased before it is stored.
        return set("origin", name.titleCase)
    }

    public fun readingMode(mode: ReadingMode): EventProperties {
        return set("reading_mode", mode.name.titleCase)
    }

    public fun readingStartingPointInPercent(value: Int): EventProperties {
        return set("starting_point_in_percent", value)
    }

    public fun readingDuration(duration: Long): EventProperties {
        // The duration is in milliseconds and is stored as whole seconds under
        // time_spent_reading_in_seconds.
        return set("time_spent_reading_in_seconds", duration / 1000)
    }

    public fun totalMessagesRead(count: Int): EventProperties {
        return set("total_messages_read", count)
    }

    public fun activeEvent(active: Boolean?): EventProperties {
        // Inverts the flag and stores it as passive_event: true becomes false, false becomes true,
        // and null stays null.
        return passiveEvent(active?.not())
    }

    public fun passiveEvent(passive: Boolean?): EventProperties {
        return set("passive_event", passive)
    }

    public fun count(count: Int): EventProperties {
        return set("count", count)
    }

    public fun title(title: String): EventProperties {
        return set("title", title)
    }

    public fun storyTitle(title: String): EventProperties {
        return set("story_title", title)
    }

    public fun storyId(uuid: String): EventProperties {
        return set("story_id", uuid)
    }

    public fun episodeId(uuid: String): EventProperties {
        return set("episode_id", uuid)
    }

    public fun eventGroup(group: EventGroup?): EventProperties {
        // Passes EventGroup's class explicitly together with a value that may be null, so set
        // receives the type even when there is no value.
        return set("event_group", group, EventGroup::class.java)
    }

    public fun linkUri(linkUri: String?): EventProperties {
        return set("link_uri", linkUri)
    }

    public fun adId(adUnitId: String?): EventProperties {
        return set("ad_id", adUnitId)
    }

    public fun country(country: String?): EventProperties {
        return set("country", country)
    }

    public fun publisherRevenue(publisherRevenue: Double): EventProperties {
        return set("publisher_revenue", publisherRevenue)
    }

    public fun precision(precision: String?): EventProperties {
        return set("precision", precision)
    }

    public fun adFormat(adFormat: String?): EventProperties {
        return set("ad_format", adFormat)
    }

    public fun adUnitName(adUnitName: String?): EventProperties {
        return set("ad_unit_name", adUnitName)
    }

    public fun networkName(networkName: String?): EventProperties {
        return set("network_name", networkName)
    }

    public fun placementId(placementId: String?): EventProperties {
        return set("placement_id", placementId)
    }

    public fun adGroupId(adGroupId: String?): EventProperties {
        return set("ad_group_id", adGroupId)
    }

    public fun adGroupName(adGroupName: String?): EventProperties {
        return set("ad_group_name", adGroupName)
    }

    public fun adGroupType(adGroupType: String?): EventProperties {
        return set("ad_group_type", adGroupType)
    }

    public fun adGroupPriority(adGroupPriority: Int): EventProperties {
        return set("ad_group_priority", adGroupPriority)
    }

    public fun noFill(noFill: Boolean): EventProperties {
        return set("no_fill", noFill)
    }

    public fun error(error: String?): EventProperties {
        return set("error", error)
    }

    public fun timeToLoad(timeInMs: Long): EventProperties {
        // Unlike duration and progress, the millisecond value is stored as given, without
        // conversion.
        return set("time_to_load", timeInMs)
    }

    public fun id(identifier: String?): EventProperties {
        return set("id", identifier)
    }

    public fun name(name: String?): EventProperties {
        return set("name", name)
    }

    public fun position(position: Int?): EventProperties {
        return set("position", position)
    }

    public fun positionInSeconds(position: Long): EventProperties {
        // Stored as given; the caller must already supply seconds, because this setter does not
        // divide by 1000.
        return set("position_in_seconds", position)
    }

    public fun duration(duration: Long): EventProperties {
        // Milliseconds in, whole seconds out; 1500 becomes 1.
        return set("duration", duration / 1000)
    }

    public fun progress(progress: Long): EventProperties {
        // Same conversion as duration: milliseconds divided by 1000 and truncated.
        return set("progress", progress / 1000)
    }

    public fun stockKeepingUnit(sku: String?): EventProperties {
        return set("stock_keeping_unit", sku)
    }

    public fun price(price: String?): EventProperties {
        return set("price", price)
    }

    public fun purchaseDay(epochDay: Long?): EventProperties {
        // Takes a day count since the epoch, and null is passed through to set.
        return set("purchase_day", epochDay)
    }

    public fun subscriptionPeriodEndDay(epochDay: Long): EventProperties {
        return set("subscription_period_end_day", epochDay)
    }

    public fun message(message: String?): EventProperties {
        return set("message", message)
    }

    public fun revisions(revisions: List<String>): EventProperties {
        return set("revisions", revisions.toTypedArray())
    }

    public fun variantIds(variantIds: List<String>): EventProperties {
        return set("variant_ids", variantIds.toTypedArray())
    }

    public fun campaignId(campaignId: String?): EventProperties {
        return set("campaign_id", campaignId)
    }

    public fun variantId(variantId: String?): EventProperties {
        return set("variant_id", variantId)
    }

    public fun revision(revision: String?): EventProperties {
        return set("revision", revision)
    }

    public fun button(name: String?): EventProperties {
        return set("button", name)
    }

    public fun deeplinkUtmSource(value: String?): EventProperties {
        return set("deeplink_utm_source", value)
    }

    public fun deeplinkUtmCampaign(value: String?): EventProperties {
        return set("deeplink_utm_campaign", value)
    }

    public fun listName(name: String): EventProperties {
        return set("list_name", name)
    }

    public fun startedConsumingContent(value: Boolean): EventProperties {
        return set("started_consuming_content", value)
    }

    public fun isFirstTimeConsumingContent(value: Boolean): EventProperties {
        return set("is_first_time_consuming_content", value)
    }

    public fun isFirstTimeConsumingSubContent(value: Boolean): EventProperties {
        return set("is_first_time_consuming_sub_content", value)
    }

    public fun ageRange(ageRange: String): EventProperties {
        // Title-cased before it is stored, like gender and reason.
        return set("age_range", ageRange.titleCase)
    }

    public fun gender(gender: String): EventProperties {
        return set("gender", gender.titleCase)
    }

    public fun interestSelected(interestNames: Array<String>): EventProperties {
        // The array is stored as received, with no title-casing.
        return set("interests_selected", interestNames)
    }

    public fun rank(rank: Int): EventProperties {
        return set("rank", rank)
    }

    public fun reason(reason: String): EventProperties {
        return set("reason", reason.titleCase)
    }

    public fun experimentName(name: String): EventProperties {
        return set("experiment_name", name)
    }

    public fun variant(variant: String): EventProperties {
        return set("variant", variant)
    }

    public fun experimentsJoined(lastExperimentName: String): EventProperties {
        // Uses append instead of set, so repeated calls add names under experiments_joined instead
        // of replacing the previous value.
        return append("experiments_joined", lastExperimentName)
    }

    public fun contentTags(tags: List<String>): EventProperties {
        return set("content_tags", tags.map(titleCase).toTypedArray())
    }

    public fun timeOfDay(hours: Int): EventProperties {
        // The hour is sent as text, for example 9 becomes "9".
        return set("time_of_day", hours.toString())
    }

    // Null parameters leave the properties untouched. Otherwise a sorted copy of the map is taken,
    // so the caller's map is not modified. Each of the six known keys is removed from the copy and
    // stored: utm_ keys get a "deeplink_" prefix, while zrefid keeps its name. An absent key
    // removes as null and is still passed to set. For example, {ref=x, utm_source=a} gives
    // deeplink_utm_source=a, null for the other five keys, and extras ["ref"]/["x"].
    public fun deeplinkUtm(parameters: Map<String, String>?): EventProperties = also { ep ->
        parameters?.toSortedMap()?.run {
            // Known keys become their own properties; whatever remains is sent as extra keys/values
            setOf("utm_source", "utm_campaign", "utm_medium",
                    "utm_content", "utm_term", "zrefid").forEach { key ->
                ep.set(if (key.startsWith("utm_")) "deeplink_$key" else key, remove(key))
            }
            // Keys and values come from the same sorted map, so the two arrays line up index by
            // index in ascending key order.
            ep.set("deeplink_uri_extra_keys", keys.toTypedArray())
            ep.set("deeplink_uri_extra_values", values.toTypedArray())
        }
    }

    internal fun event(event: Event): EventProperties {
        // The only setter here that targets Scope.Envelope, so the Event is stored apart from the
        // ordinary properties; it is internal to this module.
        return set("event", event, Event::class.java, Scope.Envelope)
    }

    public fun from(value: String): EventProperties {
        return set("from", value)
    }

    public fun to(value: String): EventProperties {
        return set("to", value)
    }

    public companion object {
        /**
         * Builds an empty instance and applies the given context to it.
         */
        @NotEventProperty
        @JvmStatic
        public fun of(context: Properties): EventProperties = of().context(context)

        /**
         * @suppress
         * Include the common properties shared across all events.
         */
        @NotEventProperty
        @JvmStatic
        public fun of(): EventProperties = EventProperties()

        /**
         * Transform the [Event] object to a [Properties] object which can be used to send the event.
         */
        @NotEventProperty
        @JvmStatic
        public fun of(event: Event): EventProperties = event.with()

        /**
         * Creates an empty instance and fills it from the JSON string through the base class's
         * deserialize.
         */
        @NotEventProperty
        @JvmStatic
        public fun fromSerialized(json: String?): EventProperties {
            return of().apply { deserialize(json) }
        }
    }
}
