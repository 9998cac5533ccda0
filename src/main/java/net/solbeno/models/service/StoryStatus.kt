/*
 * Lists the states a StoryPromoItem status can take.
 */
package net.solbeno.models.service

public enum class StoryStatus {
    NONE,
    NEW,
    COMING_SOON
}
