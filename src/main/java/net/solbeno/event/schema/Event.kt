/*
 * Lists the events the app can log, each holding preset Properties that the secondary constructor
 * builds from an optional group and active flag. toEvent merges the event's own identity with
 * those presets into a new EventProperties, and the with overloads layer caller context on top.
 */
package net.solbeno.event.schema

import net.solbeno.zeppa.event.core.EventRepresentation
import net.solbeno.zeppa.event.core.Properties

enum class Event(
    private val properties: Properties
) : EventRepresentation {

    INSTALL_APP,

    ONBOARDING_ACT_ON_PVP_SCREEN,

    OPEN_APP,

    CLOSE_APP,

    CHANGE_AD_TRACKING_PERMISSION,

    VIEW_CONTENT,

    CONSUME_CONTENT,

    ACT_ON_CONSUMPTION_ACTION_SHEET,

    CHANGE_SPEED,

    CONTENT_COMPLETED,

    CONSUME_NEXT_CHAPTER,

    TAP_EPISODE,

    START_READING,

    STOP_READING,

    CHANGE_CONSUMPTION_MODE,

    CHANGE_NARRATION_MODE,

    START_LISTENING,

    STOP_LISTENING,

    SEEK_AUDIO,

    VIEW_HOME_SCREEN,

    VIEW_SEARCH_SCREEN,

    VIEW_PAYWALL,

    VIEW_ALL,

    SEARCH_CONTENT,

    VIEW_AD,

    CLOSE_AD,

    AD_IMPRESSION,

    CHOOSE_SUBSCRIPTION_PLAN,

    ACT_ON_PAYWALL,

    ACT_ON_CONNECT_ACCOUNT,

    SHARE_STORY,

    UPDATE_PROFILE,

    SET_INTERESTS,

    TAIL_MY_EVENTS,

    ACCEPT_TERMS_OF_SERVICE,

    FAIL_TO_CONVERT_TEXT_FORMAT(isActive = false),

    CONFIRM_SUBSCRIPTION,

    LOG_IN(isActive = false),

    VERIFY_SUBSCRIPTION(isActive = false),

    SUCCEED_TO_PURCHASE_SUBSCRIPTION(isActive = false),

    LOSE_EVENTS_FROM_QUEUE_LIMIT(isActive = false),

    SYNCHRONIZE_EVENT_CLOCK(isActive = false),

    FAIL_TO_SYNCHRONIZE_EVENT_CLOCK(isActive = false),

    CONFIGURE_CAMPAIGNS(isActive = false),

    SHOW_CAMPAIGN(isActive = false),

    CLICK_CAMPAIGN,

    CLOSE_CAMPAIGN,

    OPEN_CAMPAIGN,

    LAUNCH_REVIEW(isActive = false),

    COMPLETE_TO_LOAD_AD(isActive = false),

    RANK_CONTENT,

    SET_RANKING_REASON,

    START_EXPERIMENT,

    STOP_EXPERIMENT;

    /**
     * Every constant goes through this constructor: with no arguments both the group and the
     * active flag stay null, and isActive = false passes false to activeEvent; no constant here
     * sets a group.
     */
    constructor(
        group: EventGroup? = null,
        isActive: Boolean? = null
    ) : this(
        EventProperties.of()
            .activeEvent(isActive)
            .eventGroup(group)
    )

    /**
     * Starts from an empty EventProperties, sets this constant as the event and then applies the
     * constant's stored presets.
     */
    override fun toEvent(): EventProperties {
        return EventProperties.of().event(this).with(properties)
    }

    fun with(): EventProperties {
        return toEvent()
    }

    /**
     * Context is applied after the event and its presets, so it comes last.
     */
    fun with(context: Properties?): EventProperties {
        return toEvent().with(context)
    }
}
