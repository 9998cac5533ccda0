/*
 * Holds the playback position before and after a seek, plus the duration.
 */
package net.solbeno.shortz.episode.feature.audio.model

data class SeekAudioEventMetadata(
    val oldPosition: Long,
    val newPosition: Long,
    val duration: Long,
)
