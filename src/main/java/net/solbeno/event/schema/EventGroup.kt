/*
 * Groups an Event can be tagged with through its constructor's group argument.
 */
package net.solbeno.event.schema

enum class EventGroup {
    CLICK_STORY,
    IMPRESSION
}
