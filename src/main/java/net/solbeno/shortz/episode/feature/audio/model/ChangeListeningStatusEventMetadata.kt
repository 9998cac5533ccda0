/*
 * Carries the playback position, duration and timestamp for a listening status change.
 */
package net.solbeno.shortz.episode.feature.audio.model

data class ChangeListeningStatusEventMetadata(
    val position: Long,
    val duration: Long,
    val timestamp: Long,
)
