/*
 * Lists the kinds that can appear in a StoryPromoItem's types list.
 */
package net.solbeno.models.service

public enum class StoryType {
    AUDIO,
    CHAT
}
