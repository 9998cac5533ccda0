/*
 * Holds one playback request: the episode context, the audio and artwork URIs, and whether to
 * create a media session, which defaults to true.
 */
package net.solbeno.media.api

import android.net.Uri
import net.solbeno.models.service.metadata.EpisodeContext

data class AudioItem(
    val episodeContext: EpisodeContext,
    val audioUrl: Uri,
    val albumArtUrl: Uri,
    val createMediaSession: Boolean = true
)
