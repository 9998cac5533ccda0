/*
 * Three mute states, with no extra data: PLAYING, MUTED and UNAVAILABLE.
 */
package net.solbeno.models.service.episode

enum class MuteStatus {
    PLAYING,
    MUTED,
    UNAVAILABLE;
}
