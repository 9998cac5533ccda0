/*
 * Names the kinds of episode message, each paired with an integer code.
 */
package net.solbeno.models.service.episode

enum class EpisodeMessageType(val value: Int) {
    CHARACTER(1),
    SYSTEM(2),
    SCENE_CHANGE(3),
}
