/*
 * Names the actions an episode message can carry, each paired with an integer code.
 */
package net.solbeno.models.service.episode

enum class EpisodeMessageActionType(val value: Int) {
    NONE(1),
    DELETE_ON_NEXT(2),
    TIMEOUT_DELETE_ON_NEXT(3),
    BLOCKING_TIMEOUT_DELETE_ON_NEXT(4),
    GOTO_NEXT(5),
}
