/*
 * Holds how a speaker in a message is shown: id, name, colour, alignment and optional images. The
 * image fields default to empty, and both display flags default to true.
 */
package net.solbeno.shortz.episode.feature.text.model

import net.solbeno.models.service.episode.AlignmentType

data class Avatar(
    val uuid: String,
    val name: String,
    val color: String,
    val alignment: AlignmentType,
    val avatarUrl: String = "",
    val avatarMicrothumb: String = "",
    val letterPlaceholder: String = "",
    val shouldShowAvatar: Boolean = true,
    val shouldShowName: Boolean = true
)
