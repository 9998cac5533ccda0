/*
 * Marks whether a piece of content is a story or an episode.
 */
package net.solbeno.types

enum class ContentType{
    STORY,
    EPISODE,
}
