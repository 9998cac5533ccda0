/*
 * A message counts as an image only when it is a CHARACTER message with a non-empty imageUrl and
 * character.
 */
package net.solbeno.shortz.episode.ktx

import net.solbeno.models.service.episode.EpisodeMessageType
import net.solbeno.models.service.episode.Message

fun Message.isImage(): Boolean {
    return type == EpisodeMessageType.CHARACTER && imageUrl.isNotEmpty() && character.isNotEmpty()
}
